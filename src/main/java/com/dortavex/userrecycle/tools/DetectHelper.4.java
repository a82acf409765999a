package com.dortavex.userrecycle.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;
import com.dortavex.userrecycle.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import upload.UploadCallBack;

public class DetectHelper implements Serializable {
    private XActivity activity;
    private DetectBean mDetectBean;
    private DetectHelperHandler mHandler;
    private WifiReceiver mWifiReceiver;
    private DetectResultBean mBean;
    private LightEvent mLightEvent;
    private SensorManager mSensroMgr;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private BluetoothHelper mBluetoothHelper;
    private BatteryChangedReceiver mBatteryChangedReceiver;
    private String mState;
    private String manualMicDetectItemKey;
    private String uploadType;
    private int uploadResultOption;
    private int mOptionId;
    private List<ResponseOptionDBean> data;
    private ResponseOptionDBean mReponseOptionBean4;
    private FingerprintDetect mFingerprintDetect;
    private ToastHintDialog mHint;
    private AssistantDialog mAssistantDialog;
    private ProtagonistDialog mProtagonistDialog;
    private DetectBotHandler mDetectBotHandler;

    public String getKey() {
        if (mBean != null) {
            return mBean.getOperationId();
        } else if (mDetectBean != null) {
            DetectBean.DetectInteriorBean detectInteriorBean = mDetectBean.getData();
            if (detectInteriorBean == null) {
                return null;
            }
            return detectInteriorBean.getOperationKey();
        } else {
            return null;
        }
    }

    public DetectResultBean getMBean() {
        return mBean;
    }

    public String getManualMicDetectKey() {
        return manualMicDetectItemKey;
    }

    public int getOptionId() {
        return mOptionId;
    }

    private void uploadSim1DetectResult(int finalUserSectStatu, final String type) {
        uploadResultOption = finalUserSectStatu;
        uploadType = type;
        final UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(finalUserSectStatu);
        uploadResultBean.setTag("DetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(finalUserSectStatu, "DetectHelper--", type, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }

            @Override
            public void onFail(int tag) {
                // Assumes the record stored under type is still there; if it was removed between
                // the put above and this failure callback, get returns null and setStatus throws.
                UploadResultBean uploadResultBean = ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), type)).getSavaDetectItemsUploadResult4().get(type);
                // Status 0 marks the upload as failed; -1 is the not-yet-confirmed state set
                // before the request, and success removes the record.
                uploadResultBean.setStatus(0);
            }
        }, 0);
    }


    /* 上传检测结果 */
    private void uploadDetectResult7(final int finalUserSectStatu, final String type) {
        // The result map may be null, so every access to it is guarded; 1 marks type as in flight,
        // 0 as failed, and a missing key as uploaded.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, 1);
        }
        RequestUploadDetectResultHelper.requestUploadOperationOptionResult2(finalUserSectStatu, "DetectHelper--", type, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(type);
                }
            }

            @Override
            public void onFail(int tag) {
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, 0);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(type, 0);
            }
        },  activity,0, mBean.getType());
    }

    /* 上传检测结果 */
    private void uploadMachineDetectResult(final int finalUserSectStatu, final String type) {
        UploadResultBean uploadResultBean = new UploadResultBean();
        // Stays -1 until a callback runs; success removes the record and failure changes it to 0.
        uploadResultBean.setStatus(-1);//默认上传不成功
        uploadResultBean.setResult(finalUserSectStatu);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadDetectResult(finalUserSectStatu, "DetectHelper--", type, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }

            @Override
            public void onFail(int tag) {
                // Relies on the record put above still being present; a null lookup here throws
                // inside the failure callback.
                UploadResultBean uploadResultBean = ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), type)).getSavaDetectItemsUploadResult4().get(type);
                uploadResultBean.setStatus(0);//置为上传失败
            }
        });
    }

    /** 上传多选检测结果 */
    private void uploadMultiChooseDetectResult(DetectResultBean resultBean, final String uploadType, int selecTerm,
                                               int detectType) {
        // Flags uploadType as in flight before the request so a failure can overwrite it with 0
        // and a success can drop it.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(uploadType, 1);
        }
        RequestUploadDetectResultHelper.uploadMultiChooseDetection(resultBean, new UploadCallBack() {

            @Override
            public void onAgainUploadSuccess(String customerAgainSecondDetectPicImage) {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(uploadType);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(uploadType);
                }
            }

            @Override
            public void onAgainUploadFail() {
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(uploadType, 0);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(uploadType, 0);
            }
        }, uploadType, selecTerm, detectType);
    }

    /* 上传传感器检测结果 */
    private void uploadSensor(final List<String> saveData) {
        // Runs uploadSensor2 off the calling thread because it sleeps 500 ms between entries; four
        // entries block for about two seconds.
        new Thread() {
            @Override
            public void run() {
                super.run();
                uploadSensor2(saveData);
            }
        }.start();
    }

    private void uploadSensor2(List<String> saveData) {
        // Holds the last parsed value; an entry with an empty value field is uploaded with the
        // previous entry's value, or -1 if none came before.
        int value = -1;
        for (int i = 0; i < saveData.size(); i++) {
            String string = saveData.get(i);
            String[] strings = string.split(",");
            final String type;
            // Tests the length of the whole entry string, not the number of split fields, so an
            // entry such as "ab" with no comma still passes and strings[1] throws
            // ArrayIndexOutOfBoundsException.
            if (string.length() > 1) {
                type = strings[0];
                String string1 = strings[1];
                if (!TextUtils.isEmpty(string1)) {
                    // A non-numeric value field throws NumberFormatException, which ends the loop
                    // and stops the rest of the entries from being uploaded.
                    value = Integer.parseInt(string1);
                }
                uploadSensorDetect(type, value);
                try {
                    // Spaces the uploads half a second apart; this sleep is why uploadSensor runs
                    // the loop on its own thread rather than the caller's.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadSensorDetect(String string, int value) {
        final RequestUploadDetectResult requestUploadDetect = new RequestUploadDetectResult();
        String detectOrderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetect.setDetectOrderId(detectOrderId);
        // Reads the record number from "other_manual_detect_record_no" by default and from
        // "manual_detect_record_no" only when the host is MachineDetectListTotalityActivity, which
        // also marks the request as a recheck.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            requestUploadDetect.setRecheck(true);
        } else {
            requestUploadDetect.setRecheck(false);
        }
        requestUploadDetect.setManualDetectRecordNo(manualDetectRecordNo);
        requestUploadDetect.setDetectType(0);
        if (!TextUtils.isEmpty(string)) {
            // Only these four keys set a sensor field; any other key still sends a request with no
            // sensor value set.
            if (string.equals("compassSensorSwitch")) {
                requestUploadDetect.setCompassSensorSwitch(value);//指南针
            } else if (string.equals("gravitySensorSwitch")) {
                requestUploadDetect.setGravitySensorSwitch(value);//重力感应
            } else if (string.equals("gyroscopeSensorSwitch")) {
                requestUploadDetect.setGyroscopeSensorSwitch(value);//陀螺仪
            } else if (string.equals("accelerationSensorSwitch")) {
                requestUploadDetect.setAccelerationSensorSwitch(value);//加速度
            }
        }
        // The pending flag is set and cleared under "cameraDetection", while failures below are
        // recorded under "sensorDetection", so a failed sensor upload leaves both keys in the map.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 1);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetect);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult
                (requestUploadDetect))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
                    @Override
                    public void onFail(Throwable e) {
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 0);
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<String> bean) {
                        int code = bean.getCode();
                        if (code == 200) {
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cameraDetection");
                            }
                        } else {
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 0);
                            }
                        }
                    }
                });
    }

    /* 上传按键检测结果 */
    private void uploadKeyResult(EventCallback eventCallback) {
        StringBuilder key = new StringBuilder();
        // The event message is expected to carry the key-state map at index 0 and the screenshot
        // file path at index 1; other shapes fail the casts.
        Map<String, Integer> map = (Map<String, Integer>) eventCallback.getMessage()[0];
        String string = (String) eventCallback.getMessage()[1];
        RequestUploadDetectResult requestUploadDetect = new RequestUploadDetectResult();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key1 = entry.getKey();
            int value = entry.getValue();
            // Pairs are concatenated with no separator; for example {powerKeySwitch=1,
            // volumeUpButtonSwitch=0} gives "powerKeySwitch=1volumeUpButtonSwitch=0", in the map's
            // iteration order.
            key.append(key1)
                    .append("=")
                    .append(value);
            if (key1.equals("volumeUpButtonSwitch")) {
                requestUploadDetect.setVolumeUpButtonSwitch("" + value);
            } else if (key1.equals("volumeDownButtonSwitch")) {
                requestUploadDetect.setVolumeDownButtonSwitch("" + value);
            } else if (key1.equals("powerKeySwitch")) {
                requestUploadDetect.setPowerKeySwitch("" + value);
            }
        }
        uploadKeyScreenCapDetect(key.toString(), string, requestUploadDetect);
    }

    /* 上传按键检测截屏 */
    private void uploadKeyScreenCapDetect(final String string, String filePath, final RequestUploadDetectResult requestUploadDetect) {
        Logger.d("DetectHelper--uploadKeyScreenCapDetect,filePath==" + filePath);
        // The path is used as given; a null path throws here before any upload starts.
        File file = new File(filePath);
        RequestBody requestBody = com.google.common.base.a_2.b(file, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(filePart))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {

                    /**
                     * 文件上传失败
                     */
                    @Override
                    public void onFail(Throwable e) {
                        // Failure is recorded in both the result map and the second store, so
                        // either one shows the key test as not uploaded.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
                    }

                    /**
                     * 文件上传成功
                     */
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> bean) {
                        // bean.getData() is dereferenced without a check, so a success response
                        // with no data throws inside the callback.
                        Logger.d("DetectHelper--uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        setKeyScreenCapUrl(string, bean.getData(), requestUploadDetect);
                    }
                });
    }

    /**
     * Marks the light test as passed once any reading differs from the reading before it; the
     * first reading only seeds the baseline and can never pass the test on its own.
     */
    public class LightEvent implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                // Both values start equal to the first reading, so that reading alone cannot count
                // as a change.
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
                return;
            }
            mFirstLightValue = event.values[0];
            if (!mIsLightDetect && mFirstLightValue != mTwoLightValue) {
                mIsLightDetect = true;
            }
            // Compares each reading with the one just before it, not with the first, so a slow
            // drift across readings still counts.
            mTwoLightValue = mFirstLightValue;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Unregisters listeners and receivers before clearing activity, because unregisterReceiver
     * needs the activity reference.
     */
    public void clearData() {
        EventBusUtil.unregister(this);
        mDetectBean = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mWifiReceiver = null;
        mBean = null;
        //注销光线传感器监听
        if (mLightEvent != null && mSensroMgr != null) {
            mSensroMgr.unregisterListener(mLightEvent);
            mLightEvent = null;
            mSensroMgr = null;
        }

        if (activity != null && mScreenStatusReceiver != null) {
            // mScreenStatusReceiver is not cleared afterwards, so a second call while activity is
            // set unregisters it again.
            activity.unregisterReceiver(mScreenStatusReceiver);
        }

        if (null != mBluetoothHelper) {
            mBluetoothHelper.clearData();
            mBluetoothHelper = null;
        }

        if (activity != null && mBatteryChangedReceiver != null) {
            activity.unregisterReceiver(mBatteryChangedReceiver);
            mBatteryChangedReceiver = null;
        }

        // Set to null only after both receivers are unregistered; moving this earlier would skip
        // those calls.
        activity = null;

        if (mFingerprintDetect != null) {
            mFingerprintDetect.cancelCancellationSignal();
            mFingerprintDetect = null;
        }

        if (mHint != null && mHint.isShowing()) {
            mHint.dismiss();
        }
        mHint = null;

        if (mAssistantDialog != null) {
            // Drops the click listener before dismissing so a late click cannot reach this helper
            // after cleanup.
            mAssistantDialog.onClickListener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;

        if (mProtagonistDialog != null) {
            mProtagonistDialog.onClickListener = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;

        if (mDetectBotHandler != null) {
            mDetectBotHandler.removeCallbacksAndMessages(null);
            mDetectBotHandler = null;
        }
    }

    /**
     * Relies on activity being set whenever obtainBean yields a bean, since getString is called on
     * it.
     */
    public void detection(int optionId, String optionName) {
        sendMessage(2);
        obtainBean(optionId);
        if (mBean != null) {
            mBean.setDetectType(optionName);
            // Keeps the previous status in mState before it is overwritten with the in-progress
            // text.
            mState = mBean.getDetectStatu();
            mBean.setDetectStatu(activity.getString(R.string.machine_detect_a));
            Logger.d("DetectHelper---mBean != null,mBean==" + GsonUtil.toJson(mBean));
        } else {
            Logger.d("DetectHelper---mBean == null");
        }
        sendMessage(3);
        // Posts message 1 with a 200 ms delay, after messages 2 and 3 have been sent.
        sendHandleMessage(1, null, 200);
    }

    public class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Only "正常" and "不正常" match options; any other string marks every option -1 and leaves
     * mOptionId unchanged.
     */
    public final void findOptionId(String string) {
        if (mBean == null) {
            return;
        }
        data = mBean.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                mReponseOptionBean4 = data.get(i);
                // Each option reached is reset to -1; the loop stops at the first match, so
                // options after it keep their old value.
                mReponseOptionBean4.setAlreadyDetect(-1);
                if (string.equals("正常")) {
                    if (mReponseOptionBean4.getIsNormal() == 1) {
                        mReponseOptionBean4.setAlreadyDetect(0);
                        // Takes the first option whose isNormal is 1; if none matches, mOptionId
                        // keeps its earlier value.
                        mOptionId = mReponseOptionBean4.getOptionId();
                        break;
                    }
                } else if (string.equals("不正常")) {
                    if (mReponseOptionBean4.getIsNormal() == 0) {
                        mReponseOptionBean4.setAlreadyDetect(0);
                        mOptionId = mReponseOptionBean4.getOptionId();
                        break;
                    }
                }
            }
        }
    }

    public void dismissDialog10() {
        if (mProtagonistDialog != null) {
            mProtagonistDialog.onClickListener = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;
    }

    public void dismissDialog8() {
        if (mAssistantDialog != null) {
            mAssistantDialog.onClickListener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;
    }

    public String getPhoneProductModel() {
        return getSystemProperty("ro.product.model");
    }

    public boolean checkAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        // activity must be non-null when the device has no accounts, since the fallback name is
        // read from its resources.
        String name = accounts.length > 0 ? accounts[0].name : activity.getResources().getString(R.string.app_name);
        Logger.d("--checkAccount-name=" + name);
        androidx.activity.e_2.e(new StringBuilder().append("--checkAccount-length--="), accounts.length);
        for (int i = 0; i < accounts.length; i++) {
            Logger.d("--checkAccount-for--=" + accounts[i].name);
        }
        // Queries the accounts a second time; returns true only when the device has no accounts at
        // all.
        if (AccountManager.get(context).getAccounts().length > 0) {
            Logger.d("--checkAccount--3");
            return false;
        } else {
            Logger.d("--checkAccount--2");
            return true;
        }
    }

    public void detectRandomFiveTouch() {
        Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
        intent.putExtra("XActivity", mDetectBean);
        // The result comes back to the activity under request code 111.
        activity.startActivityForResult(intent, 111);
    }
}
