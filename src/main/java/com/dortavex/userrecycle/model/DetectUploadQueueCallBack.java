/*
 * Applies the outcome of a detect-result upload for one key to MainModel's tracking maps, which
 * are fetched again through ModelProvider on every access.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class DetectUploadQueueCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public DetectUploadQueueCallBack(String key) {
        this.key = key;
    }

    /**
     * Success clears the key through removeSavaDetectItemsUploadResult2, and from
     * getSavaDetectItemsUploadResult when that yields a map.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(key);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(key);
        }
    }

    /**
     * Failure stores 0 for the key in the static map, the ...2 store and, if present, the getter's
     * map.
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
