package com.dortavex.userrecycle.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import androidx.core.content.FileProvider;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.PrimaryCameraActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect.GyroscopeManualDetectActivity;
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
import com.dortavex.userrecycle.mainmvp.home.vibrationdetect.VibrationAdvancedDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationdetect.VibrationDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect.VibrationManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.volumeupdetect.VolumeUpDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargedetect.WirelessChargeDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BitmapUtils;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.orhanobut.logger.Logger;

import e6.p_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class DetectHelper implements Serializable {

    private XActivity activity;
    private AudioManager audioManager;
    private int mIndex = -1;
    private DetectHelperHandler mHandler;
    private DetectBotHandler mDetectBotHandler;

    private DetectBean mDetectBean;
    private DetectResultBean mBean;
    private File outputImage;
    private Uri imageUri;

    private boolean initManualMicrophoneDetect;
    private boolean initManualBackMicrophoneDetect;
    private boolean isPauseDetect;

    private WifiReceiver mWifiReceiver;
    private BluetoothHelper mBluetoothHelper;
    private MediaPlayer mPlayer;
    private AudioRecorder audioRecordChecker;

    private ScreenStatusReceiver mScreenStatusReceiver;
    private boolean isNfcStart;
    private Runnable mShowCamTipsRunner;


    public class ScreenStatusReceiver extends BroadcastReceiver {

        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }

    private void detectManualGyroscope() {
        Intent intent = new Intent(activity, GyroscopeManualDetectActivity.class);
        activity.startActivity(intent);
    }

    private void detectManualMicrophone() {
        // The pause flag is reset before recording starts. Otherwise a pause left over from an
        // earlier run would make the result callback drop the new result.
        isPauseDetect = false;
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }

        File file = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(file);
        audioRecordChecker.micStartRecording(
                0,
                DetectHelperUtils.isNotSupportAudioSource() ? MediaRecorder.AudioSource.CAMCORDER : MediaRecorder.AudioSource.VOICE_RECOGNITION,
                update -> onFrontMicrophoneRecordUpdate(update),
                result -> onFrontMicrophoneRecordResult(file, result),
                Constants.AUDIO_RECORD_DETECT_TIME,
                0,
                1);

    }

    private void detectManualProximity() {
        Intent intent = new Intent(activity, ProximityManualDetectActivity.class);
        activity.startActivity(intent);
    }


    private void detectManualRearCamera() {
        if (mDetectBotHandler != null) {
            // A delay of 0 still posts the runnable to the handler's queue, so it runs after the
            // current message finishes rather than inline.
            mDetectBotHandler.postDelayed(mShowCamTipsRunner, 0);
        }
    }


    private void detectManualTouch() {
        // A touchFunctionType of 0 selects the full-path touch test. Any other value selects the
        // standard touch test.
        if (Constants.touchFunctionType == 0) {
            Intent intent = new Intent(activity, FullPathTouchManualActivity.class);
            intent.putExtra("XActivity", mBean);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TouchManualDetectActivity.class);
            intent.putExtra("TouchManualDetectActivity_KEY2", mBean);
            activity.startActivity(intent);
        }
    }

    private void detectManualVibrator() {
        Intent intent = new Intent(activity, VibrationManualDetectActivity.class);
        intent.putExtra("VibrationManualDetectActivity", mBean);
        activity.startActivity(intent);
    }

    private void detectMoveNet() {
        // Mobile network is reported as normal when either SIM slot has a detectable SIM. Neither
        // network state nor signal strength is checked.
        if (Utils.hasDetectSim1() || Utils.hasDetectSim2()) {
            saveDetectResult(1, null);
            setNetResult("正常", 1, "mobileNetworkSwitch");
        } else {
            saveDetectResult(0, null);
            setNetResult("不正常", 0, "mobileNetworkSwitch");
        }
    }

    private void detectNfc() {
        Intent intent = new Intent(activity, NfcActivity.class);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 109);
    }

    private void detectNfc2() {
        // This guard means the NFC manual screen is opened at most once. isNfcStart is never
        // cleared in this class, so later calls do nothing.
        if (isNfcStart) {
            return;
        }
        isNfcStart = true;
        Intent intent = new Intent(activity, NfcManualActivity.class);
        activity.startActivity(intent);
    }

    private void detectPeopleCamera() {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "people");
        activity.startActivity(intent);
    }

    private void detectPowerSource() {
        Intent intent = new Intent(activity, PowerSourceDetectActivity.class);
        activity.startActivityForResult(intent, 115);
    }


    private void detectPrimaryCamera() {
        Intent intent = new Intent(activity, PrimaryCameraActivity.class);
        activity.startActivity(intent);
    }

    private void detectProximity(int type) {
        Intent intent = new Intent(activity, ProximityDetectActivity.class);
        intent.putExtra("ProximityDetectType", type);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 13);
    }

    private void detectRearOtherCamera(String value) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", value);
        activity.startActivity(intent);
    }

    private void detectRecord2() {
    }

    private void detectSecondDisplayDetectManual() {
        Intent intent = new Intent(activity, SecondDisplayDetectManualActivity.class);
        intent.putExtra("SecondDisplayDetectManualActivity_KEY", mBean);
        // Extra KEY_2 tells the second-display screen which host started it: 1 for manual detect,
        // 2 for the machine list, and 3 for the batch list. Any other host omits the extra.
        if (activity instanceof ManualDetectActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 1);
        } else if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 2);
        } else if (activity instanceof BatchDetectListTotalityActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 3);
        }
        activity.startActivity(intent);
    }


    private void detectTouch() {
        if (Constants.touchFunctionType == 0) {
            Intent intent = new Intent(activity, FullPathTouchDetectActivity.class);
            intent.putExtra("XActivity", mDetectBean);
            activity.startActivityForResult(intent, 7);
        } else {
            Intent intent = new Intent(activity, TouchDetectActivity.class);
            intent.putExtra("XActivity", mDetectBean);
            activity.startActivityForResult(intent, 7);
        }
    }


    private void detectUltraCamera() {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "ultra");
        activity.startActivity(intent);
    }

    private void detectVibrator() {
        Intent intent = new Intent(activity, VibrationDetectActivity.class);
        intent.putExtra("VibrationDetectActivity_key", 1);
        activity.startActivityForResult(intent, 8);
    }


    private void detectVibratorAdvanced() {
        Intent intent = new Intent(activity, VibrationAdvancedDetectActivity.class);
        intent.putExtra("VibrationAdvancedDetectActivity_key", 1);
        activity.startActivity(intent);
    }

    private void detectVolumeUp(String itemCode) {
        Intent intent = new Intent(activity, VolumeUpDetectActivity.class);
        intent.putExtra("VolumeUpDetectActivity_KEY", mBean);
        intent.putExtra("VolumeUpDetectActivity_KEY2", itemCode);
        activity.startActivityForResult(intent, 100);
    }


    private void detectWifi() {
        // The Wi-Fi result comes through mWifiReceiver. The receiver stays registered until
        // something unregisters it.
        activity.registerReceiver(mWifiReceiver, getFilterWifi());
    }

    private void detectWirelessCharge() {
        Intent intent = new Intent(activity, WirelessChargeDetectActivity.class);
        activity.startActivityForResult(intent, 112);
    }

    private DetectResultBean getBean() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        if (list != null && list.size() > 0) {
            // A valid mIndex runs from 0 up to size minus one. The default of -1 passes this bound
            // check, so list.get(-1) would throw an IndexOutOfBoundsException.
            if (mIndex < list.size()) {
                return list.get(mIndex);
            }
        }
        return null;
    }

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        return filter;
    }

    private IntentFilter getFilterWifi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }

    private DetectResultBean getManualBean() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getDetectListBean();
        if (list != null && list.size() > 0) {
            // This has the same bound as getBean: the check is only on the upper side, so an
            // mIndex of -1 still reaches list.get and throws.
            if (mIndex < list.size()) {
                return list.get(mIndex);
            }
        }
        return null;
    }

    // Reads a hidden system property via reflection on android.os.SystemProperties.get(String)
    private String getSystemProperty(String key) {
        // The reflection helpers are assumed to pass a failed lookup through. A missing class or
        // method would then surface as null or an exception from tryInvoke, not as a property
        // value.
        return (String) tryInvoke(tryGetMethod(tryClassForName("android.os.SystemProperties"), "get", String.class),
                null, key);
    }


    private boolean hasSim1() {
        // If the platform query finds no SIM in slot 1, DetectBotUtil.sim1 is tried as a second
        // check. A true from either one is enough.
        boolean sim = DetectBotUtil.hasSim1(activity);
        if (!sim) {
            return DetectBotUtil.sim1();
        }
        return sim;
    }

    private boolean hasSim2() {
        // This uses the same two-step fallback as hasSim1, applied to slot 2.
        boolean sim = DetectBotUtil.hasSim2(activity);
        if (!sim) {
            return DetectBotUtil.sim2();
        }
        return sim;
    }

    private boolean hasSimCard(Context context) {
        int type = -1;
        boolean result = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            type = telephonyManager.getSimState();
            result = true;
        }

        // If the TelephonyManager is missing, type stays -1 and result stays false. ABSENT and
        // UNKNOWN also give false. Every other state, including locked or not-ready SIMs, gives
        // true.
        switch (type) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡

                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }


    private static void onBackMicrophoneRecordUpdate(int integer) {

    }

    private void onBackMicrophoneRecordResult(File file, int integer) {

        Logger.d("DetectHelper--detectManualBackMicrophone,result==" + integer);
        stopPlaying();
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        // A result that arrives while the app is in the background is dropped rather than
        // recorded. The shared background flag is cleared here, so it is used up by the first
        // callback that sees it.
        if (Constants.isBackGround) {
            Constants.isBackGround = false;
            stopAudioRecordChecker();
            return;
        }
        // This guard makes the result count only once per detection. The first result to get past
        // the pause and background checks sets the flag, and any later callback returns here. The
        // flag is never reset in this class.
        if (initManualBackMicrophoneDetect) return;
        initManualBackMicrophoneDetect = true;
        stopAudioRecordChecker();

        // A recorder result of 0 counts as a pass (saved as 1, shown as "正常"). Any other value
        // counts as a failure (saved as 0).
        if (integer == 0) {
            saveDetectResult(1, null);
            setBeanResultAndSendMessage("正常");
        } else {
            saveDetectResult(0, null);
            setBeanResultAndSendMessage("不正常");
        }
        MainModel model = (MainModel) ModelProvider.getModel();

        // The item is marked -1 before the upload starts, so it reads as pending until the upload
        // finishes.
        model.putSavaDetectItemsUploadResult2("microphoneBackSwitch", -1);
        UploadHelper uploadHelper = new UploadHelper();
        String file1 = file.toString();
        String value = String.valueOf(integer);
        String errorMsg = null;
        uploadHelper.mediaUploadFile(file1, "microphoneBackSwitch", value, errorMsg, activity, mBean == null ? 0 : mBean.getType());
        return;
    }

    private static void onFrontMicrophoneRecordUpdate(int integer) {

    }

    private void onFrontMicrophoneRecordResult(File file, int integer) {

        Logger.d("DetectHelper--detectManualMicrophone,result==" + integer + ",Constants.isBackGround==" + Constants.isBackGround);
        stopPlaying();
        // If detection was paused, the recording is stopped without saving, messaging or uploading
        // anything.
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        if (Constants.isBackGround) {
            stopAudioRecordChecker();
            Constants.isBackGround = false;
            return;
        }

        // As with the back microphone, only the first qualifying result is reported and uploaded.
        // Once this flag is set, later results are ignored.
        if (initManualMicrophoneDetect) return;
        initManualMicrophoneDetect = true;
        stopAudioRecordChecker();
        // Message 27 carries the raw recorder result in arg1. For the front microphone, the result
        // is interpreted by the handler rather than saved here.
        sendHandleMessage(27, integer, 0);

        MainModel model = (MainModel) ModelProvider.getModel();

        model.putSavaDetectItemsUploadResult2("microphoneFrontSwitch", -1);
        UploadHelper uploadHelper = new UploadHelper();
        String file1 = file.toString();
        String value = String.valueOf(integer);
        String errorMsg = null;
        uploadHelper.mediaUploadFile(file1, "microphoneFrontSwitch", value, errorMsg, activity, mBean == null ? 0 : mBean.getType());
        return;
    }

    private final boolean isOPen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Location counts as on if either GPS or the network provider is enabled. If
        // LOCATION_SERVICE returns null, this line throws.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;
    }


    private p_2 onBluetoothPermissionResult(Boolean it) {

        Logger.d("detectBluetooth--" + "获取蓝牙权限 :" + it);

        // Bluetooth detection runs only when permission is granted and a helper exists. Otherwise
        // message 9 is sent as the outcome.
        if (it && mBluetoothHelper != null) {

            mBluetoothHelper.detectBluetooth();

        } else {

            sendHandleMessage(9, null, 0);
        }

        return null;
    }


    private p_2 onFrontCameraPermissionResult(Boolean it) {

        // When camera permission is denied, the general Settings screen is opened so the user can
        // grant it by hand. No detection result is recorded in that case.
        if (it) {

            detectManualFrontCamera();
        } else {
            //跳转设置界面，手动打开权限
            Intent intent = new Intent(Settings.ACTION_SETTINGS);

            activity.startActivity(intent);

        }
        return null;
    }

    private p_2 onRearCameraPermissionResult(Boolean it) {

        if (it) {

            detectManualRearCamera();
        } else {
            //跳转设置界面，手动打开权限
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        return null;
    }

    private void sendJumpMessage() {

        mHandler.sendEmptyMessage(20);
    }

    private void sendJumpNextMessage() {

        mHandler.sendEmptyMessage(21);
    }

    private void startChooseActivity(Intent arg) {

        activity.startActivity(arg);
    }

    private p_2 onTakePhotoPermissionResult(Boolean result) {

        // Any previous capture is deleted and an empty file is created, so openSystemCamera cannot
        // read a stale photo. A failure to create the file is only printed, and the capture intent
        // is still sent.
        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //使用自定义的FileProvider获取content uri
        imageUri = FileProvider.getUriForFile(activity, "com.dortavex.autodetect.provider", outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定拍照后照片保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        activity.startActivityForResult(intent, 124);

        return null;
    }

    private void openSystemCamera() {
        Logger.d("处理系统相机回调");
        try {

            // After process recreation imageUri can be null, so the same cache path and provider
            // authority are rebuilt here. They have to match onTakePhotoPermissionResult for the
            // right file to be read.
            if (imageUri == null) {
                outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
                //使用自定义的FileProvider获取content uri
                imageUri = FileProvider.getUriForFile(activity, "com.dortavex.autodetect.provider", outputImage);
            }

            InputStream inputStream = activity.getContentResolver().openInputStream(imageUri);
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            //校正图片的方向
            Bitmap bitmap = BitmapUtils.rotateIfRequired(outputImage.getAbsolutePath(), originalBitmap);
            CameraInterface.getInstance().setCaptureImage(bitmap);
            Intent intent = new Intent(activity, CameraDetectChooseActivity.class);
            intent.putExtra("CameraDetectChooseActivity_key", mBean);
            intent.putExtra("key_picture_source", 16);
            if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra("key_skip_flag", 2);
            }
            // On HarmonyOS the choose screen is started 500 ms later through mHandler, instead of
            // right away from inside the camera result.
            if (DetectBotUtil.isHarmonyOS()) {
                mHandler.postDelayed(() -> startChooseActivity(intent), 500);
            } else {
                activity.startActivity(intent);
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d("拍照失败:文件不存在");
            showChooseCameraResultDialog();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("拍照失败:" + e.getMessage());
            showChooseCameraResultDialog();
        }
    }


    private void playMusic(int type) {
        Logger.d("playMusic---type:" + type);

        // The recording is started before playback, so the microphone captures the test sound that
        // follows. Type 1 records on the front microphone and type 2 on the back; any other type
        // only plays the sound.
        if (type == 1) {
            detectManualMicrophone();
        } else if (type == 2) {
            detectManualBackMicrophone();
        }
        if (mPlayer == null) return;
        // Stream type 0 is STREAM_VOICE_CALL. It matches the volume stream raised just below.
        mPlayer.setAudioStreamType(0);
        //免提状态并将通话音量调至最大
        if (audioManager != null) {
            // The speakerphone is switched on and voice-call volume is set to its maximum, so the
            // played sound is loud enough for the microphone under test to pick up.
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }


        try {
            Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.test);

            mPlayer.setDataSource(activity, uri);
            // When playback finishes, the player is released through stopPlaying. The catch block
            // below does the same on failure, so a failed setDataSource or prepare does not leave
            // the player held.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });

            mPlayer.prepare();

            mPlayer.start();
        } catch (Exception e) {
            Logger.d("DetectHelper--Exception==" + e);
            e.printStackTrace();
            stopPlaying();
        }
    }


    private void registSreenStatusReceiver() {

        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        // Only SCREEN_OFF is registered, so the receiver never gets SCREEN_ON even though it
        // declares that action string.
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        activity.registerReceiver(mScreenStatusReceiver, screenStatusIF);

    }

}
