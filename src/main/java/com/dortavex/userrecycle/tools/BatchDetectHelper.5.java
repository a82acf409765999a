package com.dortavex.userrecycle.tools;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.annotation.NonNull;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2.FiveTouchDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect.FiveTouchManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.mainmvp.home.lightmanualdetect.LightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearance.OtherAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.recordmanual.RecordManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance2.ScreenAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.sensormanual.SensorManualActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance2.ShellAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.volumeupmanualdetect.VolumeUpManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect.WirelessChargeManualDetectActivity;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.List;

import bus.SubscriberBus;

/**
 * Each detection item key is sent either to its own screen or to an inline check, and the result
 * and option fields are kept for the current item.
 */
public class BatchDetectHelper implements Serializable {
    private DetectResultBean mBean;// 检测结果bean
    private BatchDetectHelperHandler mHandler;
    private ResponseOptionDBean mReponseOptionBean4;
    private List<ResponseOptionDBean> data;
    private DetectBean mDetectBean;// 带有检测项状态的bean

    private boolean initManualBackMicrophoneDetect = false; // 后置麦克风的流程控制
    private boolean initManualMicrophoneDetect = false;//一开始进来不放

    private String proxityDetectKey = "";// 接近光要监听两个不同的键值，做区分
    private String manualMicDetectItemKey = ""; // 手动检测麦克风的类型

    private WifiReceiver mWifiReceiver;

    /**
     * These flags are static, so they are shared by every helper instance and survive a new init.
     */
    public static boolean mIsStartBatchDetect;

    public static boolean mIsFinishBatchDetect;

    private String mState = null;

    private BluetoothHelper mBluetoothHelper;
    private XActivity activity;
    private MediaPlayer mPlayer;
    private TelephonyManager telephonyManager;
    private AudioManager audioManager;
    private TelecomManager telecomManager;
    private BatteryChangedReceiver mBatteryChangedReceiver;//充电状态的广播
    private String mKey = "";//记录当前的检测项
    private int mOptionId = -1;//手动检测的选项
    private AssistantDialog mAssistantDialog;
    private ProtagonistDialog mProtagonistDialog;
    private DetectBotHandler mDetectBotHandler;

    private boolean mIsManualOperation = false;


    /**
     * This must run before any detection call. isInit tests only the activity field, and most
     * methods here use the activity without a null check.
     */
    public void init(XActivity activity) {
        this.activity = activity;
        mHandler = new BatchDetectHelperHandler();
        mLightEvent = new LightEvent();
        // The light listener is registered with normal delay and stays registered; nothing in this
        // class unregisters it.
        mSensroMgr = (SensorManager) (UserRecycleApplication.instance
                .getSystemService(Context.SENSOR_SERVICE));
        mSensroMgr.registerListener(mLightEvent,
                mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);
        mWifiReceiver = new WifiReceiver();

        registSreenStatusReceiver();
        // 尚未订阅时才注册
        SubscriberBus bus = SubscriberBus.getDefault();
        boolean isRegistered;
        // The subscriber map is read while holding the bus's own lock, so the check sees a
        // consistent map; registering the same helper twice would deliver each event to it twice.
        synchronized (bus) {
            isRegistered = bus.subscriberTypes.containsKey(this);
        }
        if (!isRegistered)
            EventBusUtil.register(this);
        telephonyManager = (TelephonyManager) UserRecycleApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        telecomManager = (TelecomManager) UserRecycleApplication.instance.getSystemService(Context.TELECOM_SERVICE);
        mState = activity.getString(R.string.str_untestes);
        mBluetoothHelper = new BluetoothHelper(activity);
        this.audioManager = (AudioManager) UserRecycleApplication.instance.getSystemService(Context.AUDIO_SERVICE);
        mDetectBotHandler = new DetectBotHandler();

    }

    public boolean isInit() {
        return activity != null;
    }

    /**
     * The click listener is detached before dismissing, so a click that is still queued cannot
     * reach the helper. The field is cleared even when no dialog was shown.
     */
    public void dismissDialog8() {
        if (mAssistantDialog != null) {
            mAssistantDialog.onCommonDlgBtnClickListener = null;
            mAssistantDialog.dismiss();
        }
        mAssistantDialog = null;
    }

    /**
     * Same pattern as dismissDialog8, applied to the protagonist dialog.
     */
    public void dismissDialog10() {
        if (mProtagonistDialog != null) {
            mProtagonistDialog.assistentBtnOnClickListener = null;
            mProtagonistDialog.dismiss();
        }
        mProtagonistDialog = null;
    }

    /**
     * 开始检测多点触控
     */
    public void detectRandomFiveTouch() {
        Intent intent = new Intent(activity, FiveTouchDetectActivity2.class);
        intent.putExtra(XActivity.class.getSimpleName(), mDetectBean);
        // Request code 111 is shared with the five-touch manual screen, so the result handler
        // cannot tell the two apart by code alone.
        activity.startActivityForResult(intent, 111);
    }

    public void detection(int position, String detectType) {
        //检测中
        sendMessage(2);
        obtainBean(position);
        // This flag has to be set before jumpBatchDetectItem runs, because the secondary screen
        // branch is only taken in manual operation.
        mIsManualOperation = true;
        // A manual run marks the batch as finished, so handleNettyDisconnect will not open the
        // waiting page while the user is detecting by hand.
        mIsFinishBatchDetect = true;
        if (mBean != null) {
            mBean.setDetectType(detectType);
            // The previous status is kept in mState before the bean is reset to "not detected
            // yet".
            mState = mBean.getDetectStatu();
            mBean.setDetectStatu(activity.getString(R.string.notDetectYet));
            Logger.d("BatchDetectHelper---mBean != null,mBean==" + mBean.toString());
        } else {
            Logger.d("BatchDetectHelper---mBean == null");
        }
        //已完成检测
        sendMessage(3);

        // The follow-up message is posted 200 ms later, after the two status messages above have
        // been queued.
        sendHandleMessage(1, null, 200);
    }

    /**
     * 获取手机型号
     */
    public String getPhoneProductModel() {
        return getSystemProperty("ro.product.model");
    }


    /**
     * 获取每个事务对应的问题
     */
    public final void findOptionId(String str) {
        // With a null mBean or empty data, nothing changes, and mOptionId keeps its last value (-1
        // if never set).
        if (mBean != null) {
            data = mBean.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    mReponseOptionBean4 = data.get(i);
                    // Every option before the match is reset to -1. The loop stops at the first
                    // option whose isNormal fits, so later options keep their earlier state.
                    mReponseOptionBean4.setAlreadyDetect(-1);
                    // Only the exact strings "正常" and "不正常" select an option. Any other text still
                    // resets every option to -1 and leaves mOptionId unchanged.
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
        // The result bean takes priority. The detect bean's operation key is used only when no
        // result bean exists, and null is returned when neither is available.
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
            // Type 1 marks a launch from manual detection and type 2 a launch from the machine
            // detection list. For any other activity the extra is left out.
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
            // The proximity flow listens for two different keys, and this field records which one
            // is active.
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
            // Clearing this flag restarts the front microphone flow. manualMicDetectItemKey tells
            // later handlers which microphone is under test.
            initManualMicrophoneDetect = false;
            if (mPlayer == null)
                mPlayer = new MediaPlayer();

            // If the player is still playing, the request is dropped, so tapping twice does not
            // start a second playback. The flag reset above has already happened by then.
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
            // The receiver object is reused across runs, not recreated each time.
            if (mBatteryChangedReceiver == null) {
                mBatteryChangedReceiver = new BatteryChangedReceiver();
            }
            // Message 24 is posted 3 seconds ahead. The receiver is registered only if an activity
            // is attached, so a non-null activity is required for the charging result.
            sendHandleMessage(24, null, 3000);
            if (activity != null)
                activity.registerReceiver(mBatteryChangedReceiver, getFilter());
        } else if ("simCard1Switch".equals(key)) { // SIM 卡1
            // The SIM result is stored and uploaded right away, with 1 meaning present and 0
            // meaning absent; no screen is opened.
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
            // The title page is started first, and the current thread blocks 500 ms before the
            // rear camera check begins. An interrupt during the wait is rethrown unchecked.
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
            // Any activity that is not ManualDetectActivity is sent as type 2 here. The screen,
            // shell and key branches instead send no type for activities other than the two known
            // ones.
            int type = 0;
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
            Logger.d("未知检测项:" + key);
        }
    }

    private LightEvent mLightEvent = null;// 光感监听

    private SensorManager mSensroMgr = null;

    /**
     * Sets mIsLightDetect when the ambient light reading changes between two consecutive sensor
     * events.
     */
    public class LightEvent implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first reading only seeds both stored values, so a single sample can never count
            // as a change in light.
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            } else {
                mFirstLightValue = event.values[0];
                // Once any two consecutive readings differ, mIsLightDetect stays true; this
                // listener never resets it, so a later steady light does not clear it.
                if (!mIsLightDetect) {
                    // Exact float comparison is used: any change at all, however small, counts as
                    // detected light.
                    if (mFirstLightValue != mTwoLightValue) {
                        mIsLightDetect = true;
                    }
                }
                mTwoLightValue = mFirstLightValue;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    //Netty断开时，批量检测未完成则切换到中断页面
    public void handleNettyDisconnect() {
        Logger.d("Netty断开，跳到中断页面" + " mIsFinishBatchDetect:" + mIsFinishBatchDetect + "  mIsStartBatchDetect" + mIsStartBatchDetect);
        // A finished batch ignores disconnects. The waiting page with code 102 opens only if a
        // batch was started and has not finished.
        if (mIsFinishBatchDetect) {
            return;
        }
        if (mIsStartBatchDetect) {
            startWaitingAct(102);
        }
    }

    /**
     * Only the base Handler behaviour runs here; this subclass handles no message types of its
     * own.
     */
    public class DetectBotHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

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
        // The signal strength listener is torn down right after the first probe, so the fallback
        // probe below runs without it.
        boolean hasSim = DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_0);
        DetectBotUtil.onDestorySimSignalStrengthsListener();

        // The fallback result only counts if it also left an operator name or carrier name behind.
        // If both are empty, the SIM is reported missing even when detectSimByOther returned true.
        if (!hasSim) {
            hasSim = DetectBotUtil.detectSimByOther(Constants.SIM_SLOT_INDEX_0);
            if (TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.networkOperatorName1) && TextUtils.isEmpty(com.dortavex.userrecycle.utils.Constants.sCarrierName)) {
                hasSim = false;
            }
        }

        // Both names are cleared after every check so a value from this run cannot make the next
        // SIM check pass. sCarrierName is shared with hasDetectSim2, so the two checks also reset
        // each other's carrier name.
        com.dortavex.userrecycle.utils.Constants.networkOperatorName1 = "";
        com.dortavex.userrecycle.utils.Constants.sCarrierName = "";
        return hasSim;
    }


    public boolean hasDetectSim2() {

        // Same steps as hasDetectSim1, applied to the second slot and networkOperatorName2.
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

    public void disconnectNettyClient() {
        // This value is read but has no effect on the steps below.
        boolean running = ForegroundService.running;
        ForegroundService instance = ForegroundService.instance;
        if (instance != null) {
            // 断开TCP 连接
            Logger.d("stopNettyClient： 断开客户端--" + (instance.nettyClient != null ? Boolean.valueOf(instance.nettyClient.getConnectStatus()) : null), new Object[0]);
            if (instance.nettyClient != null) {
                instance.nettyClient.stopReconnect();
            }

            boolean aBoolean = false;
            if (instance.nettyClient != null) {
                aBoolean = instance.nettyClient.getConnectStatus();
            }
            // Teardown runs only while the client reports a connection. Reconnecting is stopped
            // first, in every case, so a dropped link is not reopened during teardown.
            if (aBoolean) {
                if (instance.nettyClient != null) {
                    instance.nettyClient.disconnect();
                }
                if (instance.nettyClient != null) {

                    instance.nettyClient.setListener(null);
                }
                // The shared client reference is cleared only after the listener is removed, so no
                // callback reaches a client that is being discarded.
                DetectBotUtil.setNettyTcpClient(null);
            }
        }
    }
}
