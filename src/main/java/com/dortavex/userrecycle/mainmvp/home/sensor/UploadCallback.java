/*
 * Finishes the upload bookkeeping begun by uploadResult: the record stored in MainModel under this
 * item's key is removed when the upload succeeds and gets status 0 when it fails.
 */
package com.dortavex.userrecycle.mainmvp.home.sensor;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadCallback implements RequestUploadDetectResultHelper.CallBack {
    /**
     * The same key uploadResult stored the record under.
     */
    private final String itemKey;

    public UploadCallback(String itemKey) {
        this.itemKey = itemKey;
    }

    @Override
    public void onSuccess() {
        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(itemKey);
    }

    @Override
    public void onFail(int errorCode) {
        UploadResultBean uploadResultBean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(this.itemKey);
        uploadResultBean.setStatus(0);
    }
}
