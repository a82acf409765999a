/*
 * Runs inspection items in automatic, manual and server-driven batch modes from one singleton.
 * init binds it to the host XActivity, creates both Handlers, starts a light listener and a
 * screen-off receiver, and joins the event bus; clearData undoes this and resets the static batch
 * flags. jumpDetectItem or jumpBatchDetectItem takes an item key and either checks the hardware in
 * place or starts a page carrying mBean. Pages answer through EventCallback ids in onEvent or
 * through onActivityResult, and each result goes into mBean, into MainModel's upload-state maps
 * and out through an upload helper. onMessageResponseClient picks each next batch item, and
 * sendBatchItemDetectFinishMsg reports each finish.
 */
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
import permissions.PermissionSets;
import android.content.IntentFilter;
import android.location.LocationManager;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.PrimaryCameraActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect.GyroscopeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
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
import com.dortavex.userrecycle.utils.DetectBotUtil;

import android.support.v4.media.DetectMessageHelper;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.activity.TextColorLogHelper;
import androidx.core.content.FileProvider;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.FlashlightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.flashlightdetect.FlashlightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.screen.ScreenActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.views.ChooseCameraResultDialog;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.accounts.Account;
import android.accounts.AccountManager;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import app.upload2.UploadCallBack;
import tasks.BatchDetectStartTask;
import okhttp3.MultipartBody;
import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.mainmvp.home.lightmanualdetect.LightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearance.OtherAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.recordmanual.RecordManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance2.ScreenAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.sensormanual.SensorManualActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance2.ShellAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.volumeupmanualdetect.VolumeUpManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect.WirelessChargeManualDetectActivity;
import bus.SubscriberBus;
import com.dortavex.userrecycle.mainmvp.home.FaceIdActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;
import com.dortavex.userrecycle.mainmvp.home.cameraselect.CameraSelectActivity;
import com.dortavex.userrecycle.mainmvp.home.camerashooting.CameraShootingActivity;
import com.dortavex.userrecycle.mainmvp.home.catto.CattoActivity;
import com.dortavex.userrecycle.mainmvp.home.cattomanual.CattoManualActivity;
import com.dortavex.userrecycle.mainmvp.home.compassdetect.CompassDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.compassmanualdetect.CompassManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.dataconnect.DataConnectActivity;
import com.dortavex.userrecycle.mainmvp.home.devicepermission.DevicePermissionActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fastcharge.FastChargeActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphones.HeadphonesActivity;
import com.dortavex.userrecycle.mainmvp.home.headphonesmanual.HeadphonesManualActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow.LiquidCrystalShowActivity;
import com.dortavex.userrecycle.mainmvp.home.maintain.MaintainActivity;
import com.dortavex.userrecycle.mainmvp.home.maintainmanual.MaintainManualActivity;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearancemanual.OtherAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.otherfunction.OtherFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance.ScreenAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearancemanual.ScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual.SecondScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.sensor.SensorActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance.ShellAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearancemanual.ShellAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.sim.SimActivity;
import com.dortavex.userrecycle.mainmvp.home.systemsituation.SystemSituationActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualmain.TouchManualMainDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect.TouchManualSecondDetectActivity;
import com.dortavex.userrecycle.utils.Utils;
import screencap.ScreenCapCallback;
import permission.PermissionHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.utils.BitmapUtils;
import java.io.FileNotFoundException;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.utils.SelectDialogUtils;
import org.greenrobot.eventbus.ThreadMode;
import subscriber.EventSubscribe;
import androidx.fragment.app.FragmentManager;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.MachineDetectRecordNoBean;
import com.dortavex.userrecycle.bean.MultiResultDataBean;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchAutoDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.PhoneStateListener;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallFunctionManualActivity;

/**
 * Every entry point shares the instance fields mBean, mIndex, the mode flags and the re-entry
 * guards, so starting a new item overwrites the previous item's state. Most methods start pages
 * from activity or register receivers on it. They therefore need init to have run, and must not
 * run after clearData until init runs again.
 */
public class BatchDetectHelper implements Serializable {
    public static final String TAG="BatchDetectHelper--";
    /**
     * Created once by getInstance and never set back to null. clearData empties the fields but
     * keeps this object, and a later init rebinds the same instance.
     */
    private static BatchDetectHelper instance;
    /**
     * Host page, set by init and nulled by clearData. Intents are built on it and receivers are
     * registered on it, and clearData unregisters those receivers through it before dropping the
     * reference.
     */
    private XActivity activity;
    /*---摄像头----*/
    private File outputImage;
    /**
     * FileProvider URI of outputImage. It is handed to the camera as the output target and later
     * opened through the content resolver to decode the photo.
     */
    private Uri imageUri;
    /**---------------播放器-----------*/
    private MediaPlayer mPlayer;
    /**
     * Off-hook toast built once by showHint. Its dismiss callback is replaced on each show and
     * calls callPhone again; clearData dismisses and drops it.
     */
    private ToastHintDialog mHint;
    /**
     * Option list of mBean last walked by findOptionId. The event 202 handler also assigns it
     * while picking the option id to upload.
     */
    private List<ResponseOptionDBean> data;
    /**
     * Last option visited by findOptionId. After a match, this is the option whose id went into
     * mOptionId.
     */
    private ResponseOptionDBean mReponseOptionBean4;
    /**
     * Prompt built once by showNfcDialog and reused; it is shown only when it is not already
     * showing.
     */
    private NfcDialog mNfcDialog;
    /**
     * Despite the names, mNfcEnsure holds the CancelCallback that posts event 70 and is set as the
     * dialog's cancelCallback. mNfcCancel holds the ConfirmCallback that opens the NFC settings
     * and is set as ensureCallback.
     */
    private NfcDialog.CancelCallback mNfcEnsure;
    private NfcDialog.ConfirmCallback mNfcCancel;

    /**
     * Called by saveDetectResult with mBean and mIndex after each pass or fail is written, so
     * listeners receive the item's position rather than its key.
     */
    private OnBatchDetectStatusChangeCallback mOnDetectStatusChangeCallback;//检测状态回调
    /**
     * Created by init and removed by clearData; it carries the numbered messages handled in
     * BatchDetectHelperHandler. sendHandleMessage drops messages while it is null.
     * skipBatchWaitingActDelay, batchDetection(int, String), onMessageResponseClient, the
     * microphone branches of jumpDetectItem and the battery receiver call it directly, so they
     * need init first.
     */
    private BatchDetectHelperHandler mHandler;

    /**
     * Only clearData touches it, cancelling its signal before dropping it.
     */
    private FingerprintDetect mFingerprintDetect;
    /**
     * SIM prompt built once by showSimHintDialog. Its confirm and cancel callbacks are kept in the
     * two fields below, so they live as long as the dialog.
     */
    private HintDialog2 mSIMHitDialog;
    private HintDialog2.Callback mSIMHintDialogCallback;
    private HintDialog2.CancelCallback mSIMCancelCallback;

    /**
     * Created by init and registered by detectWifi. It unregisters itself on the first Wi-Fi
     * broadcast it handles, so each detectWifi call produces one result.
     */
    private WifiReceiver mWifiReceiver;                                  //wifi
    /**
     * Created by init with the host page and cleared by clearData. Before each check starts, the
     * helper is re-pointed at the top page with resetReqActivity.
     */
    private BluetoothHelper mBluetoothHelper;
    private PhoneReceiver mPhoneReceiver;
    /**
     * Registered for screen-off broadcasts in init and unregistered through activity in clearData.
     */
    private ScreenStatusReceiver mScreenStatusReceiver;      //屏幕监听
    /**
     * Both telephony services are fetched from the application context in init, not from the host
     * page.
     */
    private TelephonyManager telephonyManager;
    private TelecomManager telecomManager;
    private DortavexPhoneStateListener phoneStateListener;

    /**
     * Static, so other classes read them through isInBatchDetect, which is true only while started
     * and not finished. detection(int, String) and the pull-recheck event set the finish flag. The
     * record-number event clears started, and the restart branch of onMessageResponseClient sets
     * started and clears finished. sendFinishAllDetectMsg, clearData and the exit dialog clear
     * both.
     */
    public static boolean mIsStartBatchDetect = false,                   //批量检测是否开始
            mIsFinishBatchDetect=false;                 //批量检测是否开始,且完成。
    public static boolean blueToothAndGpsResult;
    public static boolean mobileNetWorkResult;

    /**
     * Item under test. saveDetectResult and its variants, findOptionId and the onEvent handlers
     * all write into it. obtainBean, batchDetection(int, String), setBean and
     * onMessageResponseClient replace it. Several event handlers dereference it directly, so an
     * item must be set before they run.
     */
    private DetectResultBean mBean;
    /**
     * Read only by requestData, which sends nothing unless both this and mDetectBean are set.
     */
    private DetectResultBean mDetectResultBean;
    /**
     * Position of mBean in the list that obtainBean or batchDetection read it from; -1 until set.
     * It goes to the status callback and is appended to Constants.sHandleNext. It must not be
     * negative when getBean or getManualBean run, because they only check the upper bound.
     */
    private int mIndex = -1,
            uploadResultOption;
    private boolean mIsCharge = false;
    private LightEvent mLightEvent = null;
    private SensorManager mSensroMgr = null;
    /**
     * Latest and previous light readings, compared by LightEvent. Both start at 0 and are seeded
     * by the first sensor event.
     */
    private float mFirstLightValue = 0, mTwoLightValue = 0;
    /**
     * mIsLightDetect latches true once two consecutive light readings differ. mIsFirstDetectLight
     * marks that no reading has arrived yet. mIsFirst is set again before each automatic
     * flashlight detect.
     */
    private boolean mIsLightDetect = false,
            mIsFirstDetectLight = true,
            mIsFirst = true;

    /**
     * Set by callPhone before the SIM check. The broadcast receiver and the phone-state listener
     * ignore call-state changes while it is false, and handler case 4 clears it.
     */
    private boolean mIsPhone = false;
    /**
     * Created on demand by the wired charging branches and by handler case 23. Handler cases 24
     * and 25 and clearData unregister and null it, so each run builds a new one.
     */
    private BatteryChangedReceiver mBatteryChangedReceiver;
    /**
     * Status text of mBean, saved before the item is marked as running and written back by the
     * pauseDetect variants. A paused item therefore shows its earlier status instead of the
     * running text. init seeds it with the untested text.
     */
    private String mState = null;
    //--------------耳机---------------------
    private AudioManager audioManager;
    private boolean mIsOpenGps = false;


    //手动操作
    private String mKey = "";
    /**
     * Option id that findOptionId picked for the latest status. setBeanResultAndSendMessage resets
     * it to -1 first, so a status with no matching option leaves getOptionId returning -1.
     */
    private int mOptionId = -1;
    /**
     * mIsManualOperation, set by detection(int, String), makes jumpDetectItem take the manual
     * pages. The mIsStart* flags and the two init* microphone flags are one-shot guards: each
     * blocks a second launch, or a second saved result, until its result event, the jump method or
     * pauseDetect2 resets it.
     */
    private boolean mIsManualOperation = false,
            mIsStartCharge = false, mIsStartHeadphone = false,
            mIsStartKeyFunctions = false, mIsStartHeadphonePlayAudioManual = false,
            mIsStartScreenAppearanceManualActivity = false,
            mIsStartCallFunctionManualActivity = false, initManualMicrophoneDetect = false,
            initManualBackMicrophoneDetect = false;
    /**
     * Cleared by events 163 and 164 and by pauseDetect2.
     */
    private boolean mIsDisplayDetect = false; //显示

    private int mGpsNumber = -1;
    /**
     * True only right after returning from location settings (request 119). The next detectGps
     * then records a fail instead of opening settings again, and every detectGps path clears it.
     */
    private boolean mOutResultGps = false;
    /**
     * Upload-state key that event 112 marks as pending. The manual proximity branches set it to
     * the key they were reached with before opening the page.
     */
    private String proxityDetectKey = "";
    /**
     * Key of the microphone item currently recording, exposed through getManualMicDetectKey.
     */
    private String manualMicDetectItemKey = "";
    /**
     * Re-entry guards for the SIM branches of jumpDetectItem. Each is set before the synchronous
     * check and cleared right after the upload and save.
     */
    private boolean isSim1Detect = false;
    private boolean isSim2Detect = false;
    /**
     * Copied into mBean by every setBeanResultAndSendMessage call. Events 106 and 107 set it from
     * the multi-touch screenshot, and it keeps that value for later items until replaced.
     */
    private String screenShotFilePath = "";
    private DetectBean mJumpPageDetectBean;
    /**
     * Set by pauseDetect(boolean) and cleared when a microphone recording starts. While it is
     * true, a microphone result only stops the recorder; nothing is saved or uploaded.
     */
    private boolean isPauseDetect = false;
    /**
     * Last key passed to jumpDetectItem. pauseDetect(boolean) checks it to decide whether a
     * microphone recording has to be stopped.
     */
    private String mNextDetectItemKey;

    /**
     * Passed to the automatic pages under the XActivity extra and updated by event 23. getKey
     * falls back to its operation key when mBean is null, and clearData nulls it.
     */
    private DetectBean mDetectBean;

    /**
     * Public statics describing the recording setup: microphone source, 44100 Hz, stereo, 16-bit
     * PCM. bufferSizeInBytes starts at 0 and is not computed here.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;

    // 设置音频采样率，44100是目前的标准，但是某些设备仍然支持22050，16000，11025
    public static int sampleRateInHz = 44100;
    // 设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    public static int bufferSizeInBytes = 0;
    /**
     * Runs mShowCamTipsRunner and its 1000 ms retries. clearData removes everything queued on it
     * and nulls it, which also ends the retries.
     */
    private DetectBotHandler mDetectBotHandler;
    private String lastSendMsg = "";//最后一条消息
    /**
     * Time lastSendMsg went out. sendBatchItemDetectFinishMsg drops an identical message sent less
     * than 5000 ms after it.
     */
    private long lastSendMsgMills = 0;
    private String lastManualDetectKey = "";//最后一条手动检测项
    /**
     * jumpDetectItem ignores the same key when it comes back less than 1000 ms after this time.
     */
    private long lastManualDetectMills = 0;



    /**
     * Built on demand by the microphone detects and reused while it exists. stopAudioRecordChecker
     * stops it and sets it to null, so the next detect starts a new recorder.
     */
    private AudioRecorder audioRecordChecker;

    private boolean isNfcReturn = false;
    /**
     * isNfcStart blocks a second manual NFC page until event 70, 71 or 281 clears it. Those events
     * also set isNfcReturn and empty mKey.
     */
    private boolean isNfcStart = false;

    /**
     * Opens the system camera once the top page is BatchDetectListTotalityActivity or
     * TitleActivity; until then it reposts itself every 1000 ms on mDetectBotHandler. In a batch
     * run the camera opens directly; otherwise a camera-permission dialog is shown first.
     */
    private Runnable mShowCamTipsRunner = new Runnable() {
        @Override
        public void run() {
            // Drops any queued copy of itself first, so each run leaves at most one retry pending.
            if (mDetectBotHandler != null) {
                mDetectBotHandler.removeCallbacks(mShowCamTipsRunner);
            }
            // The top page is checked, not activity. In the rear camera flow of
            // jumpBatchDetectItem, TitleActivity is opened just before this runner is posted.
            Activity curActivity = FinishActivityManager.getManager().currentActivity();
            boolean isBatch = curActivity instanceof BatchDetectListTotalityActivity ||
                    (curActivity instanceof TitleActivity);
            if (curActivity != null && isBatch) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) curActivity;
                // During a batch run the camera starts with no dialog. Otherwise the dialog is
                // shown and the camera starts from its callback.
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
                            .setCallback(isConfirmed -> {
                                // Runs whatever value isConfirmed carries, so the dialog delays
                                // the camera rather than gating it. Returning null satisfies the
                                // Kotlin Unit return type.
                                startSystemCamera(appCompatActivity);
                                return null;
                            });
                }
            } else if (mDetectBotHandler != null) {
                // Retry path taken when no page is on top or the top page is neither of the two
                // expected pages. It stops once clearData removes the handler.
                mDetectBotHandler.postDelayed(mShowCamTipsRunner, 1000);
            }
        }
    };

    /**
     * Shown instead of the home-screen touch page when the computed threshold value is under 1800.
     * dismissDialog8, recoverActivity and clearData take it down.
     */
    private AssistantDialog mAssistantDialog;

    /**
     * Shown instead of the secondary-screen touch page when the threshold value is 1800 or more.
     * dismissDialog10, recoverActivity and clearData take it down.
     */
    private ProtagonistDialog mProtagonistDialog;

    public static void notifyManualMicrophoneResult(int resultType) {
        skipFrontMicrophoneResult(resultType);
    }

    /*---上传------*/
    private int uploadCount = 0;
    /**
     * uploadType and uploadResultOption keep the last item and value sent by uploadDetectResult
     * and its SIM variants.
     */
    private String uploadType;
    /**
     * Request codes compared in onActivityResult. The launch sites pass the same numbers as
     * literals (detectVolumeUp uses 100, detectGps 119, startSystemCamera 124), so a code changed
     * here must also change there.
     */
    private final static int ACTIVITY_RESULT_VOLUME_UP_DETECT = 100;//音量键检测完成的返回
    private final static int ACTIVITY_RESULT_AI_DETECT = 14;//ai

    private final static int ACTIVITY_RESULT_BLUETOOTH_PERMISSION = 3;//蓝牙权限的返回

    /**
     * detectGps starts the location settings with 119. Returning from them sets mOutResultGps and
     * runs detectGps again.
     */
    private final static int ACTIVITY_RESULT_OPEN_GPS = 119;
    private final static int ACTIVITY_RESULT_OPEN_GPS_BUS = 120;
    private final static int ACTIVITY_RESULT_OPEN_BLUETOOTH = 121;

    private final static int ACTIVITY_RESULT_CAMERA_BATCH = 101;//摄像头返回

    /**
     * Result of the system camera started by startSystemCamera. onActivityResult decodes the photo
     * and either hands it to the camera choose page or shows the result dialog.
     */
    private final static int ACTIVITY_RESULT_CAMERA_MANUAL = 124;//摄像头手动拍摄返回
    private final static int ACTIVITY_RESULT_CAMERA = 104;


    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private BatchDetectHelper() {
    }



    /**
     * Starts the automatic microphone page for request 116. All automatic microphone keys in
     * jumpDetectItem end here.
     */
    private void audioSourcePlay() {
        Intent intent = new Intent(activity, AudioSourcePlayActivity.class);
        activity.startActivityForResult(intent, 116);
    }


    /**
     * Hands mDetectBean to the automatic light page under the XActivity extra, for request 118.
     * onEvent records the light item when it receives ids 110 and 134.
     */
    private void detectLight() {
        Intent intent = new Intent(activity, LightDetectActivity.class);
        intent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(intent, 118);
    }

    /**
     * Sets mIsPhone before the check so the call-state listeners start reacting. With a SIM
     * present it opens the manual call page. Otherwise it shows the SIM prompt, whose confirm path
     * shows the off-hook toast and comes back here when the toast is dismissed.
     */
    private void callPhone() {
        mIsPhone = true;
        // hasSimCard treats every SIM state other than 0 and 1 as a card, so a locked SIM still
        // takes this path.
        if (hasSimCard(activity)) {
            callPhone2();

        } else {
            showSimHintDialog();

        }
    }

    /**
     * Passes mBean under ManualCallPhoneActivity_KEY2 with a plain startActivity, so no result
     * comes back through onActivityResult.
     */
    private void callPhone2() {
        Intent intent = new Intent(activity, ManualCallPhoneActivity.class);
        intent.putExtra("ManualCallPhoneActivity_KEY2", mBean);

        activity.startActivity(intent);

    }

    /**
     * Checks CAMERA only. When it is not granted, it is requested with the given requestCode and
     * false is returned, so the caller has to wait for onRequestPermissionsResult. True is
     * returned only when the permission is already granted.
     */
    @RequiresApi(api = 21)
    private boolean checkPermissions(int requestCode) {
        String[] permissions = {Manifest.permission.CAMERA};
        List<String> deniedList = new ArrayList<>();
        String permission = permissions[0];
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            deniedList.add(permission);
        }
        // Copies the denied list into an array because requestPermissions takes a String array.
        // With one permission checked, the array has zero or one entries.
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

    /**
     * On API 23 and above without GET_ACCOUNTS, it requests that permission with code 105 and
     * stops; onRequestPermissionsResult calls this again once it is granted. Otherwise
     * checkAccount only logs the accounts. Its result, true when the device has none, is logged
     * and not saved.
     */
    private void detectAccount() {
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            Logger.d("--checkAccount--1");
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, 105);
            return;
        }
        Logger.d("BatchDetectHelper---detectAccount()---f=" + checkAccount(activity));
    }

    private void detectBluetooth() {
        // Queues the Bluetooth fail message 9 for 3000 ms before asking for permission. The item
        // then fails on its own unless something clears the handler queue first, as event 25 does
        // on a pass.
        sendHandleMessage(9, null, 3000L);
        // The permission result goes to onBluetoothPermissionResult, which either starts the
        // actual check or records a fail at once.
        XXPermissionsUtils.checkPermissionGrant(activity, PermissionSets.Group.BLUETOOTH,
                granted -> onBluetoothPermissionResult(granted));
    }

    /**
     * Earpiece check. Returns while a manual earpiece page is already open; events 113 and 114 and
     * pauseDetect2 clear that guard.
     */
    private void detectHeadphoneManual() {


        if (mIsStartHeadphonePlayAudioManual) {
            return;
        }
        // Audio must leave the loudspeaker for the earpiece test. If turning speakerphone off did
        // not take effect, the call stream is raised to its maximum, the mode is switched to
        // MODE_IN_CALL and speakerphone is turned off again.
        if (audioManager != null) {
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

        // Set before starting, so a second call during the launch returns early.
        mIsStartHeadphonePlayAudioManual = true;
        Intent intent = new Intent(activity, HeadphonePlayAudioManualActivity.class);
        intent.putExtra("HeadphonePlayAudioActivity_key", mBean);
        activity.startActivity(intent);
    }

    /**
     * Automatic earpiece page for request 113. It puts an int flag under the same extra name that
     * the manual page uses for mBean.
     */
    private void detectHeadphonePlayAudio() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity.class);
        intent.putExtra("HeadphonePlayAudioActivity_key", 1);
        activity.startActivityForResult(intent, 113);
    }

    /**
     * Automatic speaker page for request 114.
     */
    private void detectHeadphonePlayAudio2() {
        Intent intent = new Intent(activity, HeadphonePlayAudioActivity2.class);
        activity.startActivityForResult(intent, 114);
    }


    /**
     * Opens the shared camera page, selected by camera_switch_type; long_focus is one of its
     * modes, alongside front, back, people and ultra.
     */
    private void detectLongFocusCamera() {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "long_focus");
        activity.startActivity(intent);
    }

    /**
     * Opens the front camera manual page with no extras.
     */
    private void detectFrontCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetectFrontManualActivity.class);
        activity.startActivity(intent);
    }

    /**
     * camera_detect_type 3 together with front marks the other-front-camera check; the item key
     * goes under CameraDetAllActivity_key.
     */
    private void detectFrontOtherCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "front");
        intent.putExtra("camera_detect_type", 3);
        intent.putExtra("CameraDetAllActivity_key", processingSn);
        activity.startActivity(intent);
    }

    /**
     * The rear camera check uses camera_detect_type 2. The key passed in (rearCameraResult or
     * rearCameraSwitch) goes under CameraDetAllActivity_key.
     */
    private void detectBackCamera(String processingSn) {
        Intent intent = new Intent(activity, CameraDetAllActivity.class);
        intent.putExtra("camera_switch_type", "back");
        intent.putExtra("camera_detect_type", 2);
        intent.putExtra("CameraDetAllActivity_key", processingSn);
        activity.startActivity(intent);
    }

    /**
     * Automatic accelerometer page for request 12.
     */
    private void detectAccelerator() {

        Intent intent = new Intent(activity, AcceleratorDetectActivity.class);
        activity.startActivityForResult(intent, 12);
    }

    private void detectManualAccelerator() {
        Intent intent = new Intent(activity, AcceleratorManualDetectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Back microphone recording. Clears isPauseDetect so the result counts, reuses or builds the
     * recorder, and records into a fresh WAV file from DetectHelperUtils.initWavFile. Status and
     * result go to a MediaComponentFactory and to a DetectEventForwarder built around this helper
     * and the same file, rather than to lambdas as in the front variant.
     */
    private void detectManualBackMicrophone() {
        isPauseDetect = false;
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        File file = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(file);
        audioRecordChecker.micStartRecording(0, 5, new MediaComponentFactory(0), new DetectEventForwarder(0, this, file),
                Constants.AUDIO_RECORD_DETECT_TIME, 0, 2);
    }



    /**
     * 正式批量检测 后置摄像头，仅仅是跳转系统拍照，然后返回就完成。
     * 是否成功不管
     */
    private void detectBatchRearCamera() {
        // Posts the camera runner with no delay. The runner reschedules itself until a suitable
        // page is on top, so this returns before any photo is taken.
        if (mDetectBotHandler != null) {
            mDetectBotHandler.postDelayed(mShowCamTipsRunner, 0);
        }
    }

    /**
     * Automatic wired charging page for request 117.
     */
    private void detectCharge() {
        Intent intent = new Intent(activity, ChargeDetectActivity.class);
        activity.startActivityForResult(intent, 117);
    }

    /**
     * Manual wired charging page. The guard keeps a second page from opening until event 102 or
     * 103, or pauseDetect2, resets it.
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
     * Automatic fingerprint page for request 108.
     */
    private void detectFingerprint() {
        Intent intent = new Intent(activity, FingerprintDetectActivity.class);
        activity.startActivityForResult(intent, 108);
    }

    /**
     * Automatic five-point touch page for request 110, with an int flag.
     */
    private void detectFiveTouch() {
        Intent intent = new Intent(activity, FiveTouchDetectActivity.class);
        intent.putExtra("FiveTouchDetectActivity_key", 1);
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Manual camera page with mBean. The extra key_2 with value 2 is added only when the host is
     * BatchDetectListTotalityActivity.
     */
    private void detectManualCamera() {
        Intent intent = new Intent(activity, CameraDetallManualActivity.class);
        intent.putExtra("CameraDetallManualActivity_key", mBean);
        if (activity instanceof BatchDetectListTotalityActivity) {
            intent.putExtra("CameraDetallManualActivity_key_2", 2);
        }
        activity.startActivity(intent);
    }


    /**
     * Automatic gyroscope page for request 9.
     */
    private void detectGyroscope() {
        Intent intent = new Intent(activity, GyroscopeDetectActivity.class);
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Three outcomes. Location on records a pass. Location off right after returning from settings
     * records a fail. Location off on the first call opens the location settings for request 119,
     * whose return sets mOutResultGps and comes back here. Only the first two outcomes save and
     * upload a result.
     */
    private void detectGps() {

        boolean isOPen = isOPen(activity);
        if (isOPen) {
            // mIsOpenGps is set here and cleared on the off paths. mOutResultGps is cleared on
            // every path, so the next run starts from the first-call state.
            mIsOpenGps = true;
            mOutResultGps = false;
            //开启
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", -1);
            // The -1 written just before, through putSavaDetectItemsUploadResult2, marks gpsSwitch
            // as pending in that upload-state map while the batch upload runs.
            uploadDetectResultBatch(1, "gpsSwitch");
        } else {
            if (mOutResultGps) {
                mOutResultGps = false;
                //GPS 未开启，结果为不通过
                saveDetectResult(0, null);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("gpsSwitch", -1);
                uploadDetectResultBatch(0, "gpsSwitch");
            } else {
                // Location is off on the first call: the item is left open and onActivityResult
                // decides after the user returns.
                mOutResultGps = false;
                //未开启/去开启
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivityForResult(intent, 119);
            }
            // Reached on both off paths, after the fail upload or after the settings launch.
            mIsOpenGps = false;
        }
    }

    /**
     * Automatic display page for request 15.
     */
    private void detectDisplay() {
        Intent intent = new Intent(activity, DisplayDetectActivity.class);
        activity.startActivityForResult(intent, 15);
    }

    /**
     * Manual display page with mBean and a fixed flag 3. Returns early while one is open; events
     * 163 and 164 reset the guard.
     */
    private void detectDisplay2() {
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
        /**
         * Receives mBean and mIndex from saveDetectResult each time a result is written. The int
         * is the item's position, not a detect type.
         */
        void onDetectFinish(DetectResultBean recordBean, int type);
    }

    public class ScreenStatusReceiver extends BroadcastReceiver {

        /**
         * Action strings kept on the receiver; init registers it for the screen-off action only.
         */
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
            // Ignores broadcasts unless callPhone has set mIsPhone. The three call states are only
            // logged here.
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
            // The first reading seeds both values. After that, any reading unlike the one before
            // latches mIsLightDetect: readings 120 then 120 keep it false, readings 120 then 35
            // set it, and later readings cannot clear it.
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            } else {
                mFirstLightValue = event.values[0];
                if (!mIsLightDetect) {
                    if (mFirstLightValue != mTwoLightValue) {
                        mIsLightDetect = true;
                    }
                }
                // Keeps the current reading as the previous one for the next event.
                mTwoLightValue = mFirstLightValue;
            }

        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }
    }

    /**
     * Has no message handling of its own. It runs posted Runnables such as mShowCamTipsRunner on
     * the looper of the thread that ran init.
     */
    public class DetectBotHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Creates the singleton on first use, checking again inside the class lock so that two racing
     * first calls do not both construct one. Later calls return the existing object without
     * locking.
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
     * True from the start of a batch run until it is marked finished. Both flags are static, so
     * this reflects the last run anywhere in the app.
     */
    public static boolean isInBatchDetect() {
        return mIsStartBatchDetect && !mIsFinishBatchDetect;
    }

    /**
     * Static bridge to the private batchDetection for code outside the class. It needs mBean set;
     * otherwise nothing starts.
     */
    public static void runBatchDetection(BatchDetectHelper manager) {
        manager.batchDetection();
    }

    /**
     * These static bridges hand microphone results to the private handlers of the given helper.
     * The back and front handlers differ in their one-shot guard and their upload key.
     */
    public static void dispatchBackMicrophoneResult(BatchDetectHelper manager, File file, int userSelect) {
        manager.handleBackMicrophoneResult(file, userSelect);
    }

    public static void dispatchFrontMicrophoneResult(BatchDetectHelper manager, File file, int userSelect) {
        manager.handleFrontMicrophoneResult(file, userSelect);
    }

    public static void dispatchBackMicrophoneStatus(int userSelect) {
        skipBackMicrophoneResult(userSelect);
    }

    /**
     * Starts mBean through the batch key router; does nothing when mBean is null.
     */
    private void batchDetection() {
        if (mBean != null) {
            final String operationId = mBean.getOperationId();
            android.support.v4.media.LabelLogger.log("BatchDetectHelper---detection--operationId=", operationId);
            mIsCharge = false;
            jumpBatchDetectItem(operationId);
        }
    }

    /**
     * Item at mIndex from the manual list, or null when that list is null, empty or shorter than
     * mIndex + 1. A negative mIndex is not screened and reaches get.
     */
    private DetectResultBean getManualBean() {
        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getDetectListBean();
        if (list == null || list.size() == 0 || mIndex >= list.size()) return null;
        return list.get(mIndex);
    }

    /**
     * Same lookup as getManualBean, over the automatic list from getList; obtainBean uses it when
     * Constants.DETECT_TYPE is 1.
     */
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

    /**
     * BATTERY_CHANGED is a sticky broadcast. Registering BatteryChangedReceiver with this filter
     * therefore delivers the current battery state at once, and the wired charging check can
     * decide without waiting for a plug event.
     */
    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.BATTERY_LOW");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        return filter;
    }

    /**
     * Both Wi-Fi actions plus general connectivity. Registering WifiReceiver with this filter is
     * the whole Wi-Fi check.
     */
    private IntentFilter getFilterWifi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return filter;
    }

    /**
     * Calls android.os.SystemProperties.get(String) statically through reflection. Any failed step
     * yields null: a class that is not found gives a null class, getDeclaredMethod on it throws
     * and is caught, and tryInvoke with a null method catches that too.
     */
    private String getSystemProperty(String key) {
        return (String) tryInvoke(tryGetMethod(tryClassForName("android.os.SystemProperties"), "get", String.class),
                null, key);
    }

    /***
     * 4G 信号
     */
    private void detectMoveNet() {
        // The mobile network item rests only on SIM presence: it passes when either slot reports a
        // card. Each SIM check also clears the shared operator and carrier names.
        if (hasDetectSim1()||hasDetectSim2()){
            saveDetectResult(1,null);
            // setNetResult resets uploadCount, marks the key pending and uploads the result
            // through the batch path.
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
        // Manual proximity page without extras. The key it was reached with is kept in
        // proxityDetectKey for event 112.
        Intent intent = new Intent(activity, ProximityManualDetectActivity.class);
        activity.startActivity(intent);
    }

    // wifi
    private void detectWifi() {
        // Registers the Wi-Fi receiver, which decides on the first Wi-Fi broadcast and unregisters
        // itself.
        activity.registerReceiver(mWifiReceiver, getFilterWifi());
    }

    /**
     * 手动陀螺仪 获取陀螺仪手动测试结果
     */
    private void detectManualGyroscope() {
        // Manual gyroscope page without extras.
        Intent intent = new Intent(activity, GyroscopeManualDetectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 距离传感器
     */
    private void detectProximity() {
        // Automatic proximity page for request 13, with mDetectBean under XActivity.
        Intent proximityDetectIntent = new Intent(activity, ProximityDetectActivity.class);
        proximityDetectIntent.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(proximityDetectIntent, 13);
    }

    /**
     * 手动马达
     */
    private void detectManualVibrator() {
        // Manual vibration page, with mBean under an extra named after the page class.
        Intent intent = new Intent(activity, VibrationManualDetectActivity.class);
        intent.putExtra("VibrationManualDetectActivity", mBean);
        activity.startActivity(intent);
    }

    private void detectNfc2() {
        // Prevents a second NFC page while one is open; events 70, 71 and 281 reset the guard.
        if (isNfcStart) return;
        isNfcStart = true;
        Intent intent = new Intent(activity, NfcManualActivity.class);
        activity.startActivity(intent);
    }

    private void detectManualMicrophone() {
        // Front microphone recording with the same setup as the back variant. The second argument
        // is 5 or 6 depending on DetectHelperUtils.isNotSupportAudioSource, and the final choice
        // goes through dispatchFrontMicrophoneResult with this helper and the same WAV file.
        isPauseDetect = false;
        if (audioRecordChecker == null) {
            audioRecordChecker = new AudioRecorder();
        }
        File path = DetectHelperUtils.initWavFile();
        audioRecordChecker.setFilePath(path);
        audioRecordChecker.micStartRecording(0, DetectHelperUtils.isNotSupportAudioSource() ? 5
                : 6, status -> skipFrontMicrophoneResult(status), result -> dispatchFrontMicrophoneResult(this, path, result), Constants.AUDIO_RECORD_DETECT_TIME, 0, 1);
    }

    /**
     * 马达
     */
    private void detectVibrator() {
        // Automatic vibration page for request 8.
        Intent vIntent = new Intent(activity, VibrationDetectActivity.class);
        vIntent.putExtra("VibrationDetectActivity_key", 1);
        activity.startActivityForResult(vIntent, 8);//振动
    }

    /**
     * 手动扬声器
     */
    private void detectSpeakerManual() {
        // Manual speaker page with a true flag and mBean. onEvent records speakerSwitch when it
        // receives events 146 and 147.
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
        // Automatic NFC page for request 109, with mDetectBean under XActivity.
        Intent nfc = new Intent(activity, NfcActivity.class);
        nfc.putExtra("XActivity", mDetectBean);
        activity.startActivityForResult(nfc, 109);
    }

    private void detectPowerSource() {
        // Automatic power key page for request 115.
        Intent intent = new Intent(activity, PowerSourceDetectActivity.class);
        activity.startActivityForResult(intent, 115);
    }


    /**
     * 人像相机
     */
    private void detectPeopleCamera() {
        // Shared camera page in its portrait mode, without an item key.
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "people");
        activity.startActivity(cameraIntent);
    }

    /**
     * 超广角相机
     */
    private void detectUltraCamera() {
        // Shared camera page in its ultra-wide mode, without an item key.
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "ultra");
        activity.startActivity(cameraIntent);
    }

    /**
     * 手动前置相机
     */
    private void detectManualFrontCamera() {
        // Asks for CAMERA through XXPermissionsUtils. onFrontCameraPermissionResult then chooses
        // between the front manual page and the system settings.
        String[] perms = {Manifest.permission.CAMERA};
        XXPermissionsUtils.checkPermissionGrant(activity, perms, isAllGranted -> onFrontCameraPermissionResult(isAllGranted));
    }

    /**
     * Granted: opens the front camera manual page with mBean, and with key_skip_flag 4 from the
     * batch list page or 3 elsewhere. Denied: opens the general settings screen. Returns null as
     * the Unit value of the Kotlin callback.
     */
    private Unit onFrontCameraPermissionResult(Boolean isAllGranted) {
        if (isAllGranted) {
            Intent cameraFrontManualIntent = new Intent(activity, CameraDetectFrontManualActivity.class);
            cameraFrontManualIntent.putExtra("CameraDetectFrontManualActivity_key", mBean);
            if (activity instanceof BatchDetectListTotalityActivity) {
                cameraFrontManualIntent.putExtra("key_skip_flag", 4);
            } else {
                cameraFrontManualIntent.putExtra("key_skip_flag", 3);
            }
            activity.startActivity(cameraFrontManualIntent);
        } else {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        return null;
    }

    /**
     * 手动相机
     */

    private void detectManualRearCamera() {
        // Same permission gate as the front variant, leading to onRearCameraPermissionResult.
        String[] perms = {Manifest.permission.CAMERA};
        XXPermissionsUtils.checkPermissionGrant(activity, perms, isAllGranted -> onRearCameraPermissionResult(isAllGranted));
    }

    /**
     * Granted: posts the camera runner at once; it waits for a suitable page and then starts the
     * system camera for request 124. Denied: opens the general settings screen.
     */
    private Unit onRearCameraPermissionResult(Boolean isAllGranted) {
        if (isAllGranted) {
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
    private Unit onBluetoothPermissionResult(Boolean isGranted) {
        // Granted with a Bluetooth helper present: points the helper at the top page and starts
        // its check, leaving the 3000 ms fail timeout from detectBluetooth queued. In every other
        // case message 9 is sent at once, which records Bluetooth as failed.
        Logger.d("获取蓝牙授权结果：" + isGranted);
        if (isGranted) {
            if (mBluetoothHelper != null) {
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
        // Manual secondary display page with mBean. KEY_2 is 1 from ManualDetectActivity, 2 from
        // MachineDetectListTotalityActivity and 3 from BatchDetectListTotalityActivity; other
        // hosts send no KEY_2.
        Intent secondDisplayDetectManualIntent = new Intent(activity, SecondDisplayDetectManualActivity.class);
        secondDisplayDetectManualIntent.putExtra("SecondDisplayDetectManualActivity_KEY", mBean);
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
        // Same setup as detectBackCamera, but with camera_detect_type 3, for the other rear
        // cameras.
        Intent cameraIntent = new Intent(activity, CameraDetAllActivity.class);
        cameraIntent.putExtra("camera_switch_type", "back");
        cameraIntent.putExtra("camera_detect_type", 3);
        cameraIntent.putExtra("CameraDetAllActivity_key", value);
        activity.startActivity(cameraIntent);
    }

    private void detectPrimaryCamera() {
        // Main rear camera page without extras.
        Intent primaryCameraIntent = new Intent(activity, PrimaryCameraActivity.class);
        activity.startActivity(primaryCameraIntent);
    }

    private void detectVolumeUp(String value) {
        // Automatic volume key page for request 100, with mBean and the key (up or down).
        // onActivityResult treats result code 1 as a failure.
        Intent volumeIntent = new Intent(activity, VolumeUpDetectActivity.class);
        volumeIntent.putExtra("VolumeUpDetectActivity_KEY", mBean);
        volumeIntent.putExtra("VolumeUpDetectActivity_KEY2", value);
        activity.startActivityForResult(volumeIntent, 100);
    }

    /**
     * 触控检测(点阵检测)
     */
    private void detectTouch() {
        // Constants.touchFunctionType 0 selects the full-path page and any other value the
        // dot-grid page. Both pages get mDetectBean and share request 7.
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
        // Manual touch uses the same switch, but the two pages take mBean under different extra
        // names: XActivity for the full-path page, TouchManualDetectActivity_KEY2 for the dot-grid
        // page.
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
        // A value of 1 starts the front recording and 2 the back one, before any playback, so the
        // microphone records while the sound plays; other values only play. It then plays a
        // bundled sound on the voice-call stream at full volume through the loudspeaker. Any
        // failure during setup releases the player, and the recording keeps running.
        if (from == 1) {
            detectManualMicrophone();
        } else if (from == 2) {
            detectManualBackMicrophone();
        }
        // Without a player only the recording runs; the jump methods create mPlayer before calling
        // this.
        if (mPlayer == null) return;
        // The voice-call stream with speakerphone on routes the sound to the loudspeaker at the
        // highest call volume.
        mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }
        try {
            // Builds an android.resource URI from the package name and a fixed numeric resource
            // id.
            Uri myUri1 = Uri.parse("android.resource://" + activity.getPackageName() + "/2131820545");
            mPlayer.setDataSource(activity, myUri1);
            // Completion releases and nulls the player through stopPlaying, so the next run builds
            // a new one.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            // prepare is synchronous, so start follows only once the source is ready; an exception
            // from either call lands in the catch.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Logger.d("BatchDetectHelper--Exception==" + e);
            e.printStackTrace();
            stopPlaying();
        }
    }

    private void detectWirelessCharge() {
        // Automatic wireless charging page for request 112.
        Intent wIntent = new Intent(activity, WirelessChargeDetectActivity.class);
        activity.startActivityForResult(wIntent, 112);//无线充电
    }

    private boolean hasSim1() {
        boolean hasSim1 = DetectBotUtil.hasSim1(activity);
        if (!hasSim1) {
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
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean hasCard = false;
        if (telephonyManager != null) {
            // Every state other than 0 and 1 counts as a card, including states such as PIN
            // required. A null TelephonyManager means no card.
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
        // True when either the GPS or the network provider is on, so network location alone passes
        // the GPS item.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled("gps");
        boolean networkEnabled = locationManager.isProviderEnabled("network");
        return gpsEnabled || networkEnabled;
    }

    /**
     * Builds and registers a new receiver on each call; clearData unregisters the latest one
     * through activity.
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        activity.registerReceiver(mScreenStatusReceiver, filter);
    }

    private static void skipFrontMicrophoneResult(int userSelect) {

    }

    /**
     * Stops playback first. When the detect was paused or the app went to the background, the
     * result is dropped after stopping the recorder. Otherwise only the first result after the
     * jump method reset the guard is used: userSelect 0 saves a pass, any other value saves a
     * fail, and the WAV is uploaded with userSelect as text.
     */
    private void handleFrontMicrophoneResult(File file, int userSelect) {
        Logger.d(android.support.v4.media.NumberLogHelper.builder("BatchDetectHelper--detectManualMicrophone,result==", userSelect,
                ",Constants.isBackGround==").append(Constants.isBackGround).toString());
        stopPlaying();
        // isPauseDetect is checked before the background flag, so a paused detect leaves
        // Constants.isBackGround as it was.
        if (isPauseDetect) {
            stopAudioRecordChecker();
            return;
        }
        if (Constants.isBackGround) {
            stopAudioRecordChecker();
            Constants.isBackGround = false;
            return;
        }
        // One-shot guard: later callbacks for the same recording find it true and do nothing.
        if (!initManualMicrophoneDetect) {
            initManualMicrophoneDetect = true;
            stopAudioRecordChecker();
            // userSelect 0 means the recording passed; any other value, for example 1 or -1, saves
            // a fail.
            if (userSelect == 0) {
                saveDetectResult(1, null);
            } else {
                saveDetectResult(0, null);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneFrontSwitch", -1);
            // The -1 written just before marks the item pending. The upload takes mBean's type, or
            // 0 when no item is set.
            MainModel.mediaUploadFileBatch(file.toString(), "microphoneFrontSwitch", String.valueOf(userSelect), null, activity,
                    mBean == null ? 0 : mBean.getType());
        }
    }

    /**
     * Mirrors the front handler for the back microphone key, with initManualBackMicrophoneDetect
     * as the one-shot guard. In the background case it clears the flag before stopping the
     * recorder.
     */
    private void handleBackMicrophoneResult(File file, int userSelect) {
        android.support.v4.media.NumberLogHelper.log("BatchDetectHelper--detectManualBackMicrophone,result==", userSelect);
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

    /**
     * Marks mBean's options and reports the status. Every option gets alreadyDetect -1, then each
     * option whose isNormal equals beanResult gets 0; with options isNormal 1, 0, 1 and a pass,
     * the first and third end at 0. With mBean null nothing happens, not even the status message.
     */
    private void saveDetectResult(int beanResult, final String filePath) {
        if (mBean != null) {
            List<ResponseOptionDBean> children = mBean.getData();
            if (children != null && children.size() > 0) {
                for (int i = 0; i < children.size(); i++) {
                    ResponseOptionDBean child = children.get(i);
                    child.setAlreadyDetect(-1);
                    if (child.getIsNormal() == beanResult) {
                        child.setAlreadyDetect(0);
                    }
                }
            }

            // An empty or null path keeps the screenshot path already on mBean.
            if (!TextUtils.isEmpty(filePath))
                mBean.setScreenShotFilePath(filePath);
            // beanResult 1 maps to the pass text and any other value to the fail text;
            // setBeanResultAndSendMessage matches that text against the options again.
            String detectStatu = beanResult == 1 ? "正常" : "不正常";
            setBeanResultAndSendMessage(detectStatu);
            // The callback runs after the status message has been posted.
            if (mOnDetectStatusChangeCallback != null)
                mOnDetectStatusChangeCallback.onDetectFinish(mBean, mIndex);
        }
    }

    /**
     * Message layout: slot 0 is the int result, slot 1 a list or a String placeholder meaning no
     * list, slot 2 the front-camera Boolean, and an optional slot 3 holds a camera key. Slot 0
     * must hold an Integer, since the cast to int throws otherwise, even when mBean is null.
     */
    private void saveDetectResult2(EventCallback callback) {
        int beanResult = (int) callback.getMessage()[0];
        Object list = callback.getMessage()[1];
        Boolean frontCameraIsBad = (Boolean) callback.getMessage()[2];
        if (mBean != null) {
            mBean.setCodeResult(beanResult);
            if (list instanceof String) {
                mBean.setList(null);
            } else {
                mBean.setList((List) list);
            }
            mBean.setFrontCameraIsBad(frontCameraIsBad);
            if (callback.getMessage().length > 3) {
                String key = (String) callback.getMessage()[3];
                mBean.setCameraKey(key);
            }
        }
    }

    /**
     * Stores the "name,value" strings from the sensor page on mBean; the same list is uploaded by
     * uploadSensor.
     */
    private void saveDetectResult3(List<String> keyandoptionIdlist) {

        if (mBean != null) {
            mBean.setKeyAndOptionId(keyandoptionIdlist);
        }
    }

    /**
     * Slot 0 holds the option list, or a String meaning none, which clears mBean's options.
     */
    private void saveDetectResult4(EventCallback callback) {
        Object list = callback.getMessage()[0];
        List<ResponseOptionDBean> mlist = null;
        if (!(list instanceof String)) {
            mlist = (List<ResponseOptionDBean>) list;
        }
        if (mBean != null) {
            mBean.setData(mlist);
        }
    }

    /**
     * Stores the key map and screenshot path from the key-function events; when mBean is null,
     * both are skipped.
     */
    private void saveDetectResult5(Map<String, String> keys, final String filePath) {
        if (mBean != null) {

            mBean.setMap(keys);
            mBean.setScreenShotFilePath(filePath);

        }
    }

    /**
     * Slot 0 is the int result and slot 1 the chosen option ids as one string, in the form the
     * multi-choice upload reads from mBean.
     */
    private void saveDetectResultContainChooseId(EventCallback callback) {
        int beanResult = (int) callback.getMessage()[0];
        String str = (String) callback.getMessage()[1];
        if (mBean != null) {
            mBean.setCodeResult(beanResult);
            mBean.setChooseId(str);
        }
    }

    private void screen() {
        // Back-screening page, with no extras and no result code.
        Intent intent = new Intent(activity, ScreenActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 发送消息
     */
    private void sendHandleMessage(int what, Object obj, long delayMills) {
        // The message is dropped silently when mHandler is null, as it is after clearData.
        // Message.obtain reuses a pooled message.
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            mHandler.sendMessageDelayed(message, delayMills);
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage(int what, Object... obj) {
        // Posts on the default EventBus. Ids used here: 2 when a manual detect starts, 3 after the
        // item status changes, and 4 with mIndex or 17 after a result.
        EventCallback ev = new EventCallback(what, obj);
        EventBus.getDefault().post(ev);
    }

    /**
     * Reports the key through DetectBotUtil.upload in a DetectBean holding only the operation key.
     * It is sent when getBatchDetectBean finds no item for a key the server named.
     */
    private void sendUnsupportDetectItemMsg(String itemKey) {
        DetectBean bean = new DetectBean();
        DetectBean.DetectInteriorBean dataItem = bean.new DetectInteriorBean();
        dataItem.setOperationKey(itemKey);
        bean.setData(dataItem);
        String msg = DetectBotUtil.toJson4(bean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }

    /**
     * 结果设置
     */
    private void setBeanResultAndSendMessage(String statu) {
        // Resets mOptionId, lets findOptionId pick the matching option, and stores the status and
        // the screenShotFilePath field on mBean. It then records "status,index" in
        // Constants.sHandleNext and posts the result event. The event goes out even when mBean is
        // null.
        mOptionId = -1;
        TextColorLogHelper.appendAndLog(new StringBuilder("执行setBeanResultAndSendMessage--mIndex="), mIndex);
        if (mBean != null) {
            Logger.d("--setBeanResultAndSendMessage--title=" + mBean.getTitle() + ",statu=" + statu);
            findOptionId(statu);
            mBean.setDetectStatu(statu);
            mBean.setScreenShotFilePath(screenShotFilePath);
        } else {
            Logger.d("--setBeanResultAndSendMessage--bean=null");
        }

        // The status text and index joined by a comma: for example the pass text followed by ",3"
        // for item 3, or ",-1" before any index was set.
        Constants.sHandleNext = DetectMessageHelper.builder(statu, ",").append(mIndex).toString();

        // Detect type 5 posts event 17 without the index; every other type posts event 4 carrying
        // mIndex.
        if (Constants.DETECT_TYPE.equals("5")) {
            sendMessage(17);
        } else {
            sendMessage(4, mIndex);
        }
    }

    /**
     * Second step of the key-function upload, after the screenshot has been stored. It fills the
     * order id, record number and type 2, sets the preview URL for each key found in the key
     * string, and posts the result. Code 200 clears keyFunctions from the second state map; any
     * other code, or a network failure, writes 0 to both maps.
     */
    private void setKeyScreenCapUrl(String key, ResponseFileBean fileBean, RequestUploadDetectResult uploadBatchDetectResultBean) {

        uploadBatchDetectResultBean.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        uploadBatchDetectResultBean.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        uploadBatchDetectResultBean.setDetectType(2);
        //音量上下及电源开关
        if (!TextUtils.isEmpty(key)) {
            // key is the joined string from uploadKeyResult, so a substring test is used:
            // "volumeUpButtonSwitch=1powerKeySwitch=0" sets both the volume-up URL and the power
            // key URL to the same preview.
            if (key.contains("volumeUpButtonSwitch")) {
                uploadBatchDetectResultBean.setVolumeUpButtonSwitchUrl(fileBean.getPreviewUrl());
            }
            if (key.contains("volumeDownButtonSwitch")) {
                uploadBatchDetectResultBean.setVolumeDownButtonSwitchUrl(fileBean.getPreviewUrl());
            }
            if (key.contains("powerKeySwitch")) {
                uploadBatchDetectResultBean.setPowerKeySwitchUrl(fileBean.getPreviewUrl());
            }
        }

        CommonUtils.setDetectRecordNoForRearManualDetect(uploadBatchDetectResultBean);

        // Sent on the io scheduler with callbacks on the Android main thread, so the state map
        // updates happen on the main thread.
        DortavexApi.getInstance().mService.uploadDetectResult(uploadBatchDetectResultBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<String>>(){

                    @Override
                    public void onSuccess(ResultBean<String> result) {
                        // Only code 200 counts as success. The failure branch writes 0 to the
                        // first map only when that map exists, and to the second map always.
                        if (result.getCode() == 200) {
                            ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2("keyFunctions");
                        } else {
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", 0);
                            }
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", 0);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        HashMap<String, Integer> uploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
                        Integer failedResult = 0;
                        if (uploadResult != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("keyFunctions", failedResult);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", failedResult);

                    }
                });


    }

    private void setNetResult(String httpUrl, int result, String detectKey) {
        // Resets uploadCount, marks detectKey as pending with -1, and uploads the result through
        // the batch path.
        uploadCount = 0;
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(detectKey, -1);
        uploadDetectResultBatch(result, detectKey);
    }

    private void setVolumeUpDetectActivityResult(String result, String httpUrl, String getValue) {
        DetectBotUtil.log("BatchDetectHelper", "result1="+result+",result2="+httpUrl);
    }

    private void startTitleAct(String code) {
        // Title page that the camera runner waits for; the code string is passed under key_title.
        Intent intent = new Intent(activity, TitleActivity.class);
        intent.putExtra("key_title", code);
        activity.startActivity(intent);
    }

    private void startWaitingAct(int resultType) {
        // Waiting page keyed by key_result_type: 100 after a passed item, 101 after a failed one,
        // 102 when the run is interrupted or stopped, and 103 when the server names an item that
        // getBatchDetectBean cannot find.
        Intent intent = new Intent(activity, BatchWaitingActivity.class);
        intent.putExtra("key_result_type", resultType);
        activity.startActivity(intent);
    }

    private void showChooseCameraResultDialog() {
        // 4 from the batch list page and 3 from any other host, matching the key_skip_flag values
        // used for the camera pages.
        int resultType = (activity instanceof BatchDetectListTotalityActivity) ? 4 : 3;

        // Shown on the top page, not on activity; nothing is shown unless that page is an
        // AppCompatActivity.
        Activity topActivity = FinishActivityManager.getManager().currentActivity();
        // The log line reads mBean.getChild, so mBean must be set when this runs.
        Logger.d("showChooseCameraResultDialog--" + topActivity+" mBean:"+mBean+"  Child: "+ GsonUtil.toJson(mBean.getChild()));
        if (topActivity != null && topActivity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) topActivity;
            Logger.d("showChooseCameraResultDialog--" + topActivity + " showDialog:");
            ChooseCameraResultDialog.Launcher.show(compatActivity.getSupportFragmentManager(), mBean, resultType);
        }
    }

    private void stopAudioRecordChecker() {
        // Nulls the recorder after stopping it, so the next microphone detect builds a fresh one.
        if (audioRecordChecker != null) {
            audioRecordChecker.stopRecording2();
            audioRecordChecker = null;
        }
    }

    private void stopPlaying() {
        // Stops only while playing, always releases, and nulls the field. Any exception is logged
        // and ignored, so callers can call this whether or not anything is playing.
        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();

                }
                mPlayer.release();
                mPlayer = null;
            }

        } catch (Exception e) {
            Logger.d("BatchDetectHelper--,stopPlaying发生异常--");
        }
        Logger.d("BatchDetectHelper--,stopPlaying");
    }

    private void showNfcDialog() {

        // Built once with texts from the application and reused; later calls only show it when it
        // is not already showing.
        if (mNfcDialog == null) {
            mNfcDialog = new NfcDialog(activity);
            mNfcDialog.textColor = UserRecycleApplication.instance.getResources().getColor(R.color.green);
            mNfcDialog.title = UserRecycleApplication.instance.getString(R.string.have_prompt);
            mNfcDialog.content = UserRecycleApplication.instance.getString(R.string.switch_off_hint);
            mNfcDialog.ensureText = UserRecycleApplication.instance.getString(R.string.ensure);
            mNfcDialog.cancelText = UserRecycleApplication.instance.getString(R.string.cancel);
            // Confirm opens the NFC settings, where the user can switch NFC on.
            mNfcCancel = new NfcDialog.ConfirmCallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    activity.startActivity(intent);
                }
            };


            mNfcEnsure = new NfcDialog.CancelCallback() {
                @Override
                public void cancelCallback() {

                    // Cancel posts event 70, which onEvent records as an NFC fail.
                    EventCallback callback = new EventCallback(70);
                    EventBus.getDefault().post(callback);
                }
            };


            // The confirm object goes to ensureCallback and the cancel object to cancelCallback,
            // whatever their field names suggest.
            mNfcDialog.ensureCallback = mNfcCancel;
            mNfcDialog.cancelCallback = mNfcEnsure;

            mNfcDialog.immersive = true;

        }

        if (!mNfcDialog.isShowing()) {

            mNfcDialog.show();
        }
    }

    private void showSimHintDialog() {
        // Built once and reused. The title, body and cancel texts come from named resources and
        // the confirm text from a fixed resource id.
        if (mSIMHitDialog == null) {
            mSIMHitDialog = new HintDialog2(activity);
            mSIMHitDialog.cancelTextColor = UserRecycleApplication.instance.getResources().getColor(R.color.green);
            mSIMHitDialog.title = UserRecycleApplication.instance.getString(R.string.unkown);
            mSIMHitDialog.content = UserRecycleApplication.instance.getString(R.string.sim_normal_hint);
            mSIMHitDialog.ensureText = UserRecycleApplication.instance.getString(2131886166);
            mSIMHitDialog.cancelText = UserRecycleApplication.instance.getString(R.string.failure);
            // Confirm shows the off-hook toast, whose dismissal calls callPhone again and so
            // checks the SIM once more.
            mSIMHintDialogCallback = new HintDialog2.Callback() {
                @Override
                public void callback() {
                    showHint();
                }
            };
            mSIMCancelCallback = new HintDialog2.CancelCallback() {
                @Override
                public void cancelCallback() {
                    // Cancel records callFunctionSwitch as failed: through the batch upload in
                    // manual mode, or the pre-item upload otherwise, followed by the fail status.
                    if (mIsManualOperation) {
                        uploadDetectResultBatch(0, "callFunctionSwitch");
                    } else {
                        uploadDetectResult(0, "callFunctionSwitch");
                    }
                    setBeanResultAndSendMessage("不正常");
                }
            };
            mSIMHitDialog.callback = mSIMHintDialogCallback;
            mSIMHitDialog.cancelCallback = mSIMCancelCallback;
            mSIMHitDialog.fullScreen = true;
        }

        if (!mSIMHitDialog.isShowing()) {

            mSIMHitDialog.show();
        }
    }

    private void startSystemCamera(Activity activity) {
        // Always uses the same file name in the external cache dir, deleted first so that an old
        // photo cannot be read back as the new one.
        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            // A creation failure is only printed; the camera is still launched with the URI.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The parameter shadows the field. The FileProvider lookup uses the field this.activity,
        // while the camera is started from the parameter, so its result goes to that page.
        imageUri = FileProvider.getUriForFile(this.activity, "com.dortavex.autodetect.provider", outputImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", imageUri);
        // 124 is ACTIVITY_RESULT_CAMERA_MANUAL, handled at the top of onActivityResult.
        activity.startActivityForResult(intent, 124);
    }

    private void showHint() {
        // Built once with the off-hook message and a 2000 ms duration. The dismiss callback is set
        // on every call and restarts callPhone.
        if (mHint == null) {
            mHint = new ToastHintDialog(activity);
            mHint.message = activity.getString(R.string.detect_item_off_hook);
            mHint.duration = 2000;
        }
        mHint.dismissCallback = new ToastHintDialog.ToastHintCallback() {
            @Override
            public void callback() {
                callPhone();
            }
        };
        if (!mHint.isShowing()) {
            mHint.show();
        }
    }

    /**
     * Null when the class cannot be found.
     */
    private Class<?> tryClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {

            return null;
        }
    }

    /**
     * A method that threw surfaces as InvocationTargetException and is rethrown wrapped in a
     * RuntimeException. Any other failure, such as a null method or no access, returns null.
     */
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
     * Looks up declared methods only, so inherited methods are not found. Any exception, including
     * one from a null class, returns null.
     */
    private Method tryGetMethod(Class<?> targetClass, String methodName,
                                Class<?>... wantedParameters) {
        try {
            return targetClass.getDeclaredMethod(methodName, wantedParameters);
        } catch (Exception e) {
            return null;
        }
    }

    private void updateFlashLight(boolean isManualFlashLightDetect) {
        // Automatic flashlight page for request 14; jumpDetectItem sets mIsFirst before calling
        // this.
        Intent i = new Intent(activity, FlashlightDetectActivity.class);
        activity.startActivityForResult(i, 14);
    }

    private void updateFlashLightManual() {
        // Manual flashlight page; onEvent records the item on events 118 and 119.
        Intent i = new Intent(activity, FlashlightManualDetectActivity.class);
        activity.startActivity(i);
    }

    private void uploadChildDetectResult(int result, String itemKey, String childKey) {
        RequestUploadDetectResultHelper.requestUploadChildOptionResult(result, "BatchDetectHelper--", itemKey, childKey, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorCode) {
            }
        }, activity);
    }

    /**
     * Keeps the option and name in fields, then uploads through the pre-items path. Success
     * removes the item from the maps behind removeSavaDetectItemsUploadResult2 and
     * removeSavaDetectItemsUploadResult4. Failure shows a toast and sets the stored
     * UploadResultBean's status to 0 when one exists.
     */
    private void uploadDetectResult(int result, String itemName) {
        uploadResultOption = result;
        uploadType = itemName;
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "BatchDetectHelper--",itemName, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(itemName);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(itemName);

            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(activity, "上传检测结果失败", Toast.LENGTH_SHORT).show();
                // The return value of UploadStateRecorder.record is cast back to MainModel for the
                // lookup. An entry may be absent here, because this method stores none before
                // sending.
                UploadResultBean failedBean = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), itemName)).getSavaDetectItemsUploadResult4().get(itemName);
                if (failedBean != null) {
                    failedBean.setStatus(0);
                }
            }
        }, 0);
    }

    /**
     * Like uploadDetectResult, but it first stores an UploadResultBean under itemName with status
     * -1, the result and the tag, so the failure path finds an entry whose status it sets to 0.
     */
    private void uploadDetectResult2(int result, String itemName) {
        uploadResultOption = result;
        uploadType = itemName;
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setStatus(-1);
        uploadResultBean.setResult(result);
        uploadResultBean.setTag("BatchDetectHelper--");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(itemName, uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadPreItemsDetectResult(result, "BatchDetectHelper--",itemName, new RequestUploadDetectResultHelper.CallBack() {
            @Override
            public void onSuccess() {
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(itemName);
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult4(itemName);

            }

            @Override
            public void onFail(int errorCode) {
                ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), itemName)).getSavaDetectItemsUploadResult4().get(itemName).setStatus(0);
            }
        }, 0);
    }

    /**
     * Same pending-entry pattern as uploadDetectResult2, without the tag and without touching
     * uploadType or uploadResultOption.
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
                UploadResultBean bean4SaveEntity1 = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        }, 0);
    }

    /**
     * Sends a result with empty callbacks, so neither state map changes.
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
     * Writes 1 to the first state map before sending, removes that entry and the second-map entry
     * on success, and writes 0 to both maps on failure. It reads mBean.getType, so mBean must be
     * set.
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
     * Batch upload with empty callbacks; mIsFinishBatchDetect is passed as it stands at call time.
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

    /**
     * option here is an option id, as picked by the earpiece, speaker and call handlers, not a
     * pass/fail value.
     */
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
     * Builds two things from the key map in slot 0: a string such as
     * "volumeUpButtonSwitch=1powerKeySwitch=0", with no separators and in map order, and the
     * request fields for the three known keys. The screenshot named in slot 1 is uploaded first;
     * setKeyScreenCapUrl sends the request afterwards.
     */
    private void uploadKeyResult(EventCallback callBack) {
        StringBuilder sb = new StringBuilder();
        Map<String, Integer> map = (Map) callBack.getMessage()[0];
        String filePath = (String) callBack.getMessage()[1];
        final RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue().intValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            // Values travel as strings. Keys other than the three known ones appear only in the
            // joined string.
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
     * Uploads the screenshot as multipart part "file". On success the stored file record is passed
     * on to setKeyScreenCapUrl; on failure keyFunctions is marked 0 in both state maps and no
     * result is sent.
     */
    private void uploadKeyScreenCapDetect(final String params, String str, final RequestUploadDetectResult requestUploadDetectResult) {
        Logger.d("BatchDetectHelper--uploadKeyScreenCapDetect,filePath==" + str);
        File file = new File(str);
        // The call is wrapped by NetworkRetryWrapper with the arguments as given, then subscribed
        // on io with callbacks on the main thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(MultipartBody.Part.createFormData("file", file.getName(), com.google.common.base.FileUploadBody.create(file, file)))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
            @Override
            public void onFail(Throwable e) {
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
     * Same pending pattern as uploadDetectResult3, but through requestUploadDetectResult, which
     * takes no trailing type argument.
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
                UploadResultBean bean4SaveEntity1 = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        });
    }

    /**
     * Marks tag with 1 in the first map and sends detectBean's chosen options. Success removes the
     * entries; failure writes 0 to both maps.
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

    private void uploadSensor(final List<String> list) {
        // Runs on a plain background thread, so the 500 ms pauses between sensor uploads do not
        // block the caller.
        new Thread() {
            @Override
            public void run() {
                super.run();
                BatchDetectHelper.this.uploadSensor2(list);
            }
        }.start();
    }

    private void uploadSensor2(List<String> list) {
        // Each entry is "name,value"; for example "gravitySensorSwitch,1" uploads
        // gravitySensorSwitch as 1. Entries of one character or less are skipped, and the value
        // part must be an integer string for parseInt.
        int parseInt = -1;
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            String[] split = str.split(",");
            if (str.length() > 1) {
                String str2 = split[0];
                // An entry with no comma gives an empty value string, and the parse is skipped for
                // that entry.
                String str3 = split.length > 1 ? split[1] : "";
                if (!TextUtils.isEmpty(str3)) {
                    parseInt = Integer.parseInt(str3);
                }
                uploadSensorDetect(str2, parseInt);
                try {
                    // The 500 ms pause spaces the sequential requests; an interrupt is printed and
                    // the loop goes on.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One request per sensor. Only the field matching name is set, so an unrecognized name sends a
     * request with just the order id, record number and type 2.
     */
    private void uploadSensorDetect(String name, int value) {
        final RequestUploadDetectResult requestUploadDetectResult = new RequestUploadDetectResult();
        requestUploadDetectResult.setDetectOrderId(((MainModel) ModelProvider.getModel()).getQualityInspectionCode());
        requestUploadDetectResult.setDetectRecordNo(((MainModel) ModelProvider.getModel()).getDetectRecordNo());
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
        // The pending marker is stored under "sensorDetection" and cleared only on code 200. A
        // network failure or a non-200 code instead writes "sensorDetection" as 0.
        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 1);
        }
        CommonUtils.setDetectRecordNoForRearManualDetect(requestUploadDetectResult);
        // Wrapped by NetworkRetryWrapper and observed on the main thread, like the screenshot
        // upload.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.uploadDetectResult(requestUploadDetectResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ResultBean<String>>() {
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
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().remove("sensorDetection");
                    }
                } else if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("sensorDetection", 0);
                }
            }
        });
    }

    private void uploadSim1DetectResult(int option, final String uploadType) {
        // Like uploadDetectResult2, for SIM card 1: fields first, then a pending UploadResultBean
        // with the tag, then the pre-items upload.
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
                UploadResultBean bean4SaveEntity1 = ((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(0, (MainModel) ModelProvider.getModel(), uploadType)).getSavaDetectItemsUploadResult4().get(uploadType);
                bean4SaveEntity1.setStatus(0);
            }
        }, 0);
    }

    /**
     * Batch entry by position. Takes item index from the batch auto list when it is in range;
     * otherwise the previous mBean and mIndex are kept. It saves the item's status into mState,
     * shows the running text, posts event 3, and 200 ms later runs BatchDetectStartTask on
     * mHandler.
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
            this.mState = this.mBean.getDetectStatu();
            // The running text comes from a fixed resource id; mState keeps the status that
            // pauseDetect restores.
            this.mBean.setDetectStatu(this.activity.getString(2131886642));
            Logger.d("BatchDetectHelper---mBean != null,mBean==" + this.mBean.toString());
        } else {
            Logger.d("BatchDetectHelper---mBean == null");
        }
        sendMessage(3);
        // mHandler is used without a check, so init must have run.
        this.mHandler.postDelayed(new BatchDetectStartTask(this, 1), 200);
    }

    /**
     * True when the device has no accounts, false otherwise; the account names are only logged.
     * The first log line falls back to the app name when the list is empty.
     */
    public boolean checkAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccounts();
        Logger.d("--checkAccount-name=" + (accounts.length > 0 ? accounts[0].name : this.activity.getResources().getString(com.dortavex.userrecycle.R.string.app_name)));
        StringBuilder sb = new StringBuilder();
        sb.append("--checkAccount-length--=");
        sb.append(accounts.length);
        Logger.d(sb.toString());
        for (int i = 0; i < accounts.length; i++) {
            Logger.d("--checkAccount-for--=" + accounts[i].name);
        }
        // Reads the account list a second time for the decision.
        if (AccountManager.get(context).getAccounts().length <= 0) {
            Logger.d("--checkAccount--2");
            return true;
        }
        Logger.d("--checkAccount--3");
        return false;
    }

    public void clearData() {
        // Unregisters from the event bus first, so no result event arrives while the fields below
        // are being cleared.
        EventBusUtil.unregister(this);
        this.mDetectBean = null;
        mIsStartBatchDetect = false;
        mIsFinishBatchDetect = false;
        // Removes every queued message, including pending fail timeouts and any waiting-page jump,
        // before dropping the handler.
        BatchDetectHelperHandler detectHandler = this.mHandler;
        if (detectHandler != null) {
            detectHandler.removeCallbacksAndMessages((Object) null);
            this.mHandler = null;
        }
        this.mWifiReceiver = null;
        this.mBean = null;
        // The light listener is unregistered only when both the listener and the manager are set,
        // and both are nulled together.
        if (this.mLightEvent != null && this.mSensroMgr != null) {
            this.mSensroMgr.unregisterListener(this.mLightEvent);
            this.mLightEvent = null;
            this.mSensroMgr = null;
        }
        // Receivers are unregistered through the page that registered them, so this happens before
        // activity is nulled below.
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
            // The listener is nulled before dismiss, so the dismissal cannot call back into this
            // helper.
            assistantDialog.listener = null;
            this.mAssistantDialog.dismiss();
        }
        this.mAssistantDialog = null;
        ProtagonistDialog protagonistDialog = this.mProtagonistDialog;
        if (protagonistDialog != null) {
            protagonistDialog.callback = null;
            this.mProtagonistDialog.dismiss();
        }
        this.mProtagonistDialog = null;
        DetectBotHandler detectBotHandler = this.mDetectBotHandler;
        if (detectBotHandler != null) {
            detectBotHandler.removeCallbacksAndMessages((Object) null);
            this.mDetectBotHandler = null;
        }
    }


    /**
     * Must run before any detect method, and again after clearData. It binds the host page,
     * creates mHandler on the calling thread's looper, starts the light listener at normal rate,
     * prepares the Wi-Fi receiver, registers the screen receiver, and subscribes to the bus when
     * not yet subscribed.
     */
    public void init(XActivity activity) {
        this.activity = activity;
        mHandler = new BatchDetectHelperHandler();
        mLightEvent = new LightEvent();
        mSensroMgr = (SensorManager) (UserRecycleApplication.instance
                .getSystemService(Context.SENSOR_SERVICE));
        // Light sampling starts here and lasts until clearData unregisters the listener.
        mSensroMgr.registerListener(mLightEvent,
                mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);
        mWifiReceiver = new WifiReceiver();

        registSreenStatusReceiver();
        // 尚未订阅时才注册
        SubscriberBus bus = SubscriberBus.getDefault();
        boolean isRegistered;
        // Checks the bus's subscriber map under the bus lock, so a repeated init does not
        // subscribe this object a second time.
        synchronized (bus) {
            isRegistered = bus.subscriberTypes.containsKey(this);
        }
        if (!isRegistered)
            EventBusUtil.register(this);
        telephonyManager = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        telecomManager = (TelecomManager) UserRecycleApplication.instance.getSystemService(Context.TELECOM_SERVICE);
        // Seeds mState with the untested text, so a pause before any item runs restores that text.
        mState = activity.getString(R.string.str_untestes);
        // Each init binds a new Bluetooth helper to the host page.
        mBluetoothHelper = new BluetoothHelper(activity);
        this.audioManager = (AudioManager) UserRecycleApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        // Created on the same thread as mHandler, so both run on that thread's looper.
        mDetectBotHandler = new DetectBotHandler();

    }

    /**
     * True between init and clearData.
     */
    public boolean isInit() {
        return activity != null;
    }

    public void dismissDialog8() {
        if (mAssistantDialog != null) {
            // The listener is nulled before dismiss, so the dismissal cannot reach this helper.
            mAssistantDialog.listener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;
    }

    public void dismissDialog10() {
        if (mProtagonistDialog != null) {
            mProtagonistDialog.callback = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;
    }

    /**
     * 开始检测多点触控
     */
    public void detectRandomFiveTouch() {
        // Automatic random five-point page for request 111. The extra name is the simple class
        // name of XActivity, the same name the other automatic pages use.
        Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
        intent.putExtra(XActivity.class.getSimpleName(), mDetectBean);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * Manual single-item entry. Posts event 2, loads mBean at position from the list chosen by
     * Constants.DETECT_TYPE, switches to manual pages, and sets the static finish flag, which also
     * stops sendBatchItemDetectFinishMsg from reporting. It saves the status into mState, shows
     * the not-detected text, posts event 3, and 200 ms later handler case 1 dispatches the key
     * through jumpDetectItem.
     */
    public void detection(int position, String detectType) {
        //检测中
        sendMessage(2);
        obtainBean(position);
        mIsManualOperation = true;
        // Setting this static also makes isInBatchDetect false for the rest of the app.
        mIsFinishBatchDetect = true;
        if (mBean != null) {
            mBean.setDetectType(detectType);
            mState = mBean.getDetectStatu();
            mBean.setDetectStatu(activity.getString(R.string.notDetectYet));
            Logger.d("BatchDetectHelper---mBean != null,mBean==" + mBean.toString());
        } else {
            Logger.d("BatchDetectHelper---mBean == null");
        }
        //已完成检测
        sendMessage(3);

        // Message 1 arrives through mHandler 200 ms later and calls detection().
        sendHandleMessage(1, null, 200);
    }

    /**
     * 获取手机型号
     */
    public String getPhoneProductModel() {
        // Null when the property cannot be read through reflection.
        return getSystemProperty("ro.product.model");
    }


    /**
     * 获取每个事务对应的问题
     */
    public final void findOptionId(String str) {
        // Walks mBean's options in order, setting each visited one to -1 until it reaches the
        // first with isNormal 1 (for the pass text) or 0 (for the fail text). That option gets 0
        // and its id goes to mOptionId. Options after it keep their earlier marks, and any other
        // text visits all options and sets none. With isNormal 0, 1, 1 and the pass text: first
        // -1, second 0 with its id taken, third unchanged.
        if (mBean != null) {
            data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    mReponseOptionBean4 = data.get(i);
                    mReponseOptionBean4.setAlreadyDetect(-1);
                    if (str.equals("正常")) {
                        //正常
                        if (mReponseOptionBean4.getIsNormal() == 1) {
                            mReponseOptionBean4.setAlreadyDetect(0);
                            mOptionId = mReponseOptionBean4.getOptionId(); // 当前操作的在线问题Id
                            break;
                        }
                    } else if (str.equals("不正常")) {
                        //不正常
                        if (mReponseOptionBean4.getIsNormal() == 0) {
                            mReponseOptionBean4.setAlreadyDetect(0);
                            mOptionId = mReponseOptionBean4.getOptionId(); // 当前操作的在线问题Id
                            break;
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取对应的key
     */
    public String getKey() {
        // Returns mBean's operation id first, then mDetectBean's operation key, and otherwise
        // null.
        if (mBean != null) {
            return mBean.getOperationId();
        } else if (mDetectBean != null) {
            DetectBean.DetectInteriorBean data = mDetectBean.getData();
            if (data != null) {
                return data.getOperationKey();
            }
        }
        return null;
    }


    /**
     * Key router for server-driven batch runs. keyFunctions is matched first. Most keys open their
     * manual page whatever mIsManualOperation holds; only the secondary display key requires it.
     * Unknown keys are only logged.
     */
    public void jumpBatchDetectItem(String key) {
        Logger.d("批量检测Bean:" + mBean);
        mKey = key;
        if ("keyFunctions".equals(key)) {
            Intent intent = new Intent(activity, VolumeUpManualDetectActivity.class);
            intent.putExtra(VolumeUpManualDetectActivity.class.getSimpleName() + "_key", mBean);
            activity.startActivity(intent);
        }else if (mIsManualOperation && key.equals("secondaryLiquidCrystalRecognitionSwitch")) {//副屏检测
            detectSecondDisplayDetectManual();
        } else if ("touchFunctionSwitch".equals(key)) { //  多点触摸
            DetectBotUtil.isHangs(mBean);
            detectManualTouch();
        } else if (key.equals("keyFunctions")) {//物理按键
            Intent intent = new Intent(activity, KeyFunctionActivity.class);
            intent.putExtra(KeyFunctionActivity.class.getSimpleName() + "_key2", 3);
            intent.putExtra(KeyFunctionActivity.class.getSimpleName() + "_key", mBean);
            activity.startActivity(intent);
        } else if (key.equals("liquidCrystalRecognitionSpecialSwitch")) { // 检测独立屏
            Intent intent = new Intent(activity, DisplayDetectActivity2.class);
            intent.putExtra(DisplayDetectActivity2.class.getSimpleName() + "_KEY", mBean);
            // _KEY_2 is 1 from ManualDetectActivity and 2 from MachineDetectListTotalityActivity;
            // other hosts send none.
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(DisplayDetectActivity2.class.getSimpleName() + "_KEY_2", 1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(DisplayDetectActivity2.class.getSimpleName() + "_KEY_2", 2);
            }
            activity.startActivity(intent);
        } else if ("speakerSwitch".equals(key)) { // 扬声器
            detectSpeakerManual();
        } else if ("earpieceSwitch".equals(key)) { // 听筒
            detectHeadphoneManual();
        } else if ("lightSensorSwitch".equals(key)) { // 光感
            Intent intent = new Intent(activity, LightManualDetectActivity.class);
            activity.startActivity(intent);
        } else if ("nfcSensorSwitch".equals(key)) { // 近距离感应
            detectNfc2();
        } else if ("microphoneBottomSwitch".equals(key)) { // 底部麦克风
            Intent intent = new Intent(activity, RecordManualActivity.class);
            intent.putExtra(RecordManualActivity.class.getSimpleName() + "_KEY2", mBean);
            activity.startActivity(intent);
        } else if ("proximitySensorSwitch".equals(key)) { // 接近光
            proxityDetectKey = key;

            detectManualProximity();
        } else if ("flashlightSwitch".equals(key)) { // 手电筒
            updateFlashLightManual();
        } else if ("vibrationSensorSwitch".equals(key)) { // 震动
            detectManualVibrator();
        } else if ("sensorDetection".equals(key)) {//重力、磁感器
            Intent intent = new Intent(activity, SensorManualActivity.class);
            intent.putExtra(SensorManualActivity.class.getSimpleName() + "_KEY", mBean);
            activity.startActivity(intent);
        } else if ("multiTouchSwitch".equals(key)) { // 五点触摸
            Intent intent = new Intent(activity, FiveTouchManualDetectActivity.class);
            activity.startActivityForResult(intent, 111);
        } else if ("microphoneFrontSwitch".equals(key)) { // 麦克风
            manualMicDetectItemKey = key;
            // Resets the one-shot guard so the coming result is saved, creates the player if
            // needed, and returns without a second start while audio is still playing.
            initManualMicrophoneDetect = false;
            if (mPlayer == null)
                mPlayer = new MediaPlayer();

            if (mPlayer.isPlaying())
                return;
            playMusic(1);

        } else if ("microphoneBackSwitch".equals(key)) { // 后置麦克风
            manualMicDetectItemKey = key;
            initManualBackMicrophoneDetect = false;
            if (mPlayer == null)
                mPlayer = new MediaPlayer();

            if (mPlayer.isPlaying())
                return;
            playMusic(2);

        } else if ("wifiSwitch".equals(key)) { // wifi
            detectWifi();
        } else if ("bluetoothSwitch".equals(key)) { // 蓝牙
            detectBluetooth();
        } else if ("gpsSwitch".equals(key)) { // GPS
            detectGps();
        } else if ("wiredCharging".equals(key)) {//有线充电
            // Registers the battery receiver after queuing the 3000 ms fail message 24. A charging
            // broadcast before then sends 25, which unregisters the receiver, clears the queue and
            // records a pass.
            if (mBatteryChangedReceiver == null) {
                mBatteryChangedReceiver = new BatteryChangedReceiver();
            }
            sendHandleMessage(24, null, 3000);
            if (activity != null)
                activity.registerReceiver(mBatteryChangedReceiver, getFilter());
        } else if ("simCard1Switch".equals(key)) { // SIM 卡1
            // The SIM checks here save and upload in one step through the batch path, with no
            // re-entry guard and no pending mark.
            if (hasDetectSim1()) {
                saveDetectResult(1, null);
                uploadDetectResultBatch(1, "simCard1Switch");
            } else {
                saveDetectResult(0, null);
                uploadDetectResultBatch(0, "simCard1Switch");
            }
        } else if ("simCard2Switch".equals(key)) {//sim卡2
            if (hasDetectSim2()) {
                saveDetectResult(1, null);
                uploadDetectResultBatch(1, "simCard2Switch");
            } else {
                saveDetectResult(0, null);
                uploadDetectResultBatch(0, "simCard2Switch");
            }
        } else if ("mobileNetworkSwitch".equals(key)) {//移动网络
            detectMoveNet();
        } else if ("frontCameraDetection".equals(key)) {//前置摄像头
            detectManualFrontCamera();
        } else if ("rearCameraDetection".equals(key)) {//后置摄像头
            // TitleActivity is opened first, and the camera runner proceeds only once it or the
            // batch list page is on top. The 500 ms sleep blocks the calling thread before the
            // permission request.
            startTitleAct(activity.getString(R.string.bgImgCamera));
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            detectManualRearCamera();
        } else if ("wirelessChargingSwitch".equals(key)) {//无线充电
            Intent intent = new Intent(activity, WirelessChargeManualDetectActivity.class);
            activity.startActivity(intent);
        } else if ("microphoneCheck".equals(key)) {//新麦检测

            Intent intent = new Intent(activity, NewMicrophoneManualDetectActivity.class);
            intent.putExtra("EXTRA_BEAN", mBean);
            activity.startActivity(intent);
        } else if (key.equals("otherAppearancesSpecialSwitch")) {  // 检测其他外观
            Intent intent = new Intent(activity, OtherAppearanceActivity.class);
            intent.putExtra(OtherAppearanceActivity.class.getSimpleName()+"_key", mBean);
            int type = 0;
            // 1 from ManualDetectActivity and 2 from any other host.
            if (activity instanceof ManualDetectActivity) {
                type = 1;
            }else {
                type = 2;
            }
            intent.putExtra(OtherAppearanceActivity.class.getSimpleName() + "_key_2" , type);
            activity.startActivity(intent);
        } else if (key.equals("appearanceRecognitionSpecialSwitch")) {//机壳外观
            Intent intent = new Intent(activity, ShellAppearanceActivity2.class);
            intent.putExtra(ShellAppearanceActivity2.class.getSimpleName() + "_key", mBean);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(ShellAppearanceActivity2.class.getSimpleName() + "_key_2", 1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(ShellAppearanceActivity2.class.getSimpleName() + "_key_2", 2);
            }
            activity.startActivity(intent);
        } else if (key.equals("screenAppearanceRecognitionSpecialSwitch")) {//屏幕外观
            Intent intent = new Intent(activity, ScreenAppearanceActivity2.class);
            intent.putExtra(ScreenAppearanceActivity2.class.getSimpleName() + "_key", mBean);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(ScreenAppearanceActivity2.class.getSimpleName() + "_key_2", 1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(ScreenAppearanceActivity2.class.getSimpleName() + "_key_2", 2);
            }
            activity.startActivity(intent);
        } else if (key.equals("physicalKeyResilienceSwitch")) {//按键弹性
            Intent intent = new Intent(activity, KeyFunctionMachineActivity.class);
            intent.putExtra(KeyFunctionMachineActivity.class.getSimpleName() + "_key", mBean);
            if (activity instanceof ManualDetectActivity) {
                intent.putExtra(KeyFunctionMachineActivity.class.getSimpleName() + "_key_2", 1);
            } else if (activity instanceof MachineDetectListTotalityActivity) {
                intent.putExtra(KeyFunctionMachineActivity.class.getSimpleName() + "_key_2", 2);
            }
            activity.startActivity(intent);
        } else {
            // Unknown keys leave the current page as it is.
            Logger.d("未知检测项:" + key);
        }
    }

    //Netty断开时，批量检测未完成则切换到中断页面
    public void handleNettyDisconnect() {
        Logger.d("Netty断开，跳到中断页面" + " mIsFinishBatchDetect:" + mIsFinishBatchDetect + "  mIsStartBatchDetect" + mIsStartBatchDetect);
        // Finished runs and runs never started are both left alone; only a started, unfinished
        // batch run moves to the interruption page.
        if (mIsFinishBatchDetect) {
            return;
        }
        if (mIsStartBatchDetect) {
            // 102 is the interruption type that BatchWaitingActivity receives as key_result_type.
            startWaitingAct(102);
        }
    }

    public DetectResultBean getMBean() {
        return mBean;
    }

    public int getOptionId() {
        return mOptionId;
    }

    public String getManualMicDetectKey() {
        return manualMicDetectItemKey;
    }

    public boolean hasDetectSim1() {
        // Checks slot 0 through DetectBotUtil, then stops its signal-strength listener. If that
        // check says no, an alternative check runs, and its yes counts only when at least one of
        // the shared operator name and carrier name is non-empty.
        boolean hasSim = DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_0);
        DetectBotUtil.onDestorySimSignalStrengthsListener();

        if (!hasSim) {
            hasSim = DetectBotUtil.detectSimByOther(Constants.SIM_SLOT_INDEX_0);
            // Example: detectSimByOther says yes but both names are empty, so the slot counts as
            // having no card.
            if (TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.networkOperatorName1) && TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.sCarrierName)) {
                hasSim = false;
            }
        }

        // Both names are cleared afterwards, so the next slot's check starts from empty values.
        com.dortavex.userrecycle.utils.Constants.networkOperatorName1 = "";
        com.dortavex.userrecycle.utils.Constants.sCarrierName = "";
        return hasSim;
    }


    /**
     * Same steps as hasDetectSim1, for slot 1 and using the second operator name.
     */
    public boolean hasDetectSim2() {

        boolean hasSim = DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_1);
        DetectBotUtil.onDestorySimSignalStrengthsListener();

        if (!hasSim) {
            hasSim = DetectBotUtil.detectSimByOther(Constants.SIM_SLOT_INDEX_1);
            if (TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.networkOperatorName2) && TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.sCarrierName)) {
                hasSim = false;
            }
        }

        com.dortavex.userrecycle.utils.Constants.networkOperatorName2 = "";
        com.dortavex.userrecycle.utils.Constants.sCarrierName = "";
        return hasSim;
    }

    /**
     * Stops the foreground service's TCP client from reconnecting. When the client is connected,
     * it also disconnects it, removes its listener and clears the client held by DetectBotUtil.
     * Nothing happens when there is no service instance.
     */
    public void disconnectNettyClient() {
        boolean running = ForegroundService.running;
        ForegroundService instance = ForegroundService.instance;
        if (instance != null) {
            // 断开TCP 连接
            Logger.d("stopNettyClient： 断开客户端--" + (instance.nettyClient != null ? Boolean.valueOf(instance.nettyClient.getConnectStatus()) : null), new Object[0]);
            // Reconnect is stopped before disconnecting, so the client does not come back on its
            // own.
            if (instance.nettyClient != null) {
                instance.nettyClient.stopReconnect();
            }

            boolean aBoolean = false;
            if (instance.nettyClient != null) {
                aBoolean = instance.nettyClient.getConnectStatus();
            }
            // A client that is not connected keeps its listener and stays set in DetectBotUtil.
            if (aBoolean) {
                if (instance.nettyClient != null) {
                    instance.nettyClient.disconnect();
                }
                if (instance.nettyClient != null) {

                    instance.nettyClient.setListener(null);
                }
                DetectBotUtil.setNettyTcpClient(null);
            }
        }
    }

    /**
     * Key router for single and manual items. The same key within 1000 ms is dropped, so two taps
     * 400 ms apart open one page. For most keys the manual branch, which needs mIsManualOperation,
     * comes before the automatic one, so the order of the chain decides which page opens.
     */
    public void jumpDetectItem(String detectKey) {
        mKey = detectKey;

        // Example: key A at t, A again at t+600 is ignored, and A at t+1200 is accepted; a
        // different key is never blocked.
        if (detectKey.equals(lastManualDetectKey) && System.currentTimeMillis() - lastManualDetectMills < 1 * 1000) {
            Logger.d("一秒内重复跳转的检测:" + detectKey);
            return;
        } else {
            lastManualDetectKey = detectKey;
            lastManualDetectMills = System.currentTimeMillis();
        }
        Logger.d("BatchDetectHelper---jumpDetectItem--nextDetectItemKey=" + detectKey);
        mIsCharge = false;
        // Constants.sTouchId lets recoverActivity retry the touch items after a dialog deferred
        // them.
        Constants.sTouchId = detectKey;
        mNextDetectItemKey = detectKey;

        if (mIsManualOperation && detectKey.equals("wiredCharging")) {
            detectManualCharge();
        } else if (detectKey.equals("wiredCharging")) {
            detectCharge();
        } else if (detectKey.equals("liquidCrystalRecognitionSpecialSwitch")) {
            Intent intent = new Intent(activity, DisplayDetectActivity2.class);
            intent.putExtra("DisplayDetectActivity2_KEY", mBean);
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
            String[] permissionArr = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
            };
            boolean arePermissionsAllGranted = permission.PermissionHelper.isGranted(activity, permissionArr);
            if (arePermissionsAllGranted) {
                detectManualCamera();
            } else {
                PermissionHelper permissionRequest = new PermissionHelper(activity);
                permissionRequest.addPermission(Manifest.permission.CAMERA);
                permissionRequest.addPermission(Manifest.permission.RECORD_AUDIO);
                permissionRequest.request(new permission.PermissionResultListener() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                            return;
                        }
                        detectManualCamera();
                    }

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
            manualMicDetectItemKey = "microphoneFrontSwitch";
            initManualMicrophoneDetect = false;
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            if (mPlayer.isPlaying()) {
                return;
            }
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
            activity.startActivityForResult(intent, 11);
        } else if (mIsManualOperation && detectKey.equals("headphoneJackSwitch")) {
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
            if (isSim1Detect) return;
            isSim1Detect = true;
            int simCount = hasDetectSim1() ? 1 : 0;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(detectKey, -1);
            if (mIsManualOperation) {
                uploadDetectResultBatch(simCount, detectKey);
            }else{
                uploadSim1DetectResult(simCount, detectKey);
            }
            saveDetectResult(simCount, null);
            isSim1Detect = false;
        } else if (detectKey.equals("simCard2Switch")) {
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
            int isHas = DetectBotUtil.hasBaseBand() ? 1 : 0;
            saveDetectResult(isHas, null);
        } else if (mIsManualOperation && detectKey.equals("cardHolderSwitch")) {
            Intent intent = new Intent(activity, CattoManualActivity.class);
            intent.putExtra("CattoManualActivity_KEY", mBean);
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
            if(mIsStartScreenAppearanceManualActivity)return;
            mIsStartScreenAppearanceManualActivity = true;
            Intent intent = new Intent(activity, ScreenAppearanceManualActivity.class);
            intent.putExtra("ScreenAppearanceManualActivity_key", mBean);
            intent.putExtra("ScreenAppearanceManualActivity_key_2", 3);
            activity.startActivity(intent);
        }else if(mIsManualOperation && detectKey.equals("secondaryScreenAppearanceRecognitionSwitch")){
            Intent intent = new Intent(activity, SecondScreenAppearanceManualActivity.class);
            intent.putExtra("SecondScreenAppearanceManualActivity_key", mBean);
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
            Utils.getInstance(activity).compute(activity);
            if (UserRecycleApplication.spareIntB < 1800) {
                if (mAssistantDialog == null) {
                    mAssistantDialog = new AssistantDialog(activity);
                    mAssistantDialog.listener = new AssistantDialog.AssistantActionListener() {
                        @Override
                        public void cancel() {
                            activity.sendCloseEvent(false);
                        }

                        @Override
                        public void detectAbnormal() {

                            DetectBotUtil.screencap(activity, Constants.PATH_SCREEN_CAP,
                                    "screenCapName", new ScreenCapCallback() {
                                        @Override
                                        public void onScreenCapSuccess(String saveFile) {

                                            //截屏成功，发送事件
                                            EventCallback eventCallback = new EventCallback(228, saveFile);
                                            EventBus.getDefault().post(eventCallback);
                                        }
                                    });
                        }

                    };
                }
                if (!mAssistantDialog.isShowing()) {
                    mAssistantDialog.show();
                }
                return;
            }
            Intent intent = new Intent(activity, TouchManualMainDetectActivity.class);
            intent.putExtra("TouchManualMainDetectActivity_key", true);
            activity.startActivity(intent);
        }else if(detectKey.equals("touchFunctionSecondaryScreenSwitch")){
            Utils.getInstance(activity).compute(activity);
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
            intent.putExtra("OtherAppearanceActivity_key_2", activity instanceof ManualDetectActivity?1:2);
            activity.startActivity(intent);
        }else if(detectKey.equals("appearanceRecognitionSpecialSwitch")){
            Intent intent = new Intent(activity, ShellAppearanceActivity2.class);
            intent.putExtra("ShellAppearanceActivity2_key", mBean);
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

    public DetectResultBean obtainBean() {
        return mBean;
    }

    //根据当前集合，返回扇形的起始角度
    public float obtainSweepAngle2(int number, int size) {
        float startAngle = 0;

        if (number == -1 || size == 0 || number == 0) {
            return startAngle;
        }

        if (number <= size) {
            float sweepAngle = (float) (360 / (size + 1)) * number;
            startAngle = sweepAngle;
        } else if (number > size) {
            startAngle = 360;
        }

        return startAngle;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_RESULT_CAMERA_MANUAL) {//摄像头手动拍摄
            Logger.d("拉起系统相机拍照回调 result:" + resultCode);
            Activity activity = FinishActivityManager.getManager().currentActivity();

            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (null == imageUri) {
                        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
                        imageUri = FileProvider.getUriForFile(activity, "com.dortavex.autodetect.provider", outputImage);
                    }

                    Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(imageUri));
                    Bitmap bitmap1 = BitmapUtils.rotateIfRequired(outputImage.getAbsolutePath(), bitmap);
                    if (bitmap1 == null || bitmap1.getWidth() == 0 && bitmap1.getHeight() == 0) {
                        Logger.d("拍照失败:图片不可用");
                        showChooseCameraResultDialog();
                        return;
                    }
                    CameraInterface.getInstance().setCaptureImage(bitmap1);

                    Intent intent = new Intent(activity, CameraDetectChooseActivity.class);
                    intent.putExtra("CameraDetectChooseActivity_key", mBean);
                    intent.putExtra("key_picture_source", 16);

                    if (activity instanceof BatchDetectListTotalityActivity) {
                        intent.putExtra("key_skip_flag", 4);
                    } else {
                        intent.putExtra("key_skip_flag", 3);
                    }
                    activity.startActivity(intent);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Logger.d("拍照失败:文件不存在");
                    showChooseCameraResultDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("拍照失败:" + e.getMessage());
                    showChooseCameraResultDialog();
                }
            } else {
                showChooseCameraResultDialog();
                Logger.d("拍照失败");
            }
        } else if (requestCode == ACTIVITY_RESULT_AI_DETECT) {//AI发起的检测回调
        }
        /**
         * 音量键检测的逻辑
         */
        else if (requestCode == ACTIVITY_RESULT_VOLUME_UP_DETECT) {
            int status = resultCode;
            if (status == 1) {
                //检测失败
                String mPicName = data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY");
                String mResultInfo = data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY_2");
                setVolumeUpDetectActivityResult(mPicName, mResultInfo, "不正常");
            }
        }
           /*
             * 蓝牙检测的逻辑
             * */
        else if (requestCode == ACTIVITY_RESULT_BLUETOOTH_PERMISSION) {
            Logger.d("蓝牙权限申请的返回");
            if (resultCode == Activity.RESULT_OK) {
                sendHandleMessage(5, null, 3 * 1000);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendHandleMessage(9, null, 0);
            } else {
                sendHandleMessage(9, null, 0);
            }
        }
        /**
         * 摄像头检测的回调
         */
        else if (requestCode == ACTIVITY_RESULT_CAMERA) {
        }
        else if (requestCode == ACTIVITY_RESULT_CAMERA_BATCH) {//摄像头批量拍照返回
        }
        /**
         * 开启GPS的返回
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_GPS) {

            mOutResultGps = true;
            detectGps();
        }
        /**
         * 开启GPS的回调
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_GPS_BUS) {

        }
        /**
         * 开启蓝牙检测的逻辑
         */
        else if (requestCode == ACTIVITY_RESULT_OPEN_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                if (mBean != null) {
                    mBean.setDetectStatu(activity.getString(2131886642));
                }

                sendHandleMessage(9, null, 3 * 1000);

                if (mBluetoothHelper != null) {
                    mBluetoothHelper.resetReqActivity(FinishActivityManager.getManager().currentActivity());
                    mBluetoothHelper.detectBluetooth();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendHandleMessage(9, null, 0);
            } else {
                sendHandleMessage(9, null, 0);
            }

        }
    }

    /**
     * 接收传递数据的事件
     *
     * @param event 事件
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback event) {
        if (event.getId() == -200) {
            Logger.d("发送命令失败，断开连接并跳到中断页面");
            disconnectNettyClient();
        } else if (event.getId() == 281) {
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
        } else if (event.getId() == 6) {
            Logger.d("BatchDetectHelper---onEvent");
        } else if (event.getId() == 264) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[0]);
            }
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 280) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 279) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 265) {
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[0]);
            }
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 277) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 278) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 8) {
            // no action for this id
        } else if (event.getId() == 12) {
            Logger.d("BatchDetectHelper--id==" + event.getId());
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
            uploadCount = 0;
            uploadDetectResultBatch(1, "gpsSwitch");
        } else if (event.getId() == 276) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 275) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 25) {
            Logger.d("BatchDetectHelper--id==" + event.getId());
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
            uploadDetectResultBatch(1, "bluetoothSwitch");
        } else if (event.getId() == 23) {
            if (event.getMessage().length > 1) {
                Object bootString = event.getMessage()[1];
                if (null != bootString) {
                    if (mDetectBean != null) {
                        mDetectBean.setEvent((String) bootString);
                    }
                }
                DetectBotUtil.log("BatchDetectHelper", "EventCallback--Constants.DETECT_RESULT_CALL_BACK_ID");
            }
        } else if (event.getId() == 24) {
            setVolumeUpDetectActivityResult((String) event.getMessage()[0], (String) event.getMessage()[1], (String) event.getMessage()[2]);
        } else if (event.getId() == 102) {
            this.mIsStartCharge = false;
            String path = (String) event.getMessage()[0];
            saveDetectResult(1, path);
            int selectResult = 1;
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "wiredCharging")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "wiredCharging", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 103) {
            this.mIsStartCharge = false;
            String path = (String) event.getMessage()[0];
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[1];
            if (option.size() > 0) {
                mBean.setData(option);
                mBean.setChooseId(SelectDialogUtils.getOptionIdString(option));
            }
            saveDetectResult(0, path);
            int selectResult = 1;
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "wiredCharging")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wiredCharging", selectResult);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "wiredCharging", mBean.getData());
            MainModel.commonUploadFileMultiChoose(path, "wiredCharging", activity, mBean.getChooseId(), true);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 226) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(0, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionSecondaryScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 227) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSecondaryScreenSwitch", -1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSecondaryScreenSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionSecondaryScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 228) {

            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);
            saveDetectResult(0, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "touchFunctionHomeScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 229) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionHomeScreenSwitch", -1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionHomeScreenSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch((String) event.getMessage()[0], "touchFunctionHomeScreenSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 104) {
            sendBatchItemDetectFinishMsg("touchFunctionSwitch", "", "触摸功能", 0);
            saveDetectResult(0, (String) event.getMessage()[0]);
            List<ResponseOptionDBean> data = (List<ResponseOptionDBean>) event.getMessage()[1];
            if (data.size() > 0) {
                mBean.setData(data);
            }
            String path = (String) event.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "touchFunctionSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", 1);
            }
            int opId = 0;
            if (Constants.touchFunctionType != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 0) {
                        opId = data.get(i).getOptionId();
                        break;
                    }
                }
            } else {
                opId = (Integer) event.getMessage()[2];
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "touchFunctionSwitch", mBean.getData());
            MainModel.commonUploadFile2Batch(path, "touchFunctionSwitch", activity, opId);

        } else if (event.getId() == 105) {
            sendBatchItemDetectFinishMsg("touchFunctionSwitch", "", "触摸功能", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("touchFunctionSwitch", selectResult);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("touchFunctionSwitch", -1);
            MainModel.commonUploadFileBatch(path, "touchFunctionSwitch", mIsFinishBatchDetect, selectResult);

        } else if (event.getId() == 106) {
            sendBatchItemDetectFinishMsg("multiTouchSwitch", "", "多点触控", 1);
            String path = (String) event.getMessage()[0];
            screenShotFilePath = path;
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(1, path);
            MainModel.commonUploadFileBatch(path, "multiTouchSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 107) {
            sendBatchItemDetectFinishMsg("multiTouchSwitch", "", "多点触控", 0);
            String path = (String) event.getMessage()[0];
            screenShotFilePath = path;
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "multiTouchSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("multiTouchSwitch", 1);
            }
            saveDetectResult(0, path);
            MainModel.commonUploadFileBatch(path, "multiTouchSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 108 || event.getId() == 109) {
            // no action for these ids
        } else if (event.getId() == 110) {
            sendBatchItemDetectFinishMsg("lightSensorSwitch", "", "光线传感器", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String path = (String) event.getMessage()[0];
            int selectResult = 1;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", selectResult);
            }
            MainModel.commonUploadFileBatch(path, "lightSensorSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 134) {
            sendBatchItemDetectFinishMsg("lightSensorSwitch", "", "光线传感器", 0);
            saveDetectResult(0, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("lightSensorSwitch", -1);
            String path = (String) event.getMessage()[0];
            int selectResult = 0;
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("lightSensorSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "lightSensorSwitch", mIsFinishBatchDetect, selectResult);
        } else if (event.getId() == 111) {
            // no action for this id
        } else if (event.getId() == 112) {
            String path = (String) event.getMessage()[0];
            saveDetectResult(path.equals("正常") ? 1 : 0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(proxityDetectKey, -1);
            uploadDetectResultBatch(path.equals("正常") ? 1 : 0, "proximitySensorSwitch");
            sendBatchItemDetectFinishMsg("proximitySensorSwitch", "", "距离传感器", path.equals("正常") ? 1 : 0);
        } else if (event.getId() == 113) {
            mIsStartHeadphonePlayAudioManual = false;
            saveDetectResult(1, null);
            int selectOpId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    selectOpId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            uploadDetectSelectedOptionBatch(selectOpId, "earpieceSwitch");
            sendBatchItemDetectFinishMsg("earpieceSwitch", "", "听筒", 1);
        } else if (event.getId() == 114) {
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            mIsStartHeadphonePlayAudioManual = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("earpieceSwitch", -1);
            saveDetectResult(0, null);
            int selectOpId = 0;
            for (int i = 0; i < option.size(); i++) {
                selectOpId = option.get(i).getOptionId();
                if (option.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "earpieceSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "earpieceSwitch");
            sendBatchItemDetectFinishMsg("earpieceSwitch", "", "听筒", 0);
        } else if (event.getId() == 115) {
            uploadDetectResultBatch(1, "C1203");
        } else if (event.getId() == 116) {
            uploadDetectResultBatch(0, "C1203");
        } else if (event.getId() == 117) {
            uploadDetectResultBatch(1, "vibrationSensorSwitch");
        } else if (event.getId() == 152) {
            uploadDetectResultBatch(0, "vibrationSensorSwitch");
        } else if (event.getId() == 184) {
            uploadDetectResultBatch(1, "microphoneFrontSwitch");
        } else if (event.getId() == 185) {
            uploadDetectResultBatch(0, "microphoneFrontSwitch");
        } else if (event.getId() == 118) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "flashlightSwitch");
            sendBatchItemDetectFinishMsg("flashlightSwitch", "", "手电筒", 1);
        } else if (event.getId() == 119) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("flashlightSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "flashlightSwitch");
            sendBatchItemDetectFinishMsg("flashlightSwitch", "", "手电筒", 0);
        } else if (event.getId() == 120 || event.getId() == 121) {
            // no action for these ids
        } else if (event.getId() == 259) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 258) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 122 || event.getId() == 137
                || event.getId() == 123 || event.getId() == 124) {
            // no action for these ids
        } else if (event.getId() == 70) {
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
            saveDetectResult(0, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResultBatch(0, "nfcSensorSwitch");
            sendBatchItemDetectFinishMsg("nfcSensorSwitch", "", "NFC传感器", 0);
        } else if (event.getId() == 71) {
            this.isNfcStart = false;
            this.isNfcReturn = true;
            mKey = "";
            saveDetectResult(1, null);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("nfcSensorSwitch", -1);
            uploadDetectResultBatch(1, "nfcSensorSwitch");
            sendBatchItemDetectFinishMsg("nfcSensorSwitch", "", "NFC传感器", 1);
        } else if (event.getId() == 126) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 125) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 127) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 128) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 130) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 129) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 132) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 131) {
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 135) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "vibrationSensorSwitch");
            setBeanResultAndSendMessage("正常");
            sendBatchItemDetectFinishMsg("vibrationSensorSwitch", "", "振动传感器", 1);
        } else if (event.getId() == 136) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("vibrationSensorSwitch", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "vibrationSensorSwitch");
            setBeanResultAndSendMessage("不正常");
            sendBatchItemDetectFinishMsg("vibrationSensorSwitch", "", "振动传感器", 0);
        } else if (event.getId() == 140) {
            saveDetectResult4(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 139) {
            saveDetectResult4(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 158 || event.getId() == 141) {
            // no action for these ids
        } else if (event.getId() == 143) {
            sendBatchItemDetectFinishMsg("keyFunctions", "", "按键功能", 0);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[2]);
            }
            saveDetectResult5((Map<String, String>) event.getMessage()[0], (String) event.getMessage()[1]);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 144) {
            sendBatchItemDetectFinishMsg("keyFunctions", "", "按键功能", 1);
            if (mBean != null) {
                mBean.setChild((List<DetectResultChildBean>) event.getMessage()[2]);
            }
            Logger.d("按键成功的返回--BatchDetectHelper");
            saveDetectResult5((Map<String, String>) event.getMessage()[0], (String) event.getMessage()[1]);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 146) {
            sendBatchItemDetectFinishMsg("speakerSwitch", "", "扬声器", 1);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(1, null);
            int selectOpId = 0;
            if (mBean.getData() != null) {
                for (int i = 0; i < mBean.getData().size(); i++) {
                    selectOpId = mBean.getData().get(i).getOptionId();
                    if (mBean.getData().get(i).getIsNormal() == 1) {
                        break;
                    }
                }
            }
            uploadDetectSelectedOptionBatch(selectOpId, "speakerSwitch");
        } else if (event.getId() == 147) {
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("speakerSwitch", -1);
            saveDetectResult(0, null);
            int selectOpId = 0;
            for (int i = 0; i < option.size(); i++) {
                selectOpId = option.get(i).getOptionId();
                if (option.get(i).getIsNormal() == 0) {
                    break;
                }
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "speakerSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "speakerSwitch");
            sendBatchItemDetectFinishMsg("speakerSwitch", "", "扬声器", 0);
        } else if (event.getId() == 148) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "headphoneJackSwitch");
        } else if (event.getId() == 149) {
            mIsStartHeadphone = false;
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("headphoneJackSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "headphoneJackSwitch");
        } else if (event.getId() == 150) {
            String path = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(1, path);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "wirelessChargingSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 151) {
            String path = (String) event.getMessage()[0];
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wirelessChargingSwitch", -1);
            saveDetectResult(0, path);
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("wirelessChargingSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "wirelessChargingSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 155) {
            int result = ((Boolean) event.getMessage()[0]) ? 1 : 0;
            saveDetectResult3((List<String>) event.getMessage()[1]);
            uploadSensor((List) event.getMessage()[1]);
            setBeanResultAndSendMessage(result == 0 ? "不正常" : "正常");
            sendBatchItemDetectFinishMsg("sensorDetection", "", "四项传感器页面已完成", result);
        } else if (event.getId() == 182) {
            saveDetectResult(1, null);
            String path = (String) event.getMessage()[0];
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFileBatch(path, "fingerprintSwitch", mIsFinishBatchDetect, 1);
        } else if (event.getId() == 183) {
            saveDetectResult(0, null);
            if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "fingerprintSwitch")).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("fingerprintSwitch", 1);
            }
            MainModel.commonUploadFileBatch((String) event.getMessage()[0], "fingerprintSwitch", mIsFinishBatchDetect, 0);
        } else if (event.getId() == 160) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
            this.mIsStartScreenAppearanceManualActivity = false;
        } else if (event.getId() == 159) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
            this.mIsStartScreenAppearanceManualActivity = false;
        } else if (event.getId() == 160) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 159) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 257) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 256) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 161 || event.getId() == 162) {
            // no action for these ids
        } else if (event.getId() == 163) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
            this.mIsDisplayDetect = false;
        } else if (event.getId() == 164) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
            this.mIsDisplayDetect = false;
        } else if (event.getId() == 254) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 255) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 165 || event.getId() == 166) {
            // no action for these ids
        } else if (event.getId() == 167) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 168) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 273) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 274) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 170 || event.getId() == 169) {
            // no action for these ids
        } else if (event.getId() == 171) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 172) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 271) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 272) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 173) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 174) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 260) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 261) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 176) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 177) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 233) {
            Boolean isItem = (Boolean) event.getMessage()[2];
            saveDetectResultContainChooseId(event);
            setBeanResultAndSendMessage("正常");
            if (isItem) {
                sendBatchItemDetectFinishMsg("rearCameraDetection", "", "后置摄像头", 1);
            } else {
                sendBatchItemDetectFinishMsg("frontCameraDetection", "", "前置摄像头", 1);
            }
        } else if (event.getId() == 270) {
            if (mBean != null) {
                for (DetectResultChildBean item : mBean.getChild()) {
                    item.setNormalResult(false);
                    item.setResultStr("");
                    item.setResultData(null);
                    item.setFilePath(null);
                    item.setNormalResult(false);
                }
                mBean.setDetectStatu("未检测");
            }
        } else if (event.getId() == 269) {
            DetectResultChildBean recorderBean = (DetectResultChildBean) event.getMessage()[0];

            if ((boolean) event.getMessage()[1]) {
                boolean isNormal = ((boolean) event.getMessage()[2]);
                boolean state = (boolean) event.getMessage()[3];
                if (!state) {
                    setBeanResultAndSendMessage(isNormal ? "正常" : "不正常");
                    saveDetectResult((isNormal ? 1 : 0), null);
                } else {
                    findOptionId(isNormal ? "正常" : "不正常");
                    mState = (isNormal ? "正常" : "不正常");
                    mBean.setDetectStatu(isNormal ? "正常" : "不正常");
                    sendMessage(3);
                    saveDetectResult((isNormal ? 1 : 0), null);
                }
            }

            for (int i = 0; i < mBean.getChild().size(); i++) {
                if (mBean.getChild().get(i).getKey().equals(recorderBean.getKey())) {
                    mBean.getChild().set(i, recorderBean);
                }
            }
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(recorderBean.getKey(), -1);

            MainModel.mediaUploadFileBatch(
                    recorderBean.getFilePath(),
                    recorderBean.getKey(), null,
                    recorderBean.getResultStr(),
                    activity,
                    mBean == null ? 0 : mBean.getType()
            );

        } else if (event.getId() == 234) {
            Boolean isItem = (Boolean) event.getMessage()[2];
            saveDetectResultContainChooseId(event);
            setBeanResultAndSendMessage("不正常");
            if (isItem) {
                sendBatchItemDetectFinishMsg("rearCameraDetection", "", "后置摄像头", 0);
            } else {
                sendBatchItemDetectFinishMsg("frontCameraDetection", "", "前置摄像头", 0);
            }
        } else if (event.getId() == 178) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "dataConnectionFunctionality");
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 179) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("dataConnectionFunctionality", -1);
            saveDetectResultContainChooseId(event);
            uploadMultiChooseDetectResultBatch(mBean, "dataConnectionFunctionality");
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 194) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "faceidSwitch");
        } else if (event.getId() == 195) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("faceidSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "faceidSwitch");
        } else if (event.getId() == 198) {
            this.mIsStartCallFunctionManualActivity = false;
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "callFunctionSwitch");
        } else if (event.getId() == 199) {
            this.mIsStartCallFunctionManualActivity = false;
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[0];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            saveDetectResult(0, null);
            int selectOpId = 0;
            for (int j = 0; j < option.size(); j++) {
                if (option.get(j).getIsNormal() == 0) {
                    selectOpId = option.get(j).getOptionId();
                    break;
                }
            }
            ((MainModel) androidx.recyclerview.widget.UploadStateRecorder
                    .record(-1, (MainModel) ModelProvider.getModel(), "callFunctionSwitch"))
                    .updateAbnormal(activity, "callFunctionSwitch", mBean.getData());
            uploadDetectSelectedOptionBatch(selectOpId, "callFunctionSwitch");
        } else if (event.getId() == 202) {

            sendBatchItemDetectFinishMsg("microphoneBottomSwitch", "", "录音检测", 1);
            saveDetectResult(1, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String path = (String) event.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            int opId = 0;
            if ((data = mBean.getData()) != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNormal() == 1) {
                        opId = data.get(i).getOptionId();
                        break;
                    }
                }
            }
            MainModel.commonUploadFile2Batch(path, "microphoneBottomSwitch", activity, opId);
        } else if (event.getId() == 203) {
            sendBatchItemDetectFinishMsg("microphoneBottomSwitch", "", "录音检测", 0);
            List<ResponseOptionDBean> option = (List<ResponseOptionDBean>) event.getMessage()[1];
            if (option.size() > 0) {
                mBean.setData(option);
            }
            saveDetectResult(0, (String) event.getMessage()[0]);
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("microphoneBottomSwitch", -1);
            String path = (String) event.getMessage()[0];
            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("microphoneBottomSwitch", 1);
            }
            ((MainModel) ModelProvider.getModel()).updateAbnormal(activity, "microphoneBottomSwitch", mBean.getData());
            MainModel.commonUploadFileBatch(path, "microphoneBottomSwitch",
                    mIsFinishBatchDetect, 0);
        } else if (event.getId() == 205) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(1, null);
            uploadDetectResultBatch(1, "fastChargingSwitch");
        } else if (event.getId() == 206) {
            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("fastChargingSwitch", -1);
            saveDetectResult(0, null);
            uploadDetectResultBatch(0, "fastChargingSwitch");
        } else if (event.getId() == 207) {
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
        } else if (event.getId() == 210) {
            setBeanResultAndSendMessage("不正常");
        } else if (event.getId() == 250) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("正常");
        } else if (event.getId() == 251) {
            saveDetectResult2(event);
            setBeanResultAndSendMessage("不正常");
        }
    }//是否开始进行批量检测请求

    public void onMessageResponseClient(String msgFromServer, int resultCode) {
        Logger.d("--BatchDetectHelper--onMessageResponseClient--msg=" + msgFromServer);
        DetectBean detectBean = new Gson().fromJson(msgFromServer, DetectBean.class);
        MultiResultDataBean multiResultDataBean = new Gson().fromJson(msgFromServer, MultiResultDataBean.class);
        if (multiResultDataBean == null || multiResultDataBean.getData() == null) {
            Logger.d("--BatchDetectHelper--onMessageResponseClient--data为空");
            return;
        }

        //APP端接收服务器下发的下一步骤去哪个页面
        List<AppKeyFuctionDetectItem> appKeyFuctionDetectItem = multiResultDataBean.getData().getNextDetectItemData();
        //根据检测需求清单获取对应操作项检测流程;并存起来
        MainModel model = (MainModel) ModelProvider.getModel();
        // The next-step list is stored before the DetectBean null checks below, so it is updated
        // whenever the message carries a data object.
        model.setAppKeyFuctionDetectItemList(appKeyFuctionDetectItem);
        if (detectBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectBean为空");
            return;
        }
        DetectBean.DetectInteriorBean resultBean = detectBean.getData();
        if (resultBean == null) {
            Logger.d("--DetectActivity--onMessageResponseClient--DetectInteriorBean为空");
            return;
        }
        String operationIdLocal = resultBean.getOperationId();
        String eventStr = detectBean.getEvent();
        int type = detectBean.getType();

        Logger.d("--BatchDetectHelper--onMessageResponseClient--eventStr=="+eventStr+",operationIdLocal==" + operationIdLocal + ",type=" + type);

        mHandler.removeMessages(101);
        if (eventStr.equalsIgnoreCase("AppBatchDetectRecordNoEvent")) {

            mIsStartBatchDetect = false;
            MachineDetectRecordNoBean machineDetectRecordNoBean = new Gson().fromJson(msgFromServer, MachineDetectRecordNoBean.class);

            //机台检测记录号
            String mDetectRecordNo = machineDetectRecordNoBean.getData().getDetectRecordNo();

            model.setDetectRecordNo(mDetectRecordNo);
            UserRecycleApplication.putStringPref("machine_detect_record_no", mDetectRecordNo);

            sendMessage(4097, mDetectRecordNo);

        } else if (eventStr.equalsIgnoreCase("AppStopOrCancelEvent")) {
            // 停止或者取消
            Logger.d("停止或取消检测");
            disconnectNettyClient();
            if (detectBean.getTag() == 0) {//跳主页面
                Intent i = new Intent(activity, QRCodeBatchActivity.class);
                activity.startActivity(i);
            } else {//跳等待页
                skipBatchWaitingActDelay(102);
            }

        } else if (eventStr.equalsIgnoreCase("AppPullRecheckEvent")) {
            mIsFinishBatchDetect = true;
            // 拉取复检
            Intent intent = new Intent(activity, BatchDetectResultActivity.class);
            activity.startActivity(intent);
            sendIsPreparePullRecheckMsg();
        } else {//继续检测

            String nextDetectItemKey = multiResultDataBean.getData().getNextDetectItemKey();
            String operatioKey = multiResultDataBean.getData().getOperationKey();
            if (!TextUtils.isEmpty(operatioKey) && TextUtils.isEmpty(nextDetectItemKey)) {
                FinishActivityManager.getManager().finishActivity(BatchAutoDetectActivity.class);
                mIsFinishBatchDetect = false;
                mIsStartBatchDetect = true;
                nextDetectItemKey = operatioKey;
            }

            //获取下一个检测项
            mBean = model.getBatchDetectBean(nextDetectItemKey);

            if (mBean == null) {//检测项不存在
                sendUnsupportDetectItemMsg(nextDetectItemKey);
                skipBatchWaitingActDelay(103);
            } else {
                jumpBatchDetectItem(nextDetectItemKey);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("“录音”已经授权---");
                detectRecord2();
            } else {
                Logger.d("“录音”没有授权---");
                Toast.makeText(activity, activity.getString(2131886554), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("拿到GPS权限");
                detectGps();
            } else {
                Toast.makeText(activity, activity.getString(2131886223), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode != 5 && requestCode != 6) {
            if (requestCode == 102) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 103) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, activity.getString(2131886411), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 105 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectAccount();
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            Toast.makeText(activity, activity.getString(2131886234), Toast.LENGTH_SHORT).show();
        }
    }

    public void onResume() {
    }

    public void sendBatchItemDetectFinishMsg(String operationId, String detectResult, String event,int result) {
        //拉取复检时不再接受APP回复消息 防止重复拉取
        if (mIsFinishBatchDetect) return;

        DetectBean detectBean2 = new DetectBean();

        DetectMessageHelper.fillRobotMessage(detectBean2, operationId, event, detectResult);
        String msg = DetectBotUtil.toJson2(detectBean2, true);

        if (msg.equals(lastSendMsg) && System.currentTimeMillis() - lastSendMsgMills < 5 * 1000) {
            Logger.d("消息重复发送:" + msg);
            return;
        }

        lastSendMsg = msg;
        lastSendMsgMills = System.currentTimeMillis();

        DetectBotUtil.upload(msg, getClass());

        int mDisplayDetectIndex = result;
        skipBatchWaitingActDelay(mDisplayDetectIndex == 1 ? 100 : 101);
    }

    public void setBean(DetectResultBean bean) {
        mBean = bean;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setFinishBatchDetect(boolean finishBatchDetect) {
        mIsFinishBatchDetect = finishBatchDetect;
    }

    private void detection() {
        if (mBean != null) {
            String operationId = mBean.getOperationId();
            Logger.d("BatchDetectHelper---detection--operationId=" + operationId);
            mIsCharge = false;
            jumpDetectItem(operationId);
        }
    }

    public void sendIsPreparePullRecheckMsg() {
        DetectBean detectBean2 = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean2, "", "开始拉取复检项", "AppPullRecheckEvent");
        String msg = DetectBotUtil.toJson(detectBean2, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }


    public void sendAutoDetectFinishMsg() {

        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "batchDetectRecordNo", "拉类目+自检完成", "AppBatchDetectRecordNoEvent");

        String msg = DetectBotUtil.toJson2(detectBean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
    }

    public void sendFinishAllDetectMsg() {
        DetectBean detectBean = new DetectBean();
        DetectMessageHelper.fillRobotMessage(detectBean, "", "APP完成检测", "AppFinishDetectEvent");
        String msg = DetectBotUtil.toJson2(detectBean, true);
        Logger.i("BatchDetectHelper--", msg);
        DetectBotUtil.upload(msg, getClass());
        Logger.d("APP完成检测");
        disconnectNettyClient();
        mIsStartBatchDetect = false;
        mIsFinishBatchDetect = false;
    }

    public void setOnBatchDetectStatusChangeCallback(OnBatchDetectStatusChangeCallback callback) {
        mOnDetectStatusChangeCallback = callback;
    }

    public void register() {
        //注册到EventBus
        EventBusUtil.register(this);
    }

    public void unregister() {
        EventBusUtil.unregister(this);
    }

    public void pauseDetect() {
        //取消发送延时消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mBean != null)
            mBean.setDetectStatu(mState);
    }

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
        //取消发送延时消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mBean != null)
            mBean.setDetectStatu(mState);
    }

    public void pauseDetect(boolean isFinish) {
        //取消发送延时消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isFinish) {
            if (mBean != null)
                mBean.setDetectStatu(mState);
        }
        stopPlaying();
        isPauseDetect = true;
        if (!TextUtils.isEmpty(mNextDetectItemKey)) {
            if (mNextDetectItemKey.equals("microphoneFrontSwitch") || mNextDetectItemKey.equals("microphoneBackSwitch")) {
                if (isPauseDetect) {
                    stopAudioRecordChecker();
                } else {
                    if (Constants.isBackGround) {
                        stopAudioRecordChecker();
                        Constants.isBackGround = false;
                    }
                }
            }
        }


    }

    public void recoverActivity() {
        if (!TextUtils.isEmpty(Constants.sTouchId)) {
            if (Constants.sTouchId.equals("touchFunctionHomeScreenSwitch")) {
                Constants.sTouchId = null;
                Utils.getInstance(activity).compute(activity);
                Logger.d("BatchDetectHelper----执行recoverActivity1");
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
                Logger.d("BatchDetectHelper----执行recoverActivity2");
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

    public interface OnExitBatchCallback {//退出批量检测

        void onExit();
    }

    public void resetDetectResult() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getList();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void resetDetectResult2() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.getDetectTotalList();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void resetDetectResult3() {
        MainModel model = (MainModel) ModelProvider.getModel();
        List<DetectResultBean> list = model.obtainDetectList();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            DetectResultBean bean = list.get(i);
            bean.setDetectStatu("未检测");
        }
    }

    public void requestData() {
        if (mDetectBean == null) {
            Logger.d("BatchDetectHelper--obtainData--mDetectBean为空");
            return;
        }
        if (mDetectResultBean == null) {
            Logger.d("BatchDetectHelper--obtainData--mDetectResultBean为空");
            return;
        }

        String msg = DetectBotUtil.toJson(mDetectBean, mDetectResultBean);
        DetectBotUtil.upload(msg, getClass());
    }

    public void obtainBean(int index) {
        mIndex = index;
        if (Constants.DETECT_TYPE.equalsIgnoreCase("1")) {
            mBean = getBean();
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("2")) {
            mBean = getManualBean();
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("3")) {

            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBatchListTotalBean(mIndex);
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("4")) {
            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBotDetectBean(mIndex);
        } else if (Constants.DETECT_TYPE.equalsIgnoreCase("5")) {
            MainModel model = (MainModel) ModelProvider.getModel();
            mBean = model.getBatchExceptionListBean(mIndex);
        }
    }

    public void showExitBatchDetectDialog(OnExitBatchCallback callback) {
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity currentActivity = (AppCompatActivity) activity;
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            String title = currentActivity.getString(R.string.reminder_str);
            String content = currentActivity.getString(R.string.is_exit_batch_detect_str);
            String buttonStr = currentActivity.getString(R.string.true_str);
            ConfirmDialog.Launcher.show(fm, "", title, content, buttonStr, true).setCallback(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    if (value) {
                        if (callback != null) {
                            callback.onExit();
                        }
                        mIsStartBatchDetect = false;
                        mIsFinishBatchDetect = false;
                        Intent i = new Intent(currentActivity, QRCodeBatchActivity.class);
                        currentActivity.startActivity(i);
                        Logger.d("退出批量检测");
                        disconnectNettyClient();
                    }

                    return null;
                }
            });
        }

    }

    public void skipBatchWaitingActDelay(int what) {
        // 延时 300ms 发送跳转等待页的消息，obj 携带跳转类型
        Message message = mHandler.obtainMessage();
        message.what = 101;
        message.obj = what;
        mHandler.sendMessageDelayed(message, 300L);
    }

    public class BatchDetectHelperHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    detection();
                    break;
                case 101:
                    Logger.d("WHAT_SKIP_WAITING_ACT==");
                    startWaitingAct((Integer) msg.obj);
                    break;
                case 4:
                    Logger.d("Constants.CALL_STATE_OFFHOOK_NOT==");
                    mIsPhone = false;
                    // 电话 no pass
                    uploadDetectResultBatch(0, "callFunctionSwitch");
                    break;
                case 5:
                    detectBluetooth();
                    break;
                case 8:
                    uploadDetectResultBatch(0, "callFunctionSwitch");
                    break;
                case 9:
                    // 设置蓝牙 no pass
                    if (mBluetoothHelper != null) {
                        mBluetoothHelper.setDetectBluetooth(false);
                    }
                    Logger.d("设置蓝牙异常");
                    saveDetectResult(0, null);
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
                    uploadDetectResultBatch(0, "bluetoothSwitch");
                    break;
                case 20:
                    playMusic(1);
                    break;
                case 21:
                    playMusic(2);
                    break;
                case 23:
                    uploadDetectResultBatch(1, "wifiSwitch");
                    detectBluetooth();
                    // 开始监听有线充电
                    if (mBatteryChangedReceiver == null) {
                        mBatteryChangedReceiver = new BatteryChangedReceiver();
                    }
                    if (activity != null) {
                        activity.registerReceiver(mBatteryChangedReceiver, getFilter());
                    }
                    break;
                case 24:
                    // 有线充电 no pass
                    if (activity != null && mBatteryChangedReceiver != null) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    Logger.d("充电异常哦");
                    saveDetectResult(0, null);
                    uploadDetectResultBatch(0, "wiredCharging");
                    break;
                case 25:
                    // 有线充电 通过
                    if (activity != null && mBatteryChangedReceiver != null) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    saveDetectResult(1, null);
                    uploadDetectResultBatch(1, "wiredCharging");
                    break;
                default:
                    break;
            }
        }
    }

    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A connectivity broadcast says nothing about Wi-Fi, so it is skipped and the next
            // Wi-Fi broadcast decides the result.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }
            // 释放广播
            if (activity != null) {
                activity.unregisterReceiver(this);
            }

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    saveDetectResult(1, null);
                    // 无线网 通过
                    uploadDetectResultBatch(1, "wifiSwitch");
                } else if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // wifi错误状态
                    // 设置无线网 no pass
                    saveDetectResult(0, null);
                    // 无线网 no pass
                    uploadDetectResultBatch(0, "wifiSwitch");
                } else {
                    // wifi错误状态
                    // 设置无线网 no pass
                    saveDetectResult(0, null);
                    // 无线网 no pass
                    uploadDetectResultBatch(0, "wifiSwitch");
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                Logger.d("WIFI状态wifiState:" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:  // WIFI网卡正在关闭
                    case WifiManager.WIFI_STATE_DISABLED: {  // WIFI网卡不可用
                        // wifi错误状态
                        saveDetectResult(0, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 no pass
                        uploadDetectResultBatch(0, "wifiSwitch");
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLED: {   // WIFI网卡可用
                        // 设置无线网 通过
                        saveDetectResult(1, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 通过
                        uploadDetectResultBatch(1, "wifiSwitch");
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLING:  // WIFI网卡正在打开
                        break;  // 此时无用处
                    case WifiManager.WIFI_STATE_UNKNOWN:  // WIFI网卡状态不可知
                        // wifi错误状态
                        saveDetectResult(0, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 no pass
                        uploadDetectResultBatch(0, "wifiSwitch");
                        break;
                }
            } else {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                // 无线网 no pass
                uploadDetectResultBatch(0, "wifiSwitch");
            }
        }

    }

    public class BatteryChangedReceiver extends BroadcastReceiver {

        /**
         * 检测的结果 是否已经有了处理结果
         */
        boolean isFinished = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int batteryChargeState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            Logger.d("BatchDetectHelper----status==" + status + ",level==" + intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + ",batteryChargeState==" + batteryChargeState + " isFinished:" + isFinished);
            if (isFinished) {
                return;
            }
            if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) { // 本广播用于 直接 拔掉充电器
                Logger.d("BatchDetectHelper--处理充电断开事件");
                sendHandleMessage(24, null, 3000L);
            } else if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                Logger.d("BatchDetectHelper--非有线充电");
                sendHandleMessage(24, null, 3000L);
            } else if (batteryChargeState != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                Logger.d("BatchDetectHelper--充电发生改变");
                isFinished = true;
                mHandler.sendEmptyMessage(25);
            }
        }

    }


    public class DortavexPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            if (!mIsPhone) {
                return;
            }

            DetectBotUtil.log("公共测试", "是否监听到拨打电话--");
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    //电话等待接听
                    if (activity != null) {
                        Toast.makeText(activity, activity.getString(R.string.phone_activity), Toast.LENGTH_SHORT).show();
                    }
                    DetectBotUtil.log("公共测试", "电话振铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 电话接听
                    DetectBotUtil.log("公共测试", "电话接通");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    //电话挂机
                    DetectBotUtil.log("公共测试", "电话挂断");
                    if (mIsStartCallFunctionManualActivity) {
                        return;
                    }
                    // 需要避免 重复执行动作，所以进行了标志
                    mIsStartCallFunctionManualActivity = true;
                    Intent activityIntent = new Intent(activity, CallFunctionManualActivity.class);
                    activityIntent.putExtra("CallFunctionManualActivity_key", mBean);

                    // 判断 此activity是否属于 非主线检测的 测试项
                    if (activity instanceof ManualDetectActivity) {
                        activityIntent.putExtra("CallFunctionManualActivity_key_2", 1);
                    } else if (activity instanceof BatchDetectListTotalityActivity) {
                        activityIntent.putExtra("CallFunctionManualActivity_key_2", 2);
                    }
                    activity.startActivity(activityIntent);
                    break;
            }
        }
    }


}
