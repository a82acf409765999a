/*
 * Updates MainModel's upload-tracking maps for one key once its detect-result upload finishes,
 * with each map reached through ModelProvider.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class DetectUploadSyncCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;

    public DetectUploadSyncCallBack(String key) {
        this.key = key;
    }

    /**
     * Success removes the key via removeSavaDetectItemsUploadResult2, and from the getter's map
     * only if that map is non-null.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(key);
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(key);
        }
    }

    /**
     * Failure puts 0 for the key into the static map, the ...2 store and the getter's map when
     * present.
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
