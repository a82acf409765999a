/*
 * Builds and shows a batch-detection pairing screen. Device details (serial number, IMEI, Wi-Fi IP
 * and the NettyTcpServer port) go into a QRCodeBatchBean, are serialized to JSON and drawn as the
 * same QR code in six image views, while labels track Wi-Fi, SIM cards, battery and the connected
 * machine. initData registers a broadcast receiver and an EventBus subscriber and asks the
 * presenter for the Wi-Fi list and brightness config; the show* callbacks then join a listed
 * network, set brightness and fill MainModel with detection items. Netty events and EventCallback
 * ids forward client messages to BatchDetectHelper, upload Wi-Fi, Bluetooth and charging results,
 * or leave for another activity.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.QRCodeBatchBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.WifiBean;
import com.dortavex.userrecycle.bean.reponse.SpecifyWifiBean;
import com.dortavex.userrecycle.bean.reponse.NettyMessageResponseData;
import com.dortavex.userrecycle.bean.reponse.QuestionChildClassifyDTOListBean;
import com.dortavex.userrecycle.bean.reponse.ReponseCoordinatesMapBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseBatchOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.eventbus.event.NettyServiceEvent;
import com.dortavex.userrecycle.mainmvp.home.Main2Activity;
import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.mainmvp.home.deliverystorage.DeliveryStorageActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchAutoDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.WifiUtil;
import com.dortavex.userrecycle.views.KtWifiAutoDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The show* and on* overrides are the QRCodeView2 callbacks through which MainHomePresenter
 * reports its loads back; the ones with empty bodies mean those results have no effect on this
 * screen.
 */
public class QRCodeBatchActivity extends XActivity<MainHomePresenter> implements QRCodeView2{
    @BindView(R.id.rl_top_bar)
    LinearLayout llTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.iv5)
    ImageView mIv5;
    @BindView(R.id.iv6)
    ImageView mIv6;
    @BindView(R.id.tv_mac)
    TextView mTvMac;
    @BindView(R.id.tv_2)
    TextView mIpPortTv;

    @BindView(R.id.ll_machine)
    LinearLayout mLlMachine;
    @BindView(R.id.tv_machine)
    TextView mTvMachine;
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    @BindView(R.id.tv_connectWifi)
    TextView mTvConnectWifi;
    @BindView(R.id.tv_simCard1)
    TextView mTvSim1;
    @BindView(R.id.tv_simCard2)
    TextView mTvSim2;
    //质检单号
    @BindView(R.id.tv_qualityInspectionCode)
    TextView mTvQualityInspection;
    //当前电量
    @BindView(R.id.tv_electricQuantity)
    TextView mTvElectricQuantity;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Payload of the QR code. QrCodeRefreshRunnable rewrites its IP, port, serial, IMEI and flags
     * on every run before serializing it, while the quality-inspection code is set once in
     * initData from MainModel.
     */
    public final QRCodeBatchBean batchBean = new QRCodeBatchBean();
    public List<WifiBean> wifiList;
    /**
     * Created on the main thread with the activity, so the 2 s Wi-Fi checks and the disconnect
     * label update posted here run on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Set true once either connect routine finds the current SSID in wifiList; nothing in this
     * class sets it back to false.
     */
    public boolean wifiConnected = false;
    /**
     * Set by ConnectionStateReceiver on a Wi-Fi CONNECTED broadcast and never reset; MainHandler
     * message 5 uploads it as the wifiSwitch result, true becoming 1 and false 0.
     */
    public boolean wifiConnectedByBroadcast = false;
    /**
     * Static defaults for the target network. showSpecifyWifi overwrites both with the first entry
     * of the server list, and because they are static that value carries over to later instances
     * of this activity.
     */
    public static String wifiSsid = "示例WiFi_5G";
    public static String wifiPassword = "YOUR_WIFI_PASSWORD";
    /**
     * Last SSID seen, written by the receiver, updateWifiStatus and the connect routines;
     * isCurrentWifiInList strips its quotes in place before comparing it.
     */
    public String currentSsid = "";
    /**
     * Mirrors onResume and onPause; the receiver redraws the QR code on a Wi-Fi connection only
     * while this is true.
     */
    public boolean isResumed = false;
    /**
     * Log marker only: the receiver switches it to note a Wi-Fi-triggered refresh, and
     * QrCodeRefreshRunnable logs it once and then restores the default text.
     */
    public String urlSourceHint = "从其他地方发送数据**更新二维码";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mTitleBackIv;

    public ConnectionStateReceiver connectionReceiver;
    /**
     * Static so the static MainHandler can reschedule through it. Message codes: 2 refreshes SIM
     * labels every 3 s, 3 enables brightness polling, 4 polls brightness every 500 ms, 5, 6 and 7
     * upload the Wi-Fi, Bluetooth and wired-charging results. onDestroy nulls it, which ends the
     * message 2 loop.
     */
    public static MainHandler mainHandler5;
    public String machineId;
    public BatchDetectHelper batchDetectHelper;
    public QrCodeRefreshRunnable qrRefreshRunnable;
    public ResponseClientRunnable responseRunnable;
    public MachineNameRunnable machineNameRunnable;
    public boolean hasManualResult = false;
    /**
     * Next position in wifiList to try; both connect routines advance it by one per attempt and
     * reset it to 0 whenever they stop.
     */
    public int wifiIndex = 0;
    /**
     * Guards the manual connect button; it stays true until connectWifiSequentially reaches a
     * match or runs out of entries.
     */
    public boolean isConnecting = false;
    // 屏幕亮度监听
    public int screenBrightness = -1;
    public int lastBrightness = -1;
    /**
     * Shared by the three failure paths of the brightness config load. loadBrightness is requested
     * again while the count after incrementing is below 5, so at most four retries follow the
     * first request.
     */
    public int configRetries = 0;
    /**
     * Stays false until message 3 arrives after a config response with data, so message 4 polls
     * change nothing before the server brightness has been applied.
     */
    public boolean brightnessReady = false;
    /**
     * Retry counters for MainHandler messages 5, 6 and 7 respectively; each goes back to 0 once
     * the stored item list is found.
     */
    public int wifiUploadRetries = 0;
    public int bluetoothUploadRetries = 0;
    public int wiredChargeUploadRetries = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qr_code_batch_layout;
    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.main_text_title);
        // The receiver handles battery, Wi-Fi state and connectivity broadcasts and is
        // unregistered in onDestroy; it must exist before the QR runnable it posts.
        connectionReceiver = new ConnectionStateReceiver();
        IntentFilter i = new IntentFilter();
        i.addAction(Intent.ACTION_BATTERY_CHANGED);
        i.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        i.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, i);
        MainModel mainModel = (MainModel) ModelProvider.getModel();
        String QualityInspectionCode = mainModel.getQualityInspectionCode();
        batchBean.setQualityInspectionCode(QualityInspectionCode);
        qrRefreshRunnable = new QrCodeRefreshRunnable();
        responseRunnable = new ResponseClientRunnable();
        mTvMac.setText(WifiUtil.obtainLocalMacAddressFromIp());

        String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        mTvQualityInspection.setText(orderNo);


        // This registration is what delivers NettyServiceEvent to handleNettyServiceEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // BatchDetectHelper is a shared singleton, so init runs only when it has not been
        // initialized yet and otherwise the existing instance is reused as is.
        batchDetectHelper = BatchDetectHelper.getInstance();
        if (!this.batchDetectHelper.isInit()) {
            this.batchDetectHelper.init(this);
        }

        // Shows the same IP and port that the QR payload carries; QrCodeRefreshRunnable rewrites
        // this label on every run.
        mIpPortTv.setText(getString(R.string.follow_and_scan_ip_port) + WifiUtil.obtainWifiIpAddress(this) + ":" + NettyTcpServer.port);
        machineNameRunnable = new MachineNameRunnable();
        //完成文案和loading样式的设置
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = getString(R.string.text_exchange_state);
        loadingDialog = builder.build();

        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Created before the presenter loads below, since showBaseConfig schedules message 3 on it
        // and skips that when it is null.
        mainHandler5 = new MainHandler(this);

        getPresenter().loadSpecifyWiFi();
        Constants.DETECT_TYPE = "4";
        // SIM labels are filled at once; message 2 three seconds later starts the repeating
        // refresh, whose runs update the labels only while resumed is true.
        updateSimStatus();
        if (resumed) {
            updateSimStatus();
        }
        if (null != mainHandler5) {
            mainHandler5.sendEmptyMessageDelayed(2, 3 * 1000);
        }
        updateWifiStatus();
        // 记录初始亮度
        try {
            // Baseline for the 500 ms brightness poll; if reading the setting throws, both values
            // stay -1.
            screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // ignore
        }
        lastBrightness = screenBrightness;
        // 通过接口加载屏幕亮度配置
        getPresenter().loadBrightness();
    }


    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final MainHomePresenter createPresenter() {
        return new MainHomePresenter();
    }

    @Override
    public final void hideLoading() {
    }

    public final class ConnectionStateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    // A connected Wi-Fi network refreshes the label and SSID and, while resumed,
                    // redraws the QR code, since the code embeds the Wi-Fi IP. Any other network
                    // state only updates the Wi-Fi label, and only after the first QR refresh has
                    // cleared isFirst.
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        Log.i("TAG", "连接成功!");
                        if(info.getType() == ConnectivityManager.TYPE_WIFI){
                            updateWifiStatus();
                            wifiConnectedByBroadcast = true;
                            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = manager.getConnectionInfo();
                            currentSsid = wifiInfo.getSSID();
                            Logger.d(logTag + "--当前连接的WiFi名称：" + currentSsid);
                            urlSourceHint = "从监听wifi这里发送数据**更新二维码";
                            if (isResumed) {
                                mIv.post(qrRefreshRunnable);
                            }
                        }
                    } else {
                        if (!isFirst) {
                            updateWifiStatus();
                        }
                    }
                }
                return;
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                // The percentage is level divided by scale, truncated: level 87 with scale 100
                // gives 0.87 and shows 87%.
                float p = (float) level / (float) scale;
                mTvElectricQuantity.setText((int) (100 * p) + "%");
            }
        }
    }

    /**
     * True until the first QR refresh; that run starts the Netty server, and until then the
     * receiver ignores non-connected broadcasts.
     */
    public boolean isFirst = true;

    public final class QrCodeRefreshRunnable implements Runnable {

        @Override
        public final void run() {
            Logger.d(logTag + ",ImageBitmapRunnable,run,mIsFirst--" + isFirst);

            @SuppressLint("MissingPermission") String imei = "";
            // The serial number is read only with READ_PHONE_STATE granted and is empty otherwise:
            // Build.getSerial on API 26 and up, Build.SERIAL on 24 and 25, and the ro.serialno
            // system property through reflection on older releases, any failure falling back to an
            // empty string.
            if (ContextCompat.checkSelfPermission(QRCodeBatchActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    try {
                        imei = Build.getSerial();
                    }catch (Exception e){
                        imei ="";
                    }
                }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    imei = Build.SERIAL;
                }else{
                    // 通过系统属性读取序列号
                    try {
                        Class c = Class.forName("android.os.SystemProperties");
                        Method get = c.getMethod("get", String.class);
                        imei = (String) get.invoke(c, "ro.serialno");
                    } catch (Exception e) {
                        e.printStackTrace();
                        imei = "";
                    }
                }
            }
            Log.i("SERIAL_NUM",imei);

            // The bitmap size comes from mIv's measured size and is used for all six views, so
            // every view gets a code drawn at the first view's size.
            int w = mIv.getMeasuredWidth();
            int h = mIv.getMeasuredHeight();
            String wifiIP = WifiUtil.obtainWifiIpAddress(QRCodeBatchActivity.this);
            batchBean.setIp(wifiIP);
            Logger.d(logTag + "--WIFI IP=" + WifiUtil.obtainWifiIpAddress(QRCodeBatchActivity.this) + "--" + urlSourceHint);
            urlSourceHint = "从其他地方发送数据**更新二维码";
            batchBean.setPort(NettyTcpServer.port);

            batchBean.setSerialNumber(imei);
            batchBean.setPhoneType(0);
            String mImei = ValueSettingHelper.Companion.getIMEI_CODE();
            batchBean.setImei(mImei);
            PhoneSignalDetector.getInstance().isSimReady(QRCodeBatchActivity.this);
            batchBean.setPlugCard(1);
            batchBean.setHasPassword(0);
            Gson gson = new Gson();
//            使用 Gson 将对象转换为json字符串
            String url = gson.toJson(batchBean);
            mIpPortTv.setText(getString(R.string.follow_and_scan_ip_port) + WifiUtil.obtainWifiIpAddress(QRCodeBatchActivity.this) + ":" + NettyTcpServer.port);
            DetectBotUtil.log("QRCodeBatchActivity", "二维码的URL=" + url);
            mIv.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            mIv2.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            mIv3.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            mIv4.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            mIv5.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            mIv6.setImageBitmap(DetectBotUtil.generateBitmap(url, w, h));
            // Only the first run starts the Netty server, and only if ForegroundService has an
            // instance at that moment; later runs just redraw the codes.
            if (isFirst) {
                isFirst = false;
                if (wifiConnected || hasManualResult) {
                }
                Logger.d(logTag, "startService open");
                if (null != ForegroundService.instance) {
                    ForegroundService.instance.startNettyServer();
                }
            }
        }
    }

    /**
     * One instance is reused: handleNettyServiceEvent writes message and index just before posting
     * it, so a run delivers whatever was written last. Messages reach BatchDetectHelper only while
     * MainModel's detect-activity list is empty; otherwise they are only logged.
     */
    public final class ResponseClientRunnable implements Runnable {
        public String message;
        public int index;

        @Override
        public final void run() {
            if (((MainModel) ModelProvider.getModel()).getListDetectActivity().size() > 0) {
                Logger.d(logTag + ",ResponseClientRunnablem,getListDetectActivity().size()>0,msg==" + message);
            } else {
                Logger.d(logTag + ",ResponseClientRunnable,mHelper.onMessageResponseClient,msg==" + message);
                if (batchDetectHelper != null) {
                    batchDetectHelper.onMessageResponseClient(message, index);
                }
            }

        }
    }

    public final class MachineNameRunnable implements Runnable {
        @Override
        public final void run() {
            // Posted to mIv, so the label changes on the UI thread after handleNettyServiceEvent
            // stores machineId.
            mTvMachine.setText(getString(R.string.connected1) + machineId + getString(R.string.connected2));
        }
    }

    /**
     * With EventBus's default POSTING mode this runs on the thread that posted the event, which is
     * why each UI change here is posted to a view or to handler instead of being applied directly.
     */
    @Subscribe
    public void handleNettyServiceEvent(NettyServiceEvent event) {
        Logger.d(logTag + "handleNettyServiceEvent: " + event.getCode() + " msg:" + event.getData());
        if ("CODE_GET_MACHINE_ID".equals(event.getCode())) {
            machineId = event.getData().toString();
            mIv.post(machineNameRunnable);
        } else if ("CODE_MESSAGE_RESPONSE".equals(event.getCode())) {
            NettyMessageResponseData messageResponseData = (NettyMessageResponseData) event.getData();
            String msg = messageResponseData.getMsg();
            int index = messageResponseData.getIndex();
            // Every response message is parsed as a DetectBean. An AppDisconnect with detectResult
            // 0 tears down the helper and moves to DeliveryStorageActivity; any other operation is
            // handed to ResponseClientRunnable along with its connection index.
            DetectBean detectBean = UserRecycleApplication.gson.fromJson(msg, DetectBean.class);
            DetectBean.DetectInteriorBean detectResultBean = detectBean.getData();
            String operationId = detectResultBean.getOperationId();
            Logger.d("--QRCodeBatchActivity--onMessageResponseClient--msg" + msg + ",operationId=" + operationId);
            if (operationId.equalsIgnoreCase("AppDisconnect")) {
                int detectResult = detectBean.getDetectResult();

                Logger.d("--QRCodeBatchActivity--onMessageResponseClient--detectResult" + detectResult);
                if (detectResult == 0) {
                    if(batchDetectHelper!=null){
                        // The helper is unregistered and detached from DetectBotUtil before its
                        // data is cleared and the field nulled; with the field null, later
                        // callbacks in this class skip it.
                        batchDetectHelper.unregister();
                    }
                    DetectBotUtil.setDetectHelper(null);
                    if (null != batchDetectHelper) {
                        batchDetectHelper.clearData();
                        batchDetectHelper = null;
                    }
                    Intent intentScreen = new Intent(QRCodeBatchActivity.this, DeliveryStorageActivity.class);
                    startActivity(intentScreen);
                    this.finish();
                }
            } else {
                Logger.d("--QRCodeBatchActivity--onMessageResponseClient--mResponseClientRunnable" + msg);
                if (null != responseRunnable) {
                    responseRunnable.message = msg;
                    responseRunnable.index = index;
                    mIv.post(responseRunnable);
                }
            }
        } else if ("CODE_NETTY_DISCONNECT".equals(event.getCode())) {
            handler.post(() -> {
                mTvMachine.setText("未连接机器");
            });
            // After the label is reset, the helper gets its own chance to react to the lost link,
            // if it still exists.
            if (null != batchDetectHelper) {
                batchDetectHelper.handleNettyDisconnect();
            }
        }
    }

    /**
     * Holds the activity weakly so delayed messages in the queue do not keep a finished activity
     * alive; cases 2 to 4 skip their work when it has been collected.
     */
    public static final class MainHandler extends Handler {
        public final WeakReference<QRCodeBatchActivity> activityRef;

        public MainHandler(QRCodeBatchActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            QRCodeBatchActivity a = activityRef.get();

            switch (message.what) {
                case 1:
                    if (null != a) {
                    }
                    break;
                case 2:// 刷新SIM卡状态
                    if (null != a) {
                        // The loop keeps rescheduling every 3 s while the activity exists but
                        // updates labels only while resumed; it ends once onDestroy nulls
                        // mainHandler5 or the activity is collected.
                        if (a.resumed) {
                            a.updateSimStatus();
                        }
                        if (null != mainHandler5)
                            mainHandler5.sendEmptyMessageDelayed(2, 3 * 1000);
                    }
                    break;
                case 3:// 接口返回后，允许开始循环检测亮度变化
                    if (null != a) {
                        a.brightnessReady = true;
                    }
                    break;
                case 4:// 屏幕亮度监听（每500ms）
                    // Message 4 reschedules itself every 500 ms even before brightnessReady is
                    // set; only the window update waits for it. onPause removes queued 4s and
                    // onResume restarts the loop.
                    if (null != a && a.brightnessReady) {
                        try {
                            a.screenBrightness = Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                        } catch (Exception e) {
                            // ignore
                        }
                        // The window is touched only when the polled value changed since the last
                        // poll, so the brightness from showBaseConfig holds until the system
                        // setting itself changes.
                        if (a.lastBrightness != a.screenBrightness) {
                            if (a.screenBrightness != -1) {
                                try {
                                    Window window = a.getWindow();
                                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                                    // The polled system value (0..255) is divided by 255 to get
                                    // the window's 0..1 scale, so a reading of 255 becomes 1.0. The
                                    // value -1 is skipped, which keeps the window's current
                                    // brightness.
                                    layoutParams.screenBrightness = a.screenBrightness / 255f;
                                    window.setAttributes(layoutParams);
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                            a.lastBrightness = a.screenBrightness;
                        }
                    }
                    sendEmptyMessageDelayed(4, 500);
                    break;
                case 5://wifi
                    // Uploads wait for bot_all_list, which showOptions writes. While it is missing
                    // the check repeats after 1 s as long as the counter is below 3, so the first
                    // check plus three retries make four checks before it gives up; only a later
                    // check that finds the list resets the counter.
                    String bot_AllStr = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                    if (TextUtils.isEmpty(bot_AllStr)) {
                        Logger.d(a.logTag + "--BOT_ALL_LIST=null，上传wifi为空");
                        if (a.wifiUploadRetries < 3) {
                            sendEmptyMessageDelayed(5, 1000);
                        }
                        a.wifiUploadRetries++;
                    } else {
                        a.wifiUploadRetries = 0;
                        Logger.d(a.logTag + "--BOT_ALL_LIST!=null，wifi==" + bot_AllStr);
                        // The Wi-Fi result is 1 only if a Wi-Fi CONNECTED broadcast has been
                        // received since this activity was created.
                        RequestUploadDetectResultHelper.requestUploadDetectResult(a.wifiConnectedByBroadcast ? 1 : 0, a.logTag, "wifiSwitch", null);
                        Logger.i("已上传WIFI结果");
                    }
                    break;
                case 6://蓝牙
                    String bot_AllStr2 = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                    if (TextUtils.isEmpty(bot_AllStr2)) {
                        Logger.d(a.logTag + "--BOT_ALL_LIST=null，上传蓝牙为空");
                        if (a.bluetoothUploadRetries < 3) {
                            sendEmptyMessageDelayed(6, 1000);
                        }
                        a.bluetoothUploadRetries++;
                    } else {
                        a.bluetoothUploadRetries = 0;
                        Logger.d(a.logTag + "--BOT_ALL_LIST!=null，蓝牙==" + bot_AllStr2);
                        Logger.i("已上传蓝牙结果");
                        // The Bluetooth result is 1 when the device has a default Bluetooth
                        // adapter and 0 when it has none.
                        RequestUploadDetectResultHelper.requestUploadDetectResult(BluetoothAdapter.getDefaultAdapter() != null ? 1 : 0, a.logTag, "bluetoothSwitch", null);
                    }
                    break;
                case 7://有线充电
                    String bot_AllStr3 = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                    if (TextUtils.isEmpty(bot_AllStr3)) {
                        Logger.d(a.logTag + "--BOT_ALL_LIST=null，上传有线充电为空");
                        if (a.wiredChargeUploadRetries < 3) {
                            sendEmptyMessageDelayed(7, 1000);
                        }
                        a.wiredChargeUploadRetries++;
                    } else {
                        a.wiredChargeUploadRetries = 0;
                        Logger.d(a.logTag + "--BOT_ALL_LIST!=null，有线充电==" + bot_AllStr3);
                        Logger.i("已上传有线充电结果");
                        // The wired-charging result is always uploaded as 0 from here.
                        RequestUploadDetectResultHelper.requestUploadDetectResult(0, a.logTag, "wiredCharging", null);
                    }
                    break;
                default:
                    if (a != null) {
                    }
                    break;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 获取传递过来的数据 这里使用getSerializableExtra获取传递过来的类对象数据
        String value = intent.getStringExtra("QRCODE_ACTIVITY_KEY");
        Serializable serializable = intent.getSerializableExtra("QRCODE_ACTIVITY_KEY_2");
        if (null != serializable) {
            DetectBean detectBean = (DetectBean) serializable;
        }
        if (TextUtils.isEmpty(value)) {
            DetectBotUtil.log("QRCodeBatchActivity", "执行onNewIntent--value=null");
        } else {
            DetectBotUtil.log("QRCodeBatchActivity", "执行onNewIntent--value=" + value);

        }
    }


    @Override
    public final void onConnectSuccess() {
    }

    @Override
    public final void showSpecifyWifiStatus(ResultBean<SpecifyWifiBean> result) {

    }

    @Override
    public final void showSpecifyWifi(ResultBean<SpecifyWifiBean> result) {
        Logger.d(logTag + "--requestSpecifyWiFiSuccess");
        // Only a 200 response is processed; any other code shows the server message in a toast and
        // no connection attempt is made.
        if (200 == result.getCode()) {
            SpecifyWifiBean specifyWifiBean = result.getData();
            String wifiStr = specifyWifiBean.getValue();
            if (!TextUtils.isEmpty(wifiStr)) {
                boolean isObj = false;
                // Parsing with JSONArray only decides whether the value is an array; the list
                // itself is built by Gson. A non-array value leaves wifiList as it was, yet
                // connectWifiAuto still runs afterwards.
                try {
                    JSONArray array = new JSONArray(wifiStr);
                    isObj = true;
                } catch (Exception e) {
                }
                // 如果wifiStr是数组
                if (isObj) {
                    // WIFI列表数据
                    wifiList = GsonUtil.fromJson(wifiStr, new TypeToken<List<WifiBean>>() {
                    }.getType());
                    if (null != wifiList && wifiList.size() > 0) {
                        // Only the first entry replaces the static SSID and password, while
                        // connectWifiAuto walks the whole list.
                        wifiSsid = wifiList.get(0).getName();
                        wifiPassword = wifiList.get(0).getPassword();
                    }
                } else {
                    Logger.d(logTag + "--wifi数据有问题9999");
                }
            } else {
                //如果wifiStr是空的话
                Logger.d(logTag + "--wifi数据有问题9999");
            }
            Logger.d(logTag + "requestSpecifyWiFiSuccess,SSID3==" + wifiSsid);
            connectWifiAuto();
        } else {
            showHintToast(result.getMsg());
        }
    }

    @OnClick({R.id.tv_connectWifi, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvConnectWifi:
                if (isConnecting) {
                    return;
                }
                // isConnecting is cleared by connectWifiSequentially when it finds a match or runs
                // out of entries, so taps in between are ignored.
                isConnecting = true;
                connectWifiSequentially();
                break;
            case R.id.mTitleBackIv:
                // Leaving through the title bar disconnects the foreground service's Netty link
                // before finishing, as the back key does in onKeyDown.
                boolean r = ForegroundService.running;
                if (null != ForegroundService.instance) {
                    ForegroundService.instance.disconnectNetty();
                }
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * When the current SSID is not listed, each remaining wifiList entry is tried: the current
     * connection is dropped, the entry is joined and the SSID is checked again after 2 s,
     * recursing on failure. Example with list A, B and current C: A is tried (index 1), then B
     * (index 2); with the index past the end it resets to 0 and, 2 s later, shows KtWifiAutoDialog
     * if some Wi-Fi is connected. A listed SSID or an empty list only resets the index.
     */
    public final void connectWifiAuto() {
        if (!isCurrentWifiInList()) {
            if (null != wifiList && wifiList.size() > 0) {
                if (wifiIndex <= wifiList.size() - 1) {
                    WifiUtil.disableWifiConnection(this);
                    String ssidName = wifiList.get(wifiIndex).getName();
                    String wifiPassword = wifiList.get(wifiIndex).getPassword();
                    wifiIndex++;
                    WifiUtil.connectToWifi(this, ssidName, wifiPassword);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentSsid = WifiUtil.getConnectWifiSsid(QRCodeBatchActivity.this);
                            Logger.d(logTag + "--connectWifiAuto3==mCurrentSSID=" + currentSsid);
                            if (!isCurrentWifiInList()) {
                                connectWifiAuto();
                            } else {
                                wifiIndex = 0;
                                updateWifiStatus();
                            }
                        }
                    }, 2 * 1000);
                } else {
                    wifiIndex = 0;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (WifiUtil.isConnectToWiFiAlready(QRCodeBatchActivity.this)) {
                                KtWifiAutoDialog.show2(QRCodeBatchActivity.this.getSupportFragmentManager(),
                                        new BatchRefreshClickListener(QRCodeBatchActivity.this),
                                        new SilentClickListener(), "");
                            } else {
                                Logger.d(logTag + "--connectWifiAuto3--网络异常");
                            }
                        }
                    }, 2 * 1000);
                }
            } else {
                wifiIndex = 0;
            }
        } else {
            wifiConnected = true;
            wifiIndex = 0;
        }
    }

    /**
     * Same walk as connectWifiAuto, for the manual button, except that it stops without a dialog
     * when the list is exhausted and clears isConnecting on every stopping path.
     */
    public final void connectWifiSequentially() {
        if (!isCurrentWifiInList()) {
            if (null != wifiList && wifiList.size() > 0 && wifiIndex <= wifiList.size() - 1) {
                WifiUtil.disableWifiConnection(this);
                String ssidName = wifiList.get(wifiIndex).getName();
                String wifiPassword = wifiList.get(wifiIndex).getPassword();
                wifiIndex++;
                WifiUtil.connectToWifi(this, ssidName, wifiPassword);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentSsid = WifiUtil.getConnectWifiSsid(QRCodeBatchActivity.this);
                        Logger.d(logTag + "--connectWifiAuto4==mCurrentSSID=" + currentSsid);
                        if (!isCurrentWifiInList()) {
                            connectWifiSequentially();
                        } else {
                            wifiIndex = 0;
                            isConnecting = false;
                            updateWifiStatus();
                        }
                    }
                }, 2 * 1000);
            } else {
                wifiIndex = 0;
                isConnecting = false;
            }
        } else {
            wifiIndex = 0;
            isConnecting = false;
            wifiConnected = true;
        }
    }
    public final boolean isCurrentWifiInList() {
        // Quotes are removed because WifiInfo.getSSID wraps UTF-8 names in double quotes; the
        // result is stored back into currentSsid and then compared exactly and case-sensitively
        // with each listed name, and an empty SSID never matches.
        currentSsid = currentSsid.replace("\"", "");
        if (TextUtils.isEmpty(currentSsid)) {
            return false;
        }
        if (null != wifiList && wifiList.size() > 0) {
            for (int i = 0; i < wifiList.size(); i++) {
                String ssidName = wifiList.get(i).getName();
                Logger.d("wifiName" + ssidName);
                if (currentSsid.equals(ssidName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void refreshQrCode(String msg) {
        DetectBotUtil.log("QRCodeBatchActivity", "执行" + msg + "方法");
        // Called from onResume and for EventCallback id 15; the QR rebuild waits in mIv's queue
        // while the Wi-Fi label updates immediately.
        mIv.post(qrRefreshRunnable);
        updateWifiStatus();
    }

    @Override
    public final void showBaseConfig(ResultBean<SpecifyWifiBean> result) {
        if (200 == result.getCode()) {
            if (result.getData() != null) {
                String value = result.getData().getValue();
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // The value is read as a percentage and truncated, so "80" or "80.5"
                        // becomes 80 and sets the window to 0.8; -1 leaves the window brightness
                        // unchanged and a non-numeric value is ignored.
                        int brightness = (int) Double.parseDouble(value);
                        if (brightness != -1) {
                            // 获取当前窗口对象
                            Window window = this.getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            float screenBrightness = brightness / 100f;
                            layoutParams.screenBrightness = screenBrightness;
                            window.setAttributes(layoutParams);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // Message 3 follows 1 s later whenever data arrived, even if parsing failed, and
                // turns on the 500 ms brightness polling.
                if (null != mainHandler5) {
                    mainHandler5.sendEmptyMessageDelayed(3, 1 * 1000);
                }
            } else {
                configRetries++;
                if (configRetries < 5) {
                    this.getPresenter().loadBrightness();
                }
            }
        } else {
            configRetries++;
            if (configRetries < 5) {
                this.getPresenter().loadBrightness();
            }
        }
    }

    @Override
    public final void showConnectError() {
        // Any connect error reported to this view re-requests the brightness config, counting
        // against the same limit as the failure paths in showBaseConfig.
        configRetries++;
        if (configRetries < 5) {
            this.getPresenter().loadBrightness();
        }
    }

    @Override
    public final void showUserInfo(ResultBean<UserInfoBean> result) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while batchDetectHelper exists; after an AppDisconnect or
        // onDestroy they are dropped.
        if(batchDetectHelper!=null){
            this.batchDetectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This also receives the answer to onResume's READ_PHONE_STATE request, sent with request
        // code 1, and passes it to the helper.
        if(batchDetectHelper!=null){
            this.batchDetectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public final void showOptions(ResultBean<ResponseOptionBean> result) {
        if (200 == result.getCode()) {
            ResponseOptionBean responseOptionBean = result.getData();
            if (null == responseOptionBean) {
                Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
            } else {
                // 设置最大功率
                Constants.maximumPower = result.getData().getMaximumPower();
                List<ResponseOptionQCDBean> questionList = responseOptionBean.getQuestionClassifyDTOList();
                MainModel mainModel = (MainModel) ModelProvider.getModel();
                mainModel.setmQuestionList(questionList);
                List<QuestionChildClassifyDTOListBean> questionChildList = responseOptionBean.getQuestionChildClassifyDTOList();
                mainModel.setmQuestionChildList(questionChildList);

                // The manual list is cleared before the rebuild, so each response replaces the
                // previous items instead of appending to them.
                mainModel.clearManualDetectList();
                if (null != questionList && questionList.size() > 0) {
                    boolean hasAddDetectResult = false;
                    for (int i = 0; i < questionList.size(); i++) {
                        ResponseOptionQCDBean responseOptionQCDBean = questionList.get(i);
                        List<ResponseOptionQLBean> responseOptionQLBeans = responseOptionQCDBean.getData();
                        int machineDetection = responseOptionQCDBean.getMachineDetection();

                        if (null != responseOptionQLBeans && responseOptionQLBeans.size() > 0) {
                            for (int j = 0; j < responseOptionQLBeans.size(); j++) {
                                ResponseOptionQLBean responseOptionQLBean = responseOptionQLBeans.get(j);
                                String questionName = responseOptionQLBean.getQuestionName();
                                String key = responseOptionQLBean.getKey();
                                DetectResultBean detectResultBean = new DetectResultBean();
                                detectResultBean.setTitle(questionName);
                                detectResultBean.setOperationId(key);
                                detectResultBean.setIsBangs(result.getData().getIsBangs());
                                //options参数
                                if (null != responseOptionQLBean.getData() && responseOptionQLBean.getData().size() > 0) {
                                    detectResultBean.setData(responseOptionQLBean.getData());
                                } else {
                                    List<ResponseOptionDBean> optionsDBeans = new ArrayList<>();
                                    ResponseOptionDBean optionsDBean_Yes = new ResponseOptionDBean();
                                    optionsDBean_Yes.setOptionName(getString(R.string.yes1));
                                    optionsDBeans.add(optionsDBean_Yes);
                                    ResponseOptionDBean optionsDBean_No = new ResponseOptionDBean();
                                    optionsDBean_No.setOptionName(getString(R.string.no1));
                                    optionsDBeans.add(optionsDBean_No);
                                    detectResultBean.setData(optionsDBeans);
                                }
                                //cm参数
                                if (null != responseOptionQLBean.getCoordinatesMap()) {
                                    detectResultBean.setCoordinatesMap(responseOptionQLBean.getCoordinatesMap());
                                }
                                // Categories with machineDetection 3 go through
                                // addDetectResultBean and 2 through addDetectResultBean2; other
                                // values are not added but still count towards hasAddDetectResult.
                                if (machineDetection == 3) {
                                    mainModel.addDetectResultBean(detectResultBean);
                                } else if (machineDetection == 2) {
                                    mainModel.addDetectResultBean2(detectResultBean);
                                }
                                hasAddDetectResult = true;
                            }
                        }
                    }
                    // The lists are saved to preferences; bot_all_list is the entry MainHandler
                    // messages 5 to 7 wait for before uploading.
                    if (hasAddDetectResult) {
                        List<DetectResultBean> mDetectResultBeanListCopy = mainModel.getManualDetectList();
                        mainModel.setBasebandSwitch(responseOptionBean.getBasebandSwitch());
                        mainModel.setUseListData(mDetectResultBeanListCopy);
                        MainModel model = (MainModel) ModelProvider.getModel();
                        SpUtil.put(this, "manual_list", GsonUtil.toJson(model.getManualDetectList()));
                        SpUtil.put(this, "bot_list", GsonUtil.toJson(model.getBotDetectList()));
                        UserRecycleApplication.putStringPref("", String.valueOf(model.getBasebandSwitch()));
                        SpUtil.put(this, "card_holder_list", GsonUtil.toJson(model.getmQuestionList()));
                        SpUtil.put(this, "bot_all_list", GsonUtil.toJson(model.getmQuestionList()));
                    }


                } else {
                    Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
                    Logger.d(logTag, "获取机器检测列表失败");
                }
            }

        } else {
            Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
            Logger.d(logTag, "获取机器检测列表失败");
        }
    }

    @Override
    public final void showBatchOptions(ResultBean<ResponseBatchOptionBean> result) {
        if (200 == result.getCode()) {
            ResponseBatchOptionBean responseBatchOptionBean = result.getData();
            if (null == responseBatchOptionBean ) {
                Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
                return;
            } else {
                List<ResponseOptionQCDBean> questionList = responseBatchOptionBean.getQuestionClassifyDTOList();
                MainModel mainModel = (MainModel) ModelProvider.getModel();
                mainModel.setBatchQuestionList(questionList);
                // The batch lists are cleared first, so each response replaces the previous items.
                mainModel.clearBatchDetectList();//清空集合
                if (null != questionList && questionList.size() > 0) {
                    boolean hasAddDetectResult = false;
                    String itemNumberToDial="";
                    for (int i = 0; i < questionList.size(); i++) {
                        ResponseOptionQCDBean responseOptionQCDBean = questionList.get(i);
                        List<ResponseOptionQLBean> responseOptionQLBeans = responseOptionQCDBean.getData();
                        // The dial number comes from the first category whose coordinatesMap has a
                        // non-empty numberToDial; once one is found, later categories are not
                        // checked.
                        if (TextUtils.isEmpty(itemNumberToDial)){
                            ReponseCoordinatesMapBean coordinatesMap = responseOptionQCDBean.getCoordinatesMap();
                            if (coordinatesMap!=null){
                                itemNumberToDial = coordinatesMap.getNumberToDial();
                                if (!TextUtils.isEmpty(itemNumberToDial)){
                                    Constants.sNumberToDial = itemNumberToDial;
                                }
                            }
                        }
                        int machineDetection = responseOptionQCDBean.getMachineDetection();
                        if (null != responseOptionQLBeans && responseOptionQLBeans.size() > 0) {
                            for (int j = 0; j < responseOptionQLBeans.size(); j++) {
                                ResponseOptionQLBean responseOptionQLBean = responseOptionQLBeans.get(j);
                                String questionName = responseOptionQLBean.getQuestionName();
                                String key = responseOptionQLBean.getKey();
                                DetectResultBean detectResultBean = new DetectResultBean();
                                detectResultBean.setTitle(questionName);
                                detectResultBean.setOperationId(key);
                                detectResultBean.setChild(responseOptionQLBean.getChild());
                                detectResultBean.setIsBangs(result.getData().getIsBangs());
                                //options参数
                                if (null != responseOptionQLBean.getData() && responseOptionQLBean.getData().size() > 0) {
                                    detectResultBean.setData(responseOptionQLBean.getData());
                                } else {
                                    List<ResponseOptionDBean> optionsDBeans = new ArrayList<>();
                                    ResponseOptionDBean optionsDBean_Yes = new ResponseOptionDBean();
                                    optionsDBean_Yes.setOptionName(getString(R.string.yes1));
                                    optionsDBeans.add(optionsDBean_Yes);
                                    ResponseOptionDBean optionsDBean_No = new ResponseOptionDBean();
                                    optionsDBean_No.setOptionName(getString(R.string.no1));
                                    optionsDBeans.add(optionsDBean_No);
                                    detectResultBean.setData(optionsDBeans);
                                }
                                //cm参数
                                if (null != responseOptionQLBean.getCoordinatesMap()) {
                                    detectResultBean.setCoordinatesMap(responseOptionQLBean.getCoordinatesMap());
                                }
                                // machineDetection 1 feeds the automatic list, with
                                // dataConnectionFunctionality left out; 2 feeds the batch list, 4
                                // the list of addBatchHzManualDetectResultBean, and other values
                                // are dropped.
                                if (machineDetection == 1) {//自动检测
                                    if(!"dataConnectionFunctionality".equalsIgnoreCase(detectResultBean.getOperationId())) {
                                        mainModel.addBatchAutoDetectResultBean(detectResultBean);
                                    }
                                } else if (machineDetection == 2) {
                                    mainModel.addBatchDetectResultBean(detectResultBean);
                                } else if (machineDetection == 4){
                                    mainModel.addBatchHzManualDetectResultBean(detectResultBean);
                                }

                                hasAddDetectResult = true;
                            }
                        }
                    }
                    // BatchAutoDetectActivity starts only when at least one item was seen; the
                    // lists it works with are kept in MainModel.
                    if (hasAddDetectResult) {
                        mainModel.setBasebandSwitch(responseBatchOptionBean.getBasebandSwitch());
                        Intent intent = new Intent(QRCodeBatchActivity.this, BatchAutoDetectActivity.class); //目标Activity
                        intent.putExtra("BatchDetectActivity_key", 1);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
                    Logger.d(logTag, "获取机器检测列表失败");
                }

            }

        } else {
            Toast.makeText(this, getString(R.string.main_getOption_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onEventCallback(EventCallback callback) {
        Logger.d(logTag + ",onEventBusCall,id==" + callback.getId() + "msg==" + GsonUtil.toJson(callback.getMessage()));
        // Ids 15 and 21 act only while MainModel's detect-activity list is empty: 15 redraws the
        // QR code, 21 opens Main2Activity with the DetectBean. 4097 submits the batch detection,
        // 213 sets hasManualResult, 220 queues uploads and 247 closes the screen.
        if (callback.getId() == 15 && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            DetectBean detectBean = (DetectBean) callback.getMessage()[0];
            if (null != detectBean) {
                detectBean.getData();
            }
            refreshQrCode("onEventBusCall");
        } else if (callback.getId() == 21 && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            DetectBean detectBean = (DetectBean) callback.getMessage()[0];
            Intent intent = new Intent(this, Main2Activity.class);
            intent.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intent);
        } else if (callback.getId() == 4097) {
            Logger.d(logTag, "收到一体机检测编码" + ((MainModel) ModelProvider.getModel()).getDetectRecordNo());
            getPresenter().submitBatchDetection();
        } else if (callback.getId() == 213) {
            hasManualResult = true;
        } else if (callback.getId() == 220) {
            Logger.d(logTag, "开始获取列表");
            // Each app key item schedules its upload right away on mainHandler5, so duplicate keys
            // queue duplicate uploads and unknown keys are ignored.
            for (AppKeyFuctionDetectItem item : ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList()) {
                String operationKey = item.getOperationKey();
                switch (operationKey) {
                    case "bluetoothSwitch":
                        if (null != mainHandler5) {
                            mainHandler5.sendEmptyMessageDelayed(6, 0);
                        }
                        break;
                    case "wiredCharging":
                        if (null != mainHandler5) {
                            mainHandler5.sendEmptyMessageDelayed(7, 0);
                        }
                        break;
                    case "wifiSwitch":
                        if (null != mainHandler5) {
                            mainHandler5.sendEmptyMessageDelayed(5, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (callback.getId() == 247) {
            finish();
        }
    }

    @Override
    public final void showDeviceInfo(ResultBean<ResponseAndroidDeviceInfo> result) {
    }

    @Override
    public final void onNfcUnavailable() {
    }

    @Override
    public final void showNfcPrompt() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshQrCode("onResume");
        isResumed = true;
        adjustBottomHeight(mRlBottom);
        // The permission request runs 3 s after resuming; until READ_PHONE_STATE is granted, QR
        // codes carry an empty serial number.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //危险权限动态申请
                if (ContextCompat.checkSelfPermission(QRCodeBatchActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(QRCodeBatchActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                //危险权限动态申请
                if (ContextCompat.checkSelfPermission(QRCodeBatchActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(QRCodeBatchActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
            }
        }, 3 * 1000);
        // 开始屏幕亮度检测（仅在已拿到接口亮度后）
        if (null != mainHandler5 && !mainHandler5.hasMessages(4)) {
            mainHandler5.sendEmptyMessageDelayed(4, 500);
        }
    }

    public final void updateWifiStatus() {
        boolean isWiFiAlready = WifiUtil.isConnectToWiFiAlready(this);
        if (isWiFiAlready) {//已连接wifi
            // currentSsid is stored as WifiUtil returns it; isCurrentWifiInList strips any quotes
            // before comparing.
            currentSsid = WifiUtil.getConnectWifiSsid(this);
            mTvWifi.setText(currentSsid);
            mTvWifi.setTextColor(getResources().getColor(R.color.contentTextColor));
        } else {
            mTvWifi.setTextColor(getResources().getColor(R.color.text_gone_color));
            mTvWifi.setText(R.string.notConnected0);
        }
    }

    public final void updateSimStatus() {
        // Each slot's operator name is looked up, with detectSim as a fallback while it is still
        // empty; the name in Constants is then mapped to a carrier label and cleared, so the next
        // 3 s refresh starts from a fresh value.
        DetectBotUtil.getSimOperatorName(Constants.SIM_SLOT_INDEX_0);
        if (TextUtils.isEmpty(Constants.networkOperatorName1)) {
            DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_0);
        }
        if (TextUtils.isEmpty(Constants.networkOperatorName1)) {
            mTvSim1.setText(R.string.hint_text);
            mTvSim1.setTextColor(getResources().getColor(R.color.text_gone_color));
        } else {
            // Matching runs in order on the uppercased name: exact resource names, then names
            // containing a carrier label, then CMCC, CU, CT and the broadcast network, which
            // shares the unicom label. A name containing both CU and CT is labelled unicom because
            // CU is checked first; anything else shows the hint in the gone color.
            String operatorName1Back = Constants.networkOperatorName1.toUpperCase();
            String show="";
            if (operatorName1Back.equals(getString(R.string.mobile_number_message1))) {
                show = getString(R.string.mobile_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName1Back.equals(getString(R.string.unicom_number_message1))) {
                show = getString(R.string.unicom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName1Back.equals(getString(R.string.telecom_number_message1))) {
                show = getString(R.string.telecom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName1Back.contains(getString(R.string.mobile_number_message2))) {
                show = getString(R.string.mobile_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName1Back.contains(getString(R.string.unicom_number_message2))) {
                show = getString(R.string.unicom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName1Back.contains(getString(R.string.telecom_number_message2))) {
                show = getString(R.string.telecom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName1Back.equals("CMCC")){//中国移动
                show = getString(R.string.mobile_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName1Back.contains("CU")){//中国联通
                show = getString(R.string.unicom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName1Back.contains("CT")){//中国电信
                show = getString(R.string.telecom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName1Back.contains(getString(R.string.china_broadcast_network))){//中国广电
                show = getString(R.string.unicom_number_message2);
                mTvSim1.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else {
                show = getString(R.string.hint_text);
                mTvSim1.setTextColor(getResources().getColor(R.color.text_gone_color));
            }
            mTvSim1.setText(show);
            Constants.networkOperatorName1 = "";
        }


        // The second slot repeats the same mapping with networkOperatorName2 and mTvSim2.
        DetectBotUtil.getSimOperatorName(Constants.SIM_SLOT_INDEX_1);
        if (TextUtils.isEmpty(Constants.networkOperatorName2)) {
            DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_1);
        }
        if (TextUtils.isEmpty(Constants.networkOperatorName2)) {
            mTvSim2.setText(R.string.hint_text);
            mTvSim2.setTextColor(getResources().getColor(R.color.text_gone_color));

        } else {
            String operatorName2Back = Constants.networkOperatorName2.toUpperCase();
            String show="";
            if (operatorName2Back.equals(getString(R.string.mobile_number_message1))) {
                show = getString(R.string.mobile_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName2Back.equals(getString(R.string.unicom_number_message1))) {
                show = getString(R.string.unicom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName2Back.equals(getString(R.string.telecom_number_message1))) {
                show = getString(R.string.telecom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName2Back.contains(getString(R.string.mobile_number_message2))) {
                show = getString(R.string.mobile_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName2Back.contains(getString(R.string.unicom_number_message2))) {
                show = getString(R.string.unicom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else if (operatorName2Back.contains(getString(R.string.telecom_number_message2))) {
                show = getString(R.string.telecom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName2Back.equals("CMCC")){//中国移动
                show = getString(R.string.mobile_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName2Back.contains("CU")){//中国联通
                show = getString(R.string.unicom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName2Back.contains("CT")){//中国电信
                show = getString(R.string.telecom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            }else if (operatorName2Back.contains(getString(R.string.china_broadcast_network))){//中国广电
                show = getString(R.string.unicom_number_message2);
                mTvSim2.setTextColor(getResources().getColor(R.color.contentTextColor));
            } else {
                show = getString(R.string.hint_text);
                mTvSim2.setTextColor(getResources().getColor(R.color.text_gone_color));
            }
            mTvSim2.setText(show);
            Constants.networkOperatorName2 = "";
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
        if (null != mainHandler5) {
            // Only the brightness poll stops here; other queued mainHandler5 messages stay until
            // onDestroy removes them.
            mainHandler5.removeMessages(4);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.d(logTag + ",onDestroy==");
        // Undoes initData's registrations for EventBus and the receiver, then releases the
        // helper's Netty client and data, the posted runnables and the dialog.
        EventBus.getDefault().unregister(this);
        DetectBotUtil.setDetectHelper(null);
        if (null != connectionReceiver) {
            unregisterReceiver(connectionReceiver);
        }

        if (null != mIv && null != qrRefreshRunnable)
            mIv.removeCallbacks(qrRefreshRunnable);
        qrRefreshRunnable = null;
        if (null != mTvWifi && null != responseRunnable)
            mTvWifi.removeCallbacks(responseRunnable);
        responseRunnable = null;
        if (null != batchDetectHelper) {
            batchDetectHelper.disconnectNettyClient();
            batchDetectHelper.clearData();
            batchDetectHelper = null;
        }
        if (null != mTvMac && null != machineNameRunnable) {
            mTvMac.removeCallbacks(machineNameRunnable);
            machineNameRunnable = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // 清理 Handler，防止 Activity 泄漏
        if (null != mainHandler5) {
            mainHandler5.removeCallbacksAndMessages(null);
            mainHandler5 = null;
        }
        // The operator names are static, so clearing them keeps a later instance from starting
        // with this one's SIM readings.
        Constants.networkOperatorName1 = "";
        Constants.networkOperatorName2 = "";

    }

    public static void showMachineDisconnected(QRCodeBatchActivity a) {
        // Static helper that sets the machine label directly, so it has to be called on the UI
        // thread.
        a.mTvMachine.setText("未连接机器");
    }

    @Override
    public final void onBackPressed() {
        // Back presses that reach onBackPressed do nothing; the screen is left only through the
        // back key in onKeyDown or the title-bar button.
        DetectBotUtil.log(logTag, "禁止左右滑动");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key disconnects the Netty link through ForegroundService when an instance
        // exists and then finishes, the same steps as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean r = ForegroundService.running;
            if (null != ForegroundService.instance) {
                ForegroundService.instance.disconnectNetty();
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
