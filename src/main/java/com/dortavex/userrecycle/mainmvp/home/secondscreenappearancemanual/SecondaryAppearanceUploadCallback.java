/*
 * Settles the mark for screen type 1, which touches only the model's upload-result map. The
 * activity sets the key to 1, success removes it and failure sets it to 0. When the map is null,
 * neither outcome records anything.
 */
package com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SecondaryAppearanceUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("secondaryScreenAppearanceRecognitionSwitch");
        }
    }

    @Override
    public final void onFail(int errorCode) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryScreenAppearanceRecognitionSwitch", 0);
        }
    }
}
