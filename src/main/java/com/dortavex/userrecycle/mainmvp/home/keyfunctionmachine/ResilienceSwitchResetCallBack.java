/*
 * Upload callback for mode 1 of the key resilience check. It keeps the physicalKeyResilienceSwitch
 * entry in MainModel's upload-result map in step with the outcome: the entry is removed on success
 * and set to 0 on failure.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class ResilienceSwitchResetCallBack implements RequestUploadDetectResultHelper.CallBack {

    @Override
    public final void onSuccess() {
        // Both methods do nothing to the map when it is null.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("physicalKeyResilienceSwitch");
        }
    }

    @Override
    public final void onFail(int test) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("physicalKeyResilienceSwitch", 0);
        }
    }
}
