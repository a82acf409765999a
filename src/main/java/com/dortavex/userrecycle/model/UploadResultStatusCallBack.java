/*
 * Keeps the UploadResultBean for one key in MainModel's getSavaDetectItemsUploadResult4 store in
 * step with the outcome of an upload.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResultStatusCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public UploadResultStatusCallBack(String key) {
        this.key = key;
    }

    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(key);
    }

    /**
     * The key must already map to a bean, because the result of get is used directly to set status
     * 0.
     */
    @Override
    public final void onFail(int code) {
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(key).setStatus(0);
    }
}
