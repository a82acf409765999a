package com.dortavex.userrecycle.tools;


import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import callback.UploadCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class RequestUploadDetectResultHelper {

    public interface CallBack {
        public abstract void onSuccess();
        public abstract void onFail(int statusCode);
    }

    /**
     * Copies one option id into the request field named by key. Keys not listed here are ignored
     * without error.
     */
    private static void setOptionId(RequestUploadDetectResult requestUploadDetectResult, int optionId ,String key){
        switch (key){
            case "touchFunctionSwitch":
                requestUploadDetectResult.setTouchFunctionSwitch(optionId);
                break;
            case "multiTouchSwitch":
                requestUploadDetectResult.setMultiTouchSwitch(optionId);
                break;
            case "compassSensorSwitch":
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "accelerationSensorSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "gyroscopeSensorSwitch":
                requestUploadDetectResult.setGyroscopeSensorSwitch(optionId);
                break;
            case "gravitySensorSwitch":
                requestUploadDetectResult.setGravitySensorSwitch(optionId);
                break;
            case "lightSensorSwitch":
                requestUploadDetectResult.setLightSensorSwitch(optionId);
                break;
            case "proximitySensorSwitch":
                requestUploadDetectResult.setProximitySensorSwitch(optionId);
                break;
            case "anotherDistanceSensorSwitch":
                requestUploadDetectResult.setAnotherDistanceSensorSwitch(optionId);
                break;
            case "speakerSwitch":
                requestUploadDetectResult.setSpeakerSwitch(optionId);
                break;
            case "microphoneBottomSwitch":
                requestUploadDetectResult.setMicrophoneBottomSwitch(optionId);
                break;
            case "microphoneFrontSwitch":
                requestUploadDetectResult.setMicrophoneFrontSwitch(optionId);
                break;
            case "microphoneBackSwitch":
                requestUploadDetectResult.setMicrophoneBackSwitch(optionId);
                break;
            case "earpieceSwitch":
                requestUploadDetectResult.setEarpieceSwitch(optionId);
                break;
            case "wifiSwitch":
                requestUploadDetectResult.setWifiSwitch(optionId);
                break;
            case "bluetoothSwitch":
                requestUploadDetectResult.setBluetoothSwitch(optionId);
                break;
            case "headphoneJackSwitch":
                requestUploadDetectResult.setHeadphoneJackSwitch(optionId);
                break;
            case "mobileNetworkSwitch":
                requestUploadDetectResult.setMobileNetworkSwitch(optionId);
                break;
            case "gpsSwitch":
                requestUploadDetectResult.setGpsSwitch(optionId);
                break;
            case "nfcSensorSwitch":
                requestUploadDetectResult.setNfcSensorSwitch(optionId);
                break;
            case "wirelessChargingSwitch":
                requestUploadDetectResult.setWirelessChargingSwitch(optionId);
                break;
            case "flashlightSwitch":
                requestUploadDetectResult.setFlashlightSwitch(optionId);
                break;
            case "fastChargingSwitch":
                requestUploadDetectResult.setFastChargingSwitch(optionId);
                break;
            case "fingerprintSwitch":
                requestUploadDetectResult.setFingerprintSwitch(optionId);
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitch(optionId);
                break;
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitch(optionId);
                break;
            case "faceidSwitch":
                requestUploadDetectResult.setFaceidSwitch(optionId);
                break;
            case "touchFunctionHomeScreenSwitch":
                requestUploadDetectResult.setTouchFunctionHomeScreenSwitch(optionId);
                break;
            case "touchFunctionSecondaryScreenSwitch":
                requestUploadDetectResult.setTouchFunctionSecondaryScreenSwitch(optionId);
                break;
            case "manualProximitySensorSwitch":
                requestUploadDetectResult.setManualProximitySensorSwitch(optionId);
                break;
            case "volumeUpButtonSwitch":
                // These fields are string-typed in the request, so the int id is converted with
                // String.valueOf. For example, 12 becomes "12".
                requestUploadDetectResult.setVolumeUpButtonSwitch(String.valueOf(optionId));
                break;
            case "volumeDownButtonSwitch":
                requestUploadDetectResult.setVolumeDownButtonSwitch(String.valueOf(optionId));
                break;
            case "powerKeySwitch":
                requestUploadDetectResult.setPowerKeySwitch(String.valueOf(optionId));
                break;
            case "simCard1Switch":
                requestUploadDetectResult.setSimCard1Switch(String.valueOf(optionId));
                break;
            case "simCard2Switch":
                requestUploadDetectResult.setSimCard2Switch(String.valueOf(optionId));
                break;
            case "callFunctionSwitch":
                requestUploadDetectResult.setCallFunctionSwitch(String.valueOf(optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch(String.valueOf(optionId));
                break;
            case "dataConnectionFunctionality":
                requestUploadDetectResult.setDataConnectionFunctionality(String.valueOf(optionId));
                break;
            // The "Auto" keys write to the same field as the manual key above. Whichever call runs
            // last decides the value sent.
            case "accelerationSensorAutoSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "compassSensorAutoSwitch":
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "frontCameraSwitch":
                requestUploadDetectResult.setFrontCameraSwitch(String.valueOf(optionId));
                break;
            case "rearCameraSwitch":
                requestUploadDetectResult.setRearCameraSwitch(String.valueOf(optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging(String.valueOf(optionId));
                break;
        }
    }

    /**
     * A narrower key set than setOptionId, plus the key "C1203". Unlisted keys are ignored.
     */
    private static void setOptionCameraId(RequestUploadDetectResult requestUploadDetectResult, int optionId ,String key){
        switch (key){
            case "gpsSwitch":
                requestUploadDetectResult.setGpsSwitch(optionId);
                break;
            case "C1203":
                requestUploadDetectResult.setMicrophoneBottomSwitch((optionId));
                break;
            case "multiTouchSwitch":
                requestUploadDetectResult.setMultiTouchSwitch(optionId);
                break;
            // The auto key shares the compass field with its manual counterpart.
            case "compassSensorAutoSwitch"://auto
                requestUploadDetectResult.setCompassSensorSwitch(optionId);
                break;
            case "accelerationSensorAutoSwitch":
                requestUploadDetectResult.setAccelerationSensorSwitch(optionId);
                break;
            case "gyroscopeSensorSwitch":
                requestUploadDetectResult.setGyroscopeSensorSwitch(optionId);
                break;
            case "lightSensorSwitch":
                requestUploadDetectResult.setLightSensorSwitch(optionId);
                break;
            case "proximitySensorSwitch":
                requestUploadDetectResult.setProximitySensorSwitch(optionId);
                break;
            case "speakerSwitch":
                requestUploadDetectResult.setSpeakerSwitch(optionId);
                break;
            case "earpieceSwitch":
                requestUploadDetectResult.setEarpieceSwitch(optionId);
                break;
            case "wifiSwitch":
                requestUploadDetectResult.setWifiSwitch(optionId);
                break;
            case "bluetoothSwitch":
                requestUploadDetectResult.setBluetoothSwitch(optionId);
                break;
            case "headphoneJackSwitch":
                requestUploadDetectResult.setHeadphoneJackSwitch(optionId);
                break;
            case "mobileNetworkSwitch":
                requestUploadDetectResult.setMobileNetworkSwitch(optionId);
                break;
            case "nfcSensorSwitch":
                requestUploadDetectResult.setNfcSensorSwitch(optionId);
                break;
            case "wirelessChargingSwitch":
                requestUploadDetectResult.setWirelessChargingSwitch(optionId);
                break;
            case "flashlightSwitch":
                requestUploadDetectResult.setFlashlightSwitch(optionId);
                break;
            case "frontCameraOtherSwitch":
                requestUploadDetectResult.setFrontCameraOtherSwitch(optionId);
                break;
            case "rearCameraOtherSwitch":
                requestUploadDetectResult.setRearCameraOtherSwitch(optionId);
                break;
            case "touchFunctionSwitch":
                requestUploadDetectResult.setTouchFunctionSwitch(optionId);
                break;
            case "volumeUpButtonSwitch":
                requestUploadDetectResult.setVolumeUpButtonSwitch(String.valueOf(optionId));
                break;
            case "volumeDownButtonSwitch":
                requestUploadDetectResult.setVolumeDownButtonSwitch(String.valueOf(optionId));
                break;
            case "powerKeySwitch":
                requestUploadDetectResult.setPowerKeySwitch(String.valueOf(optionId));
                break;
            case "simCard1Switch":
                requestUploadDetectResult.setSimCard1Switch(String.valueOf(optionId));
                break;
            case "simCard2Switch":
                requestUploadDetectResult.setSimCard2Switch(String.valueOf(optionId));
                break;
            case "callFunctionSwitch":
                requestUploadDetectResult.setCallFunctionSwitch(String.valueOf(optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch(String.valueOf(optionId));
                break;
            case "frontCameraSwitch":
                requestUploadDetectResult.setFrontCameraSwitch(String.valueOf(optionId));
                break;
            case "rearCameraSwitch":
                requestUploadDetectResult.setRearCameraSwitch(String.valueOf(optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging(String.valueOf(optionId));
                break;
        }
    }

    /**
     * Variant for values that are already strings, such as comma lists, so they are stored without
     * conversion.
     */
    private static void setOptionCameraIdStr(RequestUploadDetectResult requestUploadDetectResult, String optionId ,String key){
        switch (key){
            case "dataConnectionFunctionality":
                requestUploadDetectResult.setDataConnectionFunctionality((optionId));
                break;
            case "wiredCharging":
                requestUploadDetectResult.setWiredCharging((optionId));
                break;
            case "vibrationSensorSwitch":
                requestUploadDetectResult.setVibrationSensorSwitch((optionId));
                break;
        }
    }


    /**
     * Turns each item's selected options into one value per key and hands it to setKeyAll.
     * getContent() must not return null here, unlike in setMultiResult3.
     */
    private static void setMultiResultAll(RequestUploadDetectResult requestUploadDetectResult,
                                          List<CameraShootBean> mResponseDetectBotData) {

        // temp is shared across items but is always overwritten before use in the flag branch, so
        // a value from an earlier item never reaches a later key.
        String temp = "";

        // Each CameraShootBean is one detection item. Its key picks the request field, and its
        // content holds the options the user could pick.
        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                // The first selected option marked normal (isNormal == 1) wins outright: the loop
                // stops and only that id is sent, so any abnormal ids already gathered in multiStr
                // are dropped.
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            // Each key gets exactly one value: either the single normal id or the abnormal list.
            // The list is an empty string when nothing in the key was selected.
            if (flag) {
                setKeyAll(requestUploadDetectResult, key, temp);
            } else {
                setKeyAll(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Unlike the per-key variants, this joins every item's selections into a single string. That
     * string always goes to the call-function field, whatever the item keys are.
     */
    private static void setMultiResultAll2(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {

        // One builder is shared by all items, so their values are concatenated. A normal id is
        // appended without a trailing comma. For example, item A normal 7 and item B abnormal 4
        // give "74,", because nothing separates the two items.
        StringBuilder multiStr = new StringBuilder();

        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();

            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                int id = bean2.getOptionId();

                // Break leaves only the inner loop: the normal id ends this item's scan, and the
                // next item is still processed.
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    multiStr.append(String.valueOf(id));
                    break;
                } else if (bean2.isSelect()) {
                    multiStr.append(id);
                    multiStr.append(",");
                }
            }
        }

        Logger.d("setMultiResultAll2==" + multiStr.toString());
        requestUploadDetectResult.setCallFunctionSwitch(multiStr.toString());
    }

    /**
     * Maps human-readable detail names to option ids from the "cardHolderSwitch" option list
     * obtained through DetectBotUtil.getCattoList.
     */
    private static void setMultiResult(RequestUploadDetectResult requestUploadDetectResult, List<String> details) {

        StringBuilder multiStr = new StringBuilder();
        List<ResponseOptionDBean> dbeanList = DetectBotUtil.getCattoList("cardHolderSwitch");
        // An empty, non-null details list means nothing was flagged. The first option marked
        // normal is then stored alone, with no trailing comma. If no option is marked normal, the
        // field is left untouched.
        if (details != null && details.size() == 0) {
            for (int k = 0; k < dbeanList.size(); k++) {
                ResponseOptionDBean dbean = dbeanList.get(k);
                if (dbean.getIsNormal() == 1) {
                    requestUploadDetectResult.setCardHolderSwitch(String.valueOf(dbean.getOptionId()));
                    break;
                }
            }
        } else {
            // Names are matched case-insensitively. Every option whose name matches adds its id,
            // so duplicate names in details add duplicate ids. Names with no matching option are
            // silently skipped.
            for (int i = 0; i < details.size(); i++) {
                String title = details.get(i);
                for (int k = 0; k < dbeanList.size(); k++) {
                    ResponseOptionDBean dbean = dbeanList.get(k);
                    // getOptionName() must be non-null for every option in the list, since
                    // equalsIgnoreCase is called on it.
                    if (dbean.getOptionName().equalsIgnoreCase(title)) {
                        multiStr.append(dbean.getOptionId());
                        multiStr.append(",");
                    }
                }

            }
            Logger.d("setMultiResult==" + multiStr.toString());
            requestUploadDetectResult.setCardHolderSwitch(multiStr.toString());
        }
    }

    /**
     * Same mapping as setMultiResult, but the caller supplies the option list, and the result is
     * still written to the card-holder field.
     */
    private static void setMultiResult2(RequestUploadDetectResult requestUploadDetectResult, List<String> details,
                                        List<ResponseOptionDBean> dbeanList) {

        StringBuilder multiStr = new StringBuilder();

        if (details != null && details.size() == 0) {
            for (int k = 0; k < dbeanList.size(); k++) {
                ResponseOptionDBean dbean = dbeanList.get(k);
                if (dbean.getIsNormal() == 1) {
                    requestUploadDetectResult.setCardHolderSwitch(String.valueOf(dbean.getOptionId()));
                    break;
                }
            }
        } else {
            for (int i = 0; i < details.size(); i++) {
                String title = details.get(i);
                for (int k = 0; k < dbeanList.size(); k++) {
                    ResponseOptionDBean dbean = dbeanList.get(k);
                    if (dbean.getOptionName().equalsIgnoreCase(title)) {
                        multiStr.append(dbean.getOptionId());
                        multiStr.append(",");
                    }
                }

            }
            Logger.d("setMultiResult==" + multiStr.toString());
            requestUploadDetectResult.setCardHolderSwitch(multiStr.toString());
        }
    }

    /**
     * Same selection rule as setMultiResultAll, but the value goes through setKey. Items whose
     * content is null are skipped instead of being dereferenced.
     */
    private static void setMultiResult3(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            // Without this check a null content list would throw on list.size() below. The skipped
            // key then keeps whatever value the request already had.
            if (list == null) {
                continue;
            }
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey(requestUploadDetectResult, key, temp);
            } else {
                setKey(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Kept as a separate entry point that behaves exactly like setMultiResult3.
     */
    private static void setMultiResult4(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult3(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same selection rule, with the value routed through setKey2. Content must be non-null.
     */
    private static void setMultiResult5(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey2(requestUploadDetectResult, key, temp);
            } else {
                setKey2(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Behaves exactly like setMultiResult5.
     */
    private static void setMultiResult6(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult5(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same selection rule, with the value routed through setKey7. Content must be non-null.
     */
    private static void setMultiResult7(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey7(requestUploadDetectResult, key, temp);
            } else {
                setKey7(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Behaves exactly like setMultiResult7.
     */
    private static void setMultiResult8(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        setMultiResult7(requestUploadDetectResult, mResponseDetectBotData);
    }

    /**
     * Same selection rule, with the value routed through setKey9. Content must be non-null.
     */
    private static void setMultiResult9(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey9(requestUploadDetectResult, key, temp);
            } else {
                setKey9(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * Same selection rule, with the value routed through setKey10. Content must be non-null.
     */
    private static void setMultiResult10(RequestUploadDetectResult requestUploadDetectResult, List<CameraShootBean> mResponseDetectBotData) {
        String temp = "";


        for (int i = 0; i < mResponseDetectBotData.size(); i++) {
            boolean flag = false;
            StringBuilder multiStr = new StringBuilder();
            CameraShootBean bean = mResponseDetectBotData.get(i);
            List<CameraShootBean.CameraShootBean2> list = bean.getContent();
            String key = bean.getKey();
            //内容
            for (int k = 0; k < list.size(); k++) {
                CameraShootBean.CameraShootBean2 bean2 = list.get(k);
                if (bean2.isSelect() && (bean2.getIsNormal() == 1)) {
                    temp = String.valueOf(bean2.getOptionId());
                    flag = true;
                    break;
                } else if (bean2.isSelect()) {
                    temp = String.valueOf(bean2.getOptionId());
                    multiStr.append(temp);
                    multiStr.append(",");
                }
            }

            if (flag) {
                setKey10(requestUploadDetectResult, key, temp);
            } else {
                setKey10(requestUploadDetectResult, key, multiStr.toString());
            }
        }
    }

    /**
     * 上传语音识别重新检测结果
     */
    public static void uploadAudioFile(UploadResultBean uploadFileBean, String parentName, UploadCallBack
            uploadCallBack) {
        // The file must be non-null, since its name is read to build the multipart part.
        final File file = uploadFileBean.getFile();
        // The result value is carried through to checkAudioMachine as the "again" argument.
        int again = uploadFileBean.getResult();

        //1. 构建文件的Request Body对象
        RequestBody requestFile = com.google.common.base.a_2.b(file, file);
        //2. 使用RequestBody对象和真实的文件名构建Multipart.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        //实例化Api
        DortavexApi repositoryApi = DortavexApi.getInstance();
        //发送请求
        androidx.appcompat.app.f_2.d(1,0,repositoryApi.mService.botUpload(part)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {

            @Override
            public void onFail(Throwable e) {
                // A null callback is allowed. Failure is then silently dropped.
                if (null!=uploadCallBack){
                    uploadCallBack.onAgainUploadFail();
                }
            }

            @Override
            public void onSuccess(ResultBean<ResponseFileBean> responseBaseBean) {
                // Assumes a successful response always carries data. The preview URL of the
                // uploaded file is passed on for the follow-up check.
                checkAudioMachine(parentName, responseBaseBean.getData().getPreviewUrl(), again,
                        uploadFileBean.getSelectResult(), uploadCallBack);
            }
        });

    }


    /**
     * Does nothing at all, not even a callback, when the bean is null or its list is empty.
     * Callers waiting on uploadCallBack must handle that case themselves.
     */
    public static void uploadAppearanceRecognition(DetectResultBean detectResultBean, UploadCallBack uploadCallBack,
                                                    String parent, int size) {
        if (null != detectResultBean) {
            List<CameraShootBean> beanList = detectResultBean.getList();
            if (null != beanList && beanList.size() > 0) {
                // The trailing 1 and size are passed straight to requestMultiDetectResult7. On
                // success the parent name is reported back.
                requestMultiDetectResult7("BatchUploadDetectResultHelper", new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadSuccess(parent);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                }, beanList, size, 1);
            }

        }
    }

    /**
     * 上传蓝牙搜索结果
     *
     * @param detail 数据
     */
    public static void uploadBluetoothDetection(DetectResultBean detail, String key, UploadCallBack uploadCallBack) {
        // Defaults to 0 when there is no detail, no data, or no option with alreadyDetect == 0.
        // The upload is still sent in every case.
        int normalId = 0;
        if (detail != null) {
            List<ResponseOptionDBean> responseOptionDBeanList = detail.getData();
            if (responseOptionDBeanList != null && responseOptionDBeanList.size() > 0) {
                for (int i = 0; i < responseOptionDBeanList.size(); i++) {
                    ResponseOptionDBean bean = responseOptionDBeanList.get(i);
                    // Only the first not-yet-detected option counts. Its isNormal flag, not its
                    // option id, is what gets uploaded.
                    if (bean.getAlreadyDetect() == 0) {
                        normalId = bean.getIsNormal();
                        break;
                    }
                }
            }
        }

        // The key both selects the request field and is echoed back to onAgainUploadSuccess.
        requestUploadDetectResult(normalId, "BatchUploadDetectResultHelper", key,
                new CallBack() {
                    @Override
                    public void onSuccess() {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadSuccess(key);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        if (null != uploadCallBack) {
                            uploadCallBack.onAgainUploadFail();
                        }
                    }
                });
    }

}
