/*
 * Handles the result of the batch upload that the screen appearance page starts for source type 3.
 * On failure it sets "screenAppearanceRecognitionSwitch" to 0 in the model's first upload-result
 * map, if that map exists, and in the model's second store. On success it removes the key from
 * both, which clears the 1 the page set before the upload.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ScreenAppearanceBatchSwitchCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("screenAppearanceRecognitionSwitch", 0);
    }

    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("screenAppearanceRecognitionSwitch");

        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("screenAppearanceRecognitionSwitch");
        }
    }
}
