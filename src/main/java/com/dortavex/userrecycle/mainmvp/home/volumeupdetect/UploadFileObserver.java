/*
 * Handles the reply to the screenshot upload, then sends the detection result that carries the
 * image's preview URL. On success it fills the request built in uploadScreenCap with ids from the
 * shared MainModel. It then attaches the preview URL to each switch named in uploadKey and posts
 * the request, with UploadResultObserver handling the reply. On failure, including a reply without
 * file data, it sets status 0 on the pending entry stored under the activity's detectKey. Either
 * way, if the close icon started the exit, the activity is finished through finishWithCloseEvents.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import android.text.TextUtils;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;

import java.util.HashMap;

public final class UploadFileObserver extends RetrofitObserver<ResultBean<ResponseFileBean>> {
    public final VolumeUpDetectActivity activity;
    public final String uploadKey;
    public final RequestUploadDetectResult uploadResult;

    public UploadFileObserver(VolumeUpDetectActivity activity, String uploadKey, RequestUploadDetectResult uploadResult) {
        this.activity = activity;
        this.uploadKey = uploadKey;
        this.uploadResult = uploadResult;
    }

    @Override
    public void onSuccess(ResultBean<ResponseFileBean> fileBeanResultBean) {
        ResponseFileBean fileBean = fileBeanResultBean.getData();
        // A reply without data counts as a failure, so the pending entry is marked and the exit is
        // handled the same way as a failed call.
        if (fileBean == null) {
            onFail(new IllegalStateException("No file data in upload reply"));
            return;
        }
        String qualityCheckCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        ((MainModel) ModelProvider.getModel()).getDetectType();
        // The order id and record number come from the shared model, not from the activity, so
        // they reflect whatever item the model currently holds.
        uploadResult.setDetectOrderId(qualityCheckCode);
        uploadResult.setDetectType(1);
        uploadResult.setDetectRecordNo(detectRecordNo);
        if (!TextUtils.isEmpty(uploadKey)) {
            // uploadKey joins key=value pairs, so contains finds each switch; when both keys are
            // present, both URL fields get the same preview URL.
            if (uploadKey.contains("volumeUpButtonSwitch")) {
                uploadResult.setVolumeUpButtonSwitchUrl(fileBean.getPreviewUrl());
            }
            if (uploadKey.contains("volumeDownButtonSwitch")) {
                uploadResult.setVolumeDownButtonSwitchUrl(fileBean.getPreviewUrl());
            }
        }

        // The result request runs on the io scheduler, and its reply is handled on the main thread
        // by UploadResultObserver.
        DortavexApi.getInstance().mService.uploadDetectResult(uploadResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadResultObserver(activity));
        // The result upload is only subscribed here, not awaited, so the activity may finish
        // before its reply arrives.
        if (activity.exiting) {
            activity.finishWithCloseEvents();
        }
    }

    @Override
    public void onFail(Throwable e) {
        // The entry was put under detectKey by uploadScreenCap with status -1 before this upload
        // began; here it is set to 0.
        HashMap<String, UploadResultBean> map = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4();
        map.get(activity.detectKey).setStatus(0);
        if (activity.exiting) {
            activity.finishWithCloseEvents();
        }
    }
}
