/*
 * Settles the "appearanceRecognitionSwitch" entry in both of the model's result stores once an
 * upload finishes. Success removes the entry from each store, and failure writes 0 to each. The
 * first store is skipped when the model returns none, while the second is written unconditionally.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * Used for mode 3 batch uploads. Like the mode 2 callback, it keeps both result stores consistent
 * with the -1 set at submit.
 */
public final class AppearanceUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("appearanceRecognitionSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("appearanceRecognitionSwitch");
        }
    }

    @Override
    public void onFail(int code) {
        // On failure, 0 replaces the pending 1 that submit wrote to this store.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSwitch", 0);
    }
}
