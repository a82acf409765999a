/*
 * Settles the otherFunctionSwitch flag after a type 3 batch upload, in both of the model's stores.
 * Failure writes 0 into the upload-result map, when that map exists, and into the second store.
 * Success removes the key from both, so a 0 left in either means the upload did not go through.
 */
package com.dortavex.userrecycle.mainmvp.home.otherfunction;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class OtherFunctionBatchCallBack implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onFail(int errorCode) {
        // The map may be null, so it is checked; the second store is written without a check.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherFunctionSwitch", 0);
        }
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherFunctionSwitch", 0);
    }

    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("otherFunctionSwitch");
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("otherFunctionSwitch");
        }
    }
}
