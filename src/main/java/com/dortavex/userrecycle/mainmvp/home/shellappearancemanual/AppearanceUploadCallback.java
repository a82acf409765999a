package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

/**
 * Used for mode 3 batch uploads and touches only the first store.
 */
public final class AppearanceUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("appearanceRecognitionSwitch");
        }
    }

    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch", 0);
        }
    }
}
