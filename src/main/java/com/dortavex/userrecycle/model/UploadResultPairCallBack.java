/*
 * Upload callback for an entry keyed by two strings, which updates the matching UploadResultBean
 * in the map returned by getSavaDetectItemsUploadResult3.
 */
package com.dortavex.userrecycle.model;

import android.content.Context;
import android.widget.Toast;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResultPairCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String firstKey;
    public final String secondKey;
    public final Context context;

    public UploadResultPairCallBack(Context context, String firstKey, String secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.context = context;
    }

    /**
     * The map key is built as firstKey,secondKey,1, so firstKey "a" and secondKey "b" give
     * "a,b,1", and success removes that entry.
     */
    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().remove(firstKey + "," + secondKey + "," + 1);
    }

    /**
     * Failure shows a short toast and sets the entry's status to 0, skipping that step when no
     * bean is stored under the key.
     */
    @Override
    public final void onFail(int code) {
        Toast.makeText(context, "上传检测结果失败", Toast.LENGTH_SHORT).show();
        UploadResultBean bean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().get(firstKey + "," + secondKey + "," + 1);
        if (bean != null) {
            bean.setStatus(0);
        }
    }
}
