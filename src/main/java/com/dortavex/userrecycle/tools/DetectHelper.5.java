package com.dortavex.userrecycle.tools;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FaceIdActivity;
import com.dortavex.userrecycle.mainmvp.home.HeadphonePlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceTypeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;
import com.dortavex.userrecycle.mainmvp.home.cameraselect.CameraSelectActivity;
import com.dortavex.userrecycle.mainmvp.home.camerashooting.CameraShootingActivity;
import com.dortavex.userrecycle.mainmvp.home.catto.CattoActivity;
import com.dortavex.userrecycle.mainmvp.home.cattomanual.CattoManualActivity;
import com.dortavex.userrecycle.mainmvp.home.compassdetect.CompassDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.compassmanualdetect.CompassManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.dataconnect.DataConnectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fastcharge.FastChargeActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.headphones.HeadphonesActivity;
import com.dortavex.userrecycle.mainmvp.home.headphonesmanual.HeadphonesManualActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.mainmvp.home.lightmanualdetect.LightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow.LiquidCrystalShowActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.maintain.MaintainActivity;
import com.dortavex.userrecycle.mainmvp.home.maintainmanual.MaintainManualActivity;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearance.OtherAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearancemanual.OtherAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.otherfunction.OtherFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.mainmvp.home.recordmanual.RecordManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance.ScreenAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance2.ScreenAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.screenappearancemanual.ScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual.SecondScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.sensor.SensorActivity;
import com.dortavex.userrecycle.mainmvp.home.sensormanual.SensorManualActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance.ShellAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance2.ShellAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.shellappearancemanual.ShellAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.sim.SimActivity;
import com.dortavex.userrecycle.mainmvp.home.systemsituation.SystemSituationActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.TouchManualMainDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.TouchManualSecondDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect.WirelessChargeManualDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.ActivityHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.utils.XXPermissionsUtils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.List;

import callbacks.DelayedFinishCallback;

import events.EventDispatcher;

import permissions.PermissionCallback;
import permissions.PermissionRequester;

import screencap.ScreenCapCallback;

import tasks.BatchDetectStartTask;

/**
 * Holds the state for moving a device-check session from one check item to the next. One instance
 * serves one host activity. The mIs* and is*Detect flags make some items ignore a second jump
 * while the first is still open.
 */
public class DetectHelper implements Serializable {
    private XActivity activity;
    private DetectHelperHandler mHandler;
    private AudioManager audioManager;
    /**
     * Key of the item most recently passed to jumpDetectItem. It is set before dispatch, so it
     * holds the key even when no branch matches.
     */
    private String mNextDetectItemKey; // 下一个检测项
    private DetectBean mJumpPageDetectBean;
    private DetectResultBean mBean;
    private boolean mIsFirst;

    /**
     * 是否已启动HeadphonePlayAudioManualActivity
     */
    private boolean mIsStartHeadphonePlayAudioManual;

    /**
     * 是否已启动ScreenAppearanceManualActivity
     */
    private boolean mIsStartScreenAppearanceManualActivity;
    private MediaPlayer mPlayer;
    /**
     * 接电测试标志
     */
    private boolean mIsCharge;

    private ProtagonistDialog mProtagonistDialog;
    private AssistantDialog mAssistantDialog;

    /**
     * Picks manual or automatic handling for keys that exist in both modes. Branches that test
     * this flag come before the plain key branch, so manual mode wins for the same key.
     */
    private boolean mIsManualOperation;

    /**
     * Guards the manual headphone-jack page against being started twice. Only jumpDetectItem's
     * manual branch sets it.
     */
    private boolean mIsStartHeadphone;
    /**
     * Records which of the two manual proximity keys started detectManualProximity, so one handler
     * serves both keys.
     */
    private String proxityDetectKey;

    /**
     * The manual microphone key (front or back) whose delayed start is pending. It is read after
     * the 500 ms delay, not at the moment of the jump.
     */
    private String manualMicDetectItemKey;
    private boolean initManualMicrophoneDetect;
    private boolean initManualBackMicrophoneDetect;
    /**
     * Set for the duration of the synchronous SIM1 check and cleared at its end. A jump that
     * re-enters while it is true returns early.
     */
    private boolean isSim1Detect;
    private boolean isSim2Detect;

    /**
     * 跳转到检测项
     *
     * @param nextDetectItemKey key
     */
    public void jumpDetectItem(String nextDetectItemKey) {
        android.support.v4.media.k_2.d("DetectHelper---jumpDetectItem--nextDetectItemKey=", nextDetectItemKey);
        // Reset before dispatch so that only a charge branch entered during this call can leave
        // the flag set.
        mIsCharge = false;
        // Published globally before dispatch, so other screens see the new key even if the branch
        // returns early.
        Constants.sTouchId = nextDetectItemKey;
        this.mNextDetectItemKey = nextDetectItemKey;
        if (mIsManualOperation && nextDetectItemKey.equals("wiredCharging")) {//手动操作--有线充电
            detectManualCharge();
        } else if (nextDetectItemKey.equals("wiredCharging")) {
            detectCharge();
        } else if (mIsManualOperation && nextDetectItemKey.equals("vibrationSensorSwitch")) {
            detectManualVibrator();
        } else if (nextDetectItemKey.equals("vibrationSensorSwitch")) {
            detectVibrator();
        } else if (nextDetectItemKey.equals("vibrationAdvancedSwitch")) {
            detectVibratorAdvanced();
        } else if (mIsManualOperation && nextDetectItemKey.equals("fingerprintSwitch")) {//手动操作--指纹
            Intent intent = new Intent(activity, FingerprintManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("fingerprintSwitch")) {
            detectFingerprint(); //自动检测--指纹
        } else if (nextDetectItemKey.equals("frontCameraOtherSwitch")) {//前置其他摄像头
            detectFrontOtherCamera("frontCameraOtherSwitch");
        } else if (nextDetectItemKey.equals("rearCameraOtherSwitch")) {//后置其他摄像头
            detectRearOtherCamera("rearCameraOtherSwitch");
        } else if (mIsManualOperation && nextDetectItemKey.equals("cameraDetection")) {//手动操作--摄像头
            // Both CAMERA and RECORD_AUDIO must be granted before the manual camera check starts.
            String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
            if (!PermissionRequester.isGranted(activity, permissions)) {
                PermissionRequester permissionRequester = PermissionRequester.with(activity);
                permissionRequester.permission("android.permission.CAMERA");
                permissionRequester.permission("android.permission.RECORD_AUDIO");
                permissionRequester.request(new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // On a partial grant the user is sent to system settings instead of
                        // starting the check. Denial is ignored, so the item stays open with no
                        // result.
                        if (!all) {
                            Intent intent1 = new Intent("android.settings.SETTINGS");
                            activity.startActivity(intent1);
                            return;
                        }
                        detectManualCamera();
                    }

                    @Override
                    public void onDenied(@NonNull List denied, boolean never) {}
                });
            } else {
                detectManualCamera();
            }
        } else if (mIsManualOperation && nextDetectItemKey.equals("frontCameraDetection")) {//手动操作--前置摄像头
            String[] permissions = {"android.permission.CAMERA"};
            // The front and rear manual camera branches need only CAMERA. If it is refused, the
            // check is silently not started.
            XXPermissionsUtils.checkPermissionGrant(activity, permissions, granted -> {
                if (granted) {
                    detectFrontCamera("frontCameraDetection");
                }
            });
        } else if (mIsManualOperation && nextDetectItemKey.equals("rearCameraDetection")) {//手动操作--后置摄像头
            String[] permissions = {"android.permission.CAMERA"};
            XXPermissionsUtils.checkPermissionGrant(activity, permissions, granted -> {
                if (granted) {
                    detectBackCamera("rearCameraDetection");
                }
            });
        } else if (nextDetectItemKey.equals("frontCameraSwitch")) {//前置摄像头
            detectFrontCamera("frontCameraSwitch");
        } else if (nextDetectItemKey.equals("rearCameraResult")) {//后置摄像头
            detectBackCamera("rearCameraResult");
        } else if (nextDetectItemKey.equals("rearCameraSwitch")) {//后置摄像头
            detectBackCamera("rearCameraSwitch");
        } else if (mIsManualOperation && nextDetectItemKey.equals("lightSensorSwitch")) {//手动操作--光感
            Intent intent = new Intent(activity, LightManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("lightSensorSwitch")) { //自动检测--光感
            detectLight();
        } else if (nextDetectItemKey.equals("rearPrimaryCameraSwitch")) { //后置主摄像头
            detectPrimaryCamera();
        } else if (nextDetectItemKey.equals("wifiSwitch")) { //wifi检测
            detectWifi();
        } else if (nextDetectItemKey.equals("C1202")) {
            // 该检测项不做处理
        } else if (nextDetectItemKey.equals("bluetoothSwitch")) {
            detectBluetooth(); //自动检测--蓝牙
        } else if (nextDetectItemKey.equals("gpsSwitch")) {
            detectGps();
        } else if (mIsManualOperation && nextDetectItemKey.equals("touchFunctionSwitch")) {//手动操作--功能触摸屏
            // The hang check runs before both touch variants. It does not depend on manual or
            // automatic mode.
            DetectBotUtil.isHangs(mBean);
            detectManualTouch();  //手动检测--触摸屏功能
        } else if (nextDetectItemKey.equals("touchFunctionSwitch")) {
            DetectBotUtil.isHangs(mBean);
            detectTouch();
        } else if (mIsManualOperation && nextDetectItemKey.equals("gyroscopeSensorSwitch")) {
            detectManualGyroscope(); //手动检测--陀螺仪
        } else if (nextDetectItemKey.equals("gyroscopeSensorSwitch")) {
            detectGyroscope(); //陀螺仪
        } else if (nextDetectItemKey.equals("mobileNetworkSwitch")) { //手机网络检测
            detectMoveNet();
        } else if (mIsManualOperation && nextDetectItemKey.equals("flashlightSwitch")) {//手动操作--闪光灯
            updateFlashLightManual();
        } else if (nextDetectItemKey.equals("flashlightSwitch")) {
            // Marks the first pass so that updateFlashLight can tell the initial call apart from
            // later toggles.
            mIsFirst = true;
            updateFlashLight(true); //闪光灯
        } else if (mIsManualOperation && nextDetectItemKey.equals("speakerSwitch")) {//手动操作--扬声器
            String flag = null;
            if (mBean != null) {
                flag = mBean.getDetectType();
            }
            Intent intent =
                    new Intent(activity, SpeakerPlayAudioManualActivity.class);
            // True only when the bean's detect type is exactly "手动检测". A null bean or an empty
            // type gives false.
            intent.putExtra(
                    "SpeakerPlayAudioManualActivity_KEY",
                    !TextUtils.isEmpty(flag) && flag.equals("手动检测")
            );
            intent.putExtra("SpeakerPlayAudioManualActivity_KEY2", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("speakerSwitch")) {//扬声器检测
            detectHeadphonePlayAudio2();
        } else if (mIsManualOperation && nextDetectItemKey.equals("earpieceSwitch")) {//手动操作--听筒
            // The earpiece page is started at most once per helper, because the flag is never
            // cleared here.
            if (mIsStartHeadphonePlayAudioManual) {//已经启动过该页面
                return;
            }
            if (audioManager != null) {
                // The speaker must be off so that the audio plays through the earpiece. If the
                // plain call does not take effect, the fallback sets the voice-call volume to its
                // maximum and switches to MODE_IN_CALL before trying again. That mode and volume
                // are left as set.
                audioManager.setSpeakerphoneOn(false);
                if (audioManager.isSpeakerphoneOn()) {
                    Logger.d("扬声器关闭失败，执行旧方法");
                    //执行旧的方法关闭扬声器
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            0
                    );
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
        } else if (nextDetectItemKey.equals("earpieceSwitch")) {
            detectHeadphonePlayAudio(); //自动检测--听筒
        } else if (mIsManualOperation && nextDetectItemKey.equals("microphoneFrontSwitch")) { //手动检测--前置麦克风
            Logger.d("前置麦克风--- show:" + activity.isResumed());
            manualMicDetectItemKey = nextDetectItemKey;
            // Resetting the init flag makes the delayed task set up the microphone check again for
            // this key.
            initManualMicrophoneDetect = false;
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            // While audio from an earlier jump is still playing, the new jump is dropped rather
            // than queued.
            if (mPlayer.isPlaying()) {
                Logger.d("前置麦克风正在播放...");
                return;
            }
            //延时调度，页面显示后执行
            new ActivityHelper().runOnActivityShow(activity, mHandler, 500L, new DelayedFinishCallback(this, 2));
        } else if (mIsManualOperation && nextDetectItemKey.equals("microphoneBackSwitch")) { //手动检测--后置麦克风
            Logger.d("后置麦克风--- show:" + activity.isResumed());
            manualMicDetectItemKey = nextDetectItemKey;
            initManualBackMicrophoneDetect = false;
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            if (mPlayer.isPlaying()) {
                Logger.d("后置麦克风正在播放...");
                return;
            }
            //延时调度，页面显示后执行
            new ActivityHelper().runOnActivityShow(
                    activity,
                    mHandler,
                    500L,
                    new BatchDetectStartTask(this, 2)
            );
        } else if (mIsManualOperation && nextDetectItemKey.equals("microphoneBottomSwitch")) {//手动操作--麦克风
            Intent intent = new Intent(activity, RecordManualActivity.class);
            intent.putExtra("RecordManualActivity_KEY2", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("microphoneCheck")) {//手动操作--新麦克风检测
            Intent intent = new Intent(activity, NewMicrophoneManualDetectActivity.class);
            intent.putExtra(
                    "EXTRA_BEAN",
                    mBean
            );
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("microphoneSwitch")
                || nextDetectItemKey.equals("microphoneFrontSwitch")
                || nextDetectItemKey.equals("microphoneBackSwitch")
                || nextDetectItemKey.equals("microphoneBottomSwitch")
        ) {
            audioSourcePlay(); // 麦克风
        } else if (mIsManualOperation && nextDetectItemKey.equals("compassSensorSwitch")) {//手动操作--指南针
            Intent intent = new Intent(activity, CompassManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("compassSensorAutoSwitch")) {
            Intent intent = new Intent(activity, CompassDetectActivity.class);
            // Request code 11. The host activity's onActivityResult tells this result apart from
            // those of other items by that code.
            activity.startActivityForResult(intent, 11);
        } else if (mIsManualOperation && nextDetectItemKey.equals("headphoneJackSwitch")) {//手动操作--耳机
            // The manual headphone page is started at most once. The flag is not reset in this
            // method.
            if (mIsStartHeadphone) {
                return;
            }
            mIsStartHeadphone = true;
            Intent intent = new Intent(activity, HeadphonesManualActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("headphoneJackSwitch")) {
            Intent intent = new Intent(activity, HeadphonesActivity.class);
            // Request code 10 identifies the automatic headphone result.
            activity.startActivityForResult(intent, 10);
        } else if (mIsManualOperation && nextDetectItemKey.equals("accelerationSensorSwitch")) {//手动操作--加速度
            detectManualAccelerator(); //手动检测--加速度传感器
        } else if (nextDetectItemKey.equals("accelerationSensorAutoSwitch")) {
            detectAccelerator(); //自动检测--加速度传感器
        } else if (mIsManualOperation && nextDetectItemKey.equals("manualProximitySensorSwitch")) {//手动检测--手动距离传感器
            proxityDetectKey = nextDetectItemKey;
            detectManualProximity();
        } else if (mIsManualOperation && nextDetectItemKey.equals("proximitySensorSwitch")) {//手动检测--距离传感器
            proxityDetectKey = nextDetectItemKey;
            detectManualProximity(); //手动检测--距离传感器
        } else if (nextDetectItemKey.equals("proximitySensorSwitch")) {
            // The argument picks the sensor: 1 for the primary proximity sensor and 2 for
            // "anotherDistanceSensorSwitch".
            detectProximity(1); //自动检测--距离传感器
        } else if (nextDetectItemKey.equals("anotherDistanceSensorSwitch")) {
            detectProximity(2); //自动检测--距离传感器2
        } else if (mIsManualOperation && nextDetectItemKey.equals("liquidCrystalRecognitionSwitch")) //手动操作--液晶识别
        {
            detectDisplay2();
        } else if (nextDetectItemKey.equals("liquidCrystalRecognitionSpecialSwitch")) { //液晶识别
            Intent intent = new Intent(activity, DisplayDetectActivity2.class);
            intent.putExtra("DisplayDetectActivity2_KEY", mBean);
            // The extra value tells the page which host opened it: 1 for the manual list and 2 for
            // the machine list. Any other host sends no extra.
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "DisplayDetectActivity2_KEY_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "DisplayDetectActivity2_KEY_2",
                        2
                );
            }

            activity.startActivity(intent);
        } else if (!ForegroundService.RunningState.isRunning() && nextDetectItemKey.equals("liquidCrystalRecognitionSwitch")) {
            detectDisplay();
        } else if (nextDetectItemKey.equals("volumeUpButtonSwitch")) {
            //音量+
            detectVolumeUp(nextDetectItemKey);
        } else if (nextDetectItemKey.equals("volumeDownButtonSwitch")) {
            //音量-
            detectVolumeUp(nextDetectItemKey);
        } else if (nextDetectItemKey.equals("C1223")) { //账号登录检测
            detectAccount();
        } else if (nextDetectItemKey.equals("nfcSensorSwitch") && mIsManualOperation) {//手动操作--nfc
            detectNfc2();
        } else if (nextDetectItemKey.equals("nfcSensorSwitch")) {
            detectNfc();
        } else if (nextDetectItemKey.equals("touch3dResult")) {
            detectFiveTouch();
        } else if (mIsManualOperation && nextDetectItemKey.equals("multiTouchSwitch")) {//手动操作--多指触摸
            Intent intent = new Intent(activity, FiveTouchManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("multiTouchSwitch")) {//多指触摸检测
            Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
            intent.putExtra("XActivity", mJumpPageDetectBean);
            // Request code 111. This branch passes mJumpPageDetectBean, not mBean.
            activity.startActivityForResult(intent, 111);
        } else if (mIsManualOperation && nextDetectItemKey.equals("wirelessChargingSwitch")) {//手动操作--无线充电
            Intent intent =
                    new Intent(activity, WirelessChargeManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("wirelessChargingSwitch")) {
            detectWirelessCharge(); //无线充电
        } else if (nextDetectItemKey.equals("powerKeySwitch")) {
            detectPowerSource(); //电源键功能
        } else if (nextDetectItemKey.equals("volumeDownButtonSwitch") || nextDetectItemKey.equals("volumeUpButtonSwitch")) {
            detectVolumeUp(nextDetectItemKey); //音量检测
        } else if (mIsManualOperation && nextDetectItemKey.equals("sensorDetection")) {//多传感器
            Intent intent = new Intent(activity, SensorManualActivity.class);
            intent.putExtra("SensorManualActivity_KEY", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("senSorSwitch")) {
            Intent intent = new Intent(activity, SensorActivity.class);
            intent.putExtra("SensorManualActivity_KEY", mBean);
            // Request code 120 identifies the automatic sensor result.
            activity.startActivityForResult(intent, 120);
        } else if (nextDetectItemKey.equals("backScreeningSwitch")) {//后置筛选
            screen();
        } else if (nextDetectItemKey.equals("C125011")) {
            Intent intent = new Intent(activity, CameraShootingActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("simCard1Switch")) {
            // Stops the SIM1 check from re-entering while it is in progress. The flag is cleared
            // at the end of this branch.
            if (isSim1Detect) {
                return;
            }
            isSim1Detect = true;
            // 1 means a SIM is detected in slot 1 and 0 means none. The same value is uploaded,
            // saved and turned into the display text.
            int sim1Result = Utils.hasDetectSim1() ? 1 : 0;
            ((MainModel) ModelProvider.getInstance())
                    .putSavaDetectItemsUploadResult2(nextDetectItemKey, -1);
            if (mIsManualOperation) {
                uploadDetectResult6(sim1Result, nextDetectItemKey);
            } else {
                uploadSim1DetectResult(sim1Result, nextDetectItemKey);
            }
            saveDetectResult(sim1Result, null);
            // 0 maps to "不正常" and any other value to "正常".
            setBeanResultAndSendMessage(sim1Result == 0 ? "不正常" : "正常");
            isSim1Detect = false;
        } else if (nextDetectItemKey.equals("simCard2Switch")) {
            if (isSim2Detect) {
                return;
            }
            isSim2Detect = true;
            // Slot 2 follows the same 1/0 rules as slot 1. Its automatic upload goes through
            // uploadDetectResult2 rather than the SIM1 uploader.
            int sim2Result = Utils.hasDetectSim2() ? 1 : 0;
            ((MainModel) ModelProvider.getInstance())
                    .putSavaDetectItemsUploadResult2(nextDetectItemKey, -1);
            if (mIsManualOperation) {
                uploadDetectResult6(sim2Result, nextDetectItemKey);
            } else {
                uploadDetectResult2(sim2Result, nextDetectItemKey);
            }
            saveDetectResult(sim2Result, null);
            setBeanResultAndSendMessage(sim2Result == 0 ? "不正常" : "正常");
            isSim2Detect = false;
        } else if (nextDetectItemKey.equals("basebandSwitch")) { //基带信号
            // Baseband gives 1 when present and 0 when absent. It is saved and shown locally
            // without any upload call.
            int baseband = DetectBotUtil.hasBaseBand() ? 1 : 0;
            saveDetectResult(baseband, null);
            setBeanResultAndSendMessage(baseband == 0 ? "不正常" : "正常");
        } else if (mIsManualOperation && nextDetectItemKey.equals("cardHolderSwitch")) {//手动操作--卡托
            Intent intent = new Intent(activity, CattoManualActivity.class);
            intent.putExtra("CattoManualActivity_KEY", mBean);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "CattoManualActivity_KEY_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "CattoManualActivity_KEY_2",
                        2
                );
            }
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("cardHolderSwitch")) {
            Intent intent = new Intent(activity, CattoActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, InputImeiActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, NewQualityReportActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, DevicesInfoActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, NetExceptionActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, ProblemCommitActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, DevicePermissionActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("fastChargingSwitch")) {
            Intent intent = new Intent(activity, FastChargeActivity.class);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("screenAppearanceRecognitionSwitch")) {
            //手动检测
            if (mIsStartScreenAppearanceManualActivity) {
                return;
            }
            mIsStartScreenAppearanceManualActivity = true;
            //外观结果检测页面
            Intent intent = new Intent(activity, ScreenAppearanceManualActivity.class);
            intent.putExtra(
                    "ScreenAppearanceManualActivity_key",
                    mBean
            );

            // Host codes: 1 for the manual list and 2 for the machine list. Other hosts add no
            // extra.
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra("ScreenAppearanceManualActivity_key_2", 1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "ScreenAppearanceManualActivity_key_2",
                        2
                );
            }
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals(
                "screenAppearanceRecognitionSpecialSwitch"
        )
        ) { //手机屏幕尺寸和外观
            Intent intent = new Intent(activity, ScreenAppearanceActivity2.class);
            intent.putExtra(
                    "ScreenAppearanceActivity2_key",
                    mBean
            );
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "ScreenAppearanceActivity2_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "ScreenAppearanceActivity2_key_2",
                        2
                );
            }
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("secondaryScreenAppearanceRecognitionSwitch")) {
            //外观结果检测页面
            Intent intent = new Intent(
                    activity,
                    SecondScreenAppearanceManualActivity.class
            );
            intent.putExtra(
                    "SecondScreenAppearanceManualActivity_key",
                    mBean
            );

            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "SecondScreenAppearanceManualActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "SecondScreenAppearanceManualActivity_key_2",
                        2
                );
            } else if (activity instanceof BatchDetectListTotalityActivity) {
                intent.putExtra(
                        "SecondScreenAppearanceManualActivity_key_2",
                        3
                );
            }
            activity.startActivity(intent);
        } else if (!ForegroundService.RunningState.isRunning() && nextDetectItemKey.equals("screenAppearanceRecognitionSwitch")) { //自动检测屏幕外观识别
            //外观结果检测页面
            Intent intent = new Intent(activity, ScreenAppearanceActivity.class);
            intent.putExtra("ScreenAppearanceActivity_key", mBean);
            activity.startActivity(intent);
        } else if (!ForegroundService.RunningState.isRunning() && nextDetectItemKey.equals("liquidCrystalRecognitionSwitch")) { //自动检测液晶识别
            //外观结果检测页面
            Intent intent = new Intent(activity, LiquidCrystalShowActivity.class);
            intent.putExtra("LiquidCrystalShowActivity_key", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("appearanceRecognitionSwitch")) {
            Intent intent = new Intent(activity, ShellAppearanceManualActivity.class);
            intent.putExtra(
                    "ShellAppearanceManualActivity_key",
                    mBean
            );

            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "ShellAppearanceManualActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "ShellAppearanceManualActivity_key_2",
                        2
                );
            }

            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("appearanceRecognitionSpecialSwitch")) {
            Intent intent = new Intent(activity, ShellAppearanceActivity2.class);
            intent.putExtra("ShellAppearanceActivity2_key",
                    mBean);

            if (activity instanceof ManualDetectActivity) {
                intent.putExtra("ShellAppearanceActivity2_key_2",
                        1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra("ShellAppearanceActivity2_key_2",
                        2);
            }

            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("appearanceRecognitionSwitch")) { //外壳识别
            Intent intent = new Intent(activity, ShellAppearanceActivity.class);
            intent.putExtra("ShellAppearanceActivity_key", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("otherAppearancesSwitch")) {
            //其他外观识别
            Intent intent = new Intent(activity, OtherAppearanceManualActivity.class);
            intent.putExtra(
                    "OtherAppearanceManualActivity_key",
                    mBean
            );
            // Unlike the other appearance pages, any host that is not ManualDetectActivity gets 2,
            // including batch and detect hosts.
            intent.putExtra(
                    "OtherAppearanceManualActivity_key_2",
                    activity instanceof ManualDetectActivity ? 1 : 2
            );
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("otherAppearancesSpecialSwitch")) { //其他外观识别
            Intent intent = new Intent(activity, OtherAppearanceActivity.class);
            intent.putExtra("OtherAppearanceActivity_key",
                    mBean);
            intent.putExtra(
                    "OtherAppearanceActivity_key_2",
                    activity instanceof ManualDetectActivity ? 1 : 2
            );
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("liquidCrystalRecognitionSwitch") || nextDetectItemKey.equals("screenAppearanceRecognitionSwitch") || nextDetectItemKey.equals("borderRightLongSideSwitch") || nextDetectItemKey.equals("backplateAppearanceSwitch") || nextDetectItemKey.equals("borderLeftLongSideSwitch") || nextDetectItemKey.equals("backPanelReplacementSwitch")
                || nextDetectItemKey.equals("bezelAppearanceRAngleSwitch") || nextDetectItemKey.equals("screenRepairDynamicIslandSwitch")
                || nextDetectItemKey.equals("screenRepairResolutionSwitch") || nextDetectItemKey.equals("borderBottomShortSideSwitch") || nextDetectItemKey.equals("borderTopShortSideSwitch") || nextDetectItemKey.equals("lightPathFeatureSwitch") || nextDetectItemKey.equals("screenRepairUVLightSwitch")
        ) {
            Logger.d("跳转外观检测类:".concat(nextDetectItemKey));
            Intent intent = new Intent(
                    activity,
                    AppearanceTypeDetectActivity.class
            );
            intent.putExtra(
                    "AppearanceTypeDetectActivityKey",
                    mBean
            );
            // The page receives the key so it knows which of the listed appearance items to run.
            intent.putExtra(
                    "extra_detect_id",
                    nextDetectItemKey
            );
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("maintenanceAppleSwitch")) {
            //保养
            Intent intent = new Intent(activity, MaintainManualActivity.class);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "MaintainManualActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "MaintainManualActivity_key_2",
                        2
                );
            }

            intent.putExtra("MaintainManualActivity_key", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("maintenanceAppleSwitch")) {
            //保养
            Intent intent = new Intent(activity, MaintainActivity.class);
            intent.putExtra("MaintainActivity_key", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("faceidSwitch")) {
            Intent intent = new Intent(activity, FaceIdActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("faceidSwitch")) {
            Intent intent = new Intent(activity, FaceRecognitionActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("xxx")) {
            Intent intent = new Intent(activity, CameraSelectActivity.class);
            intent.putExtra("CameraSelectActivity_key", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("dataConnectionFunctionality")) { //数据连接功能
            Intent intent = new Intent(activity, DataConnectActivity.class);
            intent.putExtra("DataConnectActivity", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("callFunctionSwitch")) { //通话功能
            callPhone();
        } else if (nextDetectItemKey.equals("callFunctionSwitch")) { //新通话功能
            Intent intent = new Intent(activity, CallPhoneActivity2.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("touchFunctionHomeScreenSwitch")) {
            //触摸功能>主屏检测
            Utils.getInstance(activity).compute(activity);
            // Below 1800 the main-screen check asks for a manual fault mark. At 1800 or above it
            // opens the touch page. The secondary-screen branch uses the opposite rule.
            if (UserRecycleApplication.spareIntB < 1800) { //主屏
                //小于1800时，弹出对话框进行人工故障标记
                if (mAssistantDialog == null) {
                    mAssistantDialog = new AssistantDialog(activity);
                    mAssistantDialog.setActionListener(new AssistantDialog.AssistantActionListener() {
                        @Override
                        public void cancel() {
                            activity.sendCloseEvent(false);
                        }

                        @Override
                        public void detectAbnormal() {
                            // When the fault is marked, a screenshot is taken first. Event 228
                            // carries its path, and nothing is posted if the capture never
                            // succeeds.
                            DetectBotUtil.screencap(activity, Constants.PATH_SCREEN_CAP, "screenCapName",
                                    new ScreenCapCallback() {
                                        @Override
                                        public void onScreenCapSuccess(String path) {
                                            EventCallback event = new EventCallback(228, path);
                                            EventDispatcher.getInstance().post(event);
                                        }
                                    });
                        }

                    });
                }
                if (!mAssistantDialog.isShowing()) {
                    mAssistantDialog.show();
                }
            } else {
                //触摸屏手动触摸屏
                Intent intent = new Intent(activity, TouchManualMainDetectActivity.class);
                intent.putExtra("TouchManualMainDetectActivity_key", true);
                activity.startActivity(intent);
            }
        } else if (nextDetectItemKey.equals("touchFunctionSecondaryScreenSwitch")) {//触摸屏手动触摸屏
            Utils.getInstance(activity).compute(activity);
            // At 1800 or above the secondary screen gets the manual-mark dialog, the reverse of
            // the main-screen rule. The dialog's abnormal action records "不正常" directly.
            if (UserRecycleApplication.spareIntB >= 1800) { //大于等于1800时，弹出对话框进行人工故障标记
                if (mProtagonistDialog == null) {
                    mProtagonistDialog = new ProtagonistDialog(activity);
                    mProtagonistDialog.setCallback(new ProtagonistDialog.Callback() {
                        @Override
                        public void cancel() {
                            activity.sendCloseEvent(false);
                        }

                        @Override
                        public void detectAbnormal() {
                            setBeanResultAndSendMessage("不正常");
                        }
                    });
                }
                if (!mProtagonistDialog.isShowing()) {
                    mProtagonistDialog.show();
                }
            } else {
                Intent intent = new Intent(activity, TouchManualSecondDetectActivity.class);
                intent.putExtra("TouchManualMainDetectActivity_key", true);
                activity.startActivity(intent);
            }
        } else if (mIsManualOperation && nextDetectItemKey.equals("custom_operator_id")) {
            Intent intent = new Intent(activity, CustomDetectActivity.class);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "CustomDetectActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "CustomDetectActivity_key_2",
                        2
                );
            }
            intent.putExtra("CustomDetectActivity_key", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("secondaryLiquidCrystalRecognitionSwitch")) { //手动检测副屏液晶识别
            detectSecondDisplayDetectManual();
        } else if (mIsManualOperation && nextDetectItemKey.equals("otherFunctionSwitch")) {//其他功能
            Intent intent = new Intent(activity, OtherFunctionActivity.class);
            intent.putExtra("OtherFunctionActivity_key",
                    mBean);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "OtherFunctionActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "OtherFunctionActivity_key_2",
                        2
                );
            } else if (activity instanceof BatchDetectListTotalityActivity) {
                intent.putExtra(
                        "OtherFunctionActivity_key_2",
                        3
                );
            }
            activity.startActivity(intent);
        } else if (mIsManualOperation && nextDetectItemKey.equals("systemSituationSwitch")) { //系统情况
            Intent intent = new Intent(activity, SystemSituationActivity.class);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "SystemSituationActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "SystemSituationActivity_key_2",
                        2
                );
            } else if (activity instanceof BatchDetectListTotalityActivity) {
                intent.putExtra(
                        "SystemSituationActivity_key_2",
                        3
                );
            }
            intent.putExtra("SystemSituationActivity_key", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("keyFunctions")) { //其他功能处的按键功能
            Intent intent = new Intent(activity, KeyFunctionActivity.class);
            intent.putExtra(
                    "KeyFunctionActivity_key",
                    mBean
            );
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "KeyFunctionActivity_key2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "KeyFunctionActivity_key2",
                        2
                );
            } else if (activity instanceof DetectActivity) {
                intent.putExtra(
                        "KeyFunctionActivity_key2",
                        4
                );
            }

            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("simCardDetection")) { //SIM卡检测
            Intent intent = new Intent(activity, SimActivity.class);
            intent.putExtra("SimActivity_KEY", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("physicalKeyResilienceSwitch")) { //物理按键功能>物理按键韧性
            Intent intent = new Intent(activity, KeyFunctionMachineActivity.class);
            intent.putExtra(
                    "KeyFunctionMachineActivity_key",
                    mBean
            );

            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(
                        "KeyFunctionMachineActivity_key_2",
                        1
                );
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(
                        "KeyFunctionMachineActivity_key_2",
                        2
                );
            }
            activity.startActivity(intent);
        }
    }

}
