/*
 * Handles the result of the upload the page starts for source type 1. On failure it sets
 * "screenAppearanceRecognitionSwitch" to 0, and on success it removes it. It touches only the
 * model's first upload-result map, does nothing when that map is null, and leaves the second store
 * unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ScreenAppearanceSwitchCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSwitch", 0);
        }
    }

    @Override
    public void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("screenAppearanceRecognitionSwitch");
        }

    }
}
