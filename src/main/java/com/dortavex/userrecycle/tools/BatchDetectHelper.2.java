package com.dortavex.userrecycle.tools;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.PrimaryCameraActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect.GyroscopeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.nfc.NfcActivity;
import com.dortavex.userrecycle.mainmvp.home.nfc2.NfcManualActivity;
import com.dortavex.userrecycle.mainmvp.home.powersourcedetect.PowerSourceDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.proximitydetect.ProximityDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect.ProximityManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual.SecondDisplayDetectManualActivity;
import com.dortavex.userrecycle.mainmvp.home.touchdetect.FullPathTouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchdetect.TouchDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualdetect.TouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationdetect.VibrationDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect.VibrationManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.volumeupdetect.VolumeUpDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargedetect.WirelessChargeDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.XXPermissionsUtils;
import com.orhanobut.logger.Logger;

import callback.ActionResult;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class BatchDetectHelper implements Serializable {
    private static BatchDetectHelper instance = null;
    public static boolean mIsFinishBatchDetect;
    public static boolean mIsStartBatchDetect;
    private XActivity activity;
    private AudioManager audioManager;
    private DetectResultBean mBean;
    private DetectBean mDetectBean;
    private MediaPlayer mPlayer;
    private ScreenStatusReceiver mScreenStatusReceiver;
    private WifiReceiver mWifiReceiver;
    /**
     * Shared index into the model's detect lists; starts at -1, and getBean/getManualBean check
     * only its upper bound, so it must be set to a valid position before either is called.
     */
    private int mIndex = -1;
    private boolean mIsCharge = false;

    /**
     * 屏幕状态广播
     */
    public class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Lazily created singleton using double-checked locking. The first check avoids taking the
     * lock once the instance exists.
     */
    public static BatchDetectHelper getInstance() {
        if (instance == null) {
            synchronized (BatchDetectHelper.class) { // 利用同步锁
                if (instance == null) {
                    instance = new BatchDetectHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True only between the start and the finish of a batch; both flags are static and shared
     * across the whole process.
     */
    public static boolean isInBatchDetect() {
        return mIsStartBatchDetect && !mIsFinishBatchDetect;
    }

    public static void runBatchDetection(BatchDetectHelper manager) {
        manager.batchDetection();
    }

    public static void dispatchBackMicrophoneResult(BatchDetectHelper manager, File file, int userSelect) {
        manager.handleBackMicrophoneResult(file, userSelect);
    }

    public static void dispatchFrontMicrophoneResult(BatchDetectHelper manager, File file, int userSelect) {
        manager.handleFrontMicrophoneResult(file, userSelect);
    }

    public static void dispatchBackMicrophoneStatus(int userSelect) {
        skipBackMicrophoneResult(userSelect);
    }

    private void batchDetection() {
        // Does nothing until mBean is set. Resets the charge flag before jumping to the item for
        // this operation id.
        if (mBean != null) {
            final String operationId = mBean.getOperationId();
            android.support.v4.media.k_2.d("BatchDetectHelper---detection--operationId=", operationId);
            mIsCharge = false;
            jumpBatchDetectItem(operationId);
        }
    }

    private DetectResultBean getManualBean() {
        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getDetectListBean();
        // Returns null when the list is missing or empty, or when mIndex is past the end. Callers
        // must handle null.
        if (list == null || list.size() == 0 || mIndex >= list.size()) return null;
        return list.get(mIndex);
    }

    private DetectResultBean getBean() {
        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getList();
        if (list == null || list.size() == 0 || mIndex >= list.size()) return null;
        return list.get(mIndex);
    }

    private void getBeanMap() {
        List botDetectList = ((MainModel) ModelProvider.getModel()).getBotDetectList();
        for (int i=0;i<botDetectList.size();i++) {

        }
        Logger.d("Bean:" + botDetectList);
    }

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.BATTERY_LOW");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        return filter;
    }

    private IntentFilter getFilterWifi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return filter;
    }

    private String getSystemProperty(String key) {
        // Reads a hidden system property through reflection on android.os.SystemProperties.get,
        // passing a null receiver because the method is static.
        return (String) tryInvoke(tryGetMethod(tryClassForName("android.os.SystemProperties"), "get", String.class),
                null, key);
    }

    /***
     * 4G 信号
     */
    private void detectMoveNet() {
        // Either SIM slot being detected counts as a pass (1). Otherwise the item is saved as 0,
        // with the text "不正常".
        if (hasDetectSim1()||hasDetectSim2()){
            saveDetectResult(1,null);
            setNetResult("正常",1,"mobileNetworkSwitch");
        }else {
            int val=0;
            saveDetectResult(val,null);
            setNetResult("不正常",val,"mobileNetworkSwitch");
        }
    }

    /**
     * 手动距离传感器
     */
    private void detectManualProximity() {
        Intent intent = new Intent(activity, ProximityManualDetectActivity.class);
        activity.startActivity(intent);
    }

    // wifi
    private void detectWifi() {
        activity.registerReceiver(mWifiReceiver, getFilterWifi());
    }

    /**
     * 手动陀螺仪 获取陀螺仪手动测试结果
     */
    private void detectManualGyroscope() {
        Intent intent = new Intent(activity, GyroscopeManualDetectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 距离传感器
     */
    private void detectProximity() {
        Intent proximityDetectIntent = new Intent(activity, ProximityDetectActivity.class);
        proximityDetectIntent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(proximityDetectIntent, 13);
    }

    /**
     * 手动马达
     */
    private void detectManualVibrator() {
        Intent intent = new Intent(activity, VibrationManualDetectActivity.class);
        intent.putExtra("VibrationManualDetectActivity", mBean);
        activity.startActivity(intent);
    }

    /***
     * 手动NFC
     */
    private boolean isNfcStart = false;

    private void detectNfc2() {
        // Guard so that repeated calls open the NFC manual page only once. isNfcStart is not reset
        // anywhere in this class.
        if (isNfcStart) return;
        isNfcStart = true;
        Intent intent = new Intent(activity, NfcManualActivity.class);
        activity.startActivity(intent);
    }


    private BluetoothHelper mBluetoothHelper;


    /**
     * 前置麦克风
     */

    private DetectBotHandler mDetectBotHandler;
    private AudioRecorder audioRecordChecker;
    private boolean initManualMicrophoneDetect = false;

    private void detectManualMicrophone() {
        // Clears any earlier pause, so this recording's result is not dropped as paused.
        isPauseDetect = false;
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        // A new wav file is prepared on every run, while the recorder instance is reused across
        // runs.
        File path = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(path);
        // The audio source argument is 5 on devices where
        // DetectHelperUtils.isNotSupportAudioSource() is true, and 6 otherwise. The status
        // callback goes to skipFrontMicrophoneResult and the final result goes to
        // handleFrontMicrophoneResult with the same file path.
        audioRecordChecker.micStartRecording(0, DetectHelperUtils.isNotSupportAudioSource() ? 5
                : 6, status -> skipFrontMicrophoneResult(status), result -> dispatchFrontMicrophoneResult(this, path, result), Constants.AUDIO_RECORD_DETECT_TIME, 0, 1);
    }

    private boolean isPauseDetect = false;


    /**
     * 后置麦克风
     */
    private boolean initManualBackMicrophoneDetect = false;

    /**
     * 马达
     */
    private void detectVibrator() {
        Intent vIntent = new Intent(activity, VibrationDetectActivity.class);
        vIntent.putExtra("VibrationDetectActivity_key", 1);
        activity.startActivityForResult(vIntent, 8);//振动
    }

    /**
     * 手动扬声器
     */
    private void detectSpeakerManual() {
        DetectResultBean bean = mBean;
        if (bean != null) {
            bean.getDetectType();
        }
        Intent speaker = new Intent(activity, SpeakerPlayAudioManualActivity.class);
        speaker.putExtra("SpeakerPlayAudioManualActivity_KEY", true);
        speaker.putExtra("SpeakerPlayAudioManualActivity_KEY2", mBean);
        activity.startActivity(speaker);
    }

    private void detectNfc() {
        Intent nfc = new Intent(activity, NfcActivity.class);
        nfc.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(nfc, 109);
    }

    private void detectPowerSource() {
        Intent intent = new Intent(activity, PowerSourceDetectActivity.class);
        activity.startActivityForResult(intent, 115);
    }


    /**
     * 人像相机
     */
    private void detectPeopleCamera() {
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "people");
        activity.startActivity(cameraIntent);
    }

    /**
     * 超广角相机
     */
    private void detectUltraCamera() {
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "ultra");
        activity.startActivity(cameraIntent);
    }

    /**
     * 手动前置相机
     */
    private void detectManualFrontCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        XXPermissionsUtils.checkPermissionGrant(activity, perms, isAllGranted -> onFrontCameraPermissionResult(isAllGranted));
    }

    private ActionResult onFrontCameraPermissionResult(Boolean isAllGranted) {
        if (isAllGranted) {
            Intent cameraFrontManualIntent = new Intent(activity, CameraDetectFrontManualActivity.class);
            cameraFrontManualIntent.putExtra("CameraDetectFrontManualActivity_key", mBean);
            // The skip flag passed to the front camera page is 4 when launched from the batch list
            // and 3 otherwise.
            if (activity instanceof BatchDetectListTotalityActivity) {
                cameraFrontManualIntent.putExtra("key_skip_flag", 4);
            } else {
                cameraFrontManualIntent.putExtra("key_skip_flag", 3);
            }
            activity.startActivity(cameraFrontManualIntent);
        } else {
            // If the permission is denied, the user is sent to the system settings screen instead
            // of the detection page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        return null;
    }

    /**
     * 手动相机
     */

    private void detectManualRearCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        XXPermissionsUtils.checkPermissionGrant(activity, perms, isAllGranted -> onRearCameraPermissionResult(isAllGranted));
    }

    private ActionResult onRearCameraPermissionResult(Boolean isAllGranted) {
        if (isAllGranted) {
            // The camera tips runner is posted only when a handler exists. Otherwise a granted
            // permission leads to no action.
            if (mDetectBotHandler != null)
                mDetectBotHandler.postDelayed(mShowCamTipsRunner, 0L);
        } else {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        return null;
    }

    /**
     * 蓝牙授权结果
     */
    private ActionResult onBluetoothPermissionResult(Boolean isGranted) {
        Logger.d("获取蓝牙授权结果：" + isGranted);
        // If permission is refused or no Bluetooth helper exists, message 9 is sent at once in
        // place of running the Bluetooth check.
        if (isGranted) {
            if (mBluetoothHelper != null) {
                // The helper is repointed at the current foreground activity before detection,
                // because the permission flow may have changed which activity is on top.
                mBluetoothHelper.resetReqActivity(FinishActivityManager.getManager().currentActivity());
                mBluetoothHelper.detectBluetooth();
                return null;
            }
        }
        sendHandleMessage(9, null, 0L);
        return null;
    }

    /**
     * 描述: 大屏检测手动
     */
    private void detectSecondDisplayDetectManual() {
        Intent secondDisplayDetectManualIntent = new Intent(activity, SecondDisplayDetectManualActivity.class);
        secondDisplayDetectManualIntent.putExtra("SecondDisplayDetectManualActivity_KEY", mBean);
        // KEY_2 tells the page which list launched it: 1 for manual, 2 for machine list, 3 for
        // batch list. Any other activity sends no value.
        if (activity instanceof ManualDetectActivity) {
            secondDisplayDetectManualIntent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 1);
        } else if (activity instanceof MachineDetectListTotalityActivity) {
            secondDisplayDetectManualIntent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 2);
        } else if (activity instanceof BatchDetectListTotalityActivity) {
            secondDisplayDetectManualIntent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 3);
        }
        activity.startActivity(secondDisplayDetectManualIntent);
    }

    private void detectRecord2() {
    }

    /**
     * 后置其它相机
     */
    private void detectRearOtherCamera(String value) {
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "back");
        cameraIntent.putExtra("camera_detect_type", 3);
        cameraIntent.putExtra("CameraDetAllActivity_key", value);
        activity.startActivity(cameraIntent);
    }

    private void detectPrimaryCamera() {
        Intent primaryCameraIntent = new Intent(activity, PrimaryCameraActivity.class);
        activity.startActivity(primaryCameraIntent);
    }

    private void detectVolumeUp(String value) {
        Intent volumeIntent = new Intent(activity, VolumeUpDetectActivity.class);
        volumeIntent.putExtra("VolumeUpDetectActivity_KEY", mBean);
        volumeIntent.putExtra("VolumeUpDetectActivity_KEY2", value);
        activity.startActivityForResult(volumeIntent, 100);
    }

    /**
     * 触控检测(点阵检测)
     */
    private void detectTouch() {
        // touchFunctionType 0 selects the full-path touch page; any other value selects the
        // dot-matrix page. Both use request code 7.
        if (Constants.touchFunctionType == 0) {//全路径检测
            Intent touchFullDetectIntent = new Intent(activity, FullPathTouchDetectActivity.class);
            touchFullDetectIntent.putExtra("XActivity", mDetectBean);
            activity.startActivityForResult(touchFullDetectIntent, 7);
        } else { //点阵检测
            Intent touchIntent = new Intent(activity, TouchDetectActivity.class);
            touchIntent.putExtra("XActivity", mDetectBean);
            activity.startActivityForResult(touchIntent, 7);
        }
    }

    /**
     * 手动触控
     */
    private void detectManualTouch() {
        if (Constants.touchFunctionType == 0) {//全路径检测
            Intent touchManualDetectIntent = new Intent(activity, FullPathTouchManualActivity.class);
            touchManualDetectIntent.putExtra("XActivity", mBean);
            activity.startActivity(touchManualDetectIntent);
        } else { //点阵检测
            Intent touchManualDetectIntent = new Intent(activity, TouchManualDetectActivity.class);
            touchManualDetectIntent.putExtra("TouchManualDetectActivity_KEY2", mBean);
            activity.startActivity(touchManualDetectIntent);
        }
    }

    /**
     * 描述: 播放音乐
     */
    private void playMusic(int from) {
        // from 1 starts front mic recording and 2 starts back; any other value only plays audio.
        // Recording starts before playback, so the sound is captured.
        if (from == 1) {
            detectManualMicrophone();
        } else if (from == 2) {
            detectManualBackMicrophone();
        }
        // Without a player, recording still runs but no sound is played.
        if (mPlayer == null) return;
        // Playback is routed to the voice-call stream at maximum volume, with the speakerphone on.
        mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }
        try {
            Uri myUri1 = Uri.parse("android.resource://" + activity.getPackageName() + "/2131820545");
            mPlayer.setDataSource(activity, myUri1);
            // The player is stopped when playback completes or if setup fails, so the same cleanup
            // runs on both paths.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Logger.d("BatchDetectHelper--Exception==" + e);
            e.printStackTrace();
            stopPlaying();
        }
    }

    private void detectWirelessCharge() {
        Intent wIntent = new Intent(activity, WirelessChargeDetectActivity.class);
        activity.startActivityForResult(wIntent, 112);//无线充电
    }

    private boolean hasSim1() {
        boolean hasSim1 = DetectBotUtil.hasSim1(activity);
        if (!hasSim1) {
            // Falls back to the second DetectBotUtil check only when the context-based check
            // reports no card; the same pattern applies in hasSim2.
            hasSim1 = DetectBotUtil.sim1();
        }
        return hasSim1;
    }

    private boolean hasSim2() {
        boolean hasSim2 = DetectBotUtil.hasSim2(activity);
        if (!hasSim2) {
            hasSim2 = DetectBotUtil.sim2();
        }
        return hasSim2;
    }

    private boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        boolean hasCard = false;
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            // 0 未知, 1 无卡
            if (simState != 0 && simState != 1) {
                hasCard = true;
            }
        }
        return hasCard;
    }

    /**
     * GPS 或网络定位是否开启
     */
    private final boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        // If either GPS or network location is enabled, location counts as on. The LocationManager
        // is not null-checked.
        boolean gpsEnabled = locationManager.isProviderEnabled("gps");
        boolean networkEnabled = locationManager.isProviderEnabled("network");
        return gpsEnabled || networkEnabled;
    }

    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter filter = new IntentFilter();
        // Only SCREEN_OFF is registered, even though the receiver also declares SCREEN_ON.
        filter.addAction("android.intent.action.SCREEN_OFF");
        activity.registerReceiver(mScreenStatusReceiver, filter);
    }

    private static void skipFrontMicrophoneResult(int userSelect) {

    }

    private void handleFrontMicrophoneResult(File file, int userSelect) {
        Logger.d(android.support.v4.media.a_2.b("BatchDetectHelper--detectManualMicrophone,result==", userSelect,
                ",Constants.isBackGround==").append(Constants.isBackGround).toString());
        stopPlaying();
        // A paused detection only stops the recorder. It saves and uploads nothing, and the init
        // flag is left unset, so a later result can still be handled.
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        // A result delivered while the app was in the background is dropped. The flag is cleared
        // here so only one pending result is discarded, and the next one is handled normally.
        if (Constants.isBackGround) {
            stopAudioRecordChecker();
            Constants.isBackGround = false;
            return;
        }
        // The first result for the front microphone is handled only once per helper instance.
        // After that, every later callback is ignored until initManualMicrophoneDetect is reset.
        if (!initManualMicrophoneDetect) {
            initManualMicrophoneDetect = true;
            stopAudioRecordChecker();
            // userSelect 0 is stored as a pass (1), and any other value is stored as a fail (0).
            // The raw userSelect is still uploaded as a string alongside the recorded file.
            if (userSelect == 0) {
                saveDetectResult(1, null);
            } else {
                saveDetectResult(0, null);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneFrontSwitch", -1);
            MainModel.mediaUploadFileBatch(file.toString(), "microphoneFrontSwitch", String.valueOf(userSelect), null, activity,
                    mBean == null ? 0 : mBean.getType());
        }
    }

    private void handleBackMicrophoneResult(File file, int userSelect) {
        android.support.v4.media.a_2.c("BatchDetectHelper--detectManualBackMicrophone,result==", userSelect);
        stopPlaying();
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        if (Constants.isBackGround) {
            Constants.isBackGround = false;
            stopAudioRecordChecker();
            return;
        }
        // Same single-shot rule as the front microphone, with its own flag, so the front and back
        // results do not block each other.
        if (!initManualBackMicrophoneDetect) {
            initManualBackMicrophoneDetect = true;
            stopAudioRecordChecker();
            if (userSelect == 0) {
                saveDetectResult(1, null);
            } else {
                saveDetectResult(0, null);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBackSwitch", -1);
            MainModel.mediaUploadFileBatch(file.toString(), "microphoneBackSwitch", String.valueOf(userSelect), null, activity,
                    mBean == null ? 0 : mBean.getType());
        }
    }

    private static void skipBackMicrophoneResult(int userSelect) {

    }
}
