/*
 * Applies the result of one detect-result upload, identified by key, to the upload-tracking maps
 * held by the shared MainModel.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class DetectUploadBatchCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public DetectUploadBatchCallBack(String key) {
        this.key = key;
    }

    /**
     * Success drops the key from the store behind removeSavaDetectItemsUploadResult2, and also
     * from getSavaDetectItemsUploadResult when that returns a map.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(key);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(key);
        }
    }

    /**
     * Failure sets the key to 0 in three places and makes no use of the code argument.
     */
    @Override
    public final void onFail(int code) {
        MainModel.savaDetectItemsUploadResult.put(key, 0);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(key, 0);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(key, 0);
        }
    }
}
