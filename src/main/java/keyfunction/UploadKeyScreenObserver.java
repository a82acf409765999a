/*
 * Receives the reply to a key-test screenshot upload, then completes the detect-result request and
 * sends it as a second upload. The activity's manual type picks the record number, the recheck
 * flag and the detect type. The preview URL is attached for each key named in the switch name. The
 * second upload reports through UploadDetectResultObserver. A reply without file data, or a
 * failure, marks "keyFunctions" as 0 in the model.
 */
package keyfunction;

import android.support.v4.media.TagLogHelper;
import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.SpUtil;
import com.orhanobut.logger.Logger;

public final class UploadKeyScreenObserver extends RetrofitObserver<ResultBean<ResponseFileBean>> {

    public final KeyFunctionActivity activity;
    public final RequestUploadDetectResult request;
    public final String switchName;

    public UploadKeyScreenObserver(KeyFunctionActivity activity, String switchName, RequestUploadDetectResult request) {
        this.activity = activity;
        this.switchName = switchName;
        this.request = request;
    }


    @Override
    public void onSuccess(ResultBean<ResponseFileBean> bean) {
        ResponseFileBean data = bean.getData();
        // A reply without file data is routed to onFail, so the item is still marked 0.
        if (data == null) {
            onFail(null);
            return;
        }
        Logger.d(activity.logTag + "uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + data.getOriginalFilename());

        request.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());

        // This is the default record number, read from preferences and empty when unset. Types 2
        // and 3 replace it below.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance,
                "other_manual_detect_record_no", "");

        if (activity.mManualType == 2) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance,
                    "manual_detect_record_no", "");
            // Recheck is true only for manual type 2 and explicitly false for every other type.
            request.setRecheck(true);
        } else {
            request.setRecheck(false);
        }

        if (activity.mManualType==3){
            manualDetectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        }

        // For example, type 2 sends detect type 0 with the recheck record number as the manual
        // record number. Type 3 sends detect type 2 with the model's number as the detect record
        // number. Any type other than 1 to 4 leaves detect type and both record numbers unset.
        if (activity.mManualType == 4) {
            request.setDetectType(1);
            request.setManualDetectRecordNo(manualDetectRecordNo);
        } else if (activity.mManualType == 1||activity.mManualType == 2) {
            request.setDetectType(0);
            request.setManualDetectRecordNo(manualDetectRecordNo);
        } else if (activity.mManualType == 3){
            request.setDetectType(2);
            request.setDetectRecordNo(manualDetectRecordNo);
        }

        // An empty number is only logged; the request is still sent.
        if (TextUtils.isEmpty(manualDetectRecordNo)) {
            TagLogHelper.log(activity.logTag, "--manualDetectRecordNo==NULL");
        }else{
            Logger.d(activity.logTag + "--manualDetectRecordNo==" + manualDetectRecordNo);
        }

        // The switch name may contain several keys, and each matched key receives the same preview
        // URL.
        if(!TextUtils.isEmpty(switchName)) {
            if (switchName.contains("volumeUpButtonSwitch")) {
                request.setVolumeUpButtonSwitchUrl(data.getPreviewUrl());
            }
            if (switchName.contains("volumeDownButtonSwitch")) {
                request.setVolumeDownButtonSwitchUrl(data.getPreviewUrl());
            }

            if (switchName.contains("powerKeySwitch")) {
                request.setPowerKeySwitchUrl(data.getPreviewUrl());
            }
        }

        CommonUtils.setDetectRecordNoForRearManualDetect(request);
        // The request is fully populated before this call. The upload runs on the io scheduler and
        // its reply is handled on the main thread.
        DortavexApi.getInstance().mService.uploadDetectResult(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadDetectResultObserver());
    }

    @Override
    public void onFail(Throwable throwable) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
        }
        ((MainModel)ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
    }

}
