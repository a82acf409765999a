/*
 * Callback for one keyed upload that removes its UploadResultBean from the third result map on
 * success, or on failure shows a toast and resets that bean.
 */
package com.dortavex.userrecycle.model;

import android.content.Context;
import android.widget.Toast;

import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

public final class UploadResultToastCallBack implements RequestUploadDetectResultHelper.CallBack {
    public final String key;
    public final Context context;

    public UploadResultToastCallBack(Context context, String key) {
        this.key = key;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().remove(key);
    }

    /**
     * The toast uses the stored Context, and status 0 is written only when a bean exists for the
     * key, so a missing entry is skipped without notice.
     */
    @Override
    public final void onFail(int code) {
        Toast.makeText(context, "上传检测结果失败", Toast.LENGTH_SHORT).show();
        UploadResultBean bean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().get(key);
        if (bean != null) {
            bean.setStatus(0);
        }
    }
}
