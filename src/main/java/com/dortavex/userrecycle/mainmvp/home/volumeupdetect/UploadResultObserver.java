/*
 * Handles the reply to the detection result upload by updating the pending UploadResultBean that
 * uploadScreenCap stored under the activity's detectKey in MainModel.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.RetrofitObserver;

import java.util.HashMap;

public final class UploadResultObserver extends RetrofitObserver<ResultBean<String>> {
    public final VolumeUpDetectActivity activity;

    public UploadResultObserver(VolumeUpDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultBean<String> objectResultBean) {
        int code = objectResultBean.getCode();
        // Code 200 removes the pending entry; any other code leaves it in the map with status 0
        // instead of the -1 it was stored with.
        if (code == 200) {
            ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(activity.detectKey);
        } else {
            HashMap<String, UploadResultBean> map = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4();
            map.get(activity.detectKey).setStatus(0);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // A failed call is treated like a non-200 reply: the entry stays in the model with status
        // 0.
        HashMap<String, UploadResultBean> map = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4();
        map.get(activity.detectKey).setStatus(0);
    }
}
