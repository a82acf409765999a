/*
 * Upload callback for the mode-2 request, tracking "cardHolderSwitch" in two MainModel stores: the
 * upload-result map and the second store reached through the ...Result2 methods. Before the
 * request the activity writes -1 to the second store and 1 to the map. Success sets
 * Constants.isCommitSuccess and removes the key from both stores. Failure writes 0 to both, so
 * either outcome replaces the pending values.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;

public final class CattoCommitCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        Constants.isCommitSuccess = true;
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("cardHolderSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cardHolderSwitch");
        }
    }

    @Override
    public final void onFail(int state) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cardHolderSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("cardHolderSwitch", 0);
    }
}
