package com.dortavex.userrecycle.tools;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FaceIdActivity;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;
import com.dortavex.userrecycle.mainmvp.home.cameraselect.CameraSelectActivity;
import com.dortavex.userrecycle.mainmvp.home.camerashooting.CameraShootingActivity;
import com.dortavex.userrecycle.mainmvp.home.catto.CattoActivity;
import com.dortavex.userrecycle.mainmvp.home.cattomanual.CattoManualActivity;
import com.dortavex.userrecycle.mainmvp.home.compassdetect.CompassDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.compassmanualdetect.CompassManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.dataconnect.DataConnectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fastcharge.FastChargeActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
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
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.List;
import screencap.ScreenCapCallback;
import app.config.e0_2;
import app.config.h_2;
import z6.c_2;

/**
 * Routes one detection item key to the check that runs it. Depending on the key, that is a local
 * method, a handler message, a direct result save, or a screen launched from the host activity.
 * mIsManualOperation picks the manual variant of a key wherever one exists.
 */
public class BatchDetectHelper implements Serializable {

    private XActivity activity;

    private DetectResultBean mBean;
    private DetectBean mJumpPageDetectBean;

    private BatchDetectHelperHandler mHandler;
    private String mNextDetectItemKey;
    private MediaPlayer mPlayer;

    private ProtagonistDialog mProtagonistDialog;
    private AssistantDialog mAssistantDialog;

    private boolean mIsCharge = false;
    private boolean mIsFirst = true;
    private String mKey = "";
    private boolean mIsManualOperation = false;
    private boolean mIsStartHeadphone = false;
    private boolean mIsStartScreenAppearanceManualActivity = false;
    private boolean initManualMicrophoneDetect = false;
    private boolean initManualBackMicrophoneDetect = false;
    private String proxityDetectKey = "";
    private String manualMicDetectItemKey = "";
    private boolean isSim1Detect = false;
    private boolean isSim2Detect = false;

    private long lastManualDetectMills;
    private String lastManualDetectKey = "";

    /**
     * Entry point for every detection item. Keys that match no branch do nothing beyond the
     * bookkeeping at the top. detectKey must be non-null, because equals is called on it.
     */
    public void jumpDetectItem(String detectKey) {
        // mKey is updated before the debounce check, so it holds the latest key even when the jump
        // is then dropped.
        mKey = detectKey;

        // Debounce: the same key requested again within 1000 ms is ignored. For example,
        // "wifiSwitch" at t=5000 and again at t=5600 runs once, while a different key at t=5600
        // runs and becomes the new reference. The timestamp is only refreshed when a jump is
        // accepted.
        if (detectKey.equals(lastManualDetectKey) && System.currentTimeMillis() - lastManualDetectMills < 1 * 1000) {
            Logger.d("一秒内重复跳转的检测:" + detectKey);
            return;
        } else {
            lastManualDetectKey = detectKey;
            lastManualDetectMills = System.currentTimeMillis();
        }
        Logger.d("BatchDetectHelper---jumpDetectItem--nextDetectItemKey=" + detectKey);
        // The charge flag is cleared on every accepted jump, so no earlier charging state carries
        // into the next item.
        mIsCharge = false;
        // The key is also published globally through Constants, so other screens can read which
        // item is under test.
        Constants.sTouchId = detectKey;
        mNextDetectItemKey = detectKey;

        // Branches are evaluated in order and the first match wins. For any key that has both
        // forms, the manual branch must stay above the plain one, or manual mode would run the
        // automatic check.
        if (mIsManualOperation && detectKey.equals("wiredCharging")) {
            detectManualCharge();
        } else if (detectKey.equals("wiredCharging")) {
            detectCharge();
        } else if (detectKey.equals("liquidCrystalRecognitionSpecialSwitch")) {
            Intent intent = new Intent(activity, DisplayDetectActivity2.class);
            intent.putExtra("DisplayDetectActivity2_KEY", mBean);
            // The second extra tells the launched screen which host started it: 1 for
            // ManualDetectActivity, 2 for MachineDetectListTotalityActivity. Any other host sends
            // no extra.
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("DisplayDetectActivity2_KEY_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("DisplayDetectActivity2_KEY_2", 2);
            }
            activity.startActivity(intent);
        } else if (mIsManualOperation && detectKey.equals("vibrationSensorSwitch")) {
            detectManualVibrator();
        } else if (detectKey.equals("vibrationSensorSwitch")) {
            detectVibrator();
        } else if (mIsManualOperation && detectKey.equals("fingerprintSwitch")) {
            Intent intent = new Intent(activity, FingerprintManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("fingerprintSwitch")) {
            detectFingerprint();
        } else if (detectKey.equals("frontCameraOtherSwitch")) {
            detectFrontOtherCamera("frontCameraOtherSwitch");
        } else if (detectKey.equals("rearCameraOtherSwitch")) {
            detectRearOtherCamera("rearCameraOtherSwitch");
        } else if (mIsManualOperation && detectKey.equals("cameraDetection")) {
            // The manual camera check needs both camera and microphone permission. It runs
            // immediately only when every listed permission is already granted.
            String[] permissionArr = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
            };
            boolean arePermissionsAllGranted = e0_2.a(activity, permissionArr);
            if (arePermissionsAllGranted) {
                detectManualCamera();
            } else {
                e0_2 permissionRequest = new e0_2(activity);
                permissionRequest.c(Manifest.permission.CAMERA);
                permissionRequest.c(Manifest.permission.RECORD_AUDIO);
                // The permissions are requested one by one on the same request object and then
                // submitted through a single callback.
                permissionRequest.d(new h_2() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // On a partial grant the system settings screen is opened and the camera
                        // check is not started, so the user has to grant the rest manually.
                        if (!allGranted) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                            return;
                        }
                        detectManualCamera();
                    }

                    // A denial is ignored; the item simply does not start.
                    @Override
                    public void onDenied(@NonNull List permissions, boolean allGranted) {
                    }
                });
            }
        } else if (mIsManualOperation && detectKey.equals("frontCameraDetection")) {
            detectManualFrontCamera();
        } else if (mIsManualOperation && detectKey.equals("rearCameraDetection")) {
            detectManualRearCamera();
        } else if (detectKey.equals("frontCameraSwitch")) {
            detectFrontCamera("frontCameraSwitch");
        } else if (detectKey.equals("rearCameraResult")) {
            detectBackCamera("rearCameraResult");
        } else if (detectKey.equals("rearCameraSwitch")) {
            detectBackCamera("rearCameraSwitch");
        } else if (mIsManualOperation && detectKey.equals("lightSensorSwitch")) {
            Intent intent = new Intent(activity, LightManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("lightSensorSwitch")) {
            detectLight();
        } else if (detectKey.equals("rearPrimaryCameraSwitch")) {
            detectPrimaryCamera();
        } else if (detectKey.equals("wifiSwitch")) {
            detectWifi();
        } else if (detectKey.equals("C1202")) {

        } else if (detectKey.equals("bluetoothSwitch")) {
            detectBluetooth();
        } else if (detectKey.equals("gpsSwitch")) {
            detectGps();
        } else if (mIsManualOperation && detectKey.equals("touchFunctionSwitch")) {
            // The same call is made on both the manual and the automatic touch paths before the
            // touch check begins.
            DetectBotUtil.isHangs(mBean);
            detectManualTouch();
        } else if (detectKey.equals("touchFunctionSwitch")) {
            DetectBotUtil.isHangs(mBean);
            detectTouch();
        } else if (mIsManualOperation && detectKey.equals("gyroscopeSensorSwitch")) {
            detectManualGyroscope();
        } else if (detectKey.equals("gyroscopeSensorSwitch")) {
            detectGyroscope();
        } else if (detectKey.equals("mobileNetworkSwitch")) {
            detectMoveNet();
        } else if (mIsManualOperation && detectKey.equals("secondaryLiquidCrystalRecognitionSwitch")) {
            detectSecondDisplayDetectManual();
        } else if (mIsManualOperation && detectKey.equals("flashlightSwitch")) {
            updateFlashLightManual();
        } else if (detectKey.equals("flashlightSwitch")) {
            // The automatic flashlight path resets mIsFirst each time, so every run starts as a
            // first pass.
            mIsFirst = true;
            updateFlashLight(true);
        } else if (mIsManualOperation && detectKey.equals("speakerSwitch")) {
            detectSpeakerManual();
        } else if (detectKey.equals("speakerSwitch")) {
            detectHeadphonePlayAudio2();
        } else if (mIsManualOperation && detectKey.equals("earpieceSwitch")) {
            detectHeadphoneManual();
        } else if (detectKey.equals("earpieceSwitch")) {
            detectHeadphonePlayAudio();
        } else if (mIsManualOperation && detectKey.equals("microphoneFrontSwitch")) {
            // Remembers which microphone is under test so later handling can tell front from back.
            // The init flag is cleared so the next pass starts uninitialised.
            manualMicDetectItemKey = "microphoneFrontSwitch";
            initManualMicrophoneDetect = false;
            // The player is created lazily and reused across items.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            // While audio is still playing, the request is dropped without posting a message, so
            // two microphone passes never overlap.
            if (mPlayer.isPlaying()) {
                return;
            }
            // Message 20 drives the front microphone pass; the back microphone uses 21. The
            // handler must be set before this point.
            mHandler.sendEmptyMessage(20);
            Logger.d("执行前置麦克风了吗");
        } else if (mIsManualOperation && detectKey.equals("microphoneBackSwitch")) {
            manualMicDetectItemKey = "microphoneBackSwitch";
            initManualBackMicrophoneDetect = false;
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            if (mPlayer.isPlaying()) {
                return;
            }
            // Same flow as the front microphone, but with message 21 and its own init flag.
            mHandler.sendEmptyMessage(21);
        } else if (mIsManualOperation && detectKey.equals("microphoneBottomSwitch")) {
            Intent intent = new Intent(activity, RecordManualActivity.class);
            intent.putExtra("RecordManualActivity_KEY2", mBean);
            activity.startActivity(intent);
        } else if (mIsManualOperation && detectKey.equals("microphoneCheck")) {
            Intent intent = new Intent(activity, NewMicrophoneManualDetectActivity.class);
            intent.putExtra("EXTRA_BEAN", mBean);
            activity.startActivity(intent);
        } else if (detectKey.equals("microphoneSwitch")
                || detectKey.equals("microphoneFrontSwitch")
                || detectKey.equals("microphoneBackSwitch")
                || detectKey.equals("microphoneBottomSwitch")) {
            audioSourcePlay();
        } else if (mIsManualOperation && detectKey.equals("compassSensorSwitch")) {
            Intent intent = new Intent(activity, CompassManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("compassSensorAutoSwitch")) {
            Intent intent = new Intent(activity, CompassDetectActivity.class);
            // Launched for a result. Request code 11 is what the host's onActivityResult must
            // match. Codes 10, 111 and 120 play the same role for the headphone, multi-touch and
            // sensor screens.
            activity.startActivityForResult(intent, 11);
        } else if (mIsManualOperation && detectKey.equals("headphoneJackSwitch")) {
            // Guard against launching the manual headphone screen twice. The flag is never cleared
            // in this method, so later requests stay ignored until something else resets it.
            if (mIsStartHeadphone) return;
            mIsStartHeadphone = true;
            Intent intent = new Intent(activity, HeadphonesManualActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("headphoneJackSwitch")) {
            Intent intent = new Intent(activity, HeadphonesActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (mIsManualOperation && detectKey.equals("accelerationSensorSwitch")) {
            detectManualAccelerator();
        } else if (detectKey.equals("accelerationSensorAutoSwitch")) {
            detectAccelerator();
        } else if (mIsManualOperation && detectKey.equals("manualProximitySensorSwitch")) {
            // Manual proximity is reached through two keys. The key is recorded first so the
            // shared check can report under the right one.
            proxityDetectKey = "manualProximitySensorSwitch";
            detectManualProximity();
        } else if (mIsManualOperation && detectKey.equals("proximitySensorSwitch")) {
            proxityDetectKey = "proximitySensorSwitch";
            detectManualProximity();
        } else if (detectKey.equals("proximitySensorSwitch")) {
            detectProximity();
        } else if (mIsManualOperation && detectKey.equals("liquidCrystalRecognitionSwitch")) {
            detectDisplay2();
        } else if (detectKey.equals("liquidCrystalRecognitionSwitch")) {
            detectDisplay();
        } else if (detectKey.equals("volumeUpButtonSwitch")) {
            detectVolumeUp(detectKey);
        } else if (detectKey.equals("volumeDownButtonSwitch")) {
            detectVolumeUp(detectKey);
        } else if (detectKey.equals("C1223")) { //account
            detectAccount();
        } else if (detectKey.equals("nfcSensorSwitch") && mIsManualOperation) {
            detectNfc2();
        } else if (detectKey.equals("nfcSensorSwitch")) {
            detectNfc();
        } else if (detectKey.equals("touch3dResult")) {
            detectFiveTouch();
        } else if (mIsManualOperation && detectKey.equals("multiTouchSwitch")) {
            Intent intent = new Intent(activity, FiveTouchManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("multiTouchSwitch")) {
            Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
            // This screen receives mJumpPageDetectBean rather than mBean.
            intent.putExtra("XActivity", mJumpPageDetectBean);
            activity.startActivityForResult(intent, 111);
        } else if (mIsManualOperation && detectKey.equals("wirelessChargingSwitch")) {
            Intent intent = new Intent(activity, WirelessChargeManualDetectActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("wirelessChargingSwitch")) {
            detectWirelessCharge();
        } else if (detectKey.equals("powerKeySwitch")) {
            detectPowerSource();
        } else if (detectKey.equals("volumeDownButtonSwitch") || detectKey.equals("volumeUpButtonSwitch")) {
            detectVolumeUp(detectKey);
        } else if (mIsManualOperation && detectKey.equals("sensorDetection")) {
            Logger.d("sensorAct:" + mBean);
            Intent intent = new Intent(activity, SensorManualActivity.class);
            intent.putExtra("SensorManualActivity_KEY", mBean);
            activity.startActivity(intent);
        } else if (detectKey.equals("senSorSwitch")) {
            Intent intent = new Intent(activity, SensorActivity.class);
            intent.putExtra("SensorManualActivity_KEY", mBean);
            activity.startActivityForResult(intent, 120);
        } else if (detectKey.equals("backScreeningSwitch")) {
            screen();
        } else if (detectKey.equals("C125011")) {
            Intent intent = new Intent(activity, CameraShootingActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("simCard1Switch")) {//是否可用
            // Re-entry guard for SIM slot 1. The work in between is synchronous here, so the flag
            // is set and cleared within one call.
            if (isSim1Detect) return;
            isSim1Detect = true;
            // Result is 1 if the slot is detected and 0 otherwise.
            int simCount = hasDetectSim1() ? 1 : 0;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(detectKey, -1);
            // Manual runs upload through the batch path; automatic runs use the slot-specific
            // upload. Both then save the same result locally.
            if (mIsManualOperation) {
                uploadDetectResultBatch(simCount, detectKey);
            }else{
                uploadSim1DetectResult(simCount, detectKey);
            }
            saveDetectResult(simCount, null);
            isSim1Detect = false;
        } else if (detectKey.equals("simCard2Switch")) {
            // Same sequence as slot 1, with its own guard flag and upload method.
            if (isSim2Detect) return;
            isSim2Detect = true;
            int simCount = hasDetectSim2() ? 1 : 0;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(detectKey, -1);
            if (mIsManualOperation) {
                uploadDetectResultBatch(simCount, detectKey);
            }else{
                uploadDetectResult2(simCount, detectKey);
            }
            saveDetectResult(simCount, null);
            isSim2Detect = false;
        } else if (detectKey.equals("basebandSwitch")) {
            // Baseband presence is saved directly as 1 or 0, with no screen and no upload here.
            int isHas = DetectBotUtil.hasBaseBand() ? 1 : 0;
            saveDetectResult(isHas, null);
        } else if (mIsManualOperation && detectKey.equals("cardHolderSwitch")) {
            Intent intent = new Intent(activity, CattoManualActivity.class);
            intent.putExtra("CattoManualActivity_KEY", mBean);
            // Value 3 is passed for this host; several manual screens below use the same value for
            // the same extra.
            intent.putExtra("CattoManualActivity_KEY_2", 3);
            activity.startActivity(intent);
        } else if (detectKey.equals("cardHolderSwitch")) {
            Intent intent = new Intent(activity, CattoActivity.class);
            activity.startActivity(intent);
        } else if (detectKey.equals("xxx")) {
            //imei检测
            Intent intent = new Intent(activity, InputImeiActivity.class);
            activity.startActivity(intent);

        } else if (detectKey.equals("xxx")) {
            //质检检测应用
        } else if (detectKey.equals("xxx")) {
            //新质检检测
            Intent intent = new Intent(activity, NewQualityReportActivity.class);
            activity.startActivity(intent);

        } else if (detectKey.equals("xxx")) {
            //查看设备信息
            Intent intent = new Intent(activity, DevicesInfoActivity.class);
            activity.startActivity(intent);

        } else if (detectKey.equals("xxx")) {
            //手机线下异常情况
            Intent intent = new Intent(activity, NetExceptionActivity.class);
            activity.startActivity(intent);

        } else if (detectKey.equals("xxx")) {
            //问题上报
            Intent intent = new Intent(activity, ProblemCommitActivity.class);
            activity.startActivity(intent);

        } else if (detectKey.equals("xxx")) {
            //权限提示
            Intent intent = new Intent(activity, DevicePermissionActivity.class);
            activity.startActivity(intent);

        }else if(detectKey.equals("fastChargingSwitch")){
            Intent intent = new Intent(activity, FastChargeActivity.class);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("screenAppearanceRecognitionSwitch")){//屏幕外观检测(手动检测)
            // Prevents a second manual screen-appearance launch. Like the headphone flag, it is
            // not cleared in this method.
            if(mIsStartScreenAppearanceManualActivity)return;
            mIsStartScreenAppearanceManualActivity = true;
            Intent intent = new Intent(activity, ScreenAppearanceManualActivity.class);
            intent.putExtra("ScreenAppearanceManualActivity_key", mBean);
            intent.putExtra("ScreenAppearanceManualActivity_key_2", 3);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("secondaryScreenAppearanceRecognitionSwitch")){
            Intent intent = new Intent(activity, SecondScreenAppearanceManualActivity.class);
            intent.putExtra("SecondScreenAppearanceManualActivity_key", mBean);
            // Host-specific extra: 1 for ManualDetectActivity, 2 for
            // MachineDetectListTotalityActivity, 3 for BatchDetectListTotalityActivity. It is
            // absent for any other host.
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("SecondScreenAppearanceManualActivity_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("SecondScreenAppearanceManualActivity_key_2", 2);
            }else if(activity instanceof BatchDetectListTotalityActivity){
                intent.putExtra("SecondScreenAppearanceManualActivity_key_2", 3);

            }
            activity.startActivity(intent);
        }else if(detectKey.equals("screenAppearanceRecognitionSwitch")){
            Intent intent = new Intent(activity, ScreenAppearanceActivity.class);
            intent.putExtra("ScreenAppearanceActivity_key", mBean);
            activity.startActivity(intent);
        }else if(detectKey.equals("liquidCrystalRecognitionSwitch")){
            Intent intent = new Intent(activity, LiquidCrystalShowActivity.class);
            intent.putExtra("LiquidCrystalShowActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("appearanceRecognitionSwitch")){
            Intent intent = new Intent(activity, ShellAppearanceManualActivity.class);
            intent.putExtra("ShellAppearanceManualActivity_key", mBean);
            intent.putExtra("ShellAppearanceManualActivity_key_2", 3);
            activity.startActivity(intent);
        }else if(detectKey.equals("appearanceRecognitionSwitch")){
            Intent intent = new Intent(activity, ShellAppearanceActivity.class);
            intent.putExtra("ShellAppearanceActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("otherAppearancesSwitch")){
            Intent intent = new Intent(activity, OtherAppearanceManualActivity.class);
            intent.putExtra("OtherAppearanceManualActivity_key", mBean);
            intent.putExtra("OtherAppearanceManualActivity_key_2", 3);
            activity.startActivity(intent);
        }else if(detectKey.equals("otherAppearancesSwitch")){
            Intent intent = new Intent(activity, OtherAppearanceActivity.class);
            intent.putExtra("OtherAppearanceActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("maintenanceAppleSwitch")){
            Intent intent = new Intent(activity, MaintainManualActivity.class);
            intent.putExtra("MaintainManualActivity_key_2", 3);
            intent.putExtra("MaintainManualActivity_key", mBean);
            activity.startActivity(intent);
        }else if(detectKey.equals("maintenanceAppleSwitch")){
            Intent intent = new Intent(activity, MaintainActivity.class);
            intent.putExtra("MaintainActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("faceidSwitch")){
            Intent intent = new Intent(activity, FaceIdActivity.class);
            activity.startActivity(intent);
        }else if(detectKey.equals("faceidSwitch")){
            Intent intent = new Intent(activity, FaceRecognitionActivity.class);
            activity.startActivity(intent);
        }else if(detectKey.equals("xxx")){
            Intent intent = new Intent(activity, CameraSelectActivity.class);
            intent.putExtra("CameraSelectActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("dataConnectionFunctionality")){
            Intent intent = new Intent(activity, DataConnectActivity.class);
            intent.putExtra("DataConnectActivity", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("callFunctionSwitch")){
            callPhone();
        }else if(detectKey.equals("callFunctionSwitch")){
            Intent intent = new Intent(activity, CallPhoneActivity2.class);
            activity.startActivity(intent);
        }else if(detectKey.equals("touchFunctionHomeScreenSwitch")){
            // compute refreshes UserRecycleApplication.spareIntB, which the threshold below reads.
            // It must run before the comparison.
            Utils.getInstance(activity).compute(activity);
            // Below 1800, the main-screen touch test is not started. A dialog is shown instead and
            // the method returns early.
            if (UserRecycleApplication.spareIntB < 1800) {
                // The dialog and its listener are built once and reused on later calls.
                if (mAssistantDialog == null) {
                    mAssistantDialog = new AssistantDialog(activity);
                    mAssistantDialog.actionListener = new AssistantDialog.AssistantActionListener() {
                        @Override
                        public void cancel() {
                            // Cancelling sends a close event with false to the host.
                            activity.sendCloseEvent(false);
                        }

                        @Override
                        public void detectAbnormal() {

                            // Reporting an abnormality captures the screen to
                            // Constants.PATH_SCREEN_CAP first. The event is only posted once the
                            // capture succeeds.
                            DetectBotUtil.screencap(activity, Constants.PATH_SCREEN_CAP,
                                    "screenCapName", new ScreenCapCallback() {
                                        @Override
                                        public void onScreenCapSuccess(String saveFile) {

                                            //截屏成功，发送事件
                                            EventCallback eventCallback = new EventCallback(228, saveFile);
                                            // Event code 228 carries the saved file path to
                                            // subscribers.
                                            c_2.b().e(eventCallback);
                                        }
                                    });
                        }

                    };
                }
                // Avoids stacking a second show on a dialog that is already visible.
                if (!mAssistantDialog.isShowing()) {
                    mAssistantDialog.show();
                }
                return;
            }
            Intent intent = new Intent(activity, TouchManualMainDetectActivity.class);
            // The boolean extra is set to true for the touch screen launched here.
            intent.putExtra("TouchManualMainDetectActivity_key", true);
            activity.startActivity(intent);
        }else if(detectKey.equals("touchFunctionSecondaryScreenSwitch")){
            Utils.getInstance(activity).compute(activity);
            // This is the inverse of the main-screen rule: at 1800 or above, the secondary-screen
            // touch test is blocked behind a dialog.
            if (UserRecycleApplication.spareIntB >= 1800) {
                if (mProtagonistDialog == null) {
                    mProtagonistDialog = new ProtagonistDialog(activity);
                    mProtagonistDialog.callback = new ProtagonistDialog.Callback() {
                        @Override
                        public void detectAbnormal() {
                        }

                        @Override
                        public void cancel() {
                            activity.sendCloseEvent(false);

                        }
                    };
                }
                if (!mProtagonistDialog.isShowing()) {
                    mProtagonistDialog.show();
                }
                return;
            }
            Intent intent = new Intent(activity, TouchManualSecondDetectActivity.class);
            // The secondary touch screen is given the same extra key as the main touch screen.
            intent.putExtra("TouchManualMainDetectActivity_key", true);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("custom_operator_id")){
            Intent intent = new Intent(activity, CustomDetectActivity.class);
            intent.putExtra("CustomDetectActivity_key_2", 3);
            intent.putExtra("CustomDetectActivity_key", mBean);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("otherFunctionSwitch")){
            Intent intent = new Intent(activity, OtherFunctionActivity.class);
            intent.putExtra("OtherFunctionActivity_key", mBean);
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("OtherFunctionActivity_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("OtherFunctionActivity_key_2", 2);
            }else if(activity instanceof BatchDetectListTotalityActivity){
                intent.putExtra("OtherFunctionActivity_key_2", 3);
            }
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("systemSituationSwitch")){
            Intent intent = new Intent(activity, SystemSituationActivity.class);
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("SystemSituationActivity_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("SystemSituationActivity_key_2", 2);
            }else if(activity instanceof BatchDetectListTotalityActivity){
                intent.putExtra("SystemSituationActivity_key_2", 3);
            }
            intent.putExtra("SystemSituationActivity_key", mBean);
            activity.startActivity(intent);
        }else if(detectKey.equals("keyFunctions")){
            Intent intent = new Intent(activity, KeyFunctionActivity.class);
            intent.putExtra("KeyFunctionActivity_key2", 3);
            intent.putExtra("KeyFunctionActivity_key", mBean);
            activity.startActivity(intent);
        }else if(detectKey.equals("simCardDetection")){
            Intent intent = new Intent(activity, SimActivity.class);
            intent.putExtra("SimActivity_KEY", mBean);
            activity.startActivity(intent);
        }else if(detectKey.equals("otherAppearancesSpecialSwitch")){
            Intent intent = new Intent(activity, OtherAppearanceActivity.class);
            intent.putExtra("OtherAppearanceActivity_key", mBean);
            // Every host other than ManualDetectActivity gets 2 here, including
            // BatchDetectListTotalityActivity.
            intent.putExtra("OtherAppearanceActivity_key_2", activity instanceof ManualDetectActivity?1:2);
            activity.startActivity(intent);
        }else if(detectKey.equals("appearanceRecognitionSpecialSwitch")){
            Intent intent = new Intent(activity, ShellAppearanceActivity2.class);
            intent.putExtra("ShellAppearanceActivity2_key", mBean);
            // Only the two named hosts set this extra; the other screens' values match the ones
            // above.
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("ShellAppearanceActivity2_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("ShellAppearanceActivity2_key_2", 2);
            }
            activity.startActivity(intent);
        }else if(detectKey.equals("screenAppearanceRecognitionSpecialSwitch")){
            Intent intent = new Intent(activity, ScreenAppearanceActivity2.class);
            intent.putExtra("ScreenAppearanceActivity2_key", mBean);
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("ScreenAppearanceActivity2_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("ScreenAppearanceActivity2_key_2", 2);
            }
            activity.startActivity(intent);
        }else if(detectKey.equals("physicalKeyResilienceSwitch")){
            Intent intent = new Intent(activity, KeyFunctionMachineActivity.class);
            intent.putExtra("KeyFunctionMachineActivity_key", mBean);
            if(activity instanceof ManualDetectActivity){
                intent.putExtra("KeyFunctionMachineActivity_key_2", 1);
            }else if(activity instanceof MachineDetectListTotalityActivity){
                intent.putExtra("KeyFunctionMachineActivity_key_2", 2);
            }
            activity.startActivity(intent);
        }
    }
}
