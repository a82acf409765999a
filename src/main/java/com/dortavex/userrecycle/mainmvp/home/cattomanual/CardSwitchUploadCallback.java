/*
 * Upload callback for the mode-1 request started by CattoManualActivity. Success drops
 * "cardHolderSwitch" from the MainModel upload-result map and failure sets it to 0. Either way the
 * pending value 1 written before the request is replaced, and nothing changes when the map is
 * null.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class CardSwitchUploadCallback implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onSuccess() {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cardHolderSwitch");
        }
    }

    @Override
    public final void onFail(int state) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cardHolderSwitch", 0);
        }
    }
}
