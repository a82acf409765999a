/*
 * Upload callback that keeps the "cardHolderSwitch" entry of the shared MainModel upload-result
 * map in step with the batch request. Success removes the entry and failure sets it to 0,
 * replacing the 1 the activity writes before the request. If the map is null, nothing is changed.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class BatchUploadCallback implements RequestUploadDetectResultHelper.CallBack {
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
