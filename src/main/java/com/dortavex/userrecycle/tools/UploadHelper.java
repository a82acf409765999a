/*
 * Resends detection results and media whose upload failed, and reports microphone, speaker and
 * earpiece audio results. mediaUploadFile posts a file and, on success, hands its preview URL to
 * checkAudio, which builds the JSON report; a failure of either is recorded in the model's
 * UploadResult2 map under the operation key. Pending retries sit in the model's UploadResult4 and
 * UploadResult3 maps. uploadFail takes one entry, from 4 before 3, and passes it to a
 * RequestUploadDetectResultHelper call with mUploadCallBack. onAgainUploadSuccess removes a
 * finished key and calls uploadFail again, until both maps are empty and onDone fires.
 */
package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAudioCheck;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.upload2.UploadCallBack;
import app.upload2.UploadFinishListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传截图/重新/本地音频-失败时
 */
public class UploadHelper {

    private static final String TAG = "UploadFailHelper";
    /**
     * Passed to every RequestUploadDetectResultHelper call. It is null with the no-argument
     * constructor or after clearData, and the helpers then receive null.
     */
    private UploadCallBack mUploadCallBack;
    /**
     * Notified only when uploadFail finds both retry maps empty, and skipped while null.
     */
    private UploadFinishListener mIUploadCallBack;


    public UploadHelper(UploadCallBack uploadCallBack, UploadFinishListener iUploadCallBack) {
        this.mUploadCallBack = uploadCallBack;
        this.mIUploadCallBack = iUploadCallBack;
    }

    /**
     * Leaves both callbacks null, so a retry run never reaches onDone. checkAudio and
     * mediaUploadFile do not use the callbacks at all.
     */
    public UploadHelper() {
    }

    //音频检测是否成功
    public void checkAudio(final String operationKey, String filePath, final String detectResut, String selectResult, Activity mActivity, int recheckMode) {
        // Order code, record number and detect type are read from the shared MainModel when the
        // call runs, not passed in.
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();//质检单
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("detectOrderId", qualityInspectionCode);
        // Starts as the "other" record number from preferences and is replaced below for the
        // machine list screen. Outside the two detect screens it is only logged.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // On the two detect screens, recordNo always comes from preferences and isRecheck is true
        // only when recheckMode is 3. Elsewhere both fields are sent only when detectType is 1,
        // with the model's record number; otherwise they are left out.
        if (mActivity instanceof MachineDetectListTotalityActivity || mActivity instanceof ManualDetectActivity) {
            if (mActivity instanceof MachineDetectListTotalityActivity) {
                manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            }
            if (recheckMode == 3) {
                jsonObject.addProperty("isRecheck", true);
            } else {
                jsonObject.addProperty("isRecheck", false);
            }
            jsonObject.addProperty("recordNo", manualDetectRecordNo);
        } else {
            if (detectType == 1) {
                jsonObject.addProperty("isRecheck", true);
                jsonObject.addProperty("recordNo", detectRecordNo);
            }
        }
        Logger.d(TAG + "," + "checkAudio,operationKey=" + operationKey + ",detectResut=" + detectResut + ",detectRecordNo==" + detectRecordNo + ",manualDetectRecordNo==" + manualDetectRecordNo);
        // A non-empty selectResult overrides the measured result: it is stored under the operation
        // key itself, and the result field is sent as 0. For example, microphoneBackSwitch with
        // selectResult "x" sends microphoneBackSwitch="x" and microphoneBackResult=0, plus the
        // path.
        boolean hasSelectReesult = TextUtils.isEmpty(selectResult) ? false : true;
        if (operationKey.equals("microphoneFrontSwitch")) {
            jsonObject.addProperty("microphoneFrontPath", filePath);
            if (hasSelectReesult) {
                jsonObject.addProperty(operationKey, selectResult);
                jsonObject.addProperty("microphoneFrontResult", 0);
            } else {
                jsonObject.addProperty("microphoneFrontResult", detectResut);
            }
        } else if (operationKey.equals("microphoneBackSwitch")) {
            jsonObject.addProperty("microphoneBackPath", filePath);
            if (hasSelectReesult) {
                jsonObject.addProperty(operationKey, selectResult);
                jsonObject.addProperty("microphoneBackResult", 0);
            } else {
                jsonObject.addProperty("microphoneBackResult", detectResut);
            }
        } else if (operationKey.equals("microphoneBottomSwitch")) {
            jsonObject.addProperty("microphoneBottomPath", filePath);
            if (hasSelectReesult) {
                jsonObject.addProperty(operationKey, selectResult);
                jsonObject.addProperty("microphoneBottomResult", 0);
            } else {
                jsonObject.addProperty("microphoneBottomResult", detectResut);
            }
        } else if (operationKey.equals("speakerSwitch")) {
            //         扬声器外放
            jsonObject.addProperty("speakerResult", detectResut);
        } else if (operationKey.equals("earpieceSwitch")) {
            //        听筒
            jsonObject.addProperty("earpieceResult", detectResut);
        }
        // The request runs on an IO thread and its callbacks on the main thread. An unknown
        // operationKey still sends the order and record fields, with no result. Success removes
        // the key from UploadResult2; failure stores it there with 0.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseAudioCheck>>() {

                    @Override
                    public void onSuccess(ResultBean<ResponseAudioCheck> listResultBean) {
                        //上传成功，删除上传失败记录
                        ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(operationKey);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                    }
                });

    }

    /**
     * After this, later retries pass null callbacks to the helpers and onDone is skipped.
     */
    public void clearData() {
        mUploadCallBack = null;
        mIUploadCallBack = null;
    }

    public void mediaUploadFile(String filePath, String operationKey, String detectResut, String keyResult, Activity mActivity, int recheckMode) {
        Logger.d(TAG + "mediaUploadFile,filePath==" + filePath + ",operationKey==" + operationKey + ",detectResut==" + detectResut);
        File file1 = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file1, file1);
        // The part is sent under the form field "file" with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {

                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> listResultBean) {
                        // The report is sent only after the upload succeeds, and it carries the
                        // server's preview URL rather than the local path as the microphone path
                        // field. A failed upload records the key in UploadResult2 and sends no
                        // report.
                        checkAudio(operationKey, listResultBean.getData().getPreviewUrl(), detectResut, keyResult, mActivity, recheckMode);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                    }
                });
    }

    //某项重新上传成功
    public void onAgainUploadSuccess(String operationKey) {
        // The key is removed from every map that holds it, so no copy of it is resent. Each map is
        // checked for null first.
        HashMap<String, Integer> uploadResult2 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2();
        HashMap<String, UploadResultBean> uploadResult3 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3();
        HashMap<String, UploadResultBean> uploadResult4 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4();
        if (uploadResult2 != null && uploadResult2.size() > 0 && uploadResult2.containsKey(operationKey)) {
            uploadResult2.remove(operationKey);
        }
        if (uploadResult3 != null && uploadResult3.size() > 0 && uploadResult3.containsKey(operationKey)) {
            uploadResult3.remove(operationKey);
        }
        if (uploadResult4 != null && uploadResult4.size() > 0 && uploadResult4.containsKey(operationKey)) {
            uploadResult4.remove(operationKey);
        }
        // Calling uploadFail here turns the retry into a loop: each success clears one key and
        // starts the next pending item, until none remain and onDone fires.
        uploadFail();
    }

    //    上传失败
    public void uploadFail() {
        UploadResultBean uploadResultBean = null;
        // Items in UploadResult4 are always retried before any in UploadResult3, and each call
        // handles only one entry.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().size() > 0) {
            Logger.d(TAG + "--" + "UploadResult4>0");
            String key = null;
            Iterator<Map.Entry<String, UploadResultBean>> iterator = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().entrySet().iterator();
            // Takes the first entry in the HashMap's iteration order, which is not the order in
            // which items were added.
            if (iterator.hasNext()) {
                Map.Entry<String, UploadResultBean> next = iterator.next();
                key = next.getKey();
                uploadResultBean = next.getValue();
                Logger.d(TAG + "--" + "UploadResult4>0---key=" + key);
            }
            String parentKey = uploadResultBean.getParentKey();
            // An empty parentKey marks an item chosen by its key name. Otherwise the key is
            // comma-separated, its second part is sent, and the full key is passed along with it.
            if (TextUtils.isEmpty(parentKey)) {
                if (TextUtils.isEmpty(key)) {
                } else {
                    Logger.d(TAG + "--" + "上传的是key=" + key);
                    // Several keys share a handler. gps and bluetooth both use uploadGpsDetection,
                    // and the two SIM keys use uploadSim. The four microphone keys use
                    // uploadAudioFile. Touch, multi-touch, wireless charging and the light sensor
                    // use the common machine upload. A key not listed here is neither sent nor
                    // removed, so it stays in the map.
                    if (key.equals("cardHolderSwitch")) {
                        uploadcardHolder(uploadResultBean, key);
                    } else if (key.equals("gpsSwitch")) {
                        //gps与蓝牙
                        uploadGpsDetection(uploadResultBean, key);
                    } else if (key.equals("mobileNetworkSwitch")) {
                        //手机网络
                        uploadMoveNetDetection(uploadResultBean, key);
                    } else if (key.equals("bluetoothSwitch")) {
                        //蓝牙步骤
                        uploadGpsDetection(uploadResultBean, key);
                    } else if (key.equals("earpieceSwitch")) {
                        //听筒步骤
                        uploadTelephoneReceiver(uploadResultBean, key);
                    } else if (key.equals("speakerSwitch")) {
                        //扬声器外放步骤
                        uploadLoudspeaker(uploadResultBean, key);
                    } else if (key.equals("wifiSwitch")) {
                        //wifi步骤
                        uploadWifi(uploadResultBean, key);
                    } else if (key.equals("simCard1Switch") || key.equals("simCard2Switch")) {
                        //sim卡
                        uploadSim(uploadResultBean, key);
                    } else if (key.equals("lightSensorSwitch")) {
                        //光感步骤
                        uploadLight(uploadResultBean, key);
                    } else if (key.equals("touchFunctionSwitch")) {
                        //tp
                        RequestUploadDetectResultHelper.commonMachineUploadFile(uploadResultBean, key, mUploadCallBack);
                    } else if (key.equals("microphoneSwitch") || key.equals("microphoneFrontSwitch") || key.equals("microphoneBackSwitch") || key.equals("microphoneBottomSwitch")) {
                        //麦克风
                        uploadAudioFile(uploadResultBean, key);
                    } else if (key.equals("proximitySensorSwitch")) {
                        //距离感应
                        uploadProximity(uploadResultBean, key);
                    } else if (key.equals("volumeUpButtonSwitch") || key.equals("volumeDownButtonSwitch") || key.equals("volumeUpButtonSwitch")) {
                        //音量
                        uploadKeyScreenCapDetect(uploadResultBean, key);
                    } else if (key.equals("nfcSensorSwitch")) {
                        //nfc
                        uploadNfc(uploadResultBean, key);
                    } else if (key.equals("multiTouchSwitch")) {
                        //多点触控
                        RequestUploadDetectResultHelper.commonMachineUploadFile(uploadResultBean, key, mUploadCallBack);
                    } else if (key.equals("wirelessChargingSwitch")) {
                        //无线冲电
                        RequestUploadDetectResultHelper.commonMachineUploadFile(uploadResultBean, key, mUploadCallBack);
                    } else if (key.equals("senSorSwitch")) {
                        //传感器
                        RequestUploadDetectResultHelper.requestUploadDetectResult(uploadResultBean, key, mUploadCallBack);
                    } else if (key.equals("callFunctionSwitch")) {
                        //通话功能
                        RequestUploadDetectResultHelper.requestUploadDetectResult(uploadResultBean, key, mUploadCallBack);
                    }
                }
            } else {
                if (TextUtils.isEmpty(key)) {
                } else {
                    Logger.d(TAG + "--" + "上传的是parentKey=" + parentKey + ",key=" + key);
                    int type = uploadResultBean.getType();
                    // For example, key "a,b" is sent with "b" as the second argument. A key with
                    // no comma or an empty second part is skipped and stays pending.
                    String[] split = key.split(",");
                    // Type 1 (a camera that could not open) is sent again as that failure, types 2
                    // and 3 as a plain result; any other type is not sent.
                    if (type == 1) {
                        if (split != null && split.length > 1 && !TextUtils.isEmpty(split[1])) {
                            RequestUploadDetectResultHelper.requestCameraBoardOpenFailureDetectResult(uploadResultBean, split[1], mUploadCallBack, key);
                        }
                    } else if (type == 2) {
                        if (split != null && split.length > 1 && !TextUtils.isEmpty(split[1])) {
                            RequestUploadDetectResultHelper.requestUploadDetectResult(uploadResultBean, split[1], mUploadCallBack, key);
                        }
                    } else if (type == 3) {
                        if (split != null && split.length > 1 && !TextUtils.isEmpty(split[1])) {
                            RequestUploadDetectResultHelper.requestUploadDetectResult(uploadResultBean, split[1], mUploadCallBack, key);
                        }
                    }
                }
            }
        } else if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size() > 0) {
            //拍照项上传失败
            Logger.d(TAG + "--" + "UploadResult3>0");
            // Keys here have three comma-separated parts: the first is the operation key and the
            // third the state. For example, "a,b,1" re-uploads the image for "a". Any other part
            // count, or an empty state, is skipped.
            String key = "";
            Iterator<Map.Entry<String, UploadResultBean>> iterator = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, UploadResultBean> next = iterator.next();
                key = next.getKey();
                uploadResultBean = next.getValue();
                Logger.d(TAG + "--" + "UploadResult3>0---key=" + key);
            }
            if (!TextUtils.isEmpty(key)) {
                Logger.d(TAG + "--" + "上传的是key=" + key);
                String[] split = key.split(",");
                if (split != null && split.length == 3) {
                    String s = split[2];
                    if (!TextUtils.isEmpty(s)) {
                        uploadFail2(split[0], s, uploadResultBean, key);
                    }
                }
            }
        } else {
            // Both maps are empty, so the retry run is over, and the finish listener is told if
            // one is still set.
            Logger.d(TAG + "--" + "重新上传完成");
            if (mIUploadCallBack != null) {
                mIUploadCallBack.onDone();
            }
        }
    }

    //    拍照上传失败
    private void uploadFail2(String operationKey, String stateType, UploadResultBean uploadResultBean, String key) {
        // parseInt throws NumberFormatException if the third part is not a whole number. Only
        // state 1 re-uploads the image; any other state leaves the entry in place.
        int state = Integer.parseInt(stateType);
        String filePath = uploadResultBean.getFilePath();
        if (state == 1) {
            RequestUploadDetectResultHelper.uploadFileImage(filePath, operationKey, uploadResultBean.getCameraFunctionType(), mUploadCallBack, key);
        }
    }

    /**
     * Each wrapper below adds mUploadCallBack to a RequestUploadDetectResultHelper call. Argument
     * order differs: only the card holder helper takes the callback before the key.
     */
    private void uploadcardHolder(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadcardHolder2(bean, mUploadCallBack, key);
    }

    private void uploadGpsDetection(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadGpsDetection2(bean, key, mUploadCallBack);
    }

    private void uploadMoveNetDetection(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadMoveNetDetection(bean, key, mUploadCallBack);
    }

    /**
     * Public, unlike some neighbouring wrappers, so other classes can resend this item directly
     * with this helper's callback.
     */
    public void uploadTelephoneReceiver(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadTelephoneReceiver(bean, key, mUploadCallBack);
    }

    public void uploadLoudspeaker(UploadResultBean uploadResultBean, String key) {
        RequestUploadDetectResultHelper.uploadLoudspeaker(uploadResultBean, key, mUploadCallBack);
    }

    public void uploadWifi(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadWifi(bean, key, mUploadCallBack);
    }

    public void uploadSim(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadSim(bean, key, mUploadCallBack);
    }

    /**
     * The light sensor goes through the common machine upload, the same route as touch.
     */
    public void uploadLight(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.commonMachineUploadFile(bean, key, mUploadCallBack);
    }

    private void uploadKeyScreenCapDetect(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadKeyScreenCapDetect(bean, key, mUploadCallBack);
    }

    private void uploadProximity(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadProximity(bean, key, mUploadCallBack);
    }

    private void uploadNfc(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadNfc(bean, key, mUploadCallBack);
    }

    private void uploadAudioFile(UploadResultBean bean, String key) {
        RequestUploadDetectResultHelper.uploadAudioFile(bean, key, mUploadCallBack);
    }
}
