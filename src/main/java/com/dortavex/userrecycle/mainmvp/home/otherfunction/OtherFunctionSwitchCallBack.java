/*
 * Settles the otherFunctionSwitch flag after a type 1 upload, in the upload-result map only.
 * Failure writes 0 there, and success removes the key, both only when the map exists. The second
 * store is never touched, since type 1 writes nothing there.
 */
package com.dortavex.userrecycle.mainmvp.home.otherfunction;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class OtherFunctionSwitchCallBack implements RequestUploadDetectResultHelper.CallBack {
    @Override
    public final void onFail(int errorCode) {
        // The 1 written in onClick becomes 0 and stays until a later success clears it.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherFunctionSwitch", 0);
        }
    }

    @Override
    public final void onSuccess() {
        // With no map, success does nothing.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("otherFunctionSwitch");
        }
    }
}
