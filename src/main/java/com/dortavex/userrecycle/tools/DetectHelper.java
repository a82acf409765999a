package com.dortavex.userrecycle.tools;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.mainmvp.home.BackMicrophoneRecordCallback;
import com.dortavex.userrecycle.mainmvp.home.acceleratordetect.AcceleratorDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect.AcceleratorManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone3.ManualCallPhoneActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetallmanual.CameraDetallManualActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;
import com.dortavex.userrecycle.mainmvp.home.chargedetect.ChargeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.chargemanualdetect.ChargeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect.DisplayDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetectmanual.DisplayDetectManualActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintdetect.FingerprintDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect.FiveTouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopedetect.GyroscopeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio.HeadphonePlayAudioActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2.HeadphonePlayAudioActivity2;
import com.dortavex.userrecycle.mainmvp.home.lightdetect.LightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.XXPermissionsUtils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.HintDialog2;
import com.dortavex.userrecycle.views.NfcDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import permissions.PermissionCallback;
import permissions.PermissionRequester;
import permissions.PermissionSets;

public class DetectHelper implements Serializable {

    public static final String TAG = "DetectHelper--";

    public class PhoneReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Call states are only logged while a phone test started by callPhone() is running.
            if (mIsPhone) {
                TelephonyManager mTelephonyManager = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                Logger.d("DetectHelper---通话状态--=" + mTelephonyManager.getCallState());
                switch (mTelephonyManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        Logger.d("DetectHelper---电话响铃");
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Logger.d("DetectHelper---电话接通");
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        Logger.d("DetectHelper---电话挂断");
                        break;
                }
            }
        }
    };

    public class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
        public void onReceive(Context context, Intent intent) {
        }
    };

    private ToastHintDialog mHint;

    /**
     * Waits until the activity is resumed before asking for the camera permission, checking again
     * every 1000 ms until it is.
     */
    private Runnable mShowCamTipsRunner = new Runnable() {
        @Override
        public void run() {
            // Drops any pending copy of this runnable first so repeated posts never queue more
            // than one retry.
            if (mDetectBotHandler != null){
                mDetectBotHandler.removeCallbacks(mShowCamTipsRunner);
            }
            // A permission request or dialog started while the activity is in the background would
            // not be shown to the user.
            if (activity.resumed) {
                acquireCameraPermissions();
            }else {
                if (mDetectBotHandler != null){
                    mDetectBotHandler.postDelayed(mShowCamTipsRunner,1000);
                }
            }
        }
    };

    public class LightEvent implements SensorEventListener {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            // The first reading only seeds both values; a change is judged from the second reading
            // on, so a constant light level never sets mIsLightDetect.
            if (mIsFirstDetectLight){
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            }else {
                mFirstLightValue = event.values[0];
                // Once a change has been seen the flag stays true; later readings only move the
                // previous value forward.
                if (!mIsLightDetect){
                    if (mFirstLightValue != mTwoLightValue){
                        mIsLightDetect = true;
                    }
                }
                // Keeps the last reading so the next event compares against it, not against the
                // first one ever seen.
                mTwoLightValue = mFirstLightValue;
            }
        }
    }

    private SensorManager mSensroMgr = null;
    private float mFirstLightValue = 0;
    private float mTwoLightValue = 0;
    private boolean mIsLightDetect = false;
    private boolean mIsFirstDetectLight = true;
    private LightEvent mLightEvent = null;
    private MediaPlayer mPlayer;

    private DetectBotHandler mDetectBotHandler;
    private TelecomManager telecomManager;
    private AudioManager audioManager;
    private DortavexPhoneStateListener phoneStateListener;

    private ScreenStatusReceiver mScreenStatusReceiver;
    private BatteryChangedReceiver mBatteryChangedReceiver;
    private WifiReceiver mWifiReceiver;
    private PhoneReceiver mPhoneReceiver;

    private BluetoothHelper mBluetoothHelper;
    private AudioRecorder audioRecordChecker;

    private AssistantDialog mAssistantDialog;
    private ProtagonistDialog mProtagonistDialog;
    private HintDialog2 mSIMHitDialog;
    private HintDialog2.CancelCallback mSIMCancelCallback;
    private HintDialog2.HintCallback mSIMHintDialogCallback;

    private boolean mIsFirst = true;
    private TelephonyManager telephonyManager;
    private boolean mIsPhone = false;
    private String mState = null;
    private List<ResponseOptionDBean> data;
    private ResponseOptionDBean mReponseOptionBean4;
    private File outputImage;
    private Uri imageUri;
    private int uploadResultOption;
    private String uploadType;
    private boolean isNfcReturn = false;
    private boolean isNfcStart = false;
    private NfcDialog mNfcDialog;
    private NfcDialog.CancelListener mNfcCancel;
    private NfcDialog.EnsureListener mNfcEnsure;
    /**
     * GPS相关
     */
    private boolean mIsOpenGps = false;

    /**
     * 蓝牙麦克、前置麦克或后置麦克需要录音相关
     */
    public static boolean blueToothAndGpsResult = false;
    public static boolean mobileNetWorkResult = false;
    /**
     * Recording defaults: 44100 Hz, 16-bit PCM, stereo from the main microphone; static, so they
     * are shared by every instance.
     */
    public static int sampleRateInHz = 44100;
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int bufferSizeInBytes;

    private String mKey = "";
    private int mOptionId = -1;
    private String mNextDetectItemKey;
    private DetectBean mJumpPageDetectBean;
    private DetectBean mDetectBean;
    private DetectResultBean mBean;
    //检测记录。
    private DetectResultBean mDetectResultBean;
    private int mIndex = -1;
    private boolean mIsCharge = false;

    private FingerprintDetect mFingerprintDetect;

    private boolean mIsManualOperation = false;
    private boolean mIsStartCharge = false;
    private boolean mIsStartHeadphone = false;
    private boolean mIsStartKeyFunctions = false;
    private boolean mIsStartHeadphonePlayAudioManual = false;
    private boolean mIsStartScreenAppearanceManualActivity = false;
    private boolean mIsStartCallFunctionManualActivity = false;
    private boolean initManualMicrophoneDetect = false;
    private boolean initManualBackMicrophoneDetect = false;
    private boolean mIsDisplayDetect = false;
    private boolean isReceiveMachineDetectRecord = false;
    private int mGpsNumber = -1;
    private boolean mOutResultGps = false;
    private String proxityDetectKey = "";

    private String manualMicDetectItemKey = "";
    private boolean isSim1Detect = false;
    private boolean isSim2Detect = false;

    private String screenShotFilePath = "";
    private boolean isPauseDetect = false;
    private int uploadCount = 0;
    private boolean isExitFrontDesk = false;

    private XActivity activity;
    private DetectHelperHandler mHandler;

    /**
     * Wires up the sensor listener, receivers, event bus and system services for the lifetime of
     * this helper; the caller must release them when done.
     */
    public DetectHelper(XActivity detectActivity) {
        activity = detectActivity;
        // Manual mode covers both the manual detect screen and the machine detect list screen; it
        // decides which upload method GPS results use.
        mIsManualOperation = (activity instanceof ManualDetectActivity) || (activity instanceof MachineDetectListTotalityActivity);
        mHandler = new DetectHelperHandler();

        mLightEvent = new LightEvent();
        mSensroMgr = (SensorManager) UserRecycleApplication.instance.getSystemService(Context.SENSOR_SERVICE);
        // Registers the light listener at once, so light changes are tracked from construction on,
        // before any light item runs.
        mSensroMgr.registerListener(mLightEvent,
                mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);

        mWifiReceiver = new WifiReceiver();

        registSreenStatusReceiver();

        // Subscribes this instance to the event bus; it stays registered until it is explicitly
        // unregistered.
        EventBusUtil.register(this);
        telephonyManager = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);

        telecomManager = (TelecomManager) UserRecycleApplication.instance.getSystemService(Context.TELECOM_SERVICE);
        // Starts with the no-SIM text until a SIM state is read.
        mState = activity.getString(R.string.no_sim_card);
        mBluetoothHelper = new BluetoothHelper(activity);
        audioManager = (AudioManager) UserRecycleApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        mDetectBotHandler = new DetectBotHandler();
    }

    // Entry point for the system camera result callback.
    public static void dispatchOpenSystemCamera(DetectHelper helper, Intent intent) {
        helper.onOpenSystemCameraResult(intent);
    }

    private void acquireCameraPermissions() {
        // Denial falls back to the manual result dialog; a grant or an already granted permission
        // goes to the photo dialog.
        if (!PermissionRequester.isGranted(activity, "android.permission.CAMERA")) {
            PermissionRequester requester = new PermissionRequester(activity);
            requester.permission("android.permission.CAMERA");
            requester.request(new PermissionCallback() {
                @Override
                public void onDenied(@NonNull List<String> permissions, boolean never) {
                    showChooseCameraResultDialog();
                }

                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    showTakePhotoDialog();
                }
            });
        } else {
            showTakePhotoDialog();
        }
    }

    private void audioSourcePlay() {
        Intent intent = new Intent(activity, AudioSourcePlayActivity.class);
        activity.startActivityForResult(intent, 116);
    }

    // Entry point for the delayed jump to the next detect item.
    public static void dispatchJumpDetectItem(DetectHelper helper) {
        helper.onJumpDetectItem();
    }

    private void callPhone() {
        // Set before the SIM check so the phone receiver logs call states even if only the SIM
        // hint dialog is shown.
        mIsPhone = true;
        if (hasSimCard(activity)) {
            callPhone2();
        } else {
            showSimHintDialog();
        }
    }

    private void callPhone2() {
        Intent intent = new Intent(activity, ManualCallPhoneActivity.class);
        intent.putExtra("ManualCallPhoneActivity_KEY2", mBean);
        activity.startActivity(intent);
    }

    @RequiresApi(api = 21)
    private boolean checkPermissions(int requestCode) {
        String[] permissions = {"android.permission.CAMERA"};
        List<String> missing = new ArrayList<>();
        String permission = permissions[0];
        // A result of 0 means granted, so any other value marks the permission as missing.
        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            missing.add(permission);
        }
        String[] request = new String[missing.size()];
        for (int i = 0; i < missing.size(); i++) {
            request[i] = missing.get(i);
        }
        // Returns false while a request is pending; the answer arrives through the activity's
        // permission callback with requestCode.
        if (missing.size() > 0) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
            return false;
        }
        return true;
    }

    private void detectAccelerator() {
        Intent intent = new Intent(activity, AcceleratorDetectActivity.class);
        activity.startActivityForResult(intent, 12);
    }

    private void detectAccount() {
        // Runtime permissions exist only from API 23; below that the account check runs directly.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity, "android.permission.GET_ACCOUNTS") != 0) {
            Logger.d("--checkAccount--1");
            // Returns without a result; the check must run again from the permission callback for
            // request code 105.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.GET_ACCOUNTS"}, 105);
            return;
        }
        boolean checkAccount = checkAccount(activity);
        Logger.d("DetectHelper---detectAccount()---f=" + checkAccount);
        // The result text is the Chinese "normal" or "abnormal" label passed to the shared result
        // setter.
        setBeanResultAndSendMessage(checkAccount ? "正常" : "不正常");
    }

    private void detectBackCamera(String key) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 2);
        intent.putExtra("CameraDetAllActivity_key", key);
        activity.startActivity(intent);
    }

    private void detectBluetooth() {
        // The timeout message 9 waits 30 s when a machine detect record is being received and 3 s
        // otherwise.
        if (isReceiveMachineDetectRecord) {
            sendHandleMessage(9, null, 30000L);
        } else {
            sendHandleMessage(9, null, 3000L);
        }
        XXPermissionsUtils.checkPermissionGrant(activity, PermissionSets.Group.BLUETOOTH,
                granted -> onBluetoothPermissionChecked(granted));
    }

    private void detectCharge() {
        Intent intent = new Intent(activity, ChargeDetectActivity.class);
        activity.startActivityForResult(intent, 117);
    }

    private void detectDisplay() {
        Intent intent = new Intent(activity, DisplayDetectActivity.class);
        activity.startActivityForResult(intent, 15);
    }

    private void detectDisplay2() {
        // Guards against opening the manual display screen twice; the flag is set before the
        // start.
        if (mIsDisplayDetect) {
            return;
        }
        mIsDisplayDetect = true;
        Intent intent = new Intent(activity, DisplayDetectManualActivity.class);
        intent.putExtra("DisplayDetectManualActivity_KEY", mBean);
        // Extra value 1 marks the manual detect screen and 2 the machine detect list; other hosts
        // send no extra.
        if (activity instanceof ManualDetectActivity) {
            intent.putExtra("DisplayDetectManualActivity_KEY_2", 1);
        } else if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("DisplayDetectManualActivity_KEY_2", 2);
        }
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

    private void detectFrontCamera(String key) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "front");
        intent.putExtra("camera_detect_type", 2);
        intent.putExtra("CameraDetAllActivity_key", key);
        activity.startActivity(intent);
    }

    private void detectFrontOtherCamera(String key) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "front");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", key);
        activity.startActivity(intent);
    }

    private void detectGps() {
        // GPS off: the first pass opens location settings with request 119; when the flag says the
        // user already came back, it records abnormal.
        boolean open = isOPen(activity);
        // -1 is stored as the saved upload state for the gpsSwitch item both when GPS is off and
        // when it is on.
        Integer uploadState = -1;
        if (!open) {
            // mOutResultGps is cleared on every path so a second off result is only recorded after
            // the flag is set again.
            if (mOutResultGps) {
                mOutResultGps = false;
                saveDetectResult(0, null);
                setBeanResultAndSendMessage("不正常");
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", uploadState);
                if (mIsManualOperation) {
                    uploadDetectResult6(0, "gpsSwitch");
                } else {
                    uploadMachineDetectResult(0, "gpsSwitch");
                }
            } else {
                mOutResultGps = false;
                // Let the user turn on location first
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivityForResult(intent, 119);
            }
            mIsOpenGps = false;
        } else {
            mIsOpenGps = true;
            mOutResultGps = false;
            // GPS on: save, show and upload a normal result at once; the upload route depends on
            // manual mode.
            saveDetectResult(1, null);
            setBeanResultAndSendMessage("正常");
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", uploadState);
            if (mIsManualOperation) {
                uploadDetectResult6(1, "gpsSwitch");
            } else {
                uploadMachineDetectResult(1, "gpsSwitch");
            }
        }
    }

    private void detectGyroscope() {
        Intent intent = new Intent(activity, GyroscopeDetectActivity.class);
        activity.startActivityForResult(intent, 9);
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

    private void detectLight() {
        Intent intent = new Intent(activity, LightDetectActivity.class);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 118);
    }

    private void detectLongFocusCamera() {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "long_focus");
        activity.startActivity(intent);
    }

    private void detectManualAccelerator() {
        Intent intent = new Intent(activity, AcceleratorManualDetectActivity.class);
        activity.startActivity(intent);
    }

    private void detectManualBackMicrophone() {
        // Clears the pause flag before recording so the back microphone check runs.
        isPauseDetect = false;
        // Reuses one recorder across runs; only the output file changes each time.
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        File file = DetectHelperUtils.initWavFile();
        // A new WAV file is set on each run so the callback gets the file from this recording.
        audioRecordChecker.setFilePath(file);
        audioRecordChecker.micStartRecording(0, 5, new androidx.constraintlayout.core.state.f_2(3),
                new BackMicrophoneRecordCallback(this, file), Constants.AUDIO_RECORD_DETECT_TIME, 0, 2);
    }

    private void detectManualCamera() {
        Intent intent = new Intent(activity, CameraDetallManualActivity.class);
        intent.putExtra("CameraDetallManualActivity_key", mBean);
        if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("CameraDetallManualActivity_key_2", 2);
        }
        activity.startActivity(intent);
    }

    private void detectManualCharge() {
        // Guards against starting the manual charge screen twice; the flag is set before the
        // start.
        if (mIsStartCharge) {
            return;
        }
        mIsStartCharge = true;
        Intent intent = new Intent(activity, ChargeManualDetectActivity.class);
        intent.putExtra("ChargeManualDetectActivity_KEY", mBean);
        activity.startActivity(intent);
    }

    private void detectManualFrontCamera() {
        Intent intent = new Intent(activity, CameraDetectFrontManualActivity.class);
        intent.putExtra("CameraDetectFrontManualActivity_key", mBean);
        if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("key_skip_flag", 2);
        }
        activity.startActivity(intent);
    }

    /**
     * Handler used only for delayed runnables such as the camera tips retry; it adds no message
     * handling of its own.
     */
    public class DetectBotHandler extends Handler{

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

}
