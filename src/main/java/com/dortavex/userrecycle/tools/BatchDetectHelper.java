package com.dortavex.userrecycle.tools;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.HeadphonePlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.acceleratordetect.AcceleratorDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect.AcceleratorManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone3.ManualCallPhoneActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetallmanual.CameraDetallManualActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;
import com.dortavex.userrecycle.mainmvp.home.chargedetect.ChargeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.chargemanualdetect.ChargeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.TitleActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect.DisplayDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetectmanual.DisplayDetectManualActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintdetect.FingerprintDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect.FiveTouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopedetect.GyroscopeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio.HeadphonePlayAudioActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2.HeadphonePlayAudioActivity2;
import com.dortavex.userrecycle.mainmvp.home.lightdetect.LightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.XXPermissionsUtils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ConfirmDialog;
import com.dortavex.userrecycle.views.HintDialog2;
import com.dortavex.userrecycle.views.NfcDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import config.PermissionConfig;

public class BatchDetectHelper implements Serializable {
    public static final String TAG="BatchDetectHelper--";
    private static BatchDetectHelper instance;
    private XActivity activity;
    /*---摄像头----*/
    private File outputImage;
    private Uri imageUri;
    /**---------------播放器-----------*/
    private MediaPlayer mPlayer;
    private ToastHintDialog mHint;
    private List<ResponseOptionDBean> data;
    private ResponseOptionDBean mReponseOptionBean4;
    private NfcDialog mNfcDialog;
    private NfcDialog.CancelCallback mNfcEnsure;
    private NfcDialog.ConfirmCallback mNfcCancel;

    private OnBatchDetectStatusChangeCallback mOnDetectStatusChangeCallback;//检测状态回调
    private BatchDetectHelperHandler mHandler;

    private FingerprintDetect mFingerprintDetect;
    private HintDialog2 mSIMHitDialog;
    private HintDialog2.Callback mSIMHintDialogCallback;
    private HintDialog2.CancelCallback mSIMCancelCallback;

    private WifiReceiver mWifiReceiver;                                  //wifi
    private BluetoothHelper mBluetoothHelper;
    private PhoneReceiver mPhoneReceiver;
    private ScreenStatusReceiver mScreenStatusReceiver;      //屏幕监听
    private TelephonyManager telephonyManager;
    private TelecomManager telecomManager;
    private DortavexPhoneStateListener phoneStateListener;

    /**
     * Static flags outlive any one helper or activity and must be reset explicitly between
     * batches.
     */
    public static boolean mIsStartBatchDetect = false,                   //批量检测是否开始
            mIsFinishBatchDetect=false;                 //批量检测是否开始,且完成。
    public static boolean blueToothAndGpsResult;
    public static boolean mobileNetWorkResult;

    private DetectResultBean mBean;
    private DetectResultBean mDetectResultBean;
    private int mIndex = -1,
            uploadResultOption;
    private boolean mIsCharge = false;
    private LightEvent mLightEvent = null;
    private SensorManager mSensroMgr = null;
    private float mFirstLightValue = 0, mTwoLightValue = 0;
    private boolean mIsLightDetect = false,
            mIsFirstDetectLight = true,
            mIsFirst = true;

    private boolean mIsPhone = false;
    private BatteryChangedReceiver mBatteryChangedReceiver;
    private String mState = null;
    //--------------耳机---------------------
    private AudioManager audioManager;
    private boolean mIsOpenGps = false;


    //手动操作
    private String mKey = "";
    private int mOptionId = -1;
    private boolean mIsManualOperation = false,
            mIsStartCharge = false, mIsStartHeadphone = false,
            mIsStartKeyFunctions = false, mIsStartHeadphonePlayAudioManual = false,
            mIsStartScreenAppearanceManualActivity = false,
            mIsStartCallFunctionManualActivity = false, initManualMicrophoneDetect = false,
            initManualBackMicrophoneDetect = false;
    private boolean mIsDisplayDetect = false; //显示

    private int mGpsNumber = -1;
    private boolean mOutResultGps = false;
    private String proxityDetectKey = "";
    private String manualMicDetectItemKey = "";
    private boolean isSim1Detect = false;
    private boolean isSim2Detect = false;
    private String screenShotFilePath = "";
    private DetectBean mJumpPageDetectBean;
    private boolean isPauseDetect = false;
    private String mNextDetectItemKey;

    private DetectBean mDetectBean;

    public static int audioSource = MediaRecorder.AudioSource.MIC;

    // 设置音频采样率，44100是目前的标准，但是某些设备仍然支持22050，16000，11025
    public static int sampleRateInHz = 44100;
    // 设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    public static int bufferSizeInBytes = 0;
    private DetectBotHandler mDetectBotHandler;
    private String lastSendMsg = "";//最后一条消息
    private long lastSendMsgMills = 0;
    private String lastManualDetectKey = "";//最后一条手动检测项
    private long lastManualDetectMills = 0;



    private AudioRecorder audioRecordChecker;

    private boolean isNfcReturn = false;
    private boolean isNfcStart = false;

    private Runnable mShowCamTipsRunner = new Runnable() {
        @Override
        public void run() {
            // Clears any pending copy of this runnable first, so a repost from an earlier tick
            // never runs alongside the current one.
            if (mDetectBotHandler != null) {
                mDetectBotHandler.removeCallbacks(mShowCamTipsRunner);
            }
            Activity curActivity = FinishActivityManager.getManager().currentActivity();
            // Only the batch list screen or a TitleActivity may host the camera step; any other
            // foreground activity makes the runnable poll again after 1000 ms instead of
            // launching.
            boolean isBatch = curActivity instanceof BatchDetectListTotalityActivity ||
                    (curActivity instanceof TitleActivity);
            if (curActivity != null && isBatch) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) curActivity;
                // During a running batch the system camera opens at once; outside it the user must
                // confirm the permission dialog first. The callback ignores isConfirmed, so both
                // buttons lead to the camera.
                if (isInBatchDetect()) {//批量检测中
                    startSystemCamera(appCompatActivity);
                } else {
                    ConfirmDialog.Launcher.show(
                            appCompatActivity.getSupportFragmentManager(),
                            activity.getString(R.string.permission_camera_title),
                            activity.getString(R.string.permission_camera_txt),
                            "",
                            activity.getString(R.string.ensure),
                            false)
                            .callback = isConfirmed -> {
                                startSystemCamera(appCompatActivity);
                                return null;
                            };
                }
            } else if (mDetectBotHandler != null) {
                mDetectBotHandler.postDelayed(mShowCamTipsRunner, 1000);
            }
        }
    };

    private AssistantDialog mAssistantDialog;

    private ProtagonistDialog mProtagonistDialog;

    public static void notifyManualMicrophoneResult(int resultType) {
        onManualMicrophoneResult(resultType);
    }

    /*---上传------*/
    private int uploadCount = 0;
    private String uploadType;


    /**
     * Private constructor; the static instance field holds the single helper, which keeps a
     * reference to the activity passed to it.
     */
    private BatchDetectHelper() {
    }



    private void audioSourcePlay() {
        Intent intent = new Intent(activity, AudioSourcePlayActivity.class);
        // Request codes 116, 118, 113, 114, 117, 108, 110, 12, 9, 15 and 119 each tie one
        // detection to its result; the host activity's result handling must use the same numbers.
        activity.startActivityForResult(intent, 116);
    }


    private void detectLight() {
        Intent intent = new Intent(activity, LightDetectActivity.class);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 118);
    }

    private void callPhone() {
        // mIsPhone is set before the SIM check, so PhoneReceiver starts logging even when only the
        // SIM hint dialog is shown.
        mIsPhone = true;
        if (hasSimCard(activity)) {
            callPhone2();

        } else {
            showSimHintDialog();

        }
    }

    private void callPhone2() {
        Intent intent = new Intent(activity, ManualCallPhoneActivity.class);
        // The result bean passes as a Serializable extra, so the launched screen receives a copy
        // and changes to it do not reach mBean.
        intent.putExtra("ManualCallPhoneActivity_KEY2", mBean);

        activity.startActivity(intent);

    }

    @RequiresApi(api = 21)
    private boolean checkPermissions(int requestCode) {
        String[] permissions = {Manifest.permission.CAMERA};
        List<String> deniedList = new ArrayList<>();
        String permission = permissions[0];
        // Only CAMERA is checked; if it is denied, a request is made with the caller's requestCode
        // and false is returned, so the caller must resume from the permission result.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            deniedList.add(permission);
        }
        String[] deniedPermissions = new String[deniedList.size()];
        for (int i = 0; i < deniedList.size(); i++) {
            deniedPermissions[i] = deniedList.get(i);
        }
        if (deniedList.size() > 0) {
            ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
            return false;
        }
        return true;
    }

    private void detectAccount() {
        // Runtime permission checks apply only from API 23; below that GET_ACCOUNTS is granted at
        // install and the account check runs directly.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            Logger.d("--checkAccount--1");
            // Request code 105 must match the activity's permission-result handling, or the
            // account check is never retried.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, 105);
            return;
        }
        Logger.d("BatchDetectHelper---detectAccount()---f=" + checkAccount(activity));
    }

    private void detectBluetooth() {
        // Message 9 is queued 3000 ms ahead, so it fires even if the permission callback never
        // arrives.
        sendHandleMessage(9, null, 3000L);
        XXPermissionsUtils.checkPermissionGrant(activity, PermissionConfig.Group.BLUETOOTH,
                granted -> onBluetoothPermissionResult(granted));
    }

    private void detectHeadphoneManual() {


        // Guard flag keeps repeated triggers from stacking several manual headphone screens; it is
        // only set here, so whoever finishes the test must clear it to allow a rerun.
        if (mIsStartHeadphonePlayAudioManual) {
            return;
        }
        if (audioManager != null) {
            // Routes audio to the earpiece. If the speaker stays on, the call stream is raised to
            // its maximum and the mode switched to MODE_IN_CALL before trying again, which changes
            // the global audio mode for the device.
            audioManager.setSpeakerphoneOn(false);
            if (audioManager.isSpeakerphoneOn()) {
                Logger.d("扬声器关闭失败，执行旧方法");
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(false);
            } else {
                Logger.d("扬声器已关闭");
            }
        }

        mIsStartHeadphonePlayAudioManual = true;
        Intent intent = new Intent(activity, HeadphonePlayAudioManualActivity.class);
        intent.putExtra("HeadphonePlayAudioActivity_key", mBean);
        activity.startActivity(intent);
    }

    private void detectHeadphonePlayAudio() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity.class);
        intent.putExtra("HeadphonePlayAudioActivity_key", 1);
        activity.startActivityForResult(intent, 113);
    }

    private void detectHeadphonePlayAudio2() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity2.class);
        activity.startActivityForResult(intent, 114);
    }


    private void detectLongFocusCamera() {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "long_focus");
        activity.startActivity(intent);
    }

    private void detectFrontCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetectFrontManualActivity.class);
        activity.startActivity(intent);
    }

    private void detectFrontOtherCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "front");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", processingSn);
        activity.startActivity(intent);
    }

    private void detectBackCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 2);
        intent.putExtra("CameraDetAllActivity_key", processingSn);
        activity.startActivity(intent);
    }

    private void detectAccelerator() {

        Intent intent = new Intent(activity, AcceleratorDetectActivity.class);
        activity.startActivityForResult(intent, 12);
    }

    private void detectManualAccelerator() {
        Intent intent = new Intent(activity, AcceleratorManualDetectActivity.class);
        activity.startActivity(intent);
    }

    private void detectManualBackMicrophone() {
        isPauseDetect = false;
        // The recorder is created lazily and reused across runs; each run gets a fresh WAV file
        // from DetectHelperUtils.
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        File file = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(file);
        // Both callbacks take index 0, and the finish callback receives the same file the recorder
        // writes, so it can read back that recording.
        audioRecordChecker.micStartRecording(0, 5, new MicRecordCallback(0), new MicRecordFinishCallback(0, this, file),
                Constants.AUDIO_RECORD_DETECT_TIME, 0, 2);
    }



    /**
     * 正式批量检测 后置摄像头，仅仅是跳转系统拍照，然后返回就完成。
     * 是否成功不管
     */
    private void detectBatchRearCamera() {
        // Posting with zero delay defers the work to the handler's queue rather than running it
        // inline; the runnable itself keeps retrying until a batch activity is in front.
        if (mDetectBotHandler != null) {
            mDetectBotHandler.postDelayed(mShowCamTipsRunner, 0);
        }
    }

    private void detectCharge() {
        Intent intent = new Intent(activity, ChargeDetectActivity.class);
        activity.startActivityForResult(intent, 117);
    }

    private void detectManualCharge() {
        // Same re-entry guard as the other manual launchers: a second call is a no-op until
        // mIsStartCharge is reset.
        if (mIsStartCharge) {
            return;
        }
        mIsStartCharge = true;
        Intent intent = new Intent(activity, ChargeManualDetectActivity.class);
        intent.putExtra("ChargeManualDetectActivity_KEY", mBean);
        activity.startActivity(intent);
    }

    private void detectFingerprint() {
        Intent intent = new Intent(activity, FingerprintDetectActivity.class);
        activity.startActivityForResult(intent, 108);
    }

    private void detectFiveTouch() {
        Intent intent = new Intent(activity, FiveTouchDetectActivity.class);
        intent.putExtra("FiveTouchDetectActivity_key", 1);
        activity.startActivityForResult(intent, 110);
    }

    private void detectManualCamera() {
        Intent intent = new Intent(activity, CameraDetallManualActivity.class);
        intent.putExtra("CameraDetallManualActivity_key", mBean);
        // The extra value 2 is added only when the host is the batch list screen; other hosts
        // launch the manual camera screen without it.
        if (activity instanceof BatchDetectListTotalityActivity) {
            intent.putExtra("CameraDetallManualActivity_key_2", 2);
        }
        activity.startActivity(intent);
    }


    private void detectGyroscope() {
        Intent intent = new Intent(activity, GyroscopeDetectActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    private void detectGps() {

        // GPS on passes immediately. GPS off first opens location settings (request 119). Only
        // when mOutResultGps is already true on a later call is the result recorded as a fail, so
        // the first miss never fails the item.
        boolean isOPen = isOPen(activity);
        if (isOPen) {
            mIsOpenGps = true;
            mOutResultGps = false;
            //开启
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", -1);
            uploadDetectResultBatch(1, "gpsSwitch");
        } else {
            if (mOutResultGps) {
                mOutResultGps = false;
                //GPS 未开启，结果为不通过
                saveDetectResult(0, null);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", -1);
                uploadDetectResultBatch(0, "gpsSwitch");
            } else {
                mOutResultGps = false;
                //未开启/去开启
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivityForResult(intent, 119);
            }
            // mIsOpenGps is cleared on every off path, including the one that only opens settings.
            mIsOpenGps = false;
        }
    }

    private void detectDisplay() {
        Intent intent = new Intent(activity, DisplayDetectActivity.class);
        activity.startActivityForResult(intent, 15);
    }

    private void detectDisplay2() {
        // mIsDisplayDetect blocks a second manual display screen; it is never cleared in this
        // method.
        if (mIsDisplayDetect) {
            return;
        }
        mIsDisplayDetect = true;
        Intent intent = new Intent(activity, DisplayDetectManualActivity.class);
        intent.putExtra("DisplayDetectManualActivity_KEY", mBean);
        intent.putExtra("DisplayDetectManualActivity_KEY_2", 3);
        activity.startActivity(intent);
    }


    //-----------------------------------------

    public interface OnBatchDetectStatusChangeCallback {
        void onDetectFinish(DetectResultBean recordBean, int type);
    }

    public class ScreenStatusReceiver extends BroadcastReceiver {

        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * 通话状态监听
     */
    public class PhoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Call-state broadcasts are ignored unless callPhone() has set mIsPhone; the switch
            // below only logs and changes no detection state.
            if (!mIsPhone) {
                return;
            }
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Logger.d("BatchDetectHelper---通话状态--=" + tManager.getCallState());
            switch (tManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger.d("BatchDetectHelper---电话响铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.d("BatchDetectHelper---电话接通");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.d("BatchDetectHelper---电话挂断");
                    break;
            }
        }
    }

    /**
     * 光线传感器监听
     */
    public class LightEvent implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first reading only seeds both values, so a single event can never mark the
            // sensor as working; at least two differing readings are needed.
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            } else {
                mFirstLightValue = event.values[0];
                // Once mIsLightDetect turns true it stays true; later equal readings do not reset
                // it.
                if (!mIsLightDetect) {
                    if (mFirstLightValue != mTwoLightValue) {
                        mIsLightDetect = true;
                    }
                }
                // Keeps the previous reading for the next comparison, e.g. readings 12, 12, 40 set
                // the flag on the third event.
                mTwoLightValue = mFirstLightValue;
            }

        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }
    }

    public class DetectBotHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }


}
