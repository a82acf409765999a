/*
 * Records the outcome of an appearance upload for "appearanceRecognitionSpecialSwitch" in both of
 * the model's result stores. On success the entry is removed from each. On failure each store gets
 * 0, replacing the pending values written at submit: 1 in the first store and -1 in the second.
 * The first store is skipped when the model returns none. The second store is written without that
 * check.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearance2;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class AppearanceResetCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("appearanceRecognitionSpecialSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("appearanceRecognitionSpecialSwitch");
        }
    }

    @Override
    public void onFail(int code) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSpecialSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSpecialSwitch", 0);
    }
}
