/*
 * Runs the device check session for one host XActivity. A check starts in detection(int,String) or
 * onMessageResponseClient, which choose the current DetectResultBean (mBean) by index. After a 200
 * ms handler message, jumpDetectItem maps the item key to a page, a dialog or an in-place check.
 * Results come back through onActivityResult, onEvent, DetectHelperHandler messages and the
 * broadcast and call-state receivers. Each result path ends in setBeanResultAndSendMessage, and
 * most also upload the outcome and track its state in MainModel maps. The constructor registers
 * sensor, EventBus, call-state and screen listeners, and clearData must be called to release them;
 * the helper holds no host activity after that.
 */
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
import com.dortavex.userrecycle.mainmvp.home.CaptureCallback;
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

import permission.PermissionResultListener;
import permission.PermissionHelper;
import permissions.PermissionSets;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.core.content.FileProvider;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.PrimaryCameraActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect.GyroscopeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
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
import com.dortavex.userrecycle.utils.BitmapUtils;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import kotlin.Unit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FlashlightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.flashlightdetect.FlashlightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.screen.ScreenActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ChooseCameraResultDialog;
import com.dortavex.userrecycle.views.ConfirmDialog;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.accounts.Account;
import android.accounts.AccountManager;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.utils.GsonUtil;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.upload2.UploadCallBack;
import com.dortavex.autodetect.services.ForegroundService;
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
import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fastcharge.FastChargeActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.headphones.HeadphonesActivity;
import com.dortavex.userrecycle.mainmvp.home.headphonesmanual.HeadphonesManualActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.mainmvp.home.lightmanualdetect.LightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow.LiquidCrystalShowActivity;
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
import com.dortavex.userrecycle.utils.ActivityHelper;
import callbacks.DelayedFinishCallback;
import events.EventDispatcher;
import screencap.ScreenCapCallback;
import tasks.BatchDetectStartTask;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.utils.SelectDialogUtils;
import org.greenrobot.eventbus.ThreadMode;
import subscriber.EventSubscribe;
import android.content.pm.PackageManager;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.MachineDetectRecordNoBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.google.gson.Gson;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Parcelable;
import android.telephony.PhoneStateListener;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallFunctionManualActivity;

/**
 * Holds the per-check state shared by all flows: mBean, mIndex, mIsManualOperation and a set of
 * launch-guard flags. Every result path funnels into setBeanResultAndSendMessage, which writes the
 * status onto mBean and posts the EventCallback that tells the host to move on. Upload state for
 * each item key is kept in MainModel. The second map is set to -1 before an upload, the first map
 * is set to 1 while a request is in flight, 0 or a failure status is stored when it fails, and the
 * entries are removed when it succeeds.
 */
public class DetectHelper implements Serializable {

    public static final String TAG = "DetectHelper--";

    /**
     * Reads the call state from the TelephonyManager at the moment a broadcast arrives, not from
     * the intent extras. It only logs ringing, off-hook and idle, and records no result. All of
     * its work is gated on mIsPhone, the same flag the call-state listener uses.
     */
    public class PhoneReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // mIsPhone is set by callPhone before the call test starts and is cleared by handler
            // message 4, so broadcasts outside a call test are ignored.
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

    /**
     * Registered for screen-off broadcasts by registSreenStatusReceiver, which the constructor
     * calls, and unregistered in clearData while the activity is still set.
     */
    public class ScreenStatusReceiver extends BroadcastReceiver {
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Created lazily by showHint and reused after that. Its dismiss callback runs callPhone again,
     * so every dismissal re-checks the SIM before the call test continues.
     */
    private ToastHintDialog mHint;

    /**
     * Polls once a second until the host activity is resumed, then asks for the camera permission.
     * The runner removes its own pending copy before deciding, so at most one copy waits in
     * mDetectBotHandler. detectManualRearCamera starts it with no delay.
     */
    private Runnable mShowCamTipsRunner = new Runnable() {
        @Override
        public void run() {
            if (mDetectBotHandler != null){
                mDetectBotHandler.removeCallbacks(mShowCamTipsRunner);
            }
            // The permission prompt and the take-photo dialog are shown only when activity.resumed
            // is true. Otherwise the check is retried after 1000 ms, for as long as the handler
            // still exists; clearData nulls it and stops the loop.
            if (activity.resumed) {
                acquireCameraPermissions();
            }else {
                if (mDetectBotHandler != null){
                    mDetectBotHandler.postDelayed(mShowCamTipsRunner,1000);
                }
            }
        }
    };

    /**
     * Registered for the light sensor in the constructor and unregistered in clearData. It records
     * whether the light reading has ever changed. The first event seeds both stored values. Each
     * later event compares the new value with the previous one, and any difference sets
     * mIsLightDetect. For example, readings 40, 40, 55 set the flag on the third event.
     */
    public class LightEvent implements SensorEventListener {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            // On the first event there is no previous reading, so both the current and the
            // previous value take the same reading and no change can be counted.
            if (mIsFirstDetectLight){
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            }else {
                mFirstLightValue = event.values[0];
                // Once mIsLightDetect is true it is never reset here, so later equal readings
                // cannot clear it.
                if (!mIsLightDetect){
                    if (mFirstLightValue != mTwoLightValue){
                        mIsLightDetect = true;
                    }
                }
                // The current reading becomes the previous one for the next comparison.
                mTwoLightValue = mFirstLightValue;
            }
        }
    }

    /**
     * Sensor manager taken from the application instance. clearData nulls it together with
     * mLightEvent.
     */
    private SensorManager mSensroMgr = null;
    private float mFirstLightValue = 0;
    private float mTwoLightValue = 0;
    /**
     * Becomes true after two consecutive light readings differ, as decided in
     * LightEvent.onSensorChanged.
     */
    private boolean mIsLightDetect = false;
    private boolean mIsFirstDetectLight = true;
    private LightEvent mLightEvent = null;
    /**
     * Player for the test tone in the manual microphone checks. The microphone branches of
     * jumpDetectItem create it, playMusic configures and starts it, and stopPlaying releases it
     * and sets it to null, so every later check needs a new instance.
     */
    private MediaPlayer mPlayer;

    /**
     * Plain handler that runs mShowCamTipsRunner. clearData empties its queue and sets it to null,
     * which also ends the runner's retry loop.
     */
    private DetectBotHandler mDetectBotHandler;
    private TelecomManager telecomManager;
    private AudioManager audioManager;
    /**
     * Registered in the constructor for LISTEN_CALL_STATE and switched to LISTEN_NONE in
     * clearData.
     */
    private DortavexPhoneStateListener phoneStateListener;

    private ScreenStatusReceiver mScreenStatusReceiver;
    /**
     * Exists only while a wired-charge check is running. Handler message 23 creates and registers
     * it, and messages 24 and 25 or clearData unregister it and set it to null.
     */
    private BatteryChangedReceiver mBatteryChangedReceiver;
    /**
     * Built in the constructor but registered only by detectWifi. The receiver unregisters itself
     * on its first Wi-Fi broadcast.
     */
    private WifiReceiver mWifiReceiver;
    private PhoneReceiver mPhoneReceiver;

    private BluetoothHelper mBluetoothHelper;
    /**
     * Recorder for the manual microphone checks, created on demand. stopAudioRecordChecker stops
     * it and sets it to null, so each check records with a new instance.
     */
    private AudioRecorder audioRecordChecker;

    /**
     * Dialog used to mark a main-screen touch fault by hand. It is created once in jumpDetectItem,
     * and dismissDialog8, recoverActivity or clearData dismiss it.
     */
    private AssistantDialog mAssistantDialog;
    /**
     * Same role as mAssistantDialog for the secondary screen. dismissDialog10, recoverActivity or
     * clearData close it.
     */
    private ProtagonistDialog mProtagonistDialog;
    /**
     * No-SIM dialog for the manual call test, built once by showSimHintDialog. The two callback
     * fields below hold its confirm and cancel actions.
     */
    private HintDialog2 mSIMHitDialog;
    private HintDialog2.CancelCallback mSIMCancelCallback;
    private HintDialog2.Callback mSIMHintDialogCallback;

    private boolean mIsFirst = true;
    private TelephonyManager telephonyManager;
    private boolean mIsPhone = false;
    /**
     * Status text saved before a check overwrites it with the "detecting" text.
     * detection(int,String) stores the bean's previous status here, and the pauseDetect methods
     * write it back when a check is abandoned.
     */
    private String mState = null;
    /**
     * Scratch fields of findOptionId. They hold mBean's option list and the option being examined,
     * and case 202 of onEvent also reads options through data.
     */
    private List<ResponseOptionDBean> data;
    private ResponseOptionDBean mReponseOptionBean4;
    /**
     * The capture file and its content URI are shared between onTakePhotoPermissionResult, which
     * creates them, and openSystemCamera, which reads the photo back after request 124.
     */
    private File outputImage;
    private Uri imageUri;
    /**
     * Record the last option and key passed to uploadDetectResult, uploadDetectResult2 or
     * uploadSim1DetectResult.
     */
    private int uploadResultOption;
    private String uploadType;
    /**
     * NFC launch guard and return flag. detectNfc2 sets isNfcStart, and events 281, 70 and 71
     * clear it and set isNfcReturn.
     */
    private boolean isNfcReturn = false;
    private boolean isNfcStart = false;
    private NfcDialog mNfcDialog;
    /**
     * mNfcCancel holds the dialog's ensure action, which opens NFC settings. mNfcEnsure holds its
     * cancel action, which posts event 70.
     */
    private NfcDialog.ConfirmCallback mNfcCancel;
    private NfcDialog.CancelCallback mNfcEnsure;
    /**
     * GPS相关
     */
    private boolean mIsOpenGps = false;

    /**
     * 蓝牙麦克、前置麦克或后置麦克需要录音相关
     */
    public static boolean blueToothAndGpsResult = false;
    /**
     * These static audio settings are shared by all helper instances. They describe 44100 Hz,
     * microphone input, 16-bit PCM and stereo capture.
     */
    public static boolean mobileNetWorkResult = false;
    public static int sampleRateInHz = 44100;
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int bufferSizeInBytes;

    /**
     * Operation id of the item started by detection(). The NFC events 281, 70 and 71 reset it to
     * an empty string.
     */
    private String mKey = "";
    /**
     * Option id chosen by findOptionId. It is reset to -1 at the start of each
     * setBeanResultAndSendMessage, so -1 means that no option matched the status, for example when
     * the status is "未检测".
     */
    private int mOptionId = -1;
    /**
     * Key most recently passed to jumpDetectItem. pauseDetect(boolean) reads it to know whether a
     * microphone recording must be stopped.
     */
    private String mNextDetectItemKey;
    /**
     * Bean from the latest AppTouchDetectResultEvent. It is handed to the multi-touch page when
     * the automatic multiTouchSwitch item starts.
     */
    private DetectBean mJumpPageDetectBean;
    /**
     * Bot message bean matched to a bot-list item in onMessageResponseClient. Automatic pages
     * receive it as the "XActivity" extra, getKey falls back to it, and requestData sends it.
     */
    private DetectBean mDetectBean;
    /**
     * Result record of the current item. obtainBean or setBean fills it, and almost every result
     * path writes its options, status, children or file path. Several onEvent branches call it
     * without a null check, so those events require an item to be active.
     */
    private DetectResultBean mBean;
    //检测记录。
    private DetectResultBean mDetectResultBean;
    /**
     * Index into the list that obtainBean reads, chosen by Constants.DETECT_TYPE. It starts at -1,
     * and setBeanResultAndSendMessage includes it in the event it posts.
     */
    private int mIndex = -1;
    private boolean mIsCharge = false;

    private FingerprintDetect mFingerprintDetect;

    /**
     * True when the host is ManualDetectActivity or MachineDetectListTotalityActivity. It decides
     * which page jumpDetectItem opens for a key and which upload call is used, uploadDetectResult6
     * or the automatic uploads.
     */
    private boolean mIsManualOperation = false;
    /**
     * Launch guards: each keeps a manual page from being opened twice while it is showing. The
     * matching result event clears it, for example 102 and 103 for mIsStartCharge, and
     * pauseDetect2 clears them all.
     */
    private boolean mIsStartCharge = false;
    private boolean mIsStartHeadphone = false;
    private boolean mIsStartKeyFunctions = false;
    private boolean mIsStartHeadphonePlayAudioManual = false;
    private boolean mIsStartScreenAppearanceManualActivity = false;
    private boolean mIsStartCallFunctionManualActivity = false;
    /**
     * Make the recording result handlers act once per microphone check. jumpDetectItem clears them
     * when the matching check is started.
     */
    private boolean initManualMicrophoneDetect = false;
    private boolean initManualBackMicrophoneDetect = false;
    private boolean mIsDisplayDetect = false;
    /**
     * Set when the machine record-number event arrives. While it is true the Bluetooth timeout is
     * 30000 ms instead of 3000 ms. Handler message 9 and event 25 clear it.
     */
    private boolean isReceiveMachineDetectRecord = false;
    private int mGpsNumber = -1;
    /**
     * True only while re-checking location after the user returns from location settings (request
     * 119). In that case a location service that is still off is recorded as a failure instead of
     * opening settings again.
     */
    private boolean mOutResultGps = false;
    /**
     * Proximity key that the manual page is reporting for. Event 112 uploads the result under it.
     */
    private String proxityDetectKey = "";

    private String manualMicDetectItemKey = "";
    /**
     * Re-entry guards of the SIM branches. Each is set and cleared within a single jumpDetectItem
     * call.
     */
    private boolean isSim1Detect = false;
    private boolean isSim2Detect = false;

    /**
     * Screenshot path from the multi-touch events 106 and 107. The next
     * setBeanResultAndSendMessage attaches it to mBean and clears it.
     */
    private String screenShotFilePath = "";
    /**
     * Set by pauseDetect(boolean) and cleared when a manual microphone check starts. While it is
     * set, recording results are thrown away instead of recorded.
     */
    private boolean isPauseDetect = false;
    private int uploadCount = 0;
    private boolean isExitFrontDesk = false;

    /**
     * Host activity, used for every page launch, receiver and dialog. clearData sets it to null,
     * so no launching or result method may run after that.
     */
    private XActivity activity;
    /**
     * Handler that runs the delayed steps of the flow, such as 1 (start the item), 9 (Bluetooth
     * failure) and 24 and 25 (charging). It uses the looper of the thread that builds the helper.
     * sendHandleMessage ignores calls after clearData has set it to null.
     */
    private DetectHelperHandler mHandler;

    /**
     * Captures the host and starts every listener the session needs. Each registration made here
     * has a matching release in clearData.
     */
    public DetectHelper(XActivity detectActivity) {
        activity = detectActivity;
        // Manual mode is fixed from the host's type once and is not re-evaluated later.
        mIsManualOperation = (activity instanceof ManualDetectActivity) || (activity instanceof MachineDetectListTotalityActivity);
        mHandler = new DetectHelperHandler();

        mLightEvent = new LightEvent();
        mSensroMgr = (SensorManager) UserRecycleApplication.instance.getSystemService(Context.SENSOR_SERVICE);
        mSensroMgr.registerListener(mLightEvent,
                mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);

        // Created now but registered only when detectWifi runs.
        mWifiReceiver = new WifiReceiver();

        registSreenStatusReceiver();

        EventBusUtil.register(this);
        telephonyManager = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        // Call states for the manual call test; DortavexPhoneStateListener acts only while mIsPhone.
        phoneStateListener = new DortavexPhoneStateListener();
        // The listener only reacts while mIsPhone is set, so registering it at construction does
        // not affect the other checks.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        telecomManager = (TelecomManager) UserRecycleApplication.instance.getSystemService(Context.TELECOM_SERVICE);
        // Default saved status until detection(int,String) replaces it with the bean's real
        // status.
        mState = activity.getString(R.string.no_sim_card);
        mBluetoothHelper = new BluetoothHelper(activity);
        audioManager = (AudioManager) UserRecycleApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        mDetectBotHandler = new DetectBotHandler();
    }

    // Entry point for the system camera result callback.
    public static void dispatchOpenSystemCamera(DetectHelper helper, Intent intent) {
        helper.startChooseActivity(intent);
    }

    /**
     * Checks the camera permission before the take-photo dialog. If the permission is already
     * granted, the dialog opens at once. A grant after asking opens the same dialog, while a
     * denial opens the camera result dialog so the result can be chosen by hand.
     */
    private void acquireCameraPermissions() {
        if (!PermissionHelper.isGranted(activity, "android.permission.CAMERA")) {
            PermissionHelper requester = new PermissionHelper(activity);
            requester.addPermission("android.permission.CAMERA");
            requester.request(new PermissionResultListener() {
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

    /**
     * Request code 116. onActivityResult records result code 1 as abnormal and 2 as normal.
     */
    private void audioSourcePlay() {
        Intent intent = new Intent(activity, AudioSourcePlayActivity.class);
        activity.startActivityForResult(intent, 116);
    }

    // Entry point for the delayed jump to the next detect item.
    public static void dispatchJumpDetectItem(DetectHelper helper) {
        // detection() does nothing when mBean is null, so obtainBean or setBean must have run
        // first.
        helper.detection();
    }

    // Entry points for the manual microphone checks started after the page is shown, and for
    // their recording results.
    public static void dispatchManualMicrophone(DetectHelper helper) {
        helper.detectManualMicrophone();
    }

    public static void dispatchManualBackMicrophone(DetectHelper helper) {
        helper.detectManualBackMicrophone();
    }

    /**
     * Forwards to onFrontMicrophoneRecordUpdate, which takes no action.
     */
    public static void onManualMicrophoneDone(int update) {
        onFrontMicrophoneRecordUpdate(update);
    }

    public static void onManualFrontMicrophoneResult(DetectHelper helper, File file, int result) {
        helper.onFrontMicrophoneRecordResult(file, result);
    }

    public static void onManualBackMicrophoneResult(DetectHelper helper, File file, int result) {
        helper.onBackMicrophoneRecordResult(file, result);
    }

    /**
     * mIsPhone is set before the SIM check so that the call-state listener reacts to the coming
     * call. Without a SIM, the SIM dialog decides the next step.
     */
    private void callPhone() {
        mIsPhone = true;
        if (hasSimCard(activity)) {
            callPhone2();
        } else {
            showSimHintDialog();
        }
    }

    /**
     * The manual call page receives the current bean under "ManualCallPhoneActivity_KEY2".
     */
    private void callPhone2() {
        Intent intent = new Intent(activity, ManualCallPhoneActivity.class);
        intent.putExtra("ManualCallPhoneActivity_KEY2", mBean);
        activity.startActivity(intent);
    }

    /**
     * Returns true when the camera permission is already granted. Otherwise it asks for the
     * permission under requestCode and returns false, and the answer arrives in
     * onRequestPermissionsResult. A check result other than 0 (PERMISSION_GRANTED) counts the
     * permission as missing.
     */
    @RequiresApi(api = 21)
    private boolean checkPermissions(int requestCode) {
        String[] permissions = {"android.permission.CAMERA"};
        List<String> missing = new ArrayList<>();
        String permission = permissions[0];
        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
            missing.add(permission);
        }
        // Copies the missing list into the array form that requestPermissions takes. Only the
        // camera entry can be present.
        String[] request = new String[missing.size()];
        for (int i = 0; i < missing.size(); i++) {
            request[i] = missing.get(i);
        }
        if (missing.size() > 0) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Request code 12; result codes 1 and 2 are mapped to abnormal and normal in onActivityResult.
     */
    private void detectAccelerator() {
        Intent intent = new Intent(activity, AcceleratorDetectActivity.class);
        activity.startActivityForResult(intent, 12);
    }

    /**
     * On API 23 and later, without GET_ACCOUNTS, it asks for the permission under code 105 and
     * stops. onRequestPermissionsResult runs this method again on a grant and records abnormal on
     * a denial. With the permission, the item is normal exactly when checkAccount returns true,
     * which happens when no account exists.
     */
    private void detectAccount() {
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity, "android.permission.GET_ACCOUNTS") != 0) {
            Logger.d("--checkAccount--1");
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.GET_ACCOUNTS"}, 105);
            return;
        }
        boolean checkAccount = checkAccount(activity);
        Logger.d("DetectHelper---detectAccount()---f=" + checkAccount);
        setBeanResultAndSendMessage(checkAccount ? "正常" : "不正常");
    }

    /**
     * CameraDetAllActivity reads three extras: the lens ("back" or "front"), the detect type (2
     * here, 3 for the "other" lens variants) and the item key it reports under.
     */
    private void detectBackCamera(String key) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 2);
        intent.putExtra("CameraDetAllActivity_key", key);
        activity.startActivity(intent);
    }

    /**
     * Schedules the Bluetooth failure (message 9) before the scan starts, as a timeout: 30000 ms
     * once a machine record number has arrived, otherwise 3000 ms. Success arrives as event 25,
     * which clears the handler so the failure never fires. The permission result decides whether
     * the scan runs.
     */
    private void detectBluetooth() {
        if (isReceiveMachineDetectRecord) {
            sendHandleMessage(9, null, 30000L);
        } else {
            sendHandleMessage(9, null, 3000L);
        }
        XXPermissionsUtils.checkPermissionGrant(activity, PermissionSets.Group.BLUETOOTH,
                granted -> onBluetoothPermissionResult(granted));
    }

    private void detectCharge() {
        Intent intent = new Intent(activity, ChargeDetectActivity.class);
        activity.startActivityForResult(intent, 117);
    }

    private void detectDisplay() {
        Intent intent = new Intent(activity, DisplayDetectActivity.class);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Guarded by mIsDisplayDetect, which events 163 and 164 and pauseDetect2 clear. The page
     * learns its host through "_KEY_2": 1 for ManualDetectActivity and 2 for
     * MachineDetectListTotalityActivity. Other hosts send no value.
     */
    private void detectDisplay2() {
        if (mIsDisplayDetect) {
            return;
        }
        mIsDisplayDetect = true;
        Intent intent = new Intent(activity, DisplayDetectManualActivity.class);
        intent.putExtra("DisplayDetectManualActivity_KEY", mBean);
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

    /**
     * Request code 110; onActivityResult checks result codes 1 and 2.
     */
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

    /**
     * Detect type 3 selects the "other" front lens variant of CameraDetAllActivity.
     */
    private void detectFrontOtherCamera(String key) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "front");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", key);
        activity.startActivity(intent);
    }

    /**
     * Location counts as on when the GPS or the network provider is enabled. If it is on, the item
     * is normal and 1 is uploaded. If it is off on the first try, location settings open under
     * request 119. On return, onActivityResult sets mOutResultGps and calls here again, and a
     * service that is still off is then recorded as abnormal with an upload of 0.
     */
    private void detectGps() {
        boolean open = isOPen(activity);
        // -1 is the pending value stored under "gpsSwitch" in the model's second upload map before
        // the request is sent.
        Integer uploadState = -1;
        if (!open) {
            if (mOutResultGps) {
                mOutResultGps = false;
                saveDetectResult(0, null);
                setBeanResultAndSendMessage("不正常");
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", uploadState);
                // Manual hosts report through uploadDetectResult6, other hosts through
                // uploadMachineDetectResult.
                if (mIsManualOperation) {
                    uploadDetectResult6(0, "gpsSwitch");
                } else {
                    uploadMachineDetectResult(0, "gpsSwitch");
                }
            } else {
                // The flag stays false so that the return from settings is the only way to reach
                // the failure branch.
                mOutResultGps = false;
                // Let the user turn on location first
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivityForResult(intent, 119);
            }
            mIsOpenGps = false;
        } else {
            mIsOpenGps = true;
            mOutResultGps = false;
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

    /**
     * Request code 9, mapped to a result by onActivityResult.
     */
    private void detectGyroscope() {
        Intent intent = new Intent(activity, GyroscopeDetectActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Request code 113. The extra value 1 is sent under "HeadphonePlayAudioActivity_key".
     */
    private void detectHeadphonePlayAudio() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity.class);
        intent.putExtra("HeadphonePlayAudioActivity_key", 1);
        activity.startActivityForResult(intent, 113);
    }

    private void detectHeadphonePlayAudio2() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity2.class);
        activity.startActivityForResult(intent, 114);
    }

    /**
     * Automatic pages receive the bot message bean (mDetectBean), not mBean, as the "XActivity"
     * extra.
     */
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

    /**
     * Clears the pause flag so the coming result is accepted, reuses or creates the recorder and
     * records into a new WAV file. The result arrives through the CaptureCallback, which is given
     * this helper and the file.
     */
    private void detectManualBackMicrophone() {
        isPauseDetect = false;
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        File file = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(file);
        audioRecordChecker.micStartRecording(0, 5, new androidx.constraintlayout.core.state.BackMicrophoneLogListener(3),
                new CaptureCallback(this, file), Constants.AUDIO_RECORD_DETECT_TIME, 0, 2);
    }

    /**
     * Only a MachineDetectListTotalityActivity host adds the value 2 under "_key_2".
     */
    private void detectManualCamera() {
        Intent intent = new Intent(activity, CameraDetallManualActivity.class);
        intent.putExtra("CameraDetallManualActivity_key", mBean);
        if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("CameraDetallManualActivity_key_2", 2);
        }
        activity.startActivity(intent);
    }

    /**
     * Guarded by mIsStartCharge, which events 102 and 103 and pauseDetect2 clear.
     */
    private void detectManualCharge() {
        if (mIsStartCharge) {
            return;
        }
        mIsStartCharge = true;
        Intent intent = new Intent(activity, ChargeManualDetectActivity.class);
        intent.putExtra("ChargeManualDetectActivity_KEY", mBean);
        activity.startActivity(intent);
    }

    /**
     * A MachineDetectListTotalityActivity host adds "key_skip_flag" = 2, the same flag that
     * openSystemCamera sends.
     */
    private void detectManualFrontCamera() {
        Intent intent = new Intent(activity, CameraDetectFrontManualActivity.class);
        intent.putExtra("CameraDetectFrontManualActivity_key", mBean);
        if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("key_skip_flag", 2);
        }
        activity.startActivity(intent);
    }

    /**
     * Uses the default Handler behaviour and serves as a queue for mShowCamTipsRunner.
     */
    public class DetectBotHandler extends Handler{

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    private void detectManualGyroscope() {
        Intent intent = new Intent(activity, GyroscopeManualDetectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Chooses CAMCORDER as the audio source when DetectHelperUtils.isNotSupportAudioSource() is
     * true, otherwise VOICE_RECOGNITION. It records into a new WAV file, ignores level updates and
     * hands the final result and the file to onFrontMicrophoneRecordResult.
     */
    private void detectManualMicrophone() {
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


    /**
     * Posts the camera-tips runner with no delay. The runner waits until the page is resumed, then
     * runs the permission check and opens the take-photo dialog.
     */
    private void detectManualRearCamera() {
        if (mDetectBotHandler != null) {
            mDetectBotHandler.postDelayed(mShowCamTipsRunner, 0);
        }
    }


    /**
     * Constants.touchFunctionType 0 selects the full-path touch page. Any other value selects
     * TouchManualDetectActivity, and the bean goes under that page's own key.
     */
    private void detectManualTouch() {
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

    /**
     * The bean is passed under the page's class name as the key.
     */
    private void detectManualVibrator() {
        Intent intent = new Intent(activity, VibrationManualDetectActivity.class);
        intent.putExtra("VibrationManualDetectActivity", mBean);
        activity.startActivity(intent);
    }

    /**
     * Mobile network counts as normal when either SIM slot reports a card. setNetResult then posts
     * the status and uploads it.
     */
    private void detectMoveNet() {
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

    /**
     * Guarded by isNfcStart, which events 281, 70 and 71 clear.
     */
    private void detectNfc2() {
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

    /**
     * The type extra selects the sensor: 1 for proximitySensorSwitch and 2 for
     * anotherDistanceSensorSwitch. Both use request code 13.
     */
    private void detectProximity(int type) {
        Intent intent = new Intent(activity, ProximityDetectActivity.class);
        intent.putExtra("ProximityDetectType", type);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 13);
    }

    /**
     * Detect type 3 on the back lens. The key is passed from the caller's value.
     */
    private void detectRearOtherCamera(String value) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", value);
        activity.startActivity(intent);
    }

    private void detectRecord2() {
    }

    /**
     * Sends the host type under "_KEY_2": 1 for manual, 2 for machine list and 3 for batch list
     * hosts.
     */
    private void detectSecondDisplayDetectManual() {
        Intent intent = new Intent(activity, SecondDisplayDetectManualActivity.class);
        intent.putExtra("SecondDisplayDetectManualActivity_KEY", mBean);
        if (activity instanceof ManualDetectActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 1);
        } else if (activity instanceof MachineDetectListTotalityActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 2);
        } else if (activity instanceof BatchDetectListTotalityActivity) {
            intent.putExtra("SecondDisplayDetectManualActivity_KEY_2", 3);
        }
        activity.startActivity(intent);
    }


    /**
     * Both variants use request code 7, so onActivityResult handles them the same way.
     * Constants.touchFunctionType only picks the page.
     */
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


    /**
     * Started without a result code; the outcome comes back through EventBus.
     */
    private void detectVibratorAdvanced() {
        Intent intent = new Intent(activity, VibrationAdvancedDetectActivity.class);
        intent.putExtra("VibrationAdvancedDetectActivity_key", 1);
        activity.startActivity(intent);
    }

    /**
     * Used for both volume keys. itemCode tells the page whether the up or the down key is tested.
     * Request code 100 and its extras are read in onActivityResult.
     */
    private void detectVolumeUp(String itemCode) {
        Intent intent = new Intent(activity, VolumeUpDetectActivity.class);
        intent.putExtra("VolumeUpDetectActivity_KEY", mBean);
        intent.putExtra("VolumeUpDetectActivity_KEY2", itemCode);
        activity.startActivityForResult(intent, 100);
    }


    /**
     * Registers the Wi-Fi receiver with the Wi-Fi and connectivity actions. The receiver
     * unregisters itself on the first Wi-Fi broadcast, so a single broadcast settles the item.
     */
    private void detectWifi() {
        activity.registerReceiver(mWifiReceiver, getFilterWifi());
    }

    private void detectWirelessCharge() {
        Intent intent = new Intent(activity, WirelessChargeDetectActivity.class);
        activity.startActivityForResult(intent, 112);
    }

    /**
     * Returns the mIndex-th bean of model.getList(), or null when the list is missing or empty or
     * the index is past its end. Only the upper bound is checked, so a non-negative mIndex is
     * required.
     */
    private DetectResultBean getBean() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        if (list != null && list.size() > 0) {
            if (mIndex < list.size()) {
                return list.get(mIndex);
            }
        }
        return null;
    }

    /**
     * Battery changed, low and okay actions for the wired-charge receiver that handler message 23
     * registers.
     */
    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        return filter;
    }

    /**
     * Network-state and Wi-Fi-state actions plus connectivity changes. WifiReceiver skips the
     * connectivity ones.
     */
    private IntentFilter getFilterWifi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }

    /**
     * Same lookup as getBean, but in model.getDetectListBean(). It is used when
     * Constants.DETECT_TYPE is "2".
     */
    private DetectResultBean getManualBean() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getDetectListBean();
        if (list != null && list.size() > 0) {
            if (mIndex < list.size()) {
                return list.get(mIndex);
            }
        }
        return null;
    }

    // Reads a hidden system property via reflection on android.os.SystemProperties.get(String)
    private String getSystemProperty(String key) {
        // Any lookup failure gives null. A missing class makes tryClassForName return null,
        // tryGetMethod then gets a NullPointerException that it turns into null, and tryInvoke
        // does the same with a null method.
        return (String) tryInvoke(tryGetMethod(tryClassForName("android.os.SystemProperties"), "get", String.class),
                null, key);
    }


    /**
     * Asks DetectBotUtil.hasSim1 first and only falls back to DetectBotUtil.sim1 when that returns
     * false. The result is true if either reports a card.
     */
    private boolean hasSim1() {
        boolean sim = DetectBotUtil.hasSim1(activity);
        if (!sim) {
            return DetectBotUtil.sim1();
        }
        return sim;
    }

    private boolean hasSim2() {
        boolean sim = DetectBotUtil.hasSim2(activity);
        if (!sim) {
            return DetectBotUtil.sim2();
        }
        return sim;
    }

    /**
     * With a TelephonyManager, the result is true unless the SIM state is ABSENT or UNKNOWN.
     * Locked or not-ready states therefore count as present. Without the service, the type stays
     * -1, no case matches and the result stays false.
     */
    private boolean hasSimCard(Context context) {
        int type = -1;
        boolean result = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            type = telephonyManager.getSimState();
            result = true;
        }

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

    /**
     * Handles the back microphone result once per check. It stops the tone, then drops the result
     * if the check was paused or the app went to the background (clearing that flag). The
     * once-flag blocks repeated callbacks. Result 0 is normal and anything else is abnormal. The
     * WAV file is then uploaded under "microphoneBackSwitch" with the raw result as its value.
     */
    private void onBackMicrophoneRecordResult(File file, int integer) {

        Logger.d("DetectHelper--detectManualBackMicrophone,result==" + integer);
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
        // initManualBackMicrophoneDetect is cleared only when jumpDetectItem starts a new back
        // microphone check, so later callbacks of the same recording stop here.
        if (initManualBackMicrophoneDetect) return;
        initManualBackMicrophoneDetect = true;
        stopAudioRecordChecker();

        if (integer == 0) {
            saveDetectResult(1, null);
            setBeanResultAndSendMessage("正常");
        } else {
            saveDetectResult(0, null);
            setBeanResultAndSendMessage("不正常");
        }
        MainModel model = (MainModel) ModelProvider.getModel();

        // -1 marks the upload as pending in the second map before mediaUploadFile runs.
        model.putSavaDetectItemsUploadResult2("microphoneBackSwitch", -1);
        UploadHelper uploadHelper = new UploadHelper();
        String file1 = file.toString();
        String value = String.valueOf(integer);
        String errorMsg = null;
        // The bean type is sent as 0 when no item is active.
        uploadHelper.mediaUploadFile(file1, "microphoneBackSwitch", value, errorMsg, activity, mBean == null ? 0 : mBean.getType());
        return;
    }

    private static void onFrontMicrophoneRecordUpdate(int integer) {

    }

    /**
     * Same order of steps as the back microphone result, but the outcome is posted as handler
     * message 27 carrying the raw result. The status is therefore written on the handler's next
     * turn, after the upload has started. In case 27, 0 means normal.
     */
    private void onFrontMicrophoneRecordResult(File file, int integer) {

        Logger.d("DetectHelper--detectManualMicrophone,result==" + integer + ",Constants.isBackGround==" + Constants.isBackGround);
        stopPlaying();
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        // Constants.isBackGround is consumed here: it is reset once a result has been discarded
        // because of it.
        if (Constants.isBackGround) {
            stopAudioRecordChecker();
            Constants.isBackGround = false;
            return;
        }

        if (initManualMicrophoneDetect) return;
        initManualMicrophoneDetect = true;
        stopAudioRecordChecker();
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

        // isProviderEnabled reports the provider's setting; it does not say whether a location fix
        // exists.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;
    }


    /**
     * Returns Unit for the Kotlin callback of XXPermissionsUtils, which ignores the null value.
     * When the permission is granted and the helper still exists, the scan starts and the timeout
     * stays queued. Otherwise the queued timeout is removed and message 9 is sent at once,
     * recording Bluetooth as abnormal.
     */
    private Unit onBluetoothPermissionResult(Boolean it) {

        Logger.d("detectBluetooth--" + "获取蓝牙权限 :" + it);

        if (it && mBluetoothHelper != null) {

            mBluetoothHelper.detectBluetooth();

        } else {

            if (mHandler != null) {
                mHandler.removeMessages(9);
            }
            sendHandleMessage(9, null, 0);
        }

        return null;
    }


    /**
     * With the permission granted the front camera page opens. On refusal, the system settings
     * screen opens and the item gets no result from this path.
     */
    private Unit onFrontCameraPermissionResult(Boolean it) {

        if (it) {

            detectManualFrontCamera();
        } else {
            //跳转设置界面，手动打开权限
            Intent intent = new Intent(Settings.ACTION_SETTINGS);

            activity.startActivity(intent);

        }
        return null;
    }

    /**
     * On a grant the camera-tips runner is queued; on refusal the system settings screen opens.
     */
    private Unit onRearCameraPermissionResult(Boolean it) {

        if (it) {

            detectManualRearCamera();
        } else {
            //跳转设置界面，手动打开权限
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        return null;
    }

    /**
     * Message 20 makes the handler run playMusic(1), the front microphone tone check.
     */
    private void sendJumpMessage() {

        mHandler.sendEmptyMessage(20);
    }

    /**
     * Message 21 makes the handler run playMusic(2), the back microphone tone check.
     */
    private void sendJumpNextMessage() {

        mHandler.sendEmptyMessage(21);
    }

    private void startChooseActivity(Intent arg) {

        activity.startActivity(arg);
    }

    /**
     * The dialog's value is not read; once the callback runs, the capture starts. Any earlier
     * output_image.jpg in the external cache is deleted and an empty one is created. Its content
     * URI comes from the FileProvider authority and is passed as EXTRA_OUTPUT, so the camera
     * writes there. The result returns as request code 124.
     */
    private Unit onTakePhotoPermissionResult(Boolean result) {

        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            // A failure to create the file is only printed; the capture intent is sent anyway.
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

    /**
     * Runs after the camera returns RESULT_OK for request 124. The photo is read through the
     * content URI, BitmapUtils.rotateIfRequired corrects it using the file path, and the result is
     * stored in the CameraInterface singleton. Then the choose page opens with picture source 16.
     * Any exception, including a missing file, falls back to the manual camera result dialog.
     */
    private void openSystemCamera() {
        Logger.d("处理系统相机回调");
        try {

            // imageUri can be null here, for example after a fresh instance, so it is rebuilt from
            // the same cache path that onTakePhotoPermissionResult used.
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
            // "key_skip_flag" = 2 is added only for a MachineDetectListTotalityActivity host.
            if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra("key_skip_flag", 2);
            }
            // On HarmonyOS the choose page starts after 500 ms through mHandler; elsewhere it
            // starts at once.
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


    /**
     * Starts the recording first (type 1 front, type 2 back) and then plays the raw test tone.
     * With no player, only the recording runs. The tone goes to stream 0, which is
     * AudioManager.STREAM_VOICE_CALL, with speakerphone on and the voice-call volume at its
     * maximum, so the microphone under test can pick it up.
     */
    private void playMusic(int type) {
        Logger.d("playMusic---type:" + type);

        if (type == 1) {
            detectManualMicrophone();
        } else if (type == 2) {
            detectManualBackMicrophone();
        }
        if (mPlayer == null) return;
        mPlayer.setAudioStreamType(0);
        //免提状态并将通话音量调至最大
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }


        try {
            // Builds an android.resource URI from the package name and the raw resource id of the
            // test tone.
            Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.test);

            mPlayer.setDataSource(activity, uri);
            // When playback ends, stopPlaying releases the player, so each playback needs a new
            // MediaPlayer.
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
            // If any setup step fails, the player is released so the next check starts from a null
            // player.
            stopPlaying();
        }
    }


    /**
     * Registers ScreenStatusReceiver for ACTION_SCREEN_OFF only. clearData unregisters it.
     */
    private void registSreenStatusReceiver() {

        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        activity.registerReceiver(mScreenStatusReceiver, screenStatusIF);

    }

    /**
     * First sets every option's alreadyDetect to -1, then sets to 0 each option whose isNormal
     * equals normalValue, so more than one option can be marked. For example, options with
     * isNormal 1, 0, 0 and normalValue 0 end as -1, 0, 0. A non-empty screenshot path is stored on
     * the bean, and an empty one keeps the earlier path.
     */
    private void saveDetectResult(int normalValue, String screenShotPath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            List<ResponseOptionDBean> data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    ResponseOptionDBean bean = data.get(index);
                    bean.setAlreadyDetect(-1);
                    if (bean.getIsNormal() == normalValue) {
                        bean.setAlreadyDetect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(screenShotPath)) {
                this.mBean.setScreenShotFilePath(screenShotPath);
            }
        }
    }

    /**
     * Expects a message of the form [Integer codeResult, String-or-List value, Boolean
     * frontCameraIsBad, optional String cameraKey]. A String value clears the bean's list and a
     * List replaces it. A fourth element also sets the camera key. Other types in these positions
     * throw ClassCastException.
     */
    private void saveDetectResult2(EventCallback callback) {
        int codeResult = (Integer) callback.getMessage()[0];
        Object value = callback.getMessage()[1];
        Boolean frontCameraIsBad = (Boolean) callback.getMessage()[2];
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setCodeResult(codeResult);
            if (value instanceof String) {
                this.mBean.setList(null);
            } else {
                this.mBean.setList((List) value);
            }
            this.mBean.setFrontCameraIsBad(frontCameraIsBad);
            if (callback.getMessage().length > 3) {
                String cameraKey = (String) callback.getMessage()[3];
                this.mBean.setCameraKey(cameraKey);
            }
        }
    }

    /**
     * Stores the sensor "key,value" entries from event 155 on the bean.
     */
    private void saveDetectResult3(List<String> keys) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setKeyAndOptionId(keys);
        }
    }

    /**
     * The first message element is either the option list or a String. A String sets the bean's
     * options to null.
     */
    private void saveDetectResult4(EventCallback callback) {
        Object first = callback.getMessage()[0];
        List list = !(first instanceof String) ? (List) first : null;
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setData(list);
        }
    }

    /**
     * Stores the key-result map and its screenshot path together. An empty path is stored too,
     * unlike saveDetectResult.
     */
    private void saveDetectResult5(Map<String, String> map, String screenShotFilePath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setMap(map);
            this.mBean.setScreenShotFilePath(screenShotFilePath);
        }
    }

    /**
     * Marks options and the screenshot path by the same rule as saveDetectResult.
     */
    private void saveDetectResultAndSetOptionsId(int normalValue, String screenShotPath) {
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            List<ResponseOptionDBean> data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    ResponseOptionDBean bean = data.get(index);
                    bean.setAlreadyDetect(-1);
                    if (bean.getIsNormal() == normalValue) {
                        bean.setAlreadyDetect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(screenShotPath)) {
                this.mBean.setScreenShotFilePath(screenShotPath);
            }
        }
    }

    /**
     * Expects a message of the form [Integer codeResult, String chooseId], where chooseId is the
     * multi-choice option selection uploaded by uploadMultiChooseDetectResult.
     */
    private void saveDetectResultContainChooseId(EventCallback callback) {
        int codeResult = (Integer) callback.getMessage()[0];
        String chooseId = (String) callback.getMessage()[1];
        DetectResultBean mBean = this.mBean;
        if (mBean != null) {
            mBean.setCodeResult(codeResult);
            this.mBean.setChooseId(chooseId);
        }
    }

    private void screen() {
        Intent intent = new Intent(activity, ScreenActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Takes a pooled Message and queues it after delayMillis. After clearData, mHandler is null
     * and the call does nothing.
     */
    private void sendHandleMessage(int what, Object obj, long delayMillis) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            mHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Wraps the id and arguments in an EventCallback and posts it on the default EventBus, where
     * the host screens receive it.
     */
    private void sendMessage(int what, Object... args) {
        EventCallback callback = new EventCallback(what, args);
        EventBus.getDefault().post(callback);
    }

    /**
     * Final step of every result. It resets mOptionId, selects the option for the status, writes
     * the status and any pending screenshot path onto mBean, then clears the path. It records the
     * status and mIndex in Constants.sHandleNext. Finally it posts event 17 when
     * Constants.DETECT_TYPE is "5" (exception records), otherwise event 4 with mIndex. The event
     * is posted even when mBean is null.
     */
    private void setBeanResultAndSendMessage(String status) {
        mOptionId = -1;
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("\u6267\u884csetBeanResultAndSendMessage--mIndex="), mIndex);
        if (mBean != null) {
            Logger.d("--setBeanResultAndSendMessage--title=" + mBean.getTitle() + ",statu=" + status);
            findOptionId(status);
            mBean.setDetectStatu(status);
            if (!TextUtils.isEmpty(screenShotFilePath)) {
                mBean.setScreenShotFilePath(screenShotFilePath);
            }
        } else {
            Logger.d("--setBeanResultAndSendMessage--bean=null");
        }
        // The path is cleared even when no bean took it, so a screenshot never carries over to the
        // next item.
        screenShotFilePath = "";
        Constants.sHandleNext = android.support.v4.media.DetectMessageHelper.builder(status, ",").append(mIndex).toString();
        if (Constants.DETECT_TYPE.equals("5")) {
            sendMessage(17);
        } else {
            sendMessage(4, mIndex);
        }
    }

    /**
     * Second step of the key upload, run after the screenshot upload. The record number comes from
     * "other_manual_detect_record_no", or from "manual_detect_record_no" with recheck true for a
     * MachineDetectListTotalityActivity host. Every key name found in the key string gets the same
     * preview URL. For example, "powerKeySwitch=1volumeUpButtonSwitch=0" sets both the power and
     * the volume-up URL. The outcome is tracked under "keyFunctions".
     */
    private void setKeyScreenCapUrl(String key, ResponseFileBean bean, RequestUploadDetectResult result) {
        result.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        String recordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        if (activity instanceof MachineDetectListTotalityActivity) {
            recordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            result.setRecheck(true);
        } else {
            result.setRecheck(false);
        }
        result.setDetectType(0);
        result.setManualDetectRecordNo(recordNo);
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("volumeUpButtonSwitch")) {
                result.setVolumeUpButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                result.setVolumeDownButtonSwitchUrl(bean.getPreviewUrl());
            }
            if (key.contains("powerKeySwitch")) {
                result.setPowerKeySwitchUrl(bean.getPreviewUrl());
            }
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(result);
        // The upload runs on the scheduler io.reactivex.schedulers.Schedulers.io() and results are handled on the scheduler from
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        DortavexApi.getInstance().mService.uploadDetectResult(result).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>() {
            @Override
            public void onFail(Throwable e) {
                // On failure, "keyFunctions" is set to 0 in the first map when that map exists,
                // and always in the second map.
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel())
                        .getSavaDetectItemsUploadResult();
                Integer integer = 0;
                if (savaDetectItemsUploadResult != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", integer);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", integer);
            }

            @Override
            public void onSuccess(ResultBean<String> bean) {
                // Only code 200 counts as success and removes the pending entry; any other code is
                // stored like a failed request.
                if (bean.getCode() == 200) {
                    ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("keyFunctions");
                } else {
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                    }
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
                }
            }
        });
    }

    /**
     * Resets uploadCount, posts the status, marks the key pending with -1 and uploads. Manual
     * hosts use uploadDetectResult6, others uploadDetectResult3.
     */
    private void setNetResult(String status, int result, String type) {
        uploadCount = 0;
        setBeanResultAndSendMessage(status);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(type, -1);
        if (mIsManualOperation) {
            uploadDetectResult6(result, type);
        } else {
            uploadDetectResult3(result, type);
        }
    }

    /**
     * Both volume result strings are only logged; the status alone reaches the bean.
     */
    private void setVolumeUpDetectActivityResult(String result1, String result2, String status) {
        DetectBotUtil.log("DetectHelper", "result1=" + result1 + ",result2=" + result2);
        setBeanResultAndSendMessage(status);
    }

    /**
     * Camera type 2 is used for a MachineDetectListTotalityActivity host and 1 otherwise. The
     * dialog is shown on the topmost activity when that is an XActivity, so it appears above pages
     * opened later, such as the camera page. Otherwise it falls back to the host's fragment
     * manager.
     */
    private void showChooseCameraResultDialog() {
        int cameraType;
        if (this.activity instanceof MachineDetectListTotalityActivity) {
            cameraType = 2;
        } else {
            cameraType = 1;
        }
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity instanceof XActivity) {
            int flag = ChooseCameraResultDialog.NO_FLAG;
            ChooseCameraResultDialog.Launcher.show(((XActivity) activity).getSupportFragmentManager(), mBean, cameraType);
        } else {
            int flag = ChooseCameraResultDialog.NO_FLAG;
            ChooseCameraResultDialog.Launcher.show(this.activity.getSupportFragmentManager(), mBean, cameraType);
        }
    }

    /**
     * Shows a 2000 ms hint whose dismissal calls callPhone again. With a SIM in place the call
     * page opens; without one the SIM dialog returns. The user therefore stays in this loop until
     * a SIM is present or the dialog is cancelled. The message and duration are set only when the
     * hint is first built.
     */
    private void showHint() {
        if (mHint == null) {
            (mHint = new ToastHintDialog(activity)).message = activity.getString(2131886522);
            mHint.duration = 2000L;
        }
        mHint.dismissCallback = new ToastHintDialog.ToastHintCallback() {
            @Override
            public void callback() {
                DetectHelper.this.callPhone();
            }
        };
        if (!mHint.isShowing()) {
            mHint.show();
        }
    }

    /**
     * Builds the NFC prompt once. Its ensure action opens NFC settings. Its cancel action posts
     * event 70, which onEvent records as an NFC failure with an upload of 0. Later calls only show
     * it again if it is not already showing.
     */
    private void showNfcDialog() {
        if (this.mNfcDialog == null) {
            NfcDialog dialog = new NfcDialog(activity);
            this.mNfcDialog = dialog;
            dialog.boldTitle = true;
            dialog.textColor = UserRecycleApplication.instance.getResources().getColor(2131099726);
            this.mNfcDialog.title = UserRecycleApplication.instance.getString(2131886121);
            this.mNfcDialog.content = UserRecycleApplication.instance.getString(2131886610);
            this.mNfcDialog.cancelText = UserRecycleApplication.instance.getString(2131886163);
            this.mNfcDialog.ensureText = UserRecycleApplication.instance.getString(2131886427);
            mNfcCancel = new NfcDialog.ConfirmCallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent("android.settings.NFC_SETTINGS");
                    DetectHelper.this.activity.startActivity(intent);
                }
            };
            NfcDialog.CancelCallback cancelCallback = mNfcEnsure = new NfcDialog.CancelCallback() {
                @Override
                public void cancelCallback() {
                    EventCallback callback = new EventCallback(70);
                    EventBus.getDefault().post(callback);
                }
            };
            NfcDialog mNfcDialog = this.mNfcDialog;
            mNfcDialog.ensureCallback = mNfcCancel;
            mNfcDialog.cancelCallback = cancelCallback;
            mNfcDialog.immersive = true;
        }
        if (!this.mNfcDialog.isShowing()) {
            this.mNfcDialog.show();
        }
    }

    /**
     * Builds the no-SIM dialog once. Confirming shows the hint that leads back to callPhone.
     * Cancelling uploads 0 for "callFunctionSwitch", through uploadDetectResult6 on manual hosts
     * and uploadDetectResult otherwise, and then posts the status.
     */
    private void showSimHintDialog() {
        if (this.mSIMHitDialog == null) {
            HintDialog2 dialog = new HintDialog2(activity);
            this.mSIMHitDialog = dialog;
            dialog.titleBold = true;
            dialog.cancelTextColor = UserRecycleApplication.instance.getResources().getColor(2131099726);
            this.mSIMHitDialog.title = UserRecycleApplication.instance.getString(2131887000);
            this.mSIMHitDialog.content = UserRecycleApplication.instance.getString(2131886999);
            this.mSIMHitDialog.cancelText = UserRecycleApplication.instance.getString(2131886166);
            this.mSIMHitDialog.ensureText = UserRecycleApplication.instance.getString(2131887001);
            mSIMHintDialogCallback = new HintDialog2.Callback() {
                @Override
                public void callback() {
                    DetectHelper.this.showHint();
                }
            };
            HintDialog2.CancelCallback cancelCallback = mSIMCancelCallback = new HintDialog2.CancelCallback() {
                @Override
                public void cancelCallback() {
                    if (DetectHelper.this.mIsManualOperation) {
                        DetectHelper.this.uploadDetectResult6(0, "callFunctionSwitch");
                    } else {
                        DetectHelper.this.uploadDetectResult(0, "callFunctionSwitch");
                    }
                    DetectHelper.this.setBeanResultAndSendMessage("\u4e0d\u6b63\u5e38");
                }
            };
            HintDialog2 mSIMHitDialog = this.mSIMHitDialog;
            mSIMHitDialog.callback = mSIMHintDialogCallback;
            mSIMHitDialog.cancelCallback = cancelCallback;
            mSIMHitDialog.fullScreen = true;
        }
        if (!this.mSIMHitDialog.isShowing()) {
            this.mSIMHitDialog.show();
        }
    }

    /**
     * Shows a confirm dialog with an empty left button text. Its callback starts the camera
     * capture through onTakePhotoPermissionResult.
     */
    private void showTakePhotoDialog() {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        String titleText = activity.getString(2131887127);
        String contentText = activity.getString(2131886702);
        String rightText = activity.getString(2131887095);
        int defaultIndex = ConfirmDialog.DEFAULT_INDEX;
        DetectHelper helper = this;
        ConfirmDialog.Launcher.show(supportFragmentManager, titleText, contentText, "", rightText, false).setCallback(b1 -> helper.onTakePhotoPermissionResult(b1));
    }

    /**
     * Stops the recording and drops the recorder, so calling it twice is harmless and the next
     * check creates a new one.
     */
    private void stopAudioRecordChecker() {
        AudioRecorder audioRecordChecker = this.audioRecordChecker;
        if (audioRecordChecker != null) {
            audioRecordChecker.stopRecording2();
            this.audioRecordChecker = null;
        }
    }

    /**
     * Stops a playing tone, releases the player and sets it to null. Failures are logged and never
     * thrown, because this also runs from completion and error paths.
     */
    private void stopPlaying() {
        try {
            MediaPlayer mPlayer = this.mPlayer;
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    this.mPlayer.stop();
                }
                this.mPlayer.release();
                this.mPlayer = null;
            }
        } catch (Exception e) {
            Logger.d("DetectHelper--,stopPlaying\u53d1\u751f\u5f02\u5e38--");
        }
        Logger.d("DetectHelper--,stopPlaying");
    }

    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    private Class<?> tryClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Looks only at methods declared by the class itself. A null class or a missing method gives
     * null.
     */
    private Method tryGetMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            return clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (Exception e) {
            return null;
        }
    }

    // Exceptions thrown by the invoked method are rethrown; reflection failures yield null.
    private <T> T tryInvoke(Method method, Object target, Object... args) {
        try {
            return (T) method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The flag is not read. The automatic flashlight page always opens with request code 14.
     */
    private void updateFlashLight(boolean isOn) {
        Intent intent = new Intent(activity, FlashlightDetectActivity.class);
        activity.startActivityForResult(intent, 14);
    }

    private void updateFlashLightManual() {
        Intent intent = new Intent(activity, FlashlightManualDetectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Reports a child item under its parent key. Neither callback changes any local state.
     */
    private void uploadChildDetectResult(int resultCode, String parentType, String childType) {
        RequestUploadDetectResultHelper.requestUploadChildOptionResult(resultCode, "DetectHelper--", parentType, childType,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {}

            @Override
            public void onSuccess() {}
        }, activity);
    }

    /**
     * Upload for automatic items. On failure it shows a toast and sets the status of the key's
     * entry in the fourth map to 0. That entry must already exist, so callers put an
     * UploadResultBean there first, as handler message 4 and WifiReceiver do. On success the key
     * is removed from the second and fourth maps.
     */
    private void uploadDetectResult(int uploadResultOption, String type) {
        this.uploadResultOption = uploadResultOption;
        uploadType = type;
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(uploadResultOption, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                Toast.makeText(DetectHelper.this.activity, "\u4e0a\u4f20\u68c0\u6d4b\u7ed3\u679c\u5931\u8d25", Toast.LENGTH_SHORT).show();
                ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * Like uploadDetectResult, but it first stores its own pending entry (status -1, the result,
     * the helper tag) under the key, so the failure path always has an entry to update.
     */
    private void uploadDetectResult2(int uploadResultOption, String type) {
        this.uploadResultOption = uploadResultOption;
        uploadType = type;
        UploadResultBean bean = new UploadResultBean();
        bean.setStatus(-1);
        bean.setResult(uploadResultOption);
        bean.setTag("DetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, bean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(uploadResultOption, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * Same pending-entry pattern as uploadDetectResult2 without the tag, and it does not update
     * the last-upload fields.
     */
    private void uploadDetectResult3(int result, String type) {
        UploadResultBean bean = new UploadResultBean();
        bean.setStatus(-1);
        bean.setResult(result);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(type, bean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), type))
                        .getSavaDetectItemsUploadResult4().get(type).setStatus(0);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(type);
            }
        }, 0);
    }

    /**
     * Sends the result without tracking anything; both callbacks are empty.
     */
    private void uploadDetectResult5(int result, String type) {
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {}

            @Override
            public void onSuccess() {}
        }, 0);
    }

    /**
     * Upload for manual items. The key is set to 1 in the first map while the request runs. A
     * failure sets 0 in the first map and in the second map. Success removes the key from both, so
     * a key left in these maps is an upload still pending or one that failed.
     */
    private void uploadDetectResult6(int result, String type) {
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, 1);
        }
        RequestUploadDetectResultHelper.requestUploadOperationOptionResult(result, "DetectHelper--", type,
                new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onFail(int errorCode) {
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel())
                        .getSavaDetectItemsUploadResult();
                Integer integer = 0;
                if (savaDetectItemsUploadResult != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(type, integer);
                }
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(type, integer);
            }

            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(type);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove(type);
                }
            }
        }, activity, 0);
    }

    /**
     * Returns mBean's operation id when an item is active, otherwise the operation key inside
     * mDetectBean's data. It returns null when neither exists.
     */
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

    /**
     * Same pending-entry and callback pattern as uploadDetectResult2, used for SIM slot 1 on
     * automatic hosts.
     */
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
                UploadResultBean uploadResultBean = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), type)).getSavaDetectItemsUploadResult4().get(type);
                uploadResultBean.setStatus(0);
            }
        }, 0);
    }


    /* 上传检测结果 */
    private void uploadDetectResult7(final int finalUserSectStatu, final String type) {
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
        // The entry starts with status -1 and the result, so the failure callback can find it
        // under the key.
        UploadResultBean uploadResultBean = new UploadResultBean();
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
                UploadResultBean uploadResultBean = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), type)).getSavaDetectItemsUploadResult4().get(type);
                uploadResultBean.setStatus(0);//置为上传失败
            }
        });
    }

    /** 上传多选检测结果 */
    private void uploadMultiChooseDetectResult(DetectResultBean resultBean, final String uploadType, int selecTerm,
                                               int detectType) {
        // Sends the whole result bean, whose chooseId holds the selected options. selecTerm is 2
        // for a MachineDetectListTotalityActivity host and 0 otherwise, as the onEvent callers
        // compute it. Flag handling matches uploadDetectResult6.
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
        // Runs on a new thread because uploadSensor2 sleeps 500 ms between the entries it sends.
        new Thread() {
            @Override
            public void run() {
                super.run();
                uploadSensor2(saveData);
            }
        }.start();
    }

    /**
     * Each entry has the form "key,value", and the parsed value carries over to the next entry
     * whose value is empty. For example, ["gyroscopeSensorSwitch,1", "compassSensorSwitch,"]
     * uploads compass with 1 too, and a first entry without a value uploads -1. A value that is
     * not a number throws NumberFormatException and ends the thread.
     */
    private void uploadSensor2(List<String> saveData) {
        int value = -1;
        for (int i = 0; i < saveData.size(); i++) {
            String string = saveData.get(i);
            String[] strings = string.split(",");
            final String type;
            // Tests the length of the whole entry string, not the number of split fields; an
            // entry with no value field is treated as having an empty value.
            if (string.length() > 1) {
                type = strings[0];
                String string1 = strings.length > 1 ? strings[1] : "";
                if (!TextUtils.isEmpty(string1)) {
                    value = Integer.parseInt(string1);
                }
                uploadSensorDetect(type, value);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one sensor upload. The record number and recheck flag follow the host as in
     * setKeyScreenCapUrl. Only the four known sensor keys set a field, so an unknown key sends a
     * request with none of them. Success and failure are tracked under "sensorDetection".
     */
    private void uploadSensorDetect(String string, int value) {
        final RequestUploadDetectResult requestUploadDetect = new RequestUploadDetectResult();
        String detectOrderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        requestUploadDetect.setDetectOrderId(detectOrderId);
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
        // The pending flag is set and cleared under "sensorDetection", the same key under which
        // failures below are recorded.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 1);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetect);
        // NetworkRetryWrapper.wrap(1, 0, ...) wraps the request before it is subscribed on the IO
        // scheduler.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult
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
                                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("sensorDetection");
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
        Map<String, Integer> map = (Map<String, Integer>) eventCallback.getMessage()[0];
        String string = (String) eventCallback.getMessage()[1];
        RequestUploadDetectResult requestUploadDetect = new RequestUploadDetectResult();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key1 = entry.getKey();
            int value = entry.getValue();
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
        File file = new File(filePath);
        RequestBody requestBody = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(filePart))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {

                    /**
                     * 文件上传失败
                     */
                    @Override
                    public void onFail(Throwable e) {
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
                        Logger.d("DetectHelper--uploadKeyScreenCapDetect，上传成功,bean.getOriginalFilename()=" + bean.getData().getOriginalFilename());
                        setKeyScreenCapUrl(string, bean.getData(), requestUploadDetect);
                    }
                });
    }

    /**
     * Releases what the constructor and later flows registered. EventBus and the call listener are
     * released first, so no callbacks arrive during teardown. The receivers are unregistered while
     * activity is still set, and activity is nulled afterwards. After this call the helper cannot
     * launch pages or record results.
     */
    public void clearData() {
        EventBusUtil.unregister(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        mDetectBean = null;
        if (mHandler != null) {
            // Drops every queued step, including pending timeouts and the delayed start of the
            // next item.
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
            mAssistantDialog.listener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;

        if (mProtagonistDialog != null) {
            mProtagonistDialog.callback = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;

        if (mDetectBotHandler != null) {
            mDetectBotHandler.removeCallbacksAndMessages(null);
            mDetectBotHandler = null;
        }
    }

    /**
     * Starts the item at optionId. It posts event 2, selects the bean, stores optionName as its
     * detect type, saves the old status into mState, shows the "detecting" text and posts event 3.
     * After 200 ms, message 1 runs detection(), which calls jumpDetectItem with the bean's
     * operation id. With no bean found, the message is still sent and detection() does nothing.
     */
    public void detection(int optionId, String optionName) {
        sendMessage(2);
        obtainBean(optionId);
        if (mBean != null) {
            mBean.setDetectType(optionName);
            mState = mBean.getDetectStatu();
            mBean.setDetectStatu(activity.getString(R.string.machine_detect_a));
            Logger.d("DetectHelper---mBean != null,mBean==" + GsonUtil.toJson(mBean));
        } else {
            Logger.d("DetectHelper---mBean == null");
        }
        sendMessage(3);
        sendHandleMessage(1, null, 200);
    }

    /**
     * Finds the first option whose isNormal is 1 for "正常" or 0 for "不正常", marks it 0 and stores
     * its id in mOptionId. Options before the match are set to -1, and those after it are left
     * unchanged. For example, with isNormal values 0, 1, 1 and "正常", the first becomes -1, the
     * second 0, and the third is not touched. Any other status sets every option to -1 and leaves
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
                mReponseOptionBean4.setAlreadyDetect(-1);
                if (string.equals("正常")) {
                    if (mReponseOptionBean4.getIsNormal() == 1) {
                        mReponseOptionBean4.setAlreadyDetect(0);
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

    /**
     * Removes the dialog's callback before dismissing it, then drops the dialog so jumpDetectItem
     * builds a new one.
     */
    public void dismissDialog10() {
        if (mProtagonistDialog != null) {
            mProtagonistDialog.callback = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;
    }

    public void dismissDialog8() {
        if (mAssistantDialog != null) {
            mAssistantDialog.listener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;
    }

    /**
     * Returns null when the system property cannot be read through reflection.
     */
    public String getPhoneProductModel() {
        return getSystemProperty("ro.product.model");
    }

    /**
     * Returns true only when AccountManager lists no account; one or more accounts give false. The
     * first account name, or the app name when none exists, is only logged.
     */
    public boolean checkAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        String name = accounts.length > 0 ? accounts[0].name : activity.getResources().getString(R.string.app_name);
        Logger.d("--checkAccount-name=" + name);
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append("--checkAccount-length--="), accounts.length);
        for (int i = 0; i < accounts.length; i++) {
            Logger.d("--checkAccount-for--=" + accounts[i].name);
        }
        if (AccountManager.get(context).getAccounts().length > 0) {
            Logger.d("--checkAccount--3");
            return false;
        } else {
            Logger.d("--checkAccount--2");
            return true;
        }
    }

    /**
     * Opens the random five-touch page with the bot message bean under request code 111.
     */
    public void detectRandomFiveTouch() {
        Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * 跳转到检测项
     *
     * @param nextDetectItemKey key
     */
    public void jumpDetectItem(String nextDetectItemKey) {
        android.support.v4.media.LabelLogger.log("DetectHelper---jumpDetectItem--nextDetectItemKey=", nextDetectItemKey);
        mIsCharge = false;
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
            // The manual camera check needs both CAMERA and RECORD_AUDIO. If only some are
            // granted, the system settings screen opens instead; a denial takes no action.
            String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
            if (!PermissionHelper.isGranted(activity, permissions)) {
                PermissionHelper permissionRequester = new PermissionHelper(activity);
                permissionRequester.addPermission("android.permission.CAMERA");
                permissionRequester.addPermission("android.permission.RECORD_AUDIO");
                permissionRequester.request(new PermissionResultListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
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
            // settings screen opens instead of the check.
            XXPermissionsUtils.checkPermissionGrant(activity, permissions, granted -> onFrontCameraPermissionResult(granted));
        } else if (mIsManualOperation && nextDetectItemKey.equals("rearCameraDetection")) {//手动操作--后置摄像头
            String[] permissions = {"android.permission.CAMERA"};
            XXPermissionsUtils.checkPermissionGrant(activity, permissions, granted -> onRearCameraPermissionResult(granted));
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
            // Wi-Fi is decided by the first Wi-Fi broadcast after registration; see WifiReceiver.
            detectWifi();
        } else if (nextDetectItemKey.equals("C1202")) {
            // 该检测项不做处理
        } else if (nextDetectItemKey.equals("bluetoothSwitch")) {
            detectBluetooth(); //自动检测--蓝牙
        } else if (nextDetectItemKey.equals("gpsSwitch")) {
            // See detectGps for the settings round trip.
            detectGps();
        } else if (mIsManualOperation && nextDetectItemKey.equals("touchFunctionSwitch")) {//手动操作--功能触摸屏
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
            // The automatic flashlight page opens through updateFlashLight, which ignores its
            // flag.
            mIsFirst = true;
            updateFlashLight(true); //闪光灯
        } else if (mIsManualOperation && nextDetectItemKey.equals("speakerSwitch")) {//手动操作--扬声器
            // The speaker page receives true when the bean's detect type (the optionName given to
            // detection) is "手动检测", and false when the type is empty or different.
            String flag = null;
            if (mBean != null) {
                flag = mBean.getDetectType();
            }
            Intent intent =
                    new Intent(activity, SpeakerPlayAudioManualActivity.class);
            intent.putExtra(
                    "SpeakerPlayAudioManualActivity_KEY",
                    !TextUtils.isEmpty(flag) && flag.equals("手动检测")
            );
            intent.putExtra("SpeakerPlayAudioManualActivity_KEY2", mBean);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("speakerSwitch")) {//扬声器检测
            detectHeadphonePlayAudio2();
        } else if (mIsManualOperation && nextDetectItemKey.equals("earpieceSwitch")) {//手动操作--听筒
            // The earpiece test must not play through the speaker. The speakerphone is switched
            // off, and if it is still on, the voice-call volume is raised to its maximum, the mode
            // is set to MODE_IN_CALL and the switch is tried again. The guard keeps a second page
            // from opening until events 113 and 114 or pauseDetect2 clear it.
            if (mIsStartHeadphonePlayAudioManual) {//已经启动过该页面
                return;
            }
            if (audioManager != null) {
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
            // Resets the once-flag so the front microphone result of this run is accepted. If the
            // tone player is already playing, nothing is started.
            manualMicDetectItemKey = nextDetectItemKey;
            initManualMicrophoneDetect = false;
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            if (mPlayer.isPlaying()) {
                Logger.d("前置麦克风正在播放...");
                return;
            }
            //延时调度，页面显示后执行
            new ActivityHelper().runOnActivityShow(activity, mHandler, 500L, new DelayedFinishCallback(this, 2));
        } else if (mIsManualOperation && nextDetectItemKey.equals("microphoneBackSwitch")) { //手动检测--后置麦克风
            Logger.d("后置麦克风--- show:" + activity.isResumed());
            // Same preparation for the back microphone. Its start task is a BatchDetectStartTask.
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
            activity.startActivityForResult(intent, 11);
        } else if (mIsManualOperation && nextDetectItemKey.equals("headphoneJackSwitch")) {//手动操作--耳机
            // Guarded by mIsStartHeadphone, which events 148 and 149 and pauseDetect2 clear.
            if (mIsStartHeadphone) {
                return;
            }
            mIsStartHeadphone = true;
            Intent intent = new Intent(activity, HeadphonesManualActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("headphoneJackSwitch")) {
            Intent intent = new Intent(activity, HeadphonesActivity.class);
            activity.startActivityForResult(intent, 10);
        } else if (mIsManualOperation && nextDetectItemKey.equals("accelerationSensorSwitch")) {//手动操作--加速度
            detectManualAccelerator(); //手动检测--加速度传感器
        } else if (nextDetectItemKey.equals("accelerationSensorAutoSwitch")) {
            detectAccelerator(); //自动检测--加速度传感器
        } else if (mIsManualOperation && nextDetectItemKey.equals("manualProximitySensorSwitch")) {//手动检测--手动距离传感器
            // Both proximity keys open the same manual page. The stored key tells event 112 which
            // key to upload under.
            proxityDetectKey = nextDetectItemKey;
            detectManualProximity();
        } else if (mIsManualOperation && nextDetectItemKey.equals("proximitySensorSwitch")) {//手动检测--距离传感器
            proxityDetectKey = nextDetectItemKey;
            detectManualProximity(); //手动检测--距离传感器
        } else if (nextDetectItemKey.equals("proximitySensorSwitch")) {
            detectProximity(1); //自动检测--距离传感器
        } else if (nextDetectItemKey.equals("anotherDistanceSensorSwitch")) {
            detectProximity(2); //自动检测--距离传感器2
        } else if (mIsManualOperation && nextDetectItemKey.equals("liquidCrystalRecognitionSwitch")) //手动操作--液晶识别
        {
            detectDisplay2();
        } else if (nextDetectItemKey.equals("liquidCrystalRecognitionSpecialSwitch")) { //液晶识别
            Intent intent = new Intent(activity, DisplayDetectActivity2.class);
            intent.putExtra("DisplayDetectActivity2_KEY", mBean);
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
            activity.startActivityForResult(intent, 120);
        } else if (nextDetectItemKey.equals("backScreeningSwitch")) {//后置筛选
            screen();
        } else if (nextDetectItemKey.equals("C125011")) {
            Intent intent = new Intent(activity, CameraShootingActivity.class);
            activity.startActivity(intent);
        } else if (nextDetectItemKey.equals("simCard1Switch")) {
            if (isSim1Detect) {
                return;
            }
            isSim1Detect = true;
            int sim1Result = Utils.hasDetectSim1() ? 1 : 0;
            ((MainModel) ModelProvider.getModel())
                    .putSavaDetectItemsUploadResult2(nextDetectItemKey, -1);
            if (mIsManualOperation) {
                uploadDetectResult6(sim1Result, nextDetectItemKey);
            } else {
                uploadSim1DetectResult(sim1Result, nextDetectItemKey);
            }
            saveDetectResult(sim1Result, null);
            setBeanResultAndSendMessage(sim1Result == 0 ? "不正常" : "正常");
            isSim1Detect = false;
        } else if (nextDetectItemKey.equals("simCard2Switch")) {
            if (isSim2Detect) {
                return;
            }
            isSim2Detect = true;
            int sim2Result = Utils.hasDetectSim2() ? 1 : 0;
            ((MainModel) ModelProvider.getModel())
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
            // Baseband is judged in place by DetectBotUtil.hasBaseBand(), and no upload is made
            // for it.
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
            // Hosts other than ManualDetectActivity send 2, including batch list hosts.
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
            if (UserRecycleApplication.spareIntB < 1800) { //主屏
                //小于1800时，弹出对话框进行人工故障标记
                if (mAssistantDialog == null) {
                    mAssistantDialog = new AssistantDialog(activity);
                    mAssistantDialog.listener = new AssistantDialog.AssistantActionListener() {
                        @Override
                        public void cancel() {
                            activity.sendCloseEvent(false);
                        }

                        @Override
                        public void detectAbnormal() {
                            DetectBotUtil.screencap(activity, Constants.PATH_SCREEN_CAP, "screenCapName",
                                    new ScreenCapCallback() {
                                        @Override
                                        public void onScreenCapSuccess(String path) {
                                            EventCallback event = new EventCallback(228, path);
                                            EventDispatcher.getInstance().post(event);
                                        }
                                    });
                        }

                    };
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
            // the main-screen rule. The dialog's abnormal action captures the screen (event 226).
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
                            DetectBotUtil.screencap(activity, Constants.PATH_SCREEN_CAP, "screenCapName",
                                    new ScreenCapCallback() {
                                        @Override
                                        public void onScreenCapSuccess(String path) {
                                            EventDispatcher.getInstance().post(new EventCallback(226, path));
                                        }
                                    });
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
            // The custom check page learns its host through "_key_2": 1 for manual and 2 for
            // machine list.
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
            // The other-function page accepts 3 for a batch list host as well.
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
            // The key-function page uses 4 for a DetectActivity host besides 1 and 2. Its results
            // come back as events 143 and 144.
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
            // The physical key page sends only the manual and machine list host types.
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


    /**
     * Stores the index and picks the bean from the list matching Constants.DETECT_TYPE, compared
     * without case: "1" list, "2" manual list, "3" total list, "4" bot list and "5" exception
     * list. For any other type, mIndex changes but mBean keeps its previous value.
     */
    public void obtainBean(int index) {
        this.mIndex = index;
        if (Constants.DETECT_TYPE.equalsIgnoreCase("1")) {
            mBean = getBean();
        }//通过手动录入
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("2")) {
            mBean = getManualBean();
        }
       //通过列表总检测录入
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("3")) {
            mBean = ((MainModel) ModelProvider.getModel()).getListTotalBean(mIndex);
        }
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("4")) {
            mBean = ((MainModel) ModelProvider.getModel()).getBotDetectBean(mIndex);
        }
        //异常记录检测
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("5")) {
            mBean = ((MainModel) ModelProvider.getModel()).getExceptionListBean(mIndex);
        }
    }


    /**
     * 获取扫过的角度
     *
     * @param itemPosition 正常是从1开始算起
     * @param itemCount    item总个数
     */
    public float obtainSweepAngle2(int itemPosition, int itemCount) {
        // Returns 0 for position -1 or 0 or a count of 0, and 360 once position exceeds count.
        // Otherwise it returns (360 / (count + 1)) * position, with integer division first. For
        // example, position 3 of 5 gives 360 / 6 = 60, times 3 = 180, and position 2 of 6 gives
        // 360 / 7 = 51, times 2 = 102.
        if (itemPosition == -1 || itemCount == 0 || itemPosition == 0) {
            return 0;
        } else if (itemPosition > itemCount) {
            return 360;
        } else if (itemPosition <= itemCount) {
            return (float) (360 / (itemCount + 1)) * itemPosition;
        }
        return 0;
    }

    /**
     * 根据请求码和结果码处理各检测页面返回的结果
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Logger.d("DetectHelper-----onActivityResult,requestCode:" + requestCode + " ,resultCode:" + resultCode);
        if (requestCode == 7) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                sendHandleMessage(5, null, 3000L);
            } else if (resultCode == 0) {
                sendHandleMessage(9, null, 0L);
            } else {
                sendHandleMessage(9, null, 0L);
            }
        } else if (requestCode == 9) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 8) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 10) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 11) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 12) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 13) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 14) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 15) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        /**
         * 音量检测
         */
        else if (requestCode == 100) {
            if (resultCode == 1) {
                // The volume page returns two extra strings with an abnormal result, and
                // setVolumeUpDetectActivityResult only logs them.
                setVolumeUpDetectActivityResult(data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY"),
                        data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY_2"),
                        "不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 101) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 104) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 108) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 109) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 110) {
            // These two separate ifs give the same result as the else-if form used by the other
            // request codes.
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            }
            if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 111) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 112) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 113) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 114) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 115) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 116) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 117) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 118) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        /**
         * GPS检测
         */
        else if (requestCode == 119) {
            // Marks the return from location settings, so detectGps records a failure instead of
            // reopening settings.
            mOutResultGps = true;
            detectGps();
        }
        else if (requestCode == 120) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        //拍照返回的结果
        else if (requestCode == 124) {
            // RESULT_OK means the photo was written to imageUri. Any other result falls back to
            // choosing the result by hand.
            if (resultCode == Activity.RESULT_OK) {
                openSystemCamera();
            } else {
                showChooseCameraResultDialog();
                Logger.d("拍照失败");
            }
        }
        //接收蓝牙开启的结果
        else if (requestCode == 121) {
            // After Bluetooth is switched on, the status shows the detecting text, the failure
            // timeout is queued (30000 or 3000 ms) and the scan starts. Any other answer records
            // the failure at once.
            if (resultCode == Activity.RESULT_OK) {
                if (mBean != null) {
                    mBean.setDetectStatu(activity.getString(R.string.detecting));
                }
                Logger.d("DetectHelper--获取蓝牙允许权限");
                if (isReceiveMachineDetectRecord) {
                    sendHandleMessage(9, null, 30000L);
                } else {
                    sendHandleMessage(9, null, 3000L);
                }
                Logger.d("DetectHelper--获取蓝牙权限1111");
                if (mBluetoothHelper != null) {
                    mBluetoothHelper.detectBluetooth();
                }
            } else if (resultCode == 0) {
                Logger.d("DetectHelper--没有获取蓝牙权限");
                sendHandleMessage(9, null, 0L);
            } else {
                Logger.d("DetectHelper--蓝牙权限--点击了屏幕之外");
                sendHandleMessage(9, null, 0L);
            }
        }

    }

    /**
     * Runs on the main thread for each EventCallback. Most ids come in normal and abnormal pairs.
     * Each pair saves the result on mBean, optionally uploads it or its file, and ends in
     * setBeanResultAndSendMessage, which moves the host on. The message array layout depends on
     * the id, and each branch casts its elements to fixed types.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback object) {
        String result = "正常";
        // Message element 0 is the status text itself.
        if (object.getId() == 6) {
            Logger.d("DetectHelper---onEvent");
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 281) {
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
        } else if (object.getId() == 264) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[0]);
            }
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 265) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[0]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 271) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 272) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 8) {
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
            if (mIsManualOperation) {
                uploadDetectResult6("正常".equals(object.getMessage()[0]) ? 1 : 0, "rearPrimaryCameraSwitch");
            } else {
                uploadMachineDetectResult("正常".equals(object.getMessage()[0]) ? 1 : 0, "rearPrimaryCameraSwitch");
            }
        } else if (object.getId() == 12) {
            Logger.d("DetectHelper--id==" + object.getId());
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            setBeanResultAndSendMessage("正常");
            uploadCount = 0;
            if (mIsManualOperation) {
                uploadDetectResult6(1, "gpsSwitch");
            } else {
                uploadDetectResult5(1, "gpsSwitch");
            }
        } else if (object.getId() == 25) {
            Logger.d("DetectHelper--id==" + object.getId());
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            isReceiveMachineDetectRecord = false;
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
            if (mIsManualOperation) {
                uploadDetectResult6(1, "bluetoothSwitch");
            } else {
                uploadMachineDetectResult(1, "bluetoothSwitch");
            }
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 23) {
            if (object.getMessage().length > 1) {
                Object o = object.getMessage()[1];
                if (o != null && mDetectBean != null) {
                    mDetectBean.setEvent((String) o);
                }
                DetectBotUtil.log("DetectHelper", "EventCallback--" + "Constants.DETECT_RESULT_CALL_BACK_ID");

            }
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 24 && mIsManualOperation) {
            // The volume screen's answer on close; on the cabinet run the cabinet hands on (31).
            setVolumeUpDetectActivityResult((String) object.getMessage()[0], (String) object.getMessage()[1], (String) object.getMessage()[2]);
            uploadDetectResult6("正常".equals(object.getMessage()[2]) ? 1 : 0, (String) object.getMessage()[0]);
        } else if (object.getId() == 102) {//有线充电正常
            mIsStartCharge = false;
            String path = (String) object.getMessage()[0];
            saveDetectResult(1, path);
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "wiredCharging"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", 1);
            }
            MainModel.commonUploadFile(path, "wiredCharging", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 103) {//有线充电异常
            mIsStartCharge = false;
            String path = (String) object.getMessage()[0];
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
                mBean.setChooseId(SelectDialogUtils.getOptionIdString(data));
            }
            saveDetectResult(0, path);
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "wiredCharging"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", 1);
            }

            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "wiredCharging", mBean.getData());
            MainModel.commonUploadFileMultiChoose(path, "wiredCharging", activity, mBean.getChooseId(), false);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 226) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionSecondaryScreenSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 227) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(1, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionSecondaryScreenSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 228) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);

            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "touchFunctionHomeScreenSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 229) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);

            saveDetectResult(1, (String) object.getMessage()[0]);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFile((String) object.getMessage()[0], "touchFunctionHomeScreenSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 104) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "touchFunctionSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            int optionId = 0;
            if (Constants.touchFunctionType != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 0) {
                        optionId = data.get(i).getOptionId();
                        break;
                    }
                }
            } else {
                optionId = (int) object.getMessage()[2];
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "touchFunctionSwitch", mBean.getData());
            MainModel.commonUploadFile2(filePath, "touchFunctionSwitch", activity, optionId);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 105) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSwitch", -1);
            MainModel.commonUploadFile(filePath, "touchFunctionSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        }
        //多点触控
        else if (object.getId() == 106) {
            String filePath = (String) object.getMessage()[0];
            screenShotFilePath = filePath;
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(1, filePath);
            MainModel.commonUploadFile(filePath, "multiTouchSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 107) {
            String filePath = (String) object.getMessage()[0];
            screenShotFilePath = filePath;

            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(0, filePath);
            MainModel.commonUploadFile(filePath, "multiTouchSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 108) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 109) {
            if (mIsManualOperation) {
                uploadDetectResult6((int) object.getMessage()[0], "powerKeySwitch");
            }
            setBeanResultAndSendMessage((int) object.getMessage()[0] == 1 ? "正常" : "不正常");
        } else if (object.getId() == 110) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "lightSensorSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 134) {
            saveDetectResult(0, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "lightSensorSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 111) {
            setBeanResultAndSendMessage((String) object.getMessage()[0]);
        } else if (object.getId() == 112) {
            String lastString = (String) object.getMessage()[0];
            saveDetectResult(lastString.equals("正常") ? 1 : 0, null);
            setBeanResultAndSendMessage(lastString);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(proxityDetectKey, -1);

            uploadDetectResult6(lastString.equals("正常") ? 1 : 0, proxityDetectKey);
            return;
        } else if (object.getId() == 113) {
            mIsStartHeadphonePlayAudioManual = false;
            saveDetectResult(1, null);
            int optionId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    optionId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);

            uploadDetectResult7(optionId, "earpieceSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 114) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            mIsStartHeadphonePlayAudioManual = false;

            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            saveDetectResult(0, null);
            int optionId = 0;
            for (int i = 0; i < data.size(); i++) {
                optionId = data.get(i).getOptionId();
                if (data.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "earpieceSwitch", mBean.getData());
            uploadDetectResult7(optionId, "earpieceSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 115) {
            setBeanResultAndSendMessage("正常");
            uploadDetectResult6(1, "C1203");
        } else if (object.getId() == 116) {
            setBeanResultAndSendMessage("不正常");
            uploadDetectResult6(0, "C1203");
        } else if (object.getId() == 117) {
            setBeanResultAndSendMessage("正常");
            uploadMachineDetectResult(1, "vibrationSensorSwitch");
        } else if (object.getId() == 152) {
            setBeanResultAndSendMessage("不正常");
            uploadMachineDetectResult(0, "vibrationSensorSwitch");
        } else if (object.getId() == 184) {
            setBeanResultAndSendMessage("正常");
            uploadChildDetectResult(1, "microphoneDetection", "microphoneFrontSwitch");
        } else if (object.getId() == 185) {
            setBeanResultAndSendMessage("不正常");
            uploadChildDetectResult(0, "microphoneDetection", "microphoneFrontSwitch");
        } else if (object.getId() == 118) {//手电筒检测
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "flashlightSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 119) {//手电筒检测
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "flashlightSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 120) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 121) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 122) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 137) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 123) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 124) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 70) {//NFC检测
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
            saveDetectResult(0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResult6(0, "nfcSensorSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 71) {//NFC检测
            isNfcStart = false;
            isNfcReturn = true;
            mKey = "";
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResult6(1, "nfcSensorSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 126) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 125) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 127) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 128) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 130) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 129) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 132) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 131) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 135) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "vibrationSensorSwitch", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 136) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "vibrationSensorSwitch", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 140) {
            saveDetectResult4(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 139) {
            saveDetectResult4(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 158) {
            setBeanResultAndSendMessage("未检测");
        } else if (object.getId() == 141) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 143) {
            saveDetectResult5((Map<String, String>) object.getMessage()[0], (String) object.getMessage()[1]);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[2]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 144) {
            Logger.d("按键成功的返回--DetectHelper");
            saveDetectResult5((Map<String, String>) object.getMessage()[0], (String) object.getMessage()[1]);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) object.getMessage()[2]);
            }

            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 146) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(1, null);
            int optionId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    optionId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            uploadDetectResult7(optionId, "speakerSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 147) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(0, null);
            int optionId = 0;
            for (int i = 0; i < data.size(); i++) {
                optionId = data.get(i).getOptionId();
                if (data.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "speakerSwitch", mBean.getData());
            uploadDetectResult7(optionId, "speakerSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 148) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "headphoneJackSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 149) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "headphoneJackSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 150) {
            String filePath = (String) object.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(1, filePath);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "wirelessChargingSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 151) {
            String filePath = (String) object.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(0, filePath);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "wirelessChargingSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 155) {
            boolean mlastFlag = (boolean) object.getMessage()[0];
            saveDetectResult3((List) object.getMessage()[1]);
            setBeanResultAndSendMessage(!mlastFlag ? "不正常" : result);
            uploadSensor((List) object.getMessage()[1]);
        } else if (object.getId() == 182) {
            saveDetectResult(1, null);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFile(filePath, "fingerprintSwitch", activity, 1);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 183) {
            saveDetectResult(0, null);
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch"))
                    .getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFile((String) object.getMessage()[0], "fingerprintSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 160) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
            mIsStartScreenAppearanceManualActivity = false;
        } else if (object.getId() == 159) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
            mIsStartScreenAppearanceManualActivity = false;
        } else if (object.getId() == 280) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 279) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 276) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 275) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 259) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 258) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 257) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 256) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 161) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 162) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 163) {
            saveDetectResult2(object);
            // Display result; clearing mIsDisplayDetect lets detectDisplay2 open the page again.
            setBeanResultAndSendMessage("正常");
            mIsDisplayDetect = false;
        } else if (object.getId() == 164) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
            mIsDisplayDetect = false;
        } else if (object.getId() == 277) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 278) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 254) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 255) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 165) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 166) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 167) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 168) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 170) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 169) {
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 171) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 172) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 173) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 174) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 260) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 261) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 176) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 177) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 233) {
            saveDetectResultContainChooseId(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 234) {
            saveDetectResultContainChooseId(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 270) {
            // 重置所有子项的检测结果
            if (mBean != null) {
                for (DetectResultChildBean detectResultChildBean : mBean.getChild()) {
                    detectResultChildBean.setNormalResult(false);
                    detectResultChildBean.setResultStr("");
                    detectResultChildBean.setResultData(null);
                    detectResultChildBean.setFilePath(null);
                    detectResultChildBean.setNormalResult(false);
                }
                mBean.setDetectStatu("未检测");
            }
        } else if (object.getId() == 269) {
            // 单个子项的检测结果，替换到子列表并上传
            DetectResultChildBean bean = (DetectResultChildBean) object.getMessage()[0];
            if ((boolean) object.getMessage()[1]) {
                result = (boolean) object.getMessage()[2] == true ? "正常" : "不正常";
                if (!(boolean) object.getMessage()[3]) {
                    setBeanResultAndSendMessage(result);
                    saveDetectResult(result.equals("正常") ? 1 : 0, null);
                } else {
                    findOptionId(result);
                    mState = result;
                    mBean.setDetectStatu(result);
                    sendMessage(3);
                    saveDetectResult(result.equals("正常") ? 1 : 0, null);
                }
            }

            // Every child whose key equals the incoming child's key is replaced. This needs an
            // active bean with a child list.
            for (int i = 0; i < mBean.getChild().size(); i++) {
                if (mBean.getChild().get(i).getKey().equals(bean.getKey())) {
                    mBean.getChild().set(i, bean);
                }
            }


            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(bean.getKey(), -1);

            UploadHelper helper = new UploadHelper();
            helper.mediaUploadFile(bean.getFilePath(), bean.getKey(), null, bean.getResultStr(), activity, mBean == null ? 0 : mBean.getType());
        } else if (object.getId() == 178) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "dataConnectionFunctionality", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 179) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(object);
            uploadMultiChooseDetectResult(mBean, "dataConnectionFunctionality", activity instanceof MachineDetectListTotalityActivity ? 2 : 0, mBean.getType());
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 194) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "faceidSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 195) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "faceidSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 198) {
            mIsStartCallFunctionManualActivity = false;
            saveDetectResult(1, null);
            uploadDetectResult6(1, "callFunctionSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 199) {
            mIsStartCallFunctionManualActivity = false;
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[0];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, null);
            final int[] optionId = {0};
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsNormal() == 0) {
                    optionId[0] = data.get(i).getOptionId();
                    break;
                }
            }
            ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(), "callFunctionSwitch"))
                    .updateAbnormal(activity, "callFunctionSwitch", mBean.getData());
            uploadDetectResult7(optionId[0], "callFunctionSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 202) {
            saveDetectResult(1, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            int optionId = 0;
            data = mBean.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 1) {
                        optionId = data.get(i).getOptionId();
                        break;
                    }
                }
            }

            MainModel.commonUploadFile2(filePath, "microphoneBottomSwitch", activity, optionId);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 203) {
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) object.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            saveDetectResult(0, (String) object.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String filePath = (String) object.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "microphoneBottomSwitch", mBean.getData());
            MainModel.commonUploadFile(filePath, "microphoneBottomSwitch", activity, 0);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 205) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResult6(1, "fastChargingSwitch");
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 206) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResult6(0, "fastChargingSwitch");
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 207) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } else if (object.getId() == 210) {
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 250) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 251) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        } else if (object.getId() == 273) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("正常");
        } else if (object.getId() == 274) {
            saveDetectResult2(object);
            setBeanResultAndSendMessage("不正常");
        }
    }

    /**
     * When the item list has loaded, message 23 starts the automatic run. That message uploads
     * Wi-Fi as passed, starts the Bluetooth check and registers the wired-charge receiver. If
     * loading failed, the run does not start and is only logged.
     */
    public void startAutoDetect(boolean flag) {
        if (flag) {
            Logger.d("检测项拉取成功，开始自动检测");
            mHandler.sendEmptyMessage(23);
        } else {
            Logger.d("检测项拉取失败，等待中...");
        }
    }

    /**
     * Handles a JSON message from the bot client. The JSON is parsed twice: as a
     * MultiResultDataBean for the next key-function items and as a DetectBean for routing.
     * Messages without data or operation id are dropped. C1240 and C1245 become events 21 and 22.
     * Known event names are forwarded to the host as EventBus ids. An unknown event starts the
     * bot-list item whose operation id matches.
     */
    public void onMessageResponseClient(String msg, int why) {

        Logger.d("--DetectHelper--onMessageResponseClient--msg=" + msg);

        DetectBean publicDetectBean = new Gson().fromJson(msg, DetectBean.class);
        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msg, MultiResultDataBean.class);
        if (multiResultDataBean != null && multiResultDataBean.getData() != null) {
            List<AppKeyFuctionDetectItem> nextDetectItemData = multiResultDataBean.getData().getNextDetectItemData();
            ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(nextDetectItemData);
        }

        if (publicDetectBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectBean为空");
            return;
        }

        DetectBean.DetectInteriorBean interiorBean = publicDetectBean.getData();
        if (interiorBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectInteriorBean为空");
            return;
        }

        String operationIdLocal = interiorBean.getOperationId();
        if (TextUtils.isEmpty(operationIdLocal)) {
            Logger.d("--DetectHelper--onMessageResponseClient--operationName为空");
            return;
        }

        String eventStr = publicDetectBean.getEvent();
        int type = publicDetectBean.getType();

        Logger.d("--DetectHelper--onMessageResponseClient--eventStr==" + eventStr + ",operationIdLocal==" + operationIdLocal + ",type=" + type);

        if (TextUtils.isEmpty(operationIdLocal)) {
            DetectBotUtil.log("DetectHelper", "operationIdLocal=null");
            return;
        }

        // The event text is compared only after the two fixed operation ids, and a null event text
        // there throws NullPointerException.
        if (operationIdLocal.equals("C1240")) {
            EventCallback event = new EventCallback(21, publicDetectBean);
            EventBus.getDefault().post(event);
        } else if (operationIdLocal.equals("C1245")) {
            EventCallback event = new EventCallback(22, publicDetectBean);
            EventBus.getDefault().post(event);
        } else if (eventStr.equals("AppTouchDetectResultEvent")) {
            // The touch result bean is kept so the automatic multi-touch page can receive it
            // later.
            mJumpPageDetectBean = publicDetectBean;
            sendMessage(10, msg);
        } else if (eventStr.equals("TouchJudgeEvent")) {
            sendMessage(216, msg);
        } else if (eventStr.equals("AppCallDetectResultEvent")) {
            sendMessage(190, msg);
        } else if (eventStr.equals("AppCallEvent") && type == 0) {
            sendMessage(193, msg);
        } else if (eventStr.equals("judgeHangUpResultEvent")) {
            sendMessage(219, msg);
        } else if (eventStr.equals("AppMultiTouchDetectResultEvent")) {
            sendMessage(26, msg);
        } else if (eventStr.equals("AppKeyDetectResultEvent")) {
            sendMessage(31, msg);
        } else if (eventStr.equalsIgnoreCase("AppLightSensorDetectResultEvent")) {
            sendMessage(27, msg);
        } else if (eventStr.equalsIgnoreCase("AppNfcDetectResultEvent")) {
            sendMessage(29, msg);
        } else if (eventStr.equalsIgnoreCase("nfcIdentifyEvent")) {
            sendMessage(252, msg);
        } else if (eventStr.equalsIgnoreCase("AppProximitySensorDetectResultEvent")
                || eventStr.equalsIgnoreCase("anotherDistanceSensorResultEvent")) {
            sendMessage(30, msg);
        } else if (eventStr.equalsIgnoreCase("distanceIdentifyEvent")) {
            sendMessage(268, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeakerDetectResultEvent")) {
            sendMessage(32, msg);
        } else if (eventStr.equalsIgnoreCase("AppVibrationSensorDetectResultEvent")) {
            sendMessage(33, msg);
        } else if (eventStr.equalsIgnoreCase("startVibrationEvent")) {
            sendMessage(244, msg);
        } else if (eventStr.equalsIgnoreCase("rearPrimaryCameraResultEvent")) {
            sendMessage(235, msg);
        } else if (eventStr.equalsIgnoreCase("AppWirelessChargingDetectResultEvent")) {
            sendMessage(34, msg);
        } else if (eventStr.equalsIgnoreCase("wirelessIdentifyEvent")) {
            sendMessage(253, msg);
        } else if (eventStr.equalsIgnoreCase("AppGyroscopeSensorDetectResultEvent")) {
            sendMessage(35, msg);
        }else if (
                eventStr.equalsIgnoreCase("AppRecordMicFrontEvent")||
                eventStr.equalsIgnoreCase("AppRecordMicBackEvent")||
                eventStr.equalsIgnoreCase("AppRecordMicBottomEvent")
        ){
            // The event name travels along with the message because three recording events share
            // id 36.
            sendMessage(36, msg,eventStr);
        } else if (eventStr.equalsIgnoreCase("AppMicStopEvent")) {
            sendMessage(267, msg, eventStr);
        } else if (eventStr.equalsIgnoreCase("AppMicrophoneJumpNextPageEvent")) {
            sendMessage(37, msg);
        } else if (eventStr.equalsIgnoreCase("AppPowerKeyDetectResultEvent")) {
            sendMessage(38, msg);
        } else if (eventStr.equalsIgnoreCase("AppEarpiecePlay")) {
            sendMessage(39, msg);
        } else if (eventStr.equalsIgnoreCase("AppEarpiece")) {
            sendMessage(40, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeakerPlay")) {
            sendMessage(41, msg);
        } else if (eventStr.equalsIgnoreCase("AppSpeaker")) {
            sendMessage(42, msg);
        } else if (eventStr.equalsIgnoreCase("AppFlashLight")) {
            sendMessage(43, msg);
        } else if (eventStr.equalsIgnoreCase("senSorResultEvent")) {
            sendMessage(215, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraResultEvent")) {
            sendMessage(44, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCamera")) {
            sendMessage(48, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraResultEvent")) {
            sendMessage(45, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCamera")) {
            sendMessage(49, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOtherResultEvent")) {
            sendMessage(46, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOther")) {
            sendMessage(50, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherResultEvent")) {
            sendMessage(47, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOther")) {
            sendMessage(51, msg);
        } else if (eventStr.equalsIgnoreCase("AppFrontCameraOtherRed")) {
            sendMessage(217, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherRed")) {
            sendMessage(218, msg);
        } else if (eventStr.equalsIgnoreCase("AppRearCameraOtherStartTakeCapture")) {
            // Several event names share one id, for example 48 for AppFrontCamera and this capture
            // start, and 50 for AppFrontCameraOther and jumpToWhiteScreen.
            sendMessage(48, msg);
        } else if (eventStr.equalsIgnoreCase("AppPowerKeyDetectResultEvent")) {
            //开机键
            sendMessage(38, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToWhiteScreen")) {
            sendMessage(50, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToGrayScreen")) {
            sendMessage(51, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToYellowScreen")) {
            sendMessage(52, msg);
        } else if (eventStr.equalsIgnoreCase("jumpToCloseScreen")) {
            sendMessage(53, msg);
        } else if (eventStr.equalsIgnoreCase("screenAppearanceResultEvent")) {
            sendMessage(54, msg);
        } else if (eventStr.equalsIgnoreCase("AppMachineDetectRecordNoEvent")) {
            // Stores the record number in the model and in preferences, posts it as event 101 and
            // switches the Bluetooth timeout to 30000 ms. The parsed bean must contain data.
            MachineDetectRecordNoBean bean = new Gson().fromJson(msg, MachineDetectRecordNoBean.class);
            String detectRecordNo = bean.getData().getDetectRecordNo();
            ((MainModel) ModelProvider.getModel()).setDetectRecordNo(detectRecordNo);
            UserRecycleApplication.putStringPref("machine_detect_record_no", detectRecordNo);
            sendMessage(101, detectRecordNo);
            isReceiveMachineDetectRecord = true;
        } else if (eventStr.equalsIgnoreCase("AGroupResultEvent")) {
            sendMessage(220);
        } else if (eventStr.equalsIgnoreCase("vibrationAdvancedResultEvent")) {
            sendMessage(33, msg);
        }else if (eventStr.equalsIgnoreCase("startVibrationAdvancedEvent")) {
            sendMessage(244, msg);
        }else if (
                eventStr.equalsIgnoreCase("screenAppearanceRecognitionResultEvent")||
                eventStr.equalsIgnoreCase("liquidCrystalRecognitionResultEvent")||
                eventStr.equalsIgnoreCase("borderLeftLongSideResultEvent")||
                eventStr.equalsIgnoreCase("borderRightLongSideResultEvent")||
                eventStr.equalsIgnoreCase("backplateAppearanceResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairDynamicIslandResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairResolutionResultEvent")||
                eventStr.equalsIgnoreCase("borderTopShortSideResultEvent")||
                eventStr.equalsIgnoreCase("screenRepairUVLightResultEvent")||
                eventStr.equalsIgnoreCase("lightPathFeatureResultEvent")||
                eventStr.equalsIgnoreCase("backPanelReplacementResultEvent")||
                eventStr.equalsIgnoreCase("bezelAppearanceRAngleResultEvent")||
                eventStr.equalsIgnoreCase("borderBottomShortSideResultEvent")){
            // The next appearance item is started only when the appearance page is the topmost
            // activity; otherwise the event is ignored.
            Activity currentActivity = FinishActivityManager.getManager().currentActivity();
            Logger.d("处理外观类跳转:"+eventStr);
            if(currentActivity instanceof AppearanceTypeDetectActivity){
                jumpDetectItem(multiResultDataBean.getData().getNextDetectItemKey());
            }
        }else if (eventStr.equalsIgnoreCase("screenStripeFeatureEvent")){
            sendMessage(59, msg);
        }else if (eventStr.equalsIgnoreCase("screenInnerRingEvent")){
            sendMessage(60, msg);
        } else {
            // mDetectResultBean takes each bot-list item in turn, so after a loop without a match
            // it holds the last one. On a match, a DetectActivity host gets event 19 with the
            // index, and other hosts start the item directly.
            List<DetectResultBean> botList = ((MainModel) ModelProvider.getModel()).getBotDetectList();
            if (botList != null && botList.size() > 0) {
                for (int i = 0; i < botList.size(); i++) {
                    mDetectResultBean = botList.get(i);
                    String operationId = mDetectResultBean.getOperationId();
                    if (TextUtils.isEmpty(operationId)) continue;
                    if (operationId.equals(operationIdLocal)) {
                        mDetectBean = publicDetectBean;
                        Logger.d("--DetectHelper--onMessageResponseClient,mDetectBean--" + mDetectBean.toString());
                        if (activity instanceof DetectActivity) {
                            EventCallback event = new EventCallback(19, i);
                            EventBus.getDefault().post(event);
                        } else {
                            Logger.d("DetectHelper---for--detection(i)");
                            detection(i,"");
                        }
                        break;
                    }
                }
            }
        }
    }

    public void onResume() {
    }

    /**
     * Request codes: 4 retries location, 2 is the recording permission, 105 retries the account
     * check, and 5 and 6 retry the call. For each of these, a denial posts an abnormal status,
     * with a toast for most. For 102 and 103 only a denial is handled.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 4) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("拿到GPS权限");
                detectGps();
            } else {
                Toast.makeText(activity, activity.getString(2131886223), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("“录音”已经授权---");
                detectRecord2();
            } else {
                Logger.d("“录音”没有授权---");
                Toast.makeText(activity, activity.getString(2131886554), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectAccount();
            } else {
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 5 || requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                Toast.makeText(activity, activity.getString(2131886234), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 102) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        } else if (requestCode == 103) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                setBeanResultAndSendMessage("不正常");
            }
        }
    }

    /**
     * Changes the index without reloading mBean; obtainBean(int) does both.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Replaces the current item without changing mIndex.
     */
    public void setBean(DetectResultBean bean) {
        mBean = bean;
    }

    /**
     * The constructor already registers with EventBus, and clearData unregisters. These two let
     * the host switch delivery on and off in between.
     */
    public void register() {
        EventBusUtil.register(this);
    }

    public void unregister(){
        EventBusUtil.unregister(this);
    }

    /**
     * Sends the matched bot bean together with the last bot-list item seen in
     * onMessageResponseClient. Nothing is sent until both exist.
     */
    public void requestData() {

        if (mDetectBean == null) {
            Logger.d("DetectHelper--obtainData--mDetectBean为空");
            return;
        }

        if (mDetectResultBean == null) {
            Logger.d("DetectHelper--obtainData--mDetectResultBean为空");
            return;
        }

        String json = DetectBotUtil.toJson(mDetectBean, mDetectResultBean);
        DetectBotUtil.upload(json, getClass());
    }


    /**
     * Drops queued steps and puts back the status saved by detection(int,String), undoing the
     * "detecting" text.
     */
    public void pauseDetect() {

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mBean != null)
            mBean.setDetectStatu(mState);

    }

    /**
     * Besides cancelling queued steps, it stops the tone and sets isPauseDetect, so recording
     * results that arrive afterwards are discarded. When the current key is a front or back
     * microphone item, the recorder is stopped as well. The saved status is restored only when
     * resetStatus is true.
     */
    public void pauseDetect(boolean resetStatus) {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (resetStatus) {
            if (mBean != null) {
                mBean.setDetectStatu(mState);
            }
        }
        stopPlaying();

        isPauseDetect = true;

        if (!TextUtils.isEmpty(mNextDetectItemKey)) {
            if (mNextDetectItemKey.equals("microphoneFrontSwitch") || mNextDetectItemKey.equals("microphoneBackSwitch")) {
                if (isPauseDetect) {
                    stopAudioRecordChecker();
                } else if (Constants.isBackGround) {
                    stopAudioRecordChecker();
                    Constants.isBackGround = false;
                }
            }
        }

    }
    /**
     * Clears every launch guard so the manual pages can open again, then cancels and restores like
     * pauseDetect().
     */
    public void pauseDetect2() {
        mIsStartCharge = false;
        mIsStartHeadphone = false;
        mIsStartKeyFunctions = false;
        mIsStartHeadphonePlayAudioManual = false;
        mIsStartScreenAppearanceManualActivity = false;
        mIsStartCallFunctionManualActivity = false;
        mIsDisplayDetect = false;
        pauseDetect3();
    }

    public void pauseDetect3() {

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (mBean != null)
            mBean.setDetectStatu(mState);

    }

    /**
     * Sets every bean in model.getList() to "未检测"; a missing or empty list is skipped.
     */
    public void resetDetectResult() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                DetectResultBean detectResultBean = list.get(i);
                detectResultBean.setDetectStatu("未检测");
            }
        }
    }

    /**
     * Resets the total list used by list-total checks.
     */
    public void resetDetectResult2() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> detectTotalList = model.getDetectTotalList();
        if (detectTotalList != null && detectTotalList.size() > 0) {
            for (int i = 0; i < detectTotalList.size(); i++) {
                detectTotalList.get(i).setDetectStatu("未检测");
            }
        }
    }

    /**
     * Resets the list returned by obtainDetectList.
     */
    public void resetDetectResult3() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> botList = model.obtainDetectList();
        if (botList != null && botList.size() > 0) {
            for (int i = 0; i < botList.size(); i++) {
                botList.get(i).setDetectStatu("未检测");
            }
        }
    }

    /**
     * Runs when the host returns to the foreground after a touch screen item. It recomputes with
     * Utils.compute and re-reads spareIntB. If the value has crossed the 1800 threshold since the
     * dialog was shown, the dialog is dismissed and the manual touch page opens instead. The
     * stored key is cleared for both touch items, so this runs once per item.
     */
    public void recoverActivity() {

        if (!TextUtils.isEmpty(Constants.sTouchId)) {
            if (Constants.sTouchId.equals("touchFunctionHomeScreenSwitch")) {
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("DetectHelper----执行recoverActivity1");
                if (UserRecycleApplication.spareIntB >= 1800) {
                    if (mAssistantDialog != null) {
                        mAssistantDialog.dismiss();
                        mAssistantDialog = null;
                    }
                    Intent intent = new Intent(activity, TouchManualMainDetectActivity.class);
                    intent.putExtra("TouchManualMainDetectActivity_key", true);
                    activity.startActivity(intent);
                }
            } else if (Constants.sTouchId.equals("touchFunctionSecondaryScreenSwitch")) {
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("DetectHelper----执行recoverActivity2");
                if (UserRecycleApplication.spareIntB < 1800) {
                    if (mProtagonistDialog != null) {
                        mProtagonistDialog.dismiss();
                        mProtagonistDialog = null;
                    }
                    Intent intent = new Intent(activity, TouchManualSecondDetectActivity.class);
                    intent.putExtra("TouchManualMainDetectActivity_key", true);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public DetectResultBean obtainBean() {
        return mBean;
    }

    /**
     * Starts the current bean's item by its operation id. It does nothing when no bean is active.
     */
    private void detection() {

        if(mBean != null){
            String operationId = mBean.getOperationId();
            android.support.v4.media.LabelLogger.log("DetectHelper---detection--operationId=",operationId);
            mKey = operationId;
            mIsCharge = false;
            jumpDetectItem(operationId);
        }

    }


    /**
     * Runs the delayed steps of the flow on the helper's looper. Results recorded here follow the
     * same save, status and upload pattern as onEvent.
     */
    public class DetectHelperHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    detection();
                    break;

                case 20:
                    playMusic(1);
                    break;

                case 21:
                    playMusic(2);
                    break;
                // Bluetooth failure, reached by the timeout, a refused permission or a refused
                // enable request. It resets the record-number flag, tells the Bluetooth helper to
                // stop, records abnormal and uploads 0.
                case 9:
                    isReceiveMachineDetectRecord = false;

                    Logger.d("DetectHelper--蓝牙异常90");

                    if(mBluetoothHelper != null){
                        mBluetoothHelper.setDetectBluetooth(false);
                    }
                    saveDetectResult(0,null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch",-1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"bluetoothSwitch");
                    }else {
                        uploadMachineDetectResult(0,"bluetoothSwitch");
                    }
                    break;
                case 5:
                    detectBluetooth();
                    break;
                case 6:
                    setBeanResultAndSendMessage("不正常");
                    break;
                // Location failure. It posts abnormal, then uploads 0 through uploadDetectResult6
                // on manual hosts and uploadDetectResult5 otherwise.
                case 8:
                    setBeanResultAndSendMessage("不正常");
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"gpsSwitch");
                    }else {
                        uploadDetectResult5(0,"gpsSwitch");
                    }
                    break;
                // Automatic run start. Wi-Fi is uploaded as passed without a check, the Bluetooth
                // check starts, and the battery receiver is registered for the wired-charge check.
                case 23:
                      uploadMachineDetectResult(1,"wifiSwitch");
                    detectBluetooth();
                    //注册广播,接收充电中和 充电断开动作
                    if (mBatteryChangedReceiver == null) {
                        mBatteryChangedReceiver = new BatteryChangedReceiver();
                    }
                    if (activity != null) {
                        activity.registerReceiver(mBatteryChangedReceiver,getFilter());
                    }
                    break;
                // Wired charging passed. The receiver is marked finished and unregistered, and
                // every queued failure (message 24) is removed before 1 is uploaded.
                case 25:
                    if ((activity != null && mBatteryChangedReceiver != null)) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }

                     if(mHandler != null) {
                         mHandler.removeMessages(24);
                     }

                      uploadMachineDetectResult(1,"wiredCharging");
                    break;

                // Wired charging failed. After unregistering the receiver, the whole queue is
                // cleared, not only this message, and 0 is uploaded.
                case 24:
                    if ((activity != null && mBatteryChangedReceiver != null)) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }

                       if(mHandler != null)
                          mHandler.removeCallbacksAndMessages(null);
                          uploadMachineDetectResult(0,"wiredCharging");
                    break;

                // Waits in 500 ms steps until the host is resumed. It then clears the queue and
                // plays the front microphone tone (message 20) 1000 ms later.
                case 26:

                    Logger.d("执行这里了吗--890");
                    if(activity != null && activity.resumed) {
                        Logger.d("执行这里了吗--891");
                        removeCallbacksAndMessages(null);
                        sendHandleMessage(20,null,1000);
                    }else {
                        //如果activity没有执行到resume,就先等待
                        sendHandleMessage(26,null,500);
                    }
                break;

                // Call test failed. mIsPhone is cleared so call-state changes are ignored.
                // Non-manual hosts put the upload entry first, because uploadDetectResult updates
                // that entry on failure.
                case 4:
                    Logger.d("Constants.CALL_STATE_OFFHOOK_NOT==");
                    mIsPhone = false;
                    setBeanResultAndSendMessage("不正常");
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"callFunctionSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("callFunctionSwitch",bean);
                        uploadDetectResult(0,"callFunctionSwitch");
                    }
                    break;

                // Front microphone result from onFrontMicrophoneRecordResult. 0 means normal and
                // any other value abnormal.
                case 27:

                    if((int)msg.obj == 0){
                        saveDetectResult(1,null);
                        setBeanResultAndSendMessage("正常");
                    }else {
                        saveDetectResult(0,null);
                        setBeanResultAndSendMessage("不正常");
                    }

                    break;

            }
        }
    }


    /**
     * 接收电量变化广播
     */
    public class BatteryChangedReceiver extends BroadcastReceiver {

        /**
         * Set before message 25 is sent and again when a handler case unregisters the receiver, so
         * broadcasts already on their way cannot queue another result.
         */
        boolean isFinished = false;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int batteryChargeState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            Logger.d("DetectHelper----status==" + status + ",level==" + level + ",batteryChargeState==" + batteryChargeState + " isFinished:" + isFinished);
            //已处理完成后忽略后续广播
            if(isFinished)
            return;

            if(action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                Logger.d("DetectHelper--处理充电断开事件");
                sendHandleMessage(24,null,30000);
            }else {
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    // 是否充电过充电状态下：USB or AC charging
                    if (batteryChargeState != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        Logger.d("DetectHelper--充电发生改变");
                        isFinished = true;
                        mHandler.sendEmptyMessage(25);
                    }
                }else {
                    Logger.d("DetectHelper--非有线充电");
                    sendHandleMessage(24,null,30000);
                }
            }
        }
    }


    /**
     * Settles the Wi-Fi item from the first Wi-Fi broadcast. A network CONNECTED state or
     * WIFI_STATE_ENABLED is normal. DISCONNECTED, any other network state, DISABLING, DISABLED and
     * UNKNOWN are abnormal. Each outcome is posted, marked pending with -1 and uploaded: manual
     * hosts use uploadDetectResult6, others put an upload entry and call uploadDetectResult.
     */
    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A connectivity broadcast says nothing about Wi-Fi, so it is skipped. The receiver
            // unregisters itself on the first Wi-Fi broadcast, so only that event decides the result.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            // The receiver unregisters before the result is handled, so later Wi-Fi changes cannot
            // post a second result.
            if (activity != null) {
                activity.unregisterReceiver(this);//取消注册
            }
            //监听wifi的连接状态即是否连上了一个有效无线路由
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // 获取联网状态的NetWorkInfo对象
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                //获取的State对象则代表着连接成功与否等状态
                NetworkInfo.State state = networkInfo.getState();
                if (state.equals(NetworkInfo.State.CONNECTED)) {
                    saveDetectResult(1, null);
                    setBeanResultAndSendMessage("正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(1,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(1);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(1,"wifiSwitch");
                    }
                } else if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                    saveDetectResult(0, null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(0,"wifiSwitch");
                    }
                } else {
                    saveDetectResult(0, null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(0,"wifiSwitch");
                    }

                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // WIFI_STATE_ENABLING reaches the default case and records no result.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                android.support.v4.media.NumberLogHelper.log("WIFI状态wifiState:", wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:{
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }

                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLED:
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED: {
                        saveDetectResult(1, null);
                        setBeanResultAndSendMessage("正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(1,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(1);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(1,"wifiSwitch");
                        }
                        break;
                    }
                    case WifiManager.WIFI_STATE_UNKNOWN: {
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }else {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                setBeanResultAndSendMessage("不正常");
                if(mIsManualOperation){
                    uploadDetectResult6(0,"wifiSwitch");
                }else {
                    UploadResultBean bean = new UploadResultBean();
                    bean.setStatus(-1);
                    bean.setResult(0);
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                    uploadDetectResult(0,"wifiSwitch");
                }
            }
        }

    }

    /**
     * Listens for call states only while mIsPhone is set. Ringing shows a toast, and off-hook is
     * only logged. When the call returns to idle, the manual call result page opens once with the
     * bean and the host type. The guard flag keeps it from opening again until events 198 and 199
     * or pauseDetect2 clear it.
     */
    public class DortavexPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            if(!mIsPhone){
                return;
            }
            DetectBotUtil.log("公共测试", "是否监听到拨打电话--");

            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if(activity != null) {
                    Toast.makeText(activity, activity.getString(R.string.call_phone_test), Toast.LENGTH_SHORT).show();
                }
                DetectBotUtil.log("公共测试", "电话振铃");

            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                DetectBotUtil.log("公共测试", "电话接通");

            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                DetectBotUtil.log("公共测试", "电话挂断");

                // Set before the page is started, so repeated idle callbacks from the same call
                // open only one page.
                if(mIsStartCallFunctionManualActivity){
                    return;
                }
                mIsStartCallFunctionManualActivity = true;
                Intent intent = new Intent(activity, CallFunctionManualActivity.class);
                intent.putExtra("CallFunctionManualActivity_key", mBean);
                if(activity instanceof ManualDetectActivity){
                    intent.putExtra("CallFunctionManualActivity_key_2",1);
                }else if(activity instanceof MachineDetectListTotalityActivity){
                    intent.putExtra("CallFunctionManualActivity_key_2",2);
                }
                activity.startActivity(intent);
            }

        }

    }

}
