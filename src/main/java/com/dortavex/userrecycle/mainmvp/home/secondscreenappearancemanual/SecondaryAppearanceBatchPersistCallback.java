/*
 * Settles the secondary-screen mark after the batch upload that the activity starts for screen
 * type 3. Before the request the key reads 1 in the model's upload-result map and -1 in the second
 * store. Success removes the key from both, and failure writes 0 to both. Only the map gets a null
 * check; the second store is reached through the model's own methods.
 */
package com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class SecondaryAppearanceBatchPersistCallback implements RequestUploadDetectResultHelper.CallBack {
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
