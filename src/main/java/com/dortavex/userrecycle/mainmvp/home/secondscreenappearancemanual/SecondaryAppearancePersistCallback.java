/*
 * Settles the secondary-screen mark after the upload that the activity starts for screen type 2.
 * Before the request the key reads 1 in the model's upload-result map and -1 in the second store.
 * onSuccess removes it from both and onFail writes 0 to both, so a finished request leaves either
 * no entry or 0.
 */
package com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SecondaryAppearancePersistCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("secondaryScreenAppearanceRecognitionSwitch");

        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("secondaryScreenAppearanceRecognitionSwitch");
        }
    }

    @Override
    public final void onFail(int errorCode) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("secondaryScreenAppearanceRecognitionSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("secondaryScreenAppearanceRecognitionSwitch", 0);
    }
}
