/*
 * Upload callback that keeps MainModel's per-key upload records in step with the outcome of
 * sending a detection result for one key.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class DetectUploadCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public DetectUploadCallBack(String key) {
        this.key = key;
    }

    /**
     * Success removes the key from the ...2 store, and from the getter's map only when that getter
     * returns non-null.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(key);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(key);
        }
    }

    /**
     * Failure writes 0 for the key into the static map, the ...2 store and, when present, the
     * getter's map.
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
