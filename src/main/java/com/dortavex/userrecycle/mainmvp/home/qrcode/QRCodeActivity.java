/*
 * Shows a QR code whose JSON payload carries this phone's wifi IP, Netty port, serial number, SIM
 * presence and lock-screen flag. The code is redrawn when network state changes, next to labels
 * for the SIM operators, wifi name and battery level. Server replies drive a check chain in which
 * each step calls the next from a callback, dialog or activity result: a battery-threshold or
 * device-info reply leads to user info, which joins a configured wifi network, then bluetooth, NFC
 * and finally the lock-screen check. EventBus callbacks and Netty service events either feed
 * detection messages to a DetectHelper or move on to detection, delivery or interrupt screens. A
 * static handler, which onDestroy clears, runs the repeating SIM refresh, the brightness polling
 * and retried uploads of wifi, bluetooth and charging results.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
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
import com.dortavex.userrecycle.bean.QRCodeBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.WifiBean;
import com.dortavex.userrecycle.bean.reponse.SpecifyWifiBean;
import com.dortavex.userrecycle.bean.reponse.NettyMessageResponseData;
import com.dortavex.userrecycle.bean.reponse.QuestionChildClassifyDTOListBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseBatchOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionCMBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.eventbus.event.NettyServiceEvent;
import com.dortavex.userrecycle.mainmvp.home.Main2Activity;
import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.mainmvp.home.deliverystorage.DeliveryStorageActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detectinterrupt.DetectInterruptActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.netexceptionqrc.NetExceptionQRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.Tool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.WifiUtil;
import com.dortavex.userrecycle.views.ElectricQuantityDialog;
import com.dortavex.userrecycle.views.KtWifiAutoDialog;
import com.dortavex.userrecycle.views.LockScreenDialog;
import com.dortavex.userrecycle.views.NfcDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示二维码的界面
 */

public class QRCodeActivity extends XActivity<MainHomePresenter> implements QRCodeView2 {

    /**
     * Default network name and password, replaced in showUserInfo by the first entry of the
     * server's wifi list. Being static, they keep their last values across instances of this
     * activity, and wifiSsid is the name handed to the wifi dialog.
     */
    public static String wifiSsid = "示例701室_5G";
    public static String wifiPassword = "your_wifi_password";


    /**
     * Created with the activity on the main thread; it runs the one-shot delayed wifi checks for
     * events 288 and 289 and the ConnectWifiAutoRunnable retries, separate from the message-driven
     * mainHandler3.
     */
    public final Handler mHandler = new Handler();
    /**
     * Filled from the CODE_GET_MACHINE_ID Netty event and shown through MachineTextRunnable.
     */
    public String machineId;
    /**
     * First of six image views that all get the same QR bitmap; its measured size is used for all
     * six, and its post method is how runnables are queued on the UI thread.
     */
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
    /**
     * Shows the wifi IP and the Netty port; written in initData and again every time the QR code
     * is regenerated.
     */
    @BindView(R.id.tv_ip_port)
    TextView mIpPortTv;
    @BindView(R.id.tv_sim1)
    TextView mTvSim1;
    @BindView(R.id.tv_sim2)
    TextView mTvSim2;
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_quality_inspection)
    TextView mTvQualityInspection;
    @BindView(R.id.tv_mac)
    TextView mTvMac;
    @BindView(R.id.tv_machine)
    TextView mTvMachine;
    @BindView(R.id.title_back_iv)
    ImageView mTitleBackIv;

    @BindView(R.id.tv_connect_wifi)
    TextView mTvConnectWifi;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Registered in initData and unregistered in onDestroy; it handles connectivity, network-state
     * and battery-changed broadcasts.
     */
    public NetworkStateReceiver networkReceiver;//网络广播
    public BatteryStateReceiver batteryReceiver;//电池广播
    /**
     * Set to true only in connectNextWifi, when the current SSID is found in wifiList;
     * ImageBitmapRunnable reads it on the first QR load.
     */
    public boolean fixedWifiConnected = false;//是否连接上固定指定的wifi
    /**
     * Only ever set to true, by NetworkStateReceiver when a connected wifi network is reported;
     * handler case 5 uploads it as 1 or 0 under the wifiSwitch key.
     */
    public boolean wifiConnected = false;//是否有wifi连接
    /**
     * Set by BatteryStateReceiver when the battery is charging or full through a plug other than
     * wireless; handler case 7 uploads it under wiredCharging.
     */
    public boolean usbCharging = false;//是否usb充电
    /**
     * One reused runnable: handleNettyServiceEvent overwrites its message and index fields before
     * each post.
     */
    public ResponseClientRunnable responseClientRunnable;

    /**
     * Created in initData and also published through DetectBotUtil; exceptionOut, AppDisconnect
     * with result 0 and onDestroy each clear and null it.
     */
    public DetectHelper detectHelper;
    /**
     * A single bean that ImageBitmapRunnable changes on each regeneration and serialises as the QR
     * payload; the inspection code is set only once, in initData.
     */
    public final QRCodeBean qrCodeBean = new QRCodeBean();
    public ImageBitmapRunnable imageBitmapRunnable;
    /**
     * Last known SSID, rewritten by the receiver, updateWifiName and events 286 and 289;
     * isCurrentWifiInList strips double quotes from it in place before comparing.
     */
    public String currentSsid = "";
    /**
     * Follows onResume and onPause so that broadcast handlers regenerate the QR code only while
     * this screen is in the foreground.
     */
    public boolean isResumed = false;
    /**
     * Log label naming the path that asked for a regeneration; NetworkStateReceiver sets the wifi
     * label, and ImageBitmapRunnable puts the other label back right after logging.
     */
    public String qrCodeTip = TIP_FROM_OTHER;
    private static final String TIP_FROM_WIFI_LISTENER = "从监听wifi这里发送数据**更新二维码";
    private static final String TIP_FROM_OTHER = "从其他地方发送数据**更新二维码";

    @BindView(R.id.tv_electric_quantity)
    TextView mTvElectricQuantity;

    @BindView(R.id.ll_machine)
    LinearLayout mLlMachine;

    /**
     * Static so that the nested handler can re-post to itself through it; initData replaces it,
     * and onDestroy clears its queue and sets it to null, which also ends the 3-second SIM loop
     * that checks it for null.
     */
    public static MainHandler mainHandler3;


    /**
     * Networks parsed from the user-info reply; when it is null or empty the chain skips wifi and
     * goes straight to the bluetooth check.
     */
    public List<WifiBean> wifiList;

    /**
     * Only one dialog is kept: showWifiDialog dismisses the previous one before showing another,
     * and onDestroy dismisses it.
     */
    public KtWifiAutoDialog wifiAutoDialog;

    /**
     * Set by event 213; read together with fixedWifiConnected on the first QR load.
     */
    public boolean deviceChecked = false;//是否完成配件检测

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Index of the next entry connectNextWifi will try; it goes back to 0 when the list is used up
     * or empty, or when the current network already matches.
     */
    public int wifiIndex = 0;//当前连接wifi的序号
    /**
     * Set by the connect-wifi button and never cleared here, so only the first press of that
     * button acts.
     */
    public boolean wifiClicked = false;//手动点击wifi

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    /**
     * System brightness on the 0..255 scale, or -1 while unread; lastBrightness is the value most
     * recently mirrored, and handler case 4 touches the window only when the two differ.
     */
    public int brightness = -1;
    public int lastBrightness = -1;
    /**
     * Shared counter for the brightness-config retries in showConnectError and showBaseConfig; the
     * pre-increment allows four reloads: counts 1 to 4 reload, and at 5 the retries stop.
     */
    public int retryCount = 0;
    /**
     * Stays false until message 3 arrives, one second after a brightness config reply, so the
     * polling in case 4 cannot replace the configured window brightness before then.
     */
    public boolean brightnessChanged = false;

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    /**
     * Sets up receivers, runnables, EventBus and the detect helper, then starts the repeating SIM
     * refresh and the brightness and battery requests. Receivers registered without a handler are
     * called on the main thread after initData returns, so the runnables created further down
     * already exist when a receiver first posts one.
     */
    @Override
    public void initData(Bundle bundle) {
        mTvTitle.setText(R.string.app_home_title3);
        networkReceiver = new NetworkStateReceiver();
        // Battery-changed is included so this receiver also updates the percentage label; the
        // connectivity and network-state actions refresh the displayed SSID and the QR code.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);

        // A second receiver, for battery actions, keeps batteryLevel and the charging flag apart
        // from the label updates.
        batteryReceiver = new BatteryStateReceiver();
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(batteryReceiver, batteryFilter);

        // The inspection code is fixed for the life of the screen, so it is put into the QR bean
        // once and not on every regeneration.
        final String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        qrCodeBean.setQualityInspectionCode(qualityInspectionCode);
        imageBitmapRunnable = new ImageBitmapRunnable();
        responseClientRunnable = new ResponseClientRunnable();
        mTvMac.setText(WifiUtil.obtainLocalMacAddressFromIp());
        // Order number stored in shared preferences, shown as is; an empty label if nothing is
        // stored.
        String order_no = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        mTvQualityInspection.setText(order_no);
        // Needed before the EventBus callbacks and Netty events handled below can arrive;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The helper is also published globally through DetectBotUtil; the teardown paths set that
        // reference back to null.
        detectHelper = new DetectHelper(this);
        DetectBotUtil.setDetectHelper(detectHelper);
        mIpPortTv.setText(getString(R.string.app_home_connect) + WifiUtil.obtainWifiIpAddress(this)
                + ":" + NettyTcpServer.port);
        machineTextRunnable = new MachineTextRunnable();

        //加载中对话框
        dialog.LoadingDialog2.LoadingDialogBuilder loadingBuilder = new dialog.LoadingDialog2.LoadingDialogBuilder(this);
        loadingBuilder.type = 1;
        loadingBuilder.message = getString(R.string.app_loading_text2);
        loadingDialog = loadingBuilder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Overwrites any handler that an earlier instance left in the static field.
        mainHandler3 = new MainHandler(this);


        // The global detect type is overwritten each time this screen initialises.
        Constants.DETECT_TYPE = "4";
        updateSimNames();
        if (resumed) {
            updateSimNames();
        }
        // Starts the SIM refresh loop: message 2 re-posts itself every 3000 ms while the handler
        // exists and refreshes the names only while the activity is resumed.
        if (mainHandler3 != null) {
            mainHandler3.sendEmptyMessageDelayed(2, 3000);
        }
        updateWifiName();

        // Baseline for brightness polling; if the read fails, both brightness and lastBrightness
        // stay -1, so case 4 acts only once a later read succeeds with a different value.
        try {
            brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // 读取失败时保持原值
        }
        lastBrightness = brightness;

        // The reply arrives in showBaseConfig, or in showConnectError on failure; both may retry
        // through retryCount.
        getPresenter().loadBrightness();
        // Event 282 repeats this same request later.
        requestBatteryCapacity();
    }


    @Override
    public MainHomePresenter createPresenter() {
        return new MainHomePresenter();
    }

    @Override
    public void showSpecifyWifi(ResultBean<SpecifyWifiBean> beanResultBean) {

    }


    /**
     * Compares the battery percentage with a server threshold. An empty value counts as 0, so the
     * check passes. For example, value "30" with batteryLevel 25 shows the low-power dialog, while
     * batteryLevel 30 goes on to requestUserInfo. A non-200 code opens the network-exception
     * screen with code 1.
     */
    @Override
    public void showSpecifyWifiStatus(ResultBean<SpecifyWifiBean> beanResultBean) {
        if (beanResultBean.getCode() == 200) {
            String value = beanResultBean.getData().getValue();
            int electricQuantity = 0;
            if (!TextUtils.isEmpty(value)) {
                electricQuantity = Integer.valueOf(value);
            }
            if (batteryLevel < electricQuantity) {
                //判断当前的电量
                ElectricQuantityDialog dialog = new ElectricQuantityDialog(
                        this
                        , getString(R.string.dialog_remain_power_title)
                        , getString(R.string.dialog_remain_power_less_then) + electricQuantity + "%" + getString(R.string.dialog_remain_power_desc)
                        , getString(R.string.dialog_i_known_btn_desc));
                // The dialog callback is empty, so closing it does not resume the chain; user info
                // is then reached only through event 285.
                dialog.setCallBack(new ElectricQuantityDialog.CallBack() {
                    @Override
                    public void callBack() {

                    }
                });
                dialog.show();
            } else {
                requestUserInfo();
            }
        } else {
            //接口出错
            startNetException(1);
        }
    }

    /**
     * If the server demands a mandatory battery-power check, event 284 is posted and this screen
     * closes; otherwise the chain goes on to user info. A non-200 code and missing data both open
     * the network-exception screen with code 2.
     */
    @Override
    public void showDeviceInfo(ResultBean<ResponseAndroidDeviceInfo> beanResultBean) {
        if (beanResultBean.getCode() == 200) {
            ResponseAndroidDeviceInfo deviceInfo = beanResultBean.getData();
            if (deviceInfo != null) {
                if (deviceInfo.isMandatoryCheckBatteryPower()) {
                    EventBus.getDefault().post(new EventCallback(284));
                    finish();
                } else {
                    requestUserInfo();
                }
            } else {
                startNetException(2);
            }
        } else {
            startNetException(2);
        }
    }

    /**
     * Opens the network-exception screen with code 1.
     */
    @Override
    public void onNfcUnavailable() {
        //不可用
        startNetException(1);
    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Static handler that holds the activity weakly, so queued messages do not keep a destroyed
     * activity reachable. Message 2 refreshes the SIM names every 3 s, 3 enables brightness
     * polling and 4 polls brightness every 500 ms. Messages 5 to 7 upload the wifi, bluetooth and
     * wired-charging results, retrying while the stored option list is empty.
     */
    public static class MainHandler extends Handler {
        public final WeakReference<QRCodeActivity> activityRef;

        public MainHandler(QRCodeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been collected; cases 2 to 4 check for that before using
            // it.
            QRCodeActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    break;
                // The loop re-arms itself through the static field, so once onDestroy sets that
                // field to null no further message 2 is queued.
                case 2:
                    if (activity != null) {
                        if (activity.resumed) {
                            activity.updateSimNames();
                        }
                        if (mainHandler3 != null) {
                            mainHandler3.sendEmptyMessageDelayed(2, 3000);
                        }
                    }
                    break;
                // Sent by showBaseConfig one second after applying the configured brightness; from
                // then on, case 4 mirrors the system setting into the window.
                case 3:
                    if (activity != null) {
                        activity.brightnessChanged = true;
                    }
                    break;
                // Polls the system brightness and mirrors it into the window only when it differs
                // from the last applied value. It re-posts every 500 ms even before polling is
                // enabled; onPause and onDestroy remove the pending message.
                case 4://监听亮度变化
                    if (activity != null && activity.brightnessChanged) {
                        try {
                            activity.brightness = Settings.System.getInt(activity.getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS);
                        } catch (Exception e) {
                            // 读取失败时保持原值
                        }
                        if (activity.lastBrightness != activity.brightness) {
                            // -1 means the setting could not be read, so the window keeps its
                            // brightness.
                            if (activity.brightness != -1) {
                                try {
                                    Window window = activity.getWindow();
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    // Window brightness expects 0 to 1, so the system setting
                                    // (0..255) is divided by 255: a setting of 255 becomes 1.0F.
                                    lp.screenBrightness = activity.brightness / 255.0F;
                                    window.setAttributes(lp);
                                } catch (Exception e) {
                                    // 设置失败时忽略
                                }
                            }
                            // Recording the value means the next poll acts only on a new change.
                            activity.lastBrightness = activity.brightness;
                        }
                    }

                    sendEmptyMessageDelayed(4, 500);
                    break;
                // Uploads 1 or 0 for a wifi connection under wifiSwitch once the stored full
                // option list exists. While the list is empty it re-posts itself after 1 s:
                // counters 0, 1 and 2 re-post and 3 gives up, so there are at most four attempts.
                case 5://处理开关wifi
                    String wifiStr = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                    if (TextUtils.isEmpty(wifiStr)) {
                        Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传wifi为空");
                        if (activity.wifiSendRetry < 3) {
                            sendEmptyMessageDelayed(5, 1000);
                        }
                        // The counter is still raised on the pass that gives up; a successful pass
                        // resets it to 0, so a later event 220 starts with a full set of retries.
                        activity.wifiSendRetry++;
                    } else {
                        activity.wifiSendRetry = 0;
                        Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，wifi==" + wifiStr);
                        RequestUploadDetectResultHelper.requestUploadDetectResult(activity.wifiConnected ? 1 : 0, activity.logTag, "wifiSwitch", null);
                        Logger.i("已上传WIFI结果");
                        Type itemType = new TypeToken<List<ResponseOptionQCDBean>>() {
                        }.getType();
                        // The stored question list is parsed back and handed to the model's
                        // setKeyType, with a label naming this upload.
                        List<ResponseOptionQCDBean> itemList = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(wifiStr, itemType);
                        ((MainModel) ModelProvider.getModel()).setKeyType(itemList, "QRCodeActivity--上传wifi进来");
                    }
                    break;
                // Same retry scheme as case 5; reports 1 when a default bluetooth adapter exists
                // and 0 when there is none, whether or not it is switched on.
                case 6://处理开关蓝牙
                    String bluetoothStr = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");

                    if (TextUtils.isEmpty(bluetoothStr)) {
                        Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传蓝牙为空");
                        if (activity.bluetoothSendRetry < 3) {
                            sendEmptyMessageDelayed(6, 1000);
                        }
                        activity.bluetoothSendRetry++;
                    } else {
                        activity.bluetoothSendRetry = 0;
                        Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，蓝牙==" + bluetoothStr);
                        Logger.i("已上传蓝牙结果");
                        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                        int isBluetooth = 1;
                        if (bluetooth == null) {
                            //手机没有蓝牙功能
                            isBluetooth = 0;
                        }
                        RequestUploadDetectResultHelper.requestUploadDetectResult(isBluetooth, activity.logTag, "bluetoothSwitch", null);

                        Type itemType = new TypeToken<List<ResponseOptionQCDBean>>() {
                        }.getType();
                        List<ResponseOptionQCDBean> itemList = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(bluetoothStr, itemType);
                        ((MainModel) ModelProvider.getModel()).setKeyType(itemList, "QRCodeActivity--上传蓝牙进来");

                    }
                    break;
                // Same retry scheme as case 5; reports the usbCharging flag gathered by
                // BatteryStateReceiver under wiredCharging.
                case 7://处理开关有线充电
                    String wiredStr = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");

                    if (TextUtils.isEmpty(wiredStr)) {
                        Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传有线充电为空");
                        if (activity.wiredSendRetry < 3) {
                            sendEmptyMessageDelayed(7, 1000);
                        }
                        activity.wiredSendRetry++;
                    } else {
                        activity.wiredSendRetry = 0;
                        Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，有线充电==" + wiredStr);
                        Logger.i("已上传有线充电结果");
                        RequestUploadDetectResultHelper.requestUploadDetectResult(activity.usbCharging ? 1 : 0, activity.logTag, "wiredCharging", null);

                        Type itemType = new TypeToken<List<ResponseOptionQCDBean>>() {
                        }.getType();
                        List<ResponseOptionQCDBean> itemList = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(wiredStr, itemType);
                        ((MainModel) ModelProvider.getModel()).setKeyType(itemList, "QRCodeActivity--上传有线充电进来");

                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Counter for the SSID polling of event 289; reset to 1 on success.
     */
    public int wifiRetryCount = 1;

    /**
     * The back icon disconnects Netty through the foreground service, clears the lock-screen flag
     * and closes the screen. The wifi button connects to the first listed network.
     */
    @OnClick({R.id.tv_connect_wifi, R.id.title_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTitleBackIv:
                if (ForegroundService.instance != null) {
                    ForegroundService.instance.disconnectNetty();
                }
                ((MainModel) ModelProvider.getModel()).setLockScreen(false);
                finish();
                break;
            case R.id.mTvConnectWifi://连接wifi
                // The guard is set before the list is checked, so a press while no list is loaded
                // also uses up the button.
                if (wifiClicked) {
                    return;
                }
                wifiClicked = true;
                if (wifiList != null && wifiList.size() > 0) {
                    WifiUtil.disableWifiConnection(this);
                    WifiUtil.connectToWifi3(this, wifiList.get(0).getName(), wifiList.get(0).getPassword(), false, false);
                }

                break;
        }
    }

    //当前手机连接的是否在wifi列表之内
    public boolean isCurrentWifiInList() {
        // Strips the quotes Android puts around SSIDs and stores the result back; for example,
        // "\"Shop\"" becomes Shop and matches an entry named Shop. An empty SSID or an empty list
        // gives false, and the match is exact and case-sensitive.
        currentSsid = currentSsid.replace("\"", "");
        if (TextUtils.isEmpty(currentSsid)) {
            return false;
        }
        if (wifiList == null || wifiList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < wifiList.size(); i++) {
            String wifiName = wifiList.get(i).getName();
            Logger.d("wifiName" + wifiName);
            if (currentSsid.equals(wifiName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setupStatusBar() {
        // Full-screen mode with the status bar hidden; the dark font, white colour and
        // fitsSystemWindows settings style the bar and layout.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.fitsSystemWindows(true);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR); // 隐藏状态栏
        immersionBar.init();
    }

    /**
     * Back gestures are consumed here and only logged; the hardware back key is handled in
     * onKeyDown instead.
     */
    @Override
    public void onBackPressed() {
        DetectBotUtil.log(logTag, "禁止左右滑动");
    }

    /**
     * Dispatches EventBus callbacks by numeric id. Ids 4, 15 and 21 act only while the model lists
     * no detect activity. The other ids cover option reload (101), chain steps (213, 286 to 290),
     * result uploads (220), closing (247), and battery, device and user requests (282, 283, 285).
     */
    @Override
    public void onEventCallback(EventCallback eventCallback) {
        Logger.d(logTag + ",onEventBusCall,id==" + eventCallback.getId() + "msg==" + eventCallback.getMessage());
        if (eventCallback.getId() == 4
                && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            // 此处不处理
        } else if (eventCallback.getId() == 15
                && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            // Message slot 0 is cast to DetectBean; the QR code and wifi label are then refreshed.
            DetectBean detectBean = (DetectBean) eventCallback.getMessage()[0];
            if (detectBean != null) {
                detectBean.getData();
            }
            refreshStatus("onEventBusCall");
        } else if (eventCallback.getId() == 21
                && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            Object eventObject = eventCallback.getMessage()[0];
            DetectBean detectBean = null;
            if (eventObject != null) {
                detectBean = (DetectBean) eventObject;
            }
            // Id 21 opens Main2Activity with the bean, which may be null, and keeps this screen
            // open.
            final Intent intentToMain2 = new Intent(QRCodeActivity.this, Main2Activity.class);
            intentToMain2.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intentToMain2);

        } else if (eventCallback.getId() == 101) {
            //重新请求机器检测的检测列表
            getPresenter().requestOptions();
            Logger.d(logTag, "收到机器检测编码" + ((MainModel) ModelProvider.getModel()).getDetectRecordNo());
        } else if (eventCallback.getId() == 213) {
            // Id 213 marks the accessory check as done, continues the chain at bluetooth and
            // refreshes the wifi label.
            deviceChecked = true;
            checkBluetooth2();
            updateWifiName();
        } else if (eventCallback.getId() == 220) {
            //上传检测结果
            Logger.d(logTag, "开始获取列表");
            // Id 220 marks the machine check as started, then queues the matching upload message
            // for each operation key the model lists. Keys other than the three handled here are
            // ignored, and a key listed twice queues its message twice.
            UserRecycleApplication.putBooleanPref("machine_check_is_start", true);
            List<AppKeyFuctionDetectItem> operationKeyList = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            for (AppKeyFuctionDetectItem item : operationKeyList) {
                String keyStr = item.getOperationKey();
                switch (keyStr) {
                    case "wiredCharging":// 有线充电
                        if (mainHandler3 != null) {
                            mainHandler3.sendEmptyMessageDelayed(7, 0);
                        }
                        break;
                    case "bluetoothSwitch"://蓝牙
                        if (mainHandler3 != null) {
                            mainHandler3.sendEmptyMessageDelayed(6, 0);
                        }
                        break;
                    case "wifiSwitch":// WiFi
                        if (mainHandler3 != null) {
                            mainHandler3.sendEmptyMessageDelayed(5, 0);
                        }
                        break;
                }
            }

        } else if (eventCallback.getId() == 247) {
            ((MainModel) ModelProvider.getModel()).setLockScreen(false);
            finish();
        } else if (eventCallback.getId() == 282) {
            requestBatteryCapacity();
        } else if (eventCallback.getId() == 283) {//上传设备信息
            uploadDeviceInfo();
        } else if (eventCallback.getId() == 285) {
            requestUserInfo();
        } else if (eventCallback.getId() == 286) {
            // Id 286 carries [found, needsBluetoothCheck, ssid]. When found, the label and QR code
            // are updated from the given SSID. Otherwise the wifi dialog is offered if untried
            // entries remain and the current network is not in the list.
            boolean isHave = (boolean) eventCallback.getMessage()[0];
            boolean isNeedCheckBluetooth = (boolean) eventCallback.getMessage()[1];
            if (isHave) {
                currentSsid = (String) eventCallback.getMessage()[2];
                mTvWifi.setText(currentSsid);
                mTvWifi.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
                mIv.post(imageBitmapRunnable);
                if (isNeedCheckBluetooth) {
                    checkBluetooth2();
                }
            } else {
                //不是指定的wifi
                if (wifiList != null && wifiList.size() > 0) {
                    // wifiIndex <= size - 1 means at least one entry has not been tried; with 3
                    // entries, indices 0 to 2 pass and 3 does not.
                    if (wifiIndex <= wifiList.size() - 1) {
                        if (!isCurrentWifiInList()) {
                            showWifiDialog();
                        }
                    }
                }
                updateWifiName();
            }
        } else if (eventCallback.getId() == 287) {
            // Id 287 puts off the NFC prompt until the next onResume.
            nfcTipPending = true;
        } else if (eventCallback.getId() == 288) {
            // Id 288 checks the network again 2 s later, but only if the inherited resumed flag
            // was set when the event arrived.
            if (resumed) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is read when the runnable runs, so it sees a list loaded during
                        // the delay.
                        List<WifiBean> wifiList = QRCodeActivity.this.wifiList;
                        if (wifiList != null && wifiList.size() > 0) {
                            if (wifiIndex <= wifiList.size() - 1) {
                                if (!isCurrentWifiInList()) {
                                    showWifiDialog();
                                }
                            }
                        }
                    }
                }, 2000);
            }
        } else if (eventCallback.getId() == 289) {
            //需要检测wifi状态
            final String wifiName = (String) eventCallback.getMessage()[0];
            // Id 289 waits 2 s and then reads the SSID, retrying every second while it is empty. A
            // match with the expected name continues to bluetooth; a mismatch, or still no SSID at
            // the end, shows the wifi dialog.
            if (resumed) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentSsid = WifiUtil.getConnectWifiSsid(QRCodeActivity.this);
                        if (TextUtils.isEmpty(currentSsid)) {
                            // Counter trace: it starts at 1, and reads at 1, 2 and 3 re-post while
                            // 4 gives up. The reset to 0 is followed by the increment, which
                            // leaves it at 1 for the next event.
                            if (wifiRetryCount < 4) {
                                mHandler.postDelayed(this, 1000);
                            } else {
                                wifiRetryCount = 0;
                                showWifiDialog();
                            }
                            wifiRetryCount++;
                        } else {
                            wifiRetryCount = 1;
                            // The expected name comes from the event, and the comparison is exact.
                            if (wifiName.equals(currentSsid)) {
                                updateWifiName();
                                checkBluetooth2();
                            } else {
                                //弹框
                                showWifiDialog();
                            }
                        }
                    }
                }, 2000);
            }
        } else if (eventCallback.getId() == 290) {
            // Id 290 shows the wifi dialog directly.
            showWifiDialog();
        }
    }

    public void showWifiDialog() {
        if (wifiAutoDialog != null) {
            wifiAutoDialog.dismiss();
        }
        // The first listener tries the next listed network through connectNextWifi; the second is
        // the no-op EmptyClickListener.
        wifiAutoDialog = KtWifiAutoDialog.show2(getSupportFragmentManager(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectNextWifi();
            }
        }, new EmptyClickListener(), wifiSsid);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the QR code and wifi label on every return to the foreground.
        refreshStatus("onResume");
        isResumed = true;
        adjustBottomHeight(mRlBottom);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // READ_PHONE_STATE gates the serial read in ImageBitmapRunnable; once it is
                // granted, later regenerations include the serial number.
                if (ContextCompat.checkSelfPermission(QRCodeActivity.this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(QRCodeActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                if (ContextCompat.checkSelfPermission(QRCodeActivity.this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(QRCodeActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
            }
        }, 3000);
        // hasMessages stops each resume from starting another 500 ms polling loop.
        if (mainHandler3 != null && !mainHandler3.hasMessages(4)) {
            mainHandler3.sendEmptyMessageDelayed(4, 500);
        }
        // wifiIndex >= size - 1 counts the list as used up; with 2 entries, an index of 1 already
        // qualifies. Otherwise a pending NFC tip from event 287 runs checkNfc.
        if (pendingWifiRecheck && resumed && wifiList != null && wifiList.size() > 0
                && wifiIndex >= wifiList.size() - 1) {
            //已经用完了
            checkBluetooth2();
        } else if (nfcTipPending) {
            checkNfc();
        }
        // Both flags are cleared after either branch, so each deferred step runs at most once per
        // request.
        pendingWifiRecheck = false;
        nfcTipPending = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The SIM loop keeps running while paused but refreshes only when resumed; brightness
        // polling is stopped here and restarted in onResume.
        isResumed = false;
        if (mainHandler3 != null) {
            mainHandler3.removeMessages(4);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same teardown as the back icon, and super.onKeyDown is
        // still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ForegroundService.instance != null) {
                ForegroundService.instance.disconnectNetty();
            }
            ((MainModel) ModelProvider.getModel()).setLockScreen(false);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both dialogs are built once, on first need, and then reused.
     */
    public NfcDialog nfcDialog = null;
    public LockScreenDialog lockScreenDialog = null;
    public boolean nfcTipPending = false;

    @Override
    public void showNfcPrompt() {
        // Opens the network-exception screen with code 2.
        startNetException(2);
    }

    public void refreshStatus(String from) {
        DetectBotUtil.log("QRCodeActivity", "执行" + from + "方法");
        // Posting through mIv queues the regeneration on the UI thread instead of running it
        // inline.
        mIv.post(imageBitmapRunnable);
        updateWifiName();
    }

    /**
     * Chain step after bluetooth. If NFC is enabled, or there is no NFC hardware, it goes on to
     * the lock-screen check. If NFC is present but off, a dialog appears: cancel goes on to the
     * lock-screen check, and confirm opens the settings screen without continuing.
     */
    public void checkNfc() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(currentActivity);
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            Logger.d(logTag + "--checkNfc--有NFC功能");
            checkLockScreen();
        } else if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            Logger.d(logTag + "--checkNfc--NFC功能没有打开");
            // Built once; the isShowing check keeps a repeated checkNfc from stacking a second
            // dialog.
            if (nfcDialog == null) {
                nfcDialog = new NfcDialog(this);
                nfcDialog.boldTitle = true;
                nfcDialog.textColor = UserRecycleApplication.instance.getResources().getColor(R.color.text_black2);
                nfcDialog.title = UserRecycleApplication.instance.getString(R.string.dialog_default_title);
                nfcDialog.content = UserRecycleApplication.instance.getString(R.string.dialog_nfc_content);
                nfcDialog.cancelText = UserRecycleApplication.instance.getString(R.string.cancel);
                nfcDialog.ensureText = UserRecycleApplication.instance.getString(R.string.app_opt_2);
                nfcDialog.ensureCallback = new NfcDialog.ConfirmCallback() {
                    @Override
                    public void callback() {
                        Intent intent = null;
                        // ACTION_NFC_SETTINGS exists from API 16; older releases get the general
                        // wireless settings screen.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        } else {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        }
                        startActivity(intent);
                    }
                };
                nfcDialog.cancelCallback = new NfcDialog.CancelCallback() {
                    @Override
                    public void cancelCallback() {
                        checkLockScreen();
                    }
                };
                nfcDialog.immersive = true;
            }

            if (!nfcDialog.isShowing()) {
                nfcDialog.show();
            }
        } else {
            Logger.d(logTag + "--checkNfc--没有NFC功能");
            //没有NFC功能
            checkLockScreen();
        }
    }

    public void checkLockScreen() {
        // Last chain step. If a lock-screen credential is set, the model's lock flag, which the QR
        // payload reports as hasPassword, is set and a dialog is shown. Otherwise nothing happens
        // and the flag keeps its earlier value.
        boolean isLock = Tool.isLockScreenPasswordEnabled();
        Logger.d(logTag + "--是否有账户锁-lockScreenPasswordEnabled=" + isLock);
        if (isLock) {
            ((MainModel) ModelProvider.getModel()).setLockScreen(true);
            if (lockScreenDialog == null) {
                lockScreenDialog = new LockScreenDialog(this);
                lockScreenDialog.cancelBold = true;
                lockScreenDialog.ensureBold = true;
                lockScreenDialog.titleBold = true;
                lockScreenDialog.cancelColor = getResources().getColor(R.color.colorPrimaryNormal);
                lockScreenDialog.ensureColor = getResources().getColor(R.color.colorPrimary);
                lockScreenDialog.title = getString(R.string.dialog_apply_title);
                lockScreenDialog.content = getString(R.string.dialog_apply_content);
                lockScreenDialog.cancelText = getString(R.string.dialog_apply_cancel);
                lockScreenDialog.ensureText = getString(R.string.dialog_apply_ensure);
                // Both dialog actions are no-ops here; cancel uses LockScreenCallback, whose
                // onCancel is also empty.
                lockScreenDialog.confirmListener = new LockScreenDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                };
                lockScreenDialog.cancelListener = new LockScreenCallback();
            }
            if (!lockScreenDialog.isShowing()) {
                lockScreenDialog.show();
            }

        }
    }

    /**
     * Request code for the bluetooth enable prompt; onActivityResult passes any other code to the
     * detect helper.
     */
    private static final int REQUEST_ENABLE_BT = 125;

    /**
     * Set after each connection attempt in connectNextWifi and used up by onResume.
     */
    public boolean pendingWifiRecheck = false;

    /**
     * With no adapter or an enabled adapter the chain goes straight to NFC. A disabled adapter
     * launches the system enable prompt, and the chain then continues from onActivityResult.
     */
    public void checkBluetooth2() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            checkNfc();
            Logger.d(logTag + "--checkBluetooth(00蓝牙功能已坏");
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            checkNfc();
            Logger.d(logTag + "--checkBluetooth(00蓝牙已打开");
            return;
        }

        Logger.d(logTag + "--checkBluetooth(01蓝牙未打开");
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every outcome of the enable prompt continues to checkNfc, so refusing never stops the
        // chain: -1 (RESULT_OK), 0 (RESULT_CANCELED) and any other code. Only the log line
        // differs.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == -1) {
                Logger.d(logTag + "蓝牙权限点击了 允许");
                checkNfc();
            } else if (resultCode == 0) {
                Logger.d(logTag + "蓝牙权限点击了 拒绝");
                checkNfc();
            } else {
                Logger.d(logTag + "蓝牙权限点击了 弹窗外部区域");
                checkNfc();
            }
        } else if (detectHelper != null) {
            detectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 网络状态监听广播
     */
    public class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a connected, available wifi network this sets wifiConnected and reads the SSID.
            // It dismisses the wifi dialog if the SSID is listed, and regenerates the QR code
            // while resumed. A state that is not connected only refreshes the label, and only
            // after the first QR load.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                if (info != null) {
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        Logger.d(logTag + "--WIFI连接成功!");
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            //WIFI已连接
                            updateWifiName();
                            wifiConnected = true;
                            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                            // The raw SSID from WifiManager may be quoted; when a list exists it
                            // is replaced by WifiUtil's value, which the loop compares against the
                            // entries.
                            currentSsid = wifiManager.getConnectionInfo().getSSID();
                            if (wifiList != null && wifiList.size() > 0) {
                                currentSsid = WifiUtil.getConnectWifiSsid(QRCodeActivity.this);
                                // 已连上列表中的wifi时关闭wifi弹窗
                                for (int i = 0; i < wifiList.size(); i++) {
                                    String wifiName = wifiList.get(i).getName();
                                    Logger.d(logTag + "执行到wifi弹窗消失了吗3333，wifiName=" + wifiName
                                            + ",mCurrentSSID=" + currentSsid);
                                    if (!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(currentSsid)
                                            && wifiName.equals(currentSsid)) {
                                        if (wifiAutoDialog != null) {
                                            wifiAutoDialog.dismiss();
                                            Logger.d(logTag + "执行到wifi弹窗消失了吗2222");
                                        }
                                        Logger.d(logTag + "执行到wifi弹窗消失了吗");
                                        break;
                                    }
                                }
                            }
                            Logger.d(logTag + "--当前连接的WiFi名称：" + currentSsid);
                            // Marks the next regeneration as coming from the wifi listener for the
                            // log.
                            qrCodeTip = TIP_FROM_WIFI_LISTENER;
                            if (isResumed) {
                                mIv.post(imageBitmapRunnable);
                            }
                        }
                    } else {
                        Logger.d(logTag + "--WIFI未连接!");
                        if (!isFirstLoad) {
                            updateWifiName();
                        }
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A network-state change refreshes the label, and also the QR code while resumed,
                // so the payload picks up a new IP.
                updateWifiName();
                if (isResumed) {
                    mIv.post(imageBitmapRunnable);
                }
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //获取当前电量
                int level = intent.getIntExtra("level", -1);
                //电量的总刻度
                int scale = intent.getIntExtra("scale", -1);
                //把它转换为百分比
                int p = (int) (((float) level / scale) * 100);
                // The percentage is level / scale * 100, truncated; level 57 of scale 100 gives 57
                // and level 150 of 200 gives 75. If both extras are missing, -1 / -1 gives 100.
                mTvElectricQuantity.setText(p + "%");
            }
        }
    }

    /**
     * Latest percentage from BatteryStateReceiver; it stays 0 until the first broadcast and is
     * compared with the server threshold in showSpecifyWifiStatus.
     */
    public int batteryLevel = 0;
    /**
     * 电池信息变化广播
     */
    public class BatteryStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every battery broadcast recomputes batteryLevel. Charging or full through any plug
            // other than wireless, AC included, sets usbCharging, and nothing here sets it back to
            // false after unplugging.
            String action = intent.getAction();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            //把它转换为百分比
            int p = (int) (((float) level / scale) * 100);
            batteryLevel = p;
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING://充电中
                    // A missing plug extra gives -1, which also passes this test.
                    if (chargePlug != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        usbCharging = true;
                        DetectBotUtil.log(logTag, "USB接口电池充电正常");
                    }
                    break;
                case BatteryManager.BATTERY_STATUS_FULL://充满电
                    if (chargePlug != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        usbCharging = true;
                        DetectBotUtil.log(logTag, "USB接口电池充电正常");
                    }
                    break;
            }

        }

    }


    /**
     * 生成二维码的runnable
     */
    public class ImageBitmapRunnable implements Runnable {
        @Override
        public void run() {
            Logger.d(logTag + ",ImageBitmapRunnable,run,mIsFirst--" + isFirstLoad);
            // The serial is read only with READ_PHONE_STATE granted. API 26 and up use
            // Build.getSerial, API 24 and 25 use Build.SERIAL, and older releases read the
            // ro.serialno system property through reflection. A failure or missing permission
            // leaves it empty.
            String serialNumber = "";
            if (ContextCompat.checkSelfPermission(QRCodeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        serialNumber = Build.getSerial();
                    } catch (Exception e) {
                        serialNumber = "";
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    serialNumber = Build.SERIAL;
                } else {
                    try {
                        Class<?> c = Class.forName("android.os.SystemProperties");
                        Method get = c.getMethod("get", String.class);
                        String sn = (String) get.invoke(c, "ro.serialno");
                        serialNumber = sn;
                    } catch (Exception e) {
                        e.printStackTrace();
                        serialNumber = "";
                    }
                }
            }

            Log.i("SERIAL_NUM", serialNumber);

            // All six codes use mIv's measured size, which is 0 before its first measure pass.
            int width = mIv.getMeasuredWidth();
            int height = mIv.getMeasuredHeight();
            String wifiIp = WifiUtil.obtainWifiIpAddress(QRCodeActivity.this);
            qrCodeBean.setIp(wifiIp);
            Logger.d(logTag + "--WIFI IP=" + WifiUtil.obtainWifiIpAddress(QRCodeActivity.this) + "--" + qrCodeTip);
            // Reset straight after logging, so the next run is labelled as coming from elsewhere
            // unless the receiver sets the label again.
            qrCodeTip = TIP_FROM_OTHER;
            qrCodeBean.setPort(NettyTcpServer.port);
            qrCodeBean.setSerialNumber(serialNumber);
            qrCodeBean.setPhoneType(0);//手机类型，0：安卓，1：IOS
            boolean hasSim = false;
            //检查SIM卡
            if (PhoneSignalDetector.getInstance().isSimReady(QRCodeActivity.this)) {
                hasSim = true;
            }
            boolean had1 = DetectBotUtil.hasSim1(QRCodeActivity.this);
            boolean had2 = DetectBotUtil.hasSim2(QRCodeActivity.this);
            if (hasSim) {
                qrCodeBean.setPlugCard(1);
            } else {
                qrCodeBean.setPlugCard(0);
            }

            // hasPassword mirrors the model's lock flag, which checkLockScreen sets and the exit
            // paths clear.
            boolean b = ((MainModel) ModelProvider.getModel()).isLockScreen();
            if (b) {
                qrCodeBean.setHasPassword(1);
            } else {
                qrCodeBean.setHasPassword(0);
            }


            Gson gson = new Gson();
            // This JSON is the QR content, so every field set above changes the encoded payload.
            final String s = gson.toJson(qrCodeBean);
            mIpPortTv.setText(getString(R.string.app_home_connect) + WifiUtil.obtainWifiIpAddress(QRCodeActivity.this)
                    + ":" + NettyTcpServer.port);

            DetectBotUtil.log("QRCodeActivity", "二维码的URL=" + s);
            // The same payload is drawn into six views, with a separate bitmap generated for each.
            mIv.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            mIv2.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            mIv3.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            mIv4.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            mIv5.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            mIv6.setImageBitmap(DetectBotUtil.generateBitmap(s, width, height));
            // Only the first run starts the Netty server through the foreground service, if it
            // exists. Clearing isFirstLoad also enables the not-connected label refresh in
            // NetworkStateReceiver.
            if (isFirstLoad) {
                isFirstLoad = false;
                //第一次加载的时候，开启后台服务
                if (!fixedWifiConnected && !deviceChecked) {
                    // 暂不处理
                }
                Logger.d(logTag, "startService open");
                if (ForegroundService.instance != null) {
                    ForegroundService.instance.startNettyServer();
                }
            }
        }
    }

    /**
     * 服务端接受数据时的runnable
     */
    public class ResponseClientRunnable implements Runnable {

        /**
         * Both fields are written by handleNettyServiceEvent just before the runnable is posted.
         */
        public String netMessage;

        public int messageIndex;

        @Override
        public void run() {
            // While the model lists any detect activity the message is only logged; otherwise it
            // goes with its index to the detect helper, if one still exists.
            if (((MainModel) ModelProvider.getModel()).getListDetectActivity().size() > 0) {
                Logger.d(logTag + ",ResponseClientRunnablem,getListDetectActivity().size()>0,msg==" + netMessage);
            } else {
                Logger.d(logTag + ",ResponseClientRunnable,mHelper.onMessageResponseClient,msg==" + netMessage);
                DetectHelper helper = detectHelper;
                if (helper != null) {
                    helper.onMessageResponseClient(netMessage, messageIndex);
                }
            }

        }
    }

    /**
     * 显示机器编号的runnable
     */
    public class MachineTextRunnable implements Runnable {
        @Override
        public void run() {
            // Label made of the machine string resource, machineId and the suffix resource.
            mTvMachine.setText(getString(R.string.machine) + machineId + getString(R.string.get));
        }
    }

    public MachineTextRunnable machineTextRunnable;

    /**
     * Uses EventBus's default posting thread mode, so it runs on whatever thread posted the event;
     * the UI updates are queued through mIv. CODE_MESSAGE_RESPONSE payloads are parsed as
     * DetectBean and routed by operationId.
     */
    @Subscribe
    public void handleNettyServiceEvent(NettyServiceEvent nettyServiceEvent) {
        Logger.d(logTag, "handleNettyServiceEvent: " + nettyServiceEvent.getCode() + " msg:" + nettyServiceEvent.getData());
        if ("CODE_GET_MACHINE_ID".equals(nettyServiceEvent.getCode())) {
            machineId = nettyServiceEvent.getData().toString();
            mIv.post(machineTextRunnable);
        } else if ("CODE_MESSAGE_RESPONSE".equals(nettyServiceEvent.getCode())) {
            NettyMessageResponseData nettyMessageResponseData = (NettyMessageResponseData) nettyServiceEvent.getData();
            String msg = nettyMessageResponseData.getMsg();
            int messageIndex = nettyMessageResponseData.getIndex();
            DetectBean detectBean = UserRecycleApplication.gson.fromJson(msg, DetectBean.class);
            String operationId = detectBean.getData().getOperationId();
            Logger.d("--QRCodeActivity--onMessageResponseClient--msg" + msg + ",operationId=" + operationId);
            // exceptionOut: unless the top activity is the main home screen, it is replaced by the
            // interrupt screen carrying the event. Then Netty is disconnected, the helper is
            // unregistered, the global reference dropped, data cleared, and this screen closes.
            if (operationId.equalsIgnoreCase("exceptionOut")) {
                //处理异常跳转
                Activity previousActivity = FinishActivityManager.getManager().currentActivity();
                if (!(previousActivity instanceof MainHomeActivity)) {
                    Intent intent1 = new Intent(previousActivity, DetectInterruptActivity.class);
                    intent1.putExtra("exceptionOut", detectBean.getEvent());
                    previousActivity.startActivity(intent1);
                    previousActivity.finish();
                }
                if (ForegroundService.instance != null) {
                    ForegroundService.instance.disconnectNetty();
                }
                if (detectHelper != null) {
                    detectHelper.unregister();
                }
                DetectBotUtil.setDetectHelper(null);
                if (detectHelper != null) {
                    detectHelper.clearData();
                    detectHelper = null;
                }
                finish();
            } else if (operationId.equalsIgnoreCase("C1235")) {
                final Intent intentToDetect = new Intent(QRCodeActivity.this, DetectActivity.class);
                intentToDetect.putExtra("DETECT_ACTIVITY_KEY", detectBean);
                startActivity(intentToDetect);
            } else if (operationId.equalsIgnoreCase("AppDisconnect")) {
                // AppDisconnect acts only when detectResult is 0: it tears down the helper, clears
                // the lock flag, opens DeliveryStorageActivity and closes. Any other result is
                // only logged.
                int detectResult = detectBean.getDetectResult();
                android.util.Log.wtf("--QRCodeActivity--onMessageResponseClient--detectResult", detectResult + "");
                if (detectResult == 0) {
                    if (detectHelper != null) {
                        detectHelper.unregister();
                    }
                    DetectBotUtil.setDetectHelper(null);
                    if (detectHelper != null) {
                        detectHelper.clearData();
                        detectHelper = null;
                    }
                    ((MainModel) ModelProvider.getModel()).setLockScreen(false);
                    startActivity(new Intent(QRCodeActivity.this, DeliveryStorageActivity.class));
                    finish();
                }
            } else {
                // Any other operation id goes to the helper on the UI thread through the reused
                // runnable.
                if (responseClientRunnable != null) {
                    responseClientRunnable.netMessage = msg;
                    responseClientRunnable.messageIndex = messageIndex;
                    mIv.post(responseClientRunnable);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases what initData and later code set up: the wifi dialog, EventBus, both receivers,
        // pending runnables, the helper, the loading dialog and the static handler, then clears
        // the stored operator names.
        super.onDestroy();
        if (wifiAutoDialog != null) {
            wifiAutoDialog.dismiss();
            wifiAutoDialog = null;
        }
        Logger.d(logTag + ",onDestroy==");
        EventBus.getDefault().unregister(this);
        DetectBotUtil.setDetectHelper(null);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (mIv != null && imageBitmapRunnable != null) {
            mIv.removeCallbacks(imageBitmapRunnable);
        }
        imageBitmapRunnable = null;

        if (mTvWifi != null && responseClientRunnable != null) {
            mTvWifi.removeCallbacks(responseClientRunnable);
        }
        responseClientRunnable = null;
        if (detectHelper != null) {
            detectHelper.clearData();
            detectHelper = null;
        }
        if (mTvMac != null && machineTextRunnable != null) {
            mTvMac.removeCallbacks(machineTextRunnable);
            machineTextRunnable = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (mainHandler3 != null) {
            // Removing every message and nulling the static field ends the self-repeating SIM and
            // brightness loops.
            mainHandler3.removeCallbacksAndMessages(null);
            mainHandler3 = null;
        }
        // Operator names live in shared statics, so they are reset to empty when this screen goes.
        Constants.networkOperatorName1 = "";
        Constants.networkOperatorName2 = "";
    }

    public void uploadDeviceInfo() {
        if (getPresenter() != null) {
            getPresenter().uploadDeviceInfo();
        }
    }

    public void requestUserInfo() {
        // Net-state values 1 and 3 let the request go ahead; any other value opens the
        // network-exception screen with code 3.
        int netState = WifiUtil.obtainNetState(this);
        if (netState != 1 && netState != 3) {
            startNetException(3);
        } else {
            getPresenter().getUserInfo();
        }
    }

    public void requestBatteryCapacity() {
        if (getPresenter() != null) {
            getPresenter().getBatteryCapacity();
        }
    }

    /**
     * 是否第一次生成二维码
     */
    public boolean isFirstLoad = true;

    @Override
    public void showBatchOptions(ResultBean<ResponseBatchOptionBean> beanResultBean) {

    }

    @Override
    public void showOptions(ResultBean<ResponseOptionBean> beanResultBean) {
        // Stores the server's question lists in the model and rebuilds the detect lists from each
        // question group's machineDetection mode: 3 and 2 feed two different lists and other modes
        // are skipped. The lists are saved to preferences and auto detection starts. Null data, an
        // empty list or a non-200 code show a toast and start it with false.
        if (beanResultBean.getCode() == 200) {
            ResponseOptionBean responseOptionBean = beanResultBean.getData();
            if (responseOptionBean == null) {
                Toast.makeText(QRCodeActivity.this, QRCodeActivity.this.getString(R.string.app_no_detect_item_text), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
                detectHelper.startAutoDetect(false);
                return;
            }
            // Stored globally for use outside this screen.
            Constants.maximumPower = beanResultBean.getData().getMaximumPower();
            List<ResponseOptionQCDBean> mQuestionList = responseOptionBean.getQuestionClassifyDTOList();
            ((MainModel) ModelProvider.getModel()).setmQuestionList(mQuestionList);
            List<QuestionChildClassifyDTOListBean> mQuestionChildList = responseOptionBean.getQuestionChildClassifyDTOList();
            ((MainModel) ModelProvider.getModel()).setmQuestionChildList(mQuestionChildList);
            boolean isManual = false;
            ((MainModel) ModelProvider.getModel()).clearManualDetectList();
            if (mQuestionList != null && mQuestionList.size() > 0) {
                for (int i = 0; i < mQuestionList.size(); i++) {
                    ResponseOptionQCDBean dataBean = mQuestionList.get(i);
                    List<ResponseOptionQLBean> mQuestionList2 = dataBean.getData();
                    int isManualDetect = dataBean.getMachineDetection();//检测方式
                    if (mQuestionList2 != null && mQuestionList2.size() > 0) {
                        for (int j = 0; j < mQuestionList2.size(); j++) {
                            ResponseOptionQLBean bean = mQuestionList2.get(j);
                            //问题的标题
                            String title = bean.getQuestionName();
                            //问题的key
                            String key = bean.getKey();
                            // One result bean per question: the title, the key as operation id,
                            // the response's isBangs flag, the server's options if present, and
                            // coordinates when present.
                            DetectResultBean resultBean = new DetectResultBean();
                            resultBean.setTitle(title);
                            resultBean.setOperationId(key);
                            resultBean.setIsBangs(responseOptionBean.getIsBangs());
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                resultBean.setData(bean.getData());
                            } else {
                                ArrayList<ResponseOptionDBean> detectResultList = new ArrayList<>();
                                ResponseOptionDBean detectBean = new ResponseOptionDBean();
                                detectBean.setOptionName(getString(R.string.app_normal_text));
                                detectResultList.add(detectBean);

                                ResponseOptionDBean detectBean2 = new ResponseOptionDBean();
                                detectBean2.setOptionName(getString(R.string.app_abnormal_text));
                                detectResultList.add(detectBean2);
                            }

                            ResponseOptionCMBean coordinatesMap = bean.getCoordinatesMap();
                            if (coordinatesMap != null) {
                                resultBean.setCoordinatesMap(coordinatesMap);
                            }
                            if (isManualDetect == 3) {
                                ((MainModel) ModelProvider.getModel()).addDetectResultBean(resultBean);
                            } else if (isManualDetect == 2) {
                                ((MainModel) ModelProvider.getModel()).addDetectResultBean2(resultBean);
                            }
                            // isManual becomes true as soon as any question exists, whatever its
                            // mode.
                            isManual = true;
                        }
                    }
                }
                if (isManual) {
                    MainModel mainModel = (MainModel) ModelProvider.getModel();
                    List<DetectResultBean> mDetectResultBeanList = mainModel.getManualDetectList();
                    ((MainModel) ModelProvider.getModel()).setBasebandSwitch(responseOptionBean.getBasebandSwitch());
                    mainModel.setUseListData(mDetectResultBeanList);
                    MainModel mainModel2 = (MainModel) ModelProvider.getModel();
                    // The lists are saved as JSON; bot_all_list is the full question list that
                    // handler cases 5 to 7 wait for.
                    SpUtil.put(this, "manual_list", GsonUtil.toJson(mainModel2.getManualDetectList()));
                    SpUtil.put(this, "bot_list", GsonUtil.toJson(mainModel2.getBotDetectList()));
                    UserRecycleApplication.putStringPref("", String.valueOf(mainModel2.getBasebandSwitch()));
                    SpUtil.put(this, "card_holder_list", GsonUtil.toJson(mainModel2.getmQuestionList()));
                    SpUtil.put(this, "bot_all_list", GsonUtil.toJson(mainModel2.getmQuestionList()));
                }
                // Runs whenever the question list is non-empty, even if no group held questions.
                detectHelper.startAutoDetect(true);

            } else {
                Toast.makeText(QRCodeActivity.this, QRCodeActivity.this.getString(R.string.app_no_detect_item_text), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
                detectHelper.startAutoDetect(false);
            }
        } else {
            Toast.makeText(QRCodeActivity.this, QRCodeActivity.this.getString(R.string.app_no_detect_item_text), Toast.LENGTH_SHORT).show();
            Logger.d(logTag, "获取机器检测列表失败");
            detectHelper.startAutoDetect(false);
        }

    }

    @Override
    public void showConnectError() {
        // Same four-reload limit as showBaseConfig, through the shared retryCount.
        if (++retryCount < 5) {
            getPresenter().loadBrightness();
        }
    }


    @Override
    public void showUserInfo(ResultBean<UserInfoBean> beanResultBean) {
        // Reads the wifi JSON from the tenant config; a non-blank value that fastjson can parse is
        // decoded with Gson into wifiList. With no list the chain goes to bluetooth; otherwise it
        // connects to the first network unless the phone is already on it. A non-200 code only
        // shows the server message.
        if (beanResultBean.getCode() == 200) {
            UserInfoBean userInfoBean = beanResultBean.getData();
            UserInfoBean.TenantAppManageVODTO tenantAppManageVODTO = null;
            if (userInfoBean != null) {
                tenantAppManageVODTO = userInfoBean.getTenantAppManageVO();
            }
            String wifiArrayStr = null;
            if (tenantAppManageVODTO != null) {
                wifiArrayStr = tenantAppManageVODTO.getMachineDetectionWifi();
            }
            boolean isValidJson = false;
            if (wifiArrayStr != null && !wifiArrayStr.trim().isEmpty()) {
                try {
                    com.alibaba.fastjson.JSON.parse(wifiArrayStr);
                    isValidJson = true;
                } catch (com.alibaba.fastjson.JSONException e) {
                    // JSON 格式不正确
                    isValidJson = false;
                }
            }
            if (isValidJson) {
                Type type = new TypeToken<List<WifiBean>>() {
                }.getType();
                // On blank or invalid JSON, wifiList keeps whatever it held before.
                wifiList = (List<WifiBean>) GsonUtil.fromJson(wifiArrayStr, type);
                if (wifiList != null && wifiList.size() > 0) {
                    // The first entry becomes the default network, also shown by the wifi dialog.
                    wifiSsid = wifiList.get(0).getName();
                    wifiPassword = wifiList.get(0).getPassword();
                }
            } else {
                Logger.d(logTag + "--wifi数据有问题9999");
            }
            Logger.d(logTag + "getUserInfoSuccess,SSID3==" + wifiSsid + ",PASSWORD==***");
            if (wifiList == null || wifiList.size() == 0) {
                checkBluetooth2();
            } else {
                currentSsid = WifiUtil.getConnectWifiSsid(QRCodeActivity.this);
                if (TextUtils.isEmpty(currentSsid)) {
                    WifiUtil.connectToWifi3(this, wifiSsid, wifiPassword, true, true);
                } else {
                    Logger.d(logTag + "getUserInfoSuccess,mCurrentSSID==" + currentSsid);
                    // Only the first entry is compared, so being on another listed network still
                    // triggers a connect to the first.
                    if (wifiSsid.equals(currentSsid)) {
                        checkBluetooth2();
                    } else {
                        WifiUtil.connectToWifi3(this, wifiSsid, wifiPassword, true, true);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(beanResultBean.getMsg())) {
                showHintToast(beanResultBean.getMsg());
            }
        }
    }


    public void startNetException(int demo) {
        // The number goes into the NetExceptionQRCodeActivity_KEY extra; callers pass 1, 2 or 3
        // depending on which step failed.
        Intent intent = new Intent(this, NetExceptionQRCodeActivity.class);
        intent.putExtra("NetExceptionQRCodeActivity_KEY", demo);
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String value = intent.getStringExtra("QRCODE_ACTIVITY_KEY");
        Serializable serializable = intent.getSerializableExtra("QRCODE_ACTIVITY_KEY_2");
        if (serializable != null) {
            DetectBean detectBean = (DetectBean) serializable;
        }

        // Only logs whether the string extra is present; the screen's state is left as is.
        if (TextUtils.isEmpty(value)) {
            DetectBotUtil.log("QRCodeActivity", "执行onNewIntent--value=null");
        } else {
            DetectBotUtil.log("QRCodeActivity", "执行onNewIntent--value=" + value);
        }
    }

    @Override
    public void showBaseConfig(ResultBean<SpecifyWifiBean> beanResultBean) {
        // The brightness config is a percentage: the value is parsed as a double, truncated, then
        // divided by 100, so "75.9" gives 75 and window brightness 0.75, and -1 leaves the window
        // alone. After a 200 reply with data, message 3 follows 1 s later even if the value was
        // empty or invalid.
        if (beanResultBean.getCode() == 200) {
            if (beanResultBean.getData() != null) {
                String degreeStr = beanResultBean.getData().getValue();

                if (!TextUtils.isEmpty(degreeStr)) {
                    try {
                        int brightness = (int) Double.parseDouble(degreeStr);
                        if (brightness != -1) {
                            Window window = getWindow();
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.screenBrightness = brightness / 100.0F;
                            window.setAttributes(lp);
                        }
                    } catch (Exception e) {
                        // 配置值无效时忽略
                    }
                }
                if (mainHandler3 != null) {
                    mainHandler3.sendEmptyMessageDelayed(3, 1000);
                }
            } else {
                // Missing data or an error code reloads the config at most four times, through
                // retryCount.
                if (++retryCount < 5) {
                    getPresenter().loadBrightness();
                }
            }
        } else {
            if (++retryCount < 5) {
                getPresenter().loadBrightness();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every request code, including code 1 from the phone-state request in onResume,
        // to the detect helper.
        if (detectHelper != null) {
            detectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Retry counters for handler cases 5, 6 and 7.
     */
    public int wifiSendRetry = 0;
    public int bluetoothSendRetry = 0;
    public int wiredSendRetry = 0;

    /**
     * 更新wifi名称
     */
    public void updateWifiName() {
        // An empty SSID shows the not-connected text in red, otherwise the SSID in black;
        // currentSsid is overwritten too, and isCurrentWifiInList reads it.
        currentSsid = WifiUtil.getConnectWifiSsid(QRCodeActivity.this);
        if (TextUtils.isEmpty(currentSsid)) {
            mTvWifi.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_red1));
            mTvWifi.setText(R.string.not_connect_to_wifi);
        } else {
            mTvWifi.setText(currentSsid);
            mTvWifi.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
        }
    }


    /**
     * For each slot, DetectBotUtil fills Constants.networkOperatorName1 or 2, with detectSim as a
     * fallback when the name is empty. The upper-cased name is mapped to one of three labels by
     * equality and substring tests tried in order, the first match winning. An empty name or no
     * match shows no_sim in red.
     */
    public void updateSimNames() {
        //sim卡1
        DetectBotUtil.getSimOperatorName(Constants.SIM_SLOT_INDEX_0);
        if (TextUtils.isEmpty(Constants.networkOperatorName1)) {
            DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_0);
        }

        if (TextUtils.isEmpty(Constants.networkOperatorName1)) {
            //手机设置不允许查看
            mTvSim1.setText(QRCodeActivity.this.getString(R.string.no_sim));
            mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_red1));
        } else {
            String preNameTemp = Constants.networkOperatorName1.toUpperCase();
            if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.mobile))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.unicom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.telecom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.cmcc))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.CU))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.CT))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals("CMCC")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains("CU")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains("CT")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.chinese_unicom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else {
                preNameTemp = QRCodeActivity.this.getString(R.string.no_sim);
                mTvSim1.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_red1));
            }
            mTvSim1.setText(preNameTemp);
            // Cleared once shown, so the next three-second refresh reads the name again.
            Constants.networkOperatorName1 = "";
        }

        //sim卡2
        DetectBotUtil.getSimOperatorName(Constants.SIM_SLOT_INDEX_1);
        // Slot 2 repeats the slot 1 steps with networkOperatorName2 and mTvSim2.
        if (TextUtils.isEmpty(Constants.networkOperatorName2)) {
            DetectBotUtil.detectSim(Constants.SIM_SLOT_INDEX_1);
        }
        if (TextUtils.isEmpty(Constants.networkOperatorName2)) {
            //手机设置不允许查看
            mTvSim2.setText(QRCodeActivity.this.getString(R.string.no_sim));
            mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_red1));
        } else {
            String preNameTemp = Constants.networkOperatorName2.toUpperCase();
            if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.mobile))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.unicom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals(QRCodeActivity.this.getString(R.string.telecom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.cmcc))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.CU))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.CT))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.equals("CMCC")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.cmcc);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains("CU")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains("CT")) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CT);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else if (preNameTemp.contains(QRCodeActivity.this.getString(R.string.chinese_unicom))) {
                preNameTemp = QRCodeActivity.this.getString(R.string.CU);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_black2));
            } else {
                preNameTemp = QRCodeActivity.this.getString(R.string.no_sim);
                mTvSim2.setTextColor(ContextCompat.getColor(QRCodeActivity.this, R.color.text_red1));
            }
            mTvSim2.setText(preNameTemp);
            Constants.networkOperatorName2 = "";
        }
    }

    /**
     * Works through wifiList one entry per call. If the current SSID is already listed, it sets
     * fixedWifiConnected and continues to bluetooth. Otherwise it connects to entry wifiIndex,
     * advances the index, flags the onResume recheck and calls itself again after 2 s. With 2
     * entries, calls try index 0 and then 1, and the third finds the list used up and moves on to
     * bluetooth.
     */
    public void connectNextWifi() {
        //先判断是否已经连上wifi列表中的wifi
        boolean isCon = isCurrentWifiInList();
        if (!isCon) {
            if (wifiList != null && wifiList.size() > 0) {
                //循环去下一个
                if (wifiIndex <= wifiList.size() - 1) {
                    WifiUtil.disableWifiConnection(QRCodeActivity.this);
                    String wifiName = wifiList.get(wifiIndex).getName();
                    String pwd = wifiList.get(wifiIndex).getPassword();
                    wifiIndex++;
                    WifiUtil.connectToWifi3(this, wifiName, pwd, false, false);
                    pendingWifiRecheck = true;
                    mHandler.postDelayed(new ConnectWifiAutoRunnable(this), 2000);
                } else {
                    Logger.d(logTag + "--连接wifi都已经用完---");
                    wifiIndex = 0;
                    updateWifiName();
                    checkBluetooth2();
                }
            } else {
                Logger.d(logTag + "--连接wifi的集合为空---");
                wifiIndex = 0;
            }
        } else {
            updateWifiName();
            checkBluetooth2();
            Logger.d(logTag + "--已连接到固定wifi");
            wifiIndex = 0;
            fixedWifiConnected = true;
        }


    }


    /**
     * Holds the activity weakly, so a pending retry does not keep a finished activity reachable;
     * it does nothing once the reference has been cleared.
     */
    private static class ConnectWifiAutoRunnable implements Runnable {
        private WeakReference<QRCodeActivity> activityRef;

        private ConnectWifiAutoRunnable(QRCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            QRCodeActivity activity = activityRef.get();
            if (activity != null) {
                activity.connectNextWifi();
            }
        }

    }


}
