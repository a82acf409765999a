/*
 * Applies the success or failure of one upload, tracked by key, to the upload-result maps held by
 * MainModel.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class DetectUploadRetryCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public DetectUploadRetryCallBack(String key) {
        this.key = key;
    }

    /**
     * Success drops the key from the ...2 store, and from getSavaDetectItemsUploadResult's map
     * when that getter returns a map.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(key);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(key);
        }
    }

    /**
     * Failure records 0 under the key in the static map, the ...2 store and, when it is non-null,
     * the getter's map.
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
