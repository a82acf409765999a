/*
 * Records the outcome of an appearance upload under "appearanceRecognitionSwitch" in the model's
 * single result store. Success removes the pending 1 that submit wrote, and failure replaces it
 * with 0. Both methods do nothing when the model returns no store.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ManualAppearanceCallback implements RequestUploadDetectResultHelper.CallBack {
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
