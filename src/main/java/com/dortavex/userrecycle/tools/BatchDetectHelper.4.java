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

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import callback.UploadCallBack;
import tasks.BatchDetectStartTask;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BatchDetectHelper implements Serializable {
    public static boolean mIsFinishBatchDetect;
    public static boolean mIsStartBatchDetect;
    private XActivity activity;
    private AssistantDialog mAssistantDialog;
    private BatteryChangedReceiver mBatteryChangedReceiver;
    private DetectResultBean mBean;
    private BluetoothHelper mBluetoothHelper;
    private DetectBean mDetectBean;
    private DetectBotHandler mDetectBotHandler;
    private FingerprintDetect mFingerprintDetect;
    private BatchDetectHelperHandler mHandler;
    private ToastHintDialog mHint;
    private ProtagonistDialog mProtagonistDialog;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private WifiReceiver mWifiReceiver;
    private int uploadResultOption;
    private String uploadType;
    private int mIndex = -1;
    private LightEvent mLightEvent = null;
    private SensorManager mSensroMgr = null;
    private String mState = null;

    /**
     * Treats the light sensor as working once two readings in a row differ. A sensor that always
     * reports the same value never sets mIsLightDetect.
     */
    public class LightEvent implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first event seeds both the current and the previous value, so it can never count
            // as a change by itself.
            if (BatchDetectHelper.this.mIsFirstDetectLight) {
                BatchDetectHelper.this.mIsFirstDetectLight = false;
                BatchDetectHelper.this.mFirstLightValue = event.values[0];
                BatchDetectHelper.this.mTwoLightValue = event.values[0];
            } else {
                BatchDetectHelper.this.mFirstLightValue = event.values[0];
                // the light sensor counts as working once a reading differs from the previous one
                if (!BatchDetectHelper.this.mIsLightDetect && BatchDetectHelper.this.mFirstLightValue != BatchDetectHelper.this.mTwoLightValue) {
                    BatchDetectHelper.this.mIsLightDetect = true;
                }
                // Keeps the current reading as the previous one for the next event, so each
                // reading is compared only with the one just before it.
                BatchDetectHelper.this.mTwoLightValue = BatchDetectHelper.this.mFirstLightValue;
            }
        }
    }

    public class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Records the upload as pending (status -1) before the request is sent. Success removes the
     * entry from both stores, and failure sets the saved entry's status to 0. The saved entry
     * stays behind as the record of an upload that did not complete.
     */
    private void uploadDetectResult3(int option, final String uploadType) {
        UploadResultBean bean4SaveEntity = new UploadResultBean();
        bean4SaveEntity.setStatus(-1);
        bean4SaveEntity.setResult(option);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(uploadType, bean4SaveEntity);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(uploadType);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(uploadType);
            }

            @Override
            public void onFail(int statusCode) {
                // Reads back the entry stored just before the request and marks it failed (status
                // 0). It must have been put under the same uploadType key.
                UploadResultBean bean4SaveEntity1 = (UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        }, 0);
    }

    /**
     * Sends the result with empty callbacks, so neither outcome is written to the model.
     */
    private void uploadDetectResult5(int option, final String uploadType) {
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int statusCode) {
            }
        }, 0);
    }

    /**
     * Marks uploadType as in flight (1) in the upload-result map before sending. Success removes
     * it from the map and from the second store. Failure sets it to 0 in both, so callers can tell
     * pending, failed and done apart.
     */
    private void uploadDetectResult7(int option, final String uploadType) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(uploadType, 1);
        }
        RequestUploadDetectResultHelper.requestUploadOperationOptionResult2(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(uploadType);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(uploadType);
                }
            }

            @Override
            public void onFail(int statusCode) {
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(uploadType, 0);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(uploadType, 0);
            }
        }, this.activity, 0, this.mBean.getType());
    }

    /**
     * Passes mIsFinishBatchDetect as it stands when the call is made, and ignores both outcomes.
     */
    private void uploadDetectResultBatch(int option, String uploadType) {
        RequestUploadDetectResultHelper.requestUploadOperationOptionResultBatch(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int statusCode) {
            }
        }, mIsFinishBatchDetect, 0);
    }

    private void uploadDetectSelectedOptionBatch(int option, String param) {
        RequestUploadDetectResultHelper.requestUploadSelectedOptionBatch(option, "BatchDetectHelper--", param, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int statusCode) {
            }
        }, mIsFinishBatchDetect, 0);
    }

    /**
     * The event message carries the key map at index 0 and the screenshot file path at index 1.
     */
    private void uploadKeyResult(EventCallback callBack) {
        StringBuilder sb = new StringBuilder();
        Map<String, Integer> map = (Map) callBack.getMessage()[0];
        String filePath = (String) callBack.getMessage()[1];
        final RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        // The summary string joins entries with no separator between them. For example,
        // {powerKeySwitch=1, volumeUpButtonSwitch=0} gives
        // "powerKeySwitch=1volumeUpButtonSwitch=0", with order set by the map. Only the three
        // named keys are copied into the request; any other key appears only in the summary.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            int value = ((Integer) entry.getValue()).intValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            if (key.equals("volumeUpButtonSwitch")) {
                requestUploadDetectResult.setVolumeUpButtonSwitch(value + "");
            } else if (key.equals("volumeDownButtonSwitch")) {
                requestUploadDetectResult.setVolumeDownButtonSwitch(value + "");
            } else if (key.equals("powerKeySwitch")) {
                requestUploadDetectResult.setPowerKeySwitch(value + "");
            }
        }
        uploadKeyScreenCapDetect(sb.toString(), filePath, requestUploadDetectResult);
    }

    /**
     * Uploads the screenshot first. The key results go out through setKeyScreenCapUrl only after
     * the file upload succeeds, together with the returned file data.
     */
    private void uploadKeyScreenCapDetect(final String params, String str, final RequestUploadDetectResult requestUploadDetectResult) {
        Logger.d("BatchDetectHelper--uploadKeyScreenCapDetect,filePath==" + str);
        File file = new File(str);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.botUpload(MultipartBody.Part.createFormData("file", file.getName(), com.google.common.base.a_2.b(file, file)))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onFail(Throwable e) {
                // A failed file upload marks "keyFunctions" as failed (0) in both stores.
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
            }

            @Override
            public void onSuccess(ResultBean<ResponseFileBean> resultBean) {
                Logger.d("BatchDetectHelper--uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + resultBean.getData().getOriginalFilename());
                BatchDetectHelper.this.setKeyScreenCapUrl(params, resultBean.getData(), requestUploadDetectResult);
            }
        });
    }

    /**
     * Uses the same pending, removed and failed bookkeeping as uploadDetectResult3, but sends
     * through requestUploadDetectResult.
     */
    private void uploadMachineDetectResult(int option, final String uploadType) {
        UploadResultBean bean4SaveEntity = new UploadResultBean();
        bean4SaveEntity.setStatus(-1);
        bean4SaveEntity.setResult(option);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(uploadType, bean4SaveEntity);
        RequestUploadDetectResultHelper.requestUploadDetectResult(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(uploadType);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(uploadType);
            }

            @Override
            public void onFail(int statusCode) {
                UploadResultBean bean4SaveEntity1 = (UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        });
    }

    /**
     * The tag doubles as the key in both upload-result stores. It is 1 while the upload is in
     * flight, removed on success and 0 on failure.
     */
    private void uploadMultiChooseDetectResultBatch(DetectResultBean detectBean, final String tag) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(tag, 1);
        }
        RequestUploadDetectResultHelper.uploadMultiOptionDetectResultBatch(detectBean, tag, new UploadCallBack() {
            @Override
            public void onAgainUploadSuccess(String str) {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(tag);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(tag);
                }
            }

            @Override
            public void onAgainUploadFail() {
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(tag, 0);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(tag, 0);
            }
        }, 0);
    }

    /**
     * Runs on a separate thread because uploadSensor2 sleeps 500 ms between entries, and that
     * would block the caller.
     */
    private void uploadSensor(final List<String> list) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                BatchDetectHelper.this.uploadSensor2(list);
            }
        }.start();
    }

    /**
     * Each entry has the form "name,value", for example "gyroscopeSensorSwitch,1" gives the name
     * gyroscopeSensorSwitch and the value 1. Entries of length 1 or less are skipped. An empty
     * value keeps parseInt from the previous entry, or -1 if no earlier entry set it.
     */
    private void uploadSensor2(List<String> list) {
        int parseInt = -1;
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            String[] split = str.split(",");
            if (str.length() > 1) {
                String str2 = split[0];
                String str3 = split[1];
                if (!TextUtils.isEmpty(str3)) {
                    parseInt = Integer.parseInt(str3);
                }
                uploadSensorDetect(str2, parseInt);
                try {
                    // Spaces the uploads 500 ms apart, so that one entry produces one request at a
                    // time.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call builds a fresh request with only one sensor field set, according to name. A name
     * that is empty or not recognised still sends a request with no sensor field.
     */
    private void uploadSensorDetect(String name, int value) {
        final RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        requestUploadDetectResult.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        // Detect type 2 is sent for every sensor upload from this method.
        requestUploadDetectResult.setDetectType(2);
        if (!TextUtils.isEmpty(name)) {
            if (name.equals("compassSensorSwitch")) {
                requestUploadDetectResult.setCompassSensorSwitch(value);
            } else if (name.equals("gravitySensorSwitch")) {
                requestUploadDetectResult.setGravitySensorSwitch(value);
            } else if (name.equals("gyroscopeSensorSwitch")) {
                requestUploadDetectResult.setGyroscopeSensorSwitch(value);
            } else if (name.equals("accelerationSensorSwitch")) {
                requestUploadDetectResult.setAccelerationSensorSwitch(value);
            }
        }
        // The pending marker is stored under "cameraDetection" and cleared only on code 200. A
        // network failure or a non-200 code instead writes "sensorDetection" as 0.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 1);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        androidx.appcompat.app.f_2.d(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 0);
                }
            }

            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                if (resultBean.getCode() == 200) {
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("cameraDetection");
                    }
                } else if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 0);
                }
            }
        });
    }

    /**
     * Keeps option and uploadType in fields and tags the saved entry with this helper's name. The
     * bookkeeping is otherwise the same as uploadDetectResult3.
     */
    private void uploadSim1DetectResult(int option, final String uploadType) {
        this.uploadResultOption = option;
        this.uploadType = uploadType;
        UploadResultBean bean4SaveEntity = new UploadResultBean();
        bean4SaveEntity.setStatus(-1);
        bean4SaveEntity.setResult(option);
        bean4SaveEntity.setTag("BatchDetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(uploadType, bean4SaveEntity);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(option, "BatchDetectHelper--", uploadType, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(uploadType);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(uploadType);
            }

            @Override
            public void onFail(int statusCode) {
                UploadResultBean bean4SaveEntity1 = (UploadResultBean) ((MainModel) androidx.recyclerview.widget.a_2.a(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        }, 0);
    }

    /**
     * An index outside the batch list leaves mBean and mIndex as they were, so the previous item,
     * or null, is processed again.
     */
    public void batchDetection(int index, String detectType) {
        List<DetectResultBean> mData = ((MainModel) ModelProvider.getModel()).getBatchAutoDetectList();
        if (mData != null && index < mData.size()) {
            this.mBean = mData.get(index);
            this.mIndex = index;
        }
        DetectResultBean detectResultBean = this.mBean;
        if (detectResultBean != null) {
            detectResultBean.setDetectType(detectType);
            // Saves the item's previous status in mState before it is replaced with the
            // in-progress text.
            this.mState = this.mBean.getDetectStatu();
            this.mBean.setDetectStatu(this.activity.getString(2131886642));
            Logger.d("BatchDetectHelper---mBean != null,mBean==" + this.mBean.toString());
        } else {
            Logger.d("BatchDetectHelper---mBean == null");
        }
        // Sends message 3 first, then starts the batch task 200 ms later on the same handler, so
        // the message is handled before the task runs.
        sendMessage(3);
        this.mHandler.postDelayed(new BatchDetectStartTask(this, 1), 200);
    }

    /**
     * Returns true only when the device has no accounts. The other lines only log.
     */
    public boolean checkAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccounts();
        // With no accounts, the app name is logged in place of an account name.
        Logger.d("--checkAccount-name=" + (accounts.length > 0 ? accounts[0].name : this.activity.getResources().getString(com.dortavex.userrecycle.R.string.app_name)));
        StringBuilder sb = new StringBuilder();
        sb.append("--checkAccount-length--=");
        sb.append(accounts.length);
        Logger.d(sb.toString());
        for (int i = 0; i < accounts.length; i++) {
            Logger.d("--checkAccount-for--=" + accounts[i].name);
        }
        if (AccountManager.get(context).getAccounts().length <= 0) {
            Logger.d("--checkAccount--2");
            return true;
        }
        Logger.d("--checkAccount--3");
        return false;
    }

    /**
     * Order matters here. Receivers are unregistered while activity is still set, since
     * unregisterReceiver needs it, and activity is cleared only afterwards.
     */
    public void clearData() {
        EventBusUtil.unregister(this);
        this.mDetectBean = null;
        // The static flags are shared by every instance, so clearing one helper resets the batch
        // state for all of them.
        mIsStartBatchDetect = false;
        mIsFinishBatchDetect = false;
        BatchDetectHelperHandler detectHandler = this.mHandler;
        if (detectHandler != null) {
            // Drops pending posts such as the delayed BatchDetectStartTask, so nothing runs
            // against the cleared fields.
            detectHandler.removeCallbacksAndMessages((Object) null);
            this.mHandler = null;
        }
        this.mWifiReceiver = null;
        this.mBean = null;
        // The light listener is unregistered only when both the listener and the manager are set.
        // Otherwise both are left untouched.
        if (this.mLightEvent != null && this.mSensroMgr != null) {
            this.mSensroMgr.unregisterListener(this.mLightEvent);
            this.mLightEvent = null;
            this.mSensroMgr = null;
        }
        if (!(this.activity == null || this.mScreenStatusReceiver == null)) {
            this.activity.unregisterReceiver(this.mScreenStatusReceiver);
        }
        if (this.mBluetoothHelper != null) {
            this.mBluetoothHelper.clearData();
            this.mBluetoothHelper = null;
        }
        if (!(this.activity == null || this.mBatteryChangedReceiver == null)) {
            this.activity.unregisterReceiver(this.mBatteryChangedReceiver);
            this.mBatteryChangedReceiver = null;
        }
        this.activity = null;
        if (this.mFingerprintDetect != null) {
            this.mFingerprintDetect.cancelCancellationSignal();
            this.mFingerprintDetect = null;
        }
        ToastHintDialog toastHintDialog = this.mHint;
        if (toastHintDialog != null && toastHintDialog.isShowing()) {
            this.mHint.dismiss();
        }
        this.mHint = null;
        AssistantDialog assistantDialog = this.mAssistantDialog;
        if (assistantDialog != null) {
            // The listener is detached before dismiss, so callbacks fired by dismissing do not
            // reach this helper.
            assistantDialog.onDialogListener = null;
            this.mAssistantDialog.dismiss();
        }
        this.mAssistantDialog = null;
        ProtagonistDialog protagonistDialog = this.mProtagonistDialog;
        if (protagonistDialog != null) {
            protagonistDialog.onDialogListener = null;
            this.mProtagonistDialog.dismiss();
        }
        this.mProtagonistDialog = null;
        DetectBotHandler detectBotHandler = this.mDetectBotHandler;
        if (detectBotHandler != null) {
            detectBotHandler.removeCallbacksAndMessages((Object) null);
            this.mDetectBotHandler = null;
        }
    }
}
