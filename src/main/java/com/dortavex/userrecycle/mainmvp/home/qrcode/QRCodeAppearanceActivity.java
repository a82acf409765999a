/*
 * Shows this device's connection details as six copies of one QR code and moves the device onto
 * one of a server-supplied list of Wi-Fi networks. The QR content is the Gson JSON of qrCodeBean,
 * holding the Wi-Fi IP, the Netty TCP port, the serial, the IMEI and the quality inspection code.
 * initData registers a connectivity receiver and EventBus, then asks MainHomePresenter for the
 * Wi-Fi list and a brightness setting; the replies come back through the show* callbacks.
 * qrCodeRunnable, posted on mIv from onResume, Wi-Fi connect broadcasts and event 15, rebuilds the
 * code, and its first run starts the Netty server. Netty and EventBus events open other screens,
 * finish this one or queue uploads, which the static ActivityHandler retries while it also polls
 * system brightness every 500 ms between onResume and onPause.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.dortavex.userrecycle.bean.QRCodeAppearanceBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.WifiBean;
import com.dortavex.userrecycle.bean.reponse.SpecifyWifiBean;
import com.dortavex.userrecycle.bean.reponse.NettyMessageResponseData;
import com.dortavex.userrecycle.bean.reponse.QuestionChildClassifyDTOListBean;
import com.dortavex.userrecycle.bean.reponse.ReponseCoordinatesMapBean;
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
import com.dortavex.userrecycle.mainmvp.home.detect.BatchAutoDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.dortavex.userrecycle.tools.PhotoDetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.WifiUtil;
import com.dortavex.userrecycle.views.KtWifiAutoDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import dialog.LoadingDialog2;

import org.json.JSONArray;
import org.json.JSONObject;

import eventbus.EventBus;
import subscriber.EventSubscribe;

public class QRCodeAppearanceActivity extends XActivity<MainHomePresenter> implements QRCodeView2 {

    /**
     * Passed to adjustBottomHeight on every resume.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * The primary QR view. Its measured width and height size all six bitmaps. qrCodeRunnable,
     * responseRunnable and machineTextRunnable are all posted through it, so they run on the UI
     * thread after any pending layout.
     */
    @BindView(R.id.iv)
    ImageView mIv;

    /**
     * mIv2 to mIv6 each get their own bitmap, with the same content and size as mIv.
     */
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
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Shows the connected SSID in white, or the output string in red; only updateWifiStatusView
     * writes it.
     */
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;

    /**
     * Starts as the loading text plus IP:port and is rewritten with the current Wi-Fi IP on each
     * QR refresh.
     */
    @BindView(R.id.ip_port_tv)
    TextView mIpPortTv;

    @BindView(R.id.tv_mac)
    TextView mTvMac;

    /**
     * Shows the "order_no" preference, read once at creation; it is empty text when the preference
     * is unset.
     */
    @BindView(R.id.tv_quality_inspection)
    TextView mTvQualityInspection;
    @BindView(R.id.ll_machine)
    LinearLayout mLlMachine;
    /**
     * Set by MachineTextRunnable after CODE_GET_MACHINE_ID and reset by showMachineDisconnected
     * after CODE_NETTY_DISCONNECT.
     */
    @BindView(R.id.tv_machine)
    TextView mTvMachine;

    @BindView(R.id.tv_connect_wifi)
    TextView mTvConnectWifi;

    @BindView(R.id.title_back_iv)
    ImageView mTitleBackIv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Static, so the value outlives this activity and every instance shares it. showSpecifyWifi
     * replaces it with the first entry of the server list, whether or not that entry is the
     * network that gets joined.
     */
    public static String wifiSsid = "ExampleWifi_5G";
    public static String wifiPassword = "<WIFI_PASSWORD>";

    /**
     * One bean is reused for every refresh. The runnable overwrites the IP, port, serial, IMEI and
     * flags each time, while the quality inspection code is set once in initData and carried
     * through.
     */
    public final QRCodeAppearanceBean qrCodeBean = new QRCodeAppearanceBean();

    public QrCodeRefreshRunnable qrCodeRunnable;

    /**
     * A single instance; handleNettyServiceEvent fills its msg and index just before each post.
     */
    public ResponseClientRunnable responseRunnable;
    public MachineTextRunnable machineTextRunnable;
    public PhotoDetectHelper photoDetectHelper;

    /**
     * Only logged by the QR runnable. NetworkChangeReceiver swaps in a different text before
     * posting a refresh, and the runnable puts the default back, so the log shows what triggered
     * each rebuild.
     */
    public String hintText = "从其他地方发送数据**更新二维码";
    /**
     * True until the first QR run, which clears it and starts the Netty server. While it is true,
     * disconnect broadcasts leave the Wi-Fi label unchanged.
     */
    public boolean mIsFirst = true;

    /**
     * Set by event 213 and read by the first QR run.
     */
    public boolean manualTestDone = false;


    /**
     * Filled from the CODE_GET_MACHINE_ID data and shown by MachineTextRunnable.
     */
    public String machineId;

    /**
     * Created with the activity on the main thread, so its posts run there. It carries the 2 s
     * Wi-Fi checks and the disconnect label, and onDestroy empties it.
     */
    public final Handler handler = new Handler();

    /**
     * Set true by connectWifiAuto when the current SSID is already in wifiList; the first QR run
     * reads it.
     */
    public boolean wifiConnectFailed = false;
    /**
     * Parsed from the server setting in showSpecifyWifi and null until then. While it is null or
     * empty, no network is matched or tried.
     */
    public List<WifiBean> wifiList;
    /**
     * The position of the next wifiList entry that connectWifiAuto will try. It goes back to 0
     * when a match is found, when the list runs out, or when the list is empty.
     */
    public int wifiIndex = 0;

    /**
     * Runs the one-time setup. The connectivity receiver and the EventBus registration made here
     * are undone in onDestroy. mainHandler4 is created before loadBrightness is requested, because
     * showBaseConfig sends its readiness message through it. The system brightness is read before
     * that request, so savedBrightness starts equal to it and polling reacts only to later
     * changes.
     */
    @SuppressLint("HardwareIds")
    @Override
    public final void initData(Bundle savedInstanceState) {

        mTvTitle.setText(R.string.nunong_add_order);
        // 注册网络变化广播
        networkReceiver = new NetworkChangeReceiver();
        // NetworkChangeReceiver acts only on CONNECTIVITY_ACTION. Battery and Wi-Fi state
        // broadcasts also reach it and pass through without effect.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter1.addAction("android.net.wifi.WIFI_STATE_CHANGED"); // 添加 Wi-Fi 状态变化事件
        filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter1);

        // Read once here. QrCodeRefreshRunnable never sets this field of the bean, so it stays in
        // every generated code.
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        qrCodeBean.setQualityInspectionCode(qualityInspectionCode);

        qrCodeRunnable = new QrCodeRefreshRunnable();
        responseRunnable = new ResponseClientRunnable();

        mTvMac.setText(WifiUtil.obtainLocalMacAddressFromIp());

        String routerOrderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        mTvQualityInspection.setText(routerOrderNo);
        // From here on, NettyServiceEvent posts reach handleNettyServiceEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // The shared helper gets this activity; ResponseClientRunnable later hands it client
        // messages.
        photoDetectHelper = PhotoDetectHelper.getInstance();
        photoDetectHelper.init(this);

        // Shows the loading text with the current Wi-Fi IP and the Netty port until the first QR
        // run rewrites it.
        mIpPortTv.setText(getString(R.string.laoding_tcp_service) + WifiUtil.obtainWifiIpAddress(this) + ":" + NettyTcpServer.port);

        machineTextRunnable = new MachineTextRunnable();

        // The loading dialog cannot be closed by back or by an outside touch; onDestroy dismisses
        // it.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(QRCodeAppearanceActivity.this);
        builder.style = 1;
        builder.message = QRCodeAppearanceActivity.this.getString(R.string.data_loading);
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // A static field, so each new instance replaces whatever handler an earlier one left
        // there.
        mainHandler4  =new ActivityHandler(this);

        // The reply arrives in showSpecifyWifi, which parses the list and starts connectWifiAuto.
        getPresenter().loadSpecifyWiFi();
        Constants.DETECT_TYPE = "4";
        updateWifiStatusView();

        // 获取当前屏幕亮度
        try {
            // Settings.System.getInt throws when the setting is missing. The catch then leaves
            // currentBrightness at -1, which the polling loop treats as nothing to apply.
            ContentResolver contentResolver = getContentResolver();
            currentBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        // Because both values start equal, the polling loop writes the window only after the
        // system brightness changes. Until then the server value applied in showBaseConfig stays
        // in force.
        savedBrightness = currentBrightness;
        // Answered by showBaseConfig on a reply or by showConnectError on failure; either may
        // reissue the request.
        getPresenter().loadBrightness();

    }

    @Override
    public final Object createPresenter() {
        return new MainHomePresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qrcode_appearance;
    }

    /**
     * May hold the SSID wrapped in double quotes, as WifiManager reports it. isCurrentWifiMatched
     * strips them in place before comparing.
     */
    public String currentSsid = "";

    /**
     * Set only by NetworkChangeReceiver, and only to true. The wifiSwitch upload sends 1 when it
     * is set and 0 otherwise.
     */
    public boolean wifiConnected = false;

    @Override
    public final void showUserInfo(ResultBean<UserInfoBean> bean) {

    }

    /**
     * Applies the server brightness percentage to this window, then arms the polling loop. The
     * value is parsed as a double and truncated, so "75.9" becomes 75 and a screenBrightness of
     * 0.75. A value of -1 leaves the window alone, and unparsable text is ignored. Any 200 reply
     * with data, even one with an empty value, schedules message 3 one second later to set
     * brightnessReady. Every other reply adds to retryCount, which showConnectError shares, and
     * reissues loadBrightness while the count stays below 5, so at most five requests go out in
     * all.
     */
    @Override
    public final void showBaseConfig(ResultBean<SpecifyWifiBean> bean) {
        if (bean.getCode() == 200){
            if (bean.getData()!=null){
                String value = bean.getData().getValue();
                if (!TextUtils.isEmpty(value)){
                    try {
                        double doubleValue = Double.parseDouble(value);
                        int intValue = (int) doubleValue;
                        if (intValue!=-1) {
                            // 设置新的亮度值
                            Window window = getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            layoutParams.screenBrightness = intValue/ 100f; // 0.0 (dark) to 1.0 (light)
                            window.setAttributes(layoutParams);
                        }
                    } catch (Exception e) {
                    }
                }
                if (mainHandler4!=null) {
                    mainHandler4.sendEmptyMessageDelayed(3, 1000);
                }
            }else {
                retryCount ++;
                if (retryCount<5) {
                    getPresenter().loadBrightness();
                }
            }
        }else {
            retryCount ++;
            if (retryCount<5) {
                getPresenter().loadBrightness();
            }
        }
    }

    @Override
    public final void showDeviceInfo(ResultBean<ResponseAndroidDeviceInfo> deviceInfoResultBean) {

    }

    @Override
    public final void onNfcUnavailable() {

    }

    /**
     * -1 marks that no system reading has succeeded.
     */
    public int currentBrightness = -1; // 当前屏幕亮度
    /**
     * The last system brightness the polling loop applied, or the starting reading. The window is
     * rewritten only when a new reading differs from it.
     */
    public int savedBrightness = -1; // 用于保存原始的屏幕亮度
    /**
     * Shared by showBaseConfig and showConnectError and never reset, so the five-request limit
     * covers the activity's whole life.
     */
    public int retryCount = 0;
    /**
     * False until message 3 arrives. Until then the polling loop keeps rescheduling itself but
     * applies nothing.
     */
    public boolean brightnessReady = false;
    /**
     * One counter per upload kind, reset to 0 on a successful upload.
     */
    public int wifiUploadRetries = 0;
    public int bluetoothUploadRetries = 0;
    public int wiredChargeUploadRetries = 0;

    private static final int MSG_START_NETTY_SERVER = 1;

    /**
     * showBaseConfig sends this message by its literal value, 3.
     */
    private static final int MSG_GET_BRIGHTNESS = 3;
    private static final int MSG_GET_BRIGHTNESS_READY = 4;
    private static final int MSG_UPLOAD_WIFI = 5;
    private static final int MSG_UPLOAD_BLUE_TOOTH = 6;
    private static final int MSG_UPLOAD_WIRE_CHARGE = 7;

    /**
     * Turns the batch option reply into detection items and opens the batch detection screen.
     * Every question of every category becomes a DetectResultBean. The category's machineDetection
     * routes it into one of three MainModel batch lists, for the values 1, 2 or 4; any other value
     * drops the item. The first category in list order with a non-empty numberToDial sets
     * Constants.sNumberToDial. A 200 reply with no categories, and every other reply, only shows
     * an error toast.
     */
    @Override
    public final void showBatchOptions(ResultBean<ResponseBatchOptionBean> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            ResponseBatchOptionBean data = bean.getData();
            List<ResponseOptionQCDBean> questionClassifyDTOList = data.getQuestionClassifyDTOList();//所有类别集合
            ((MainModel) ModelProvider.getModel()).setBatchQuestionList(data.getQuestionClassifyDTOList());
            ((MainModel) ModelProvider.getModel()).clearBatchDetectList();
            if (questionClassifyDTOList != null && questionClassifyDTOList.size() > 0) {
                // Set for each item seen, including items whose machineDetection matches no list,
                // so the batch screen opens as soon as any category carries questions.
                boolean hasData = false;
                // 只取第一个配置了拨号号码的类别
                boolean needNumberToDial = true;
                for (int m = 0; m < questionClassifyDTOList.size(); m++) {
                    ResponseOptionQCDBean bean1 = questionClassifyDTOList.get(m);
                    List<ResponseOptionQLBean> qlBeans = bean1.getData();//每个类的集合
                    int machineDetection = bean1.getMachineDetection();
                    if (needNumberToDial) {
                        ReponseCoordinatesMapBean classifyCoordinates = bean1.getCoordinatesMap();
                        if (classifyCoordinates != null) {
                            String numberToDial = classifyCoordinates.getNumberToDial();
                            if (!TextUtils.isEmpty(numberToDial)) {
                                Constants.sNumberToDial = numberToDial;
                                needNumberToDial = false;
                            }
                        }
                    }
                    if (qlBeans != null && qlBeans.size() > 0) {
                        for (int k = 0; k < qlBeans.size(); k++) {
                            hasData = true;
                            ResponseOptionQLBean qlBean = qlBeans.get(k);
                            String questionName = qlBean.getQuestionName();//每个类的标题
                            String key = qlBean.getKey();
                            DetectResultBean qResultBean = new DetectResultBean();
                            qResultBean.setTitle(questionName);
                            qResultBean.setOperationId(key);
                            qResultBean.setChild(qlBean.getChild());
                            qResultBean.setIsBangs(data.getIsBangs());
                            // A question with no options gets two synthetic options: success, then
                            // fail.
                            if (qlBean.getData() != null && qlBean.getData().size() > 0) {
                                qResultBean.setData(qlBean.getData());
                            } else {
                                //成功失败
                                List<ResponseOptionDBean> qlDatas = new ArrayList<>();
                                ResponseOptionDBean qdBean1 = new ResponseOptionDBean();
                                qdBean1.setOptionName(getString(R.string.success));
                                qlDatas.add(qdBean1);

                                ResponseOptionDBean qdBean2 = new ResponseOptionDBean();
                                qdBean2.setOptionName(getString(R.string.fail));
                                qlDatas.add(qdBean2);
                                qResultBean.setData(qlDatas);
                            }
                            ResponseOptionCMBean cbean = qlBean.getCoordinatesMap();//每个子项的
                            if (cbean != null) {
                                qResultBean.setCoordinatesMap(cbean);
                            }
                            if (machineDetection == 1) {
                                // For machineDetection 1, an item whose operation id equals
                                // dataConnectionFunctionality, ignoring case, is left out.
                                if (!"dataConnectionFunctionality".equalsIgnoreCase(qResultBean.getOperationId())) {
                                    ((MainModel) ModelProvider.getModel()).addBatchAutoDetectResultBean(qResultBean);
                                }
                            } else if (machineDetection == 2) {
                                ((MainModel) ModelProvider.getModel()).addBatchDetectResultBean(qResultBean);
                            } else if (machineDetection == 4) {
                                ((MainModel) ModelProvider.getModel()).addBatchHzManualDetectResultBean(qResultBean);
                            }
                        }
                    }
                }
                if (hasData) {
                    ((MainModel) ModelProvider.getModel()).setBasebandSwitch(data.getBasebandSwitch());
                    // Started once per reply that carried items; this activity is not finished.
                    Intent intent = new Intent(this, BatchAutoDetectActivity.class);
                    intent.putExtra("BatchDetectActivity_key", 1);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, getString(R.string.status_error), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
            }
        } else {
            Toast.makeText(this, getString(R.string.status_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the manual and bot detection lists from the option reply and saves them to
     * preferences. maximumPower and both question lists are stored in MainModel before any item is
     * built. clearManualDetectList runs before items are added. Items are routed by
     * machineDetection 3 and 2, and other values are dropped. When any item was seen, the lists
     * are written to preferences as JSON.
     */
    @Override
    public final void showOptions(ResultBean<ResponseOptionBean> bean) {

        if (bean.getCode() == 200) {
            ResponseOptionBean data = bean.getData();
            if (data == null) {
                Toast.makeText(this, getString(R.string.status_error), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
                return;
            }

            // Stored before the category list is checked, so it is kept even when the reply holds
            // no categories.
            Constants.maximumPower = bean.getData().getMaximumPower();
            List<ResponseOptionQCDBean> questionClassifyDTOList = data.getQuestionClassifyDTOList();//所有类别集合
            ((MainModel) ModelProvider.getModel()).setmQuestionList(questionClassifyDTOList);
            List<QuestionChildClassifyDTOListBean> questionChildClassifyDTOList = data.getQuestionChildClassifyDTOList();
            ((MainModel) ModelProvider.getModel()).setmQuestionChildList(questionChildClassifyDTOList);
            boolean hasData = false;
            ((MainModel) ModelProvider.getModel()).clearManualDetectList();
            if (questionClassifyDTOList != null && questionClassifyDTOList.size() > 0) {
                for (int m = 0; m < questionClassifyDTOList.size(); m++) {
                    ResponseOptionQCDBean bean1 = questionClassifyDTOList.get(m);
                    List<ResponseOptionQLBean> qlBeans = bean1.getData();//每个类的集合
                    int machineDetection = bean1.getMachineDetection();
                    if (qlBeans != null && qlBeans.size() > 0) {
                        for (int k = 0; k < qlBeans.size(); k++) {
                            hasData = true;
                            ResponseOptionQLBean qlBean = qlBeans.get(k);
                            String questionName = qlBean.getQuestionName();//每个类的标题
                            String key = qlBean.getKey();
                            DetectResultBean qResultBean = new DetectResultBean();
                            qResultBean.setTitle(questionName);
                            qResultBean.setOperationId(key);
                            qResultBean.setIsBangs(data.getIsBangs());
                            if (qlBean.getData() != null && qlBean.getData().size() > 0) {
                                qResultBean.setData(qlBean.getData());
                            } else {
                                //成功失败
                                List<ResponseOptionDBean> qlDatas = new ArrayList<>();
                                ResponseOptionDBean qdBean1 = new ResponseOptionDBean();
                                qdBean1.setOptionName(getString(R.string.success));
                                qlDatas.add(qdBean1);

                                ResponseOptionDBean qdBean2 = new ResponseOptionDBean();
                                qdBean2.setOptionName(getString(R.string.fail));
                                qlDatas.add(qdBean2);
                                qResultBean.setData(qlDatas);
                            }
                            ResponseOptionCMBean cbean = qlBean.getCoordinatesMap();//每个子项的
                            if (cbean != null) {
                                qResultBean.setCoordinatesMap(cbean);
                            }
                            if (machineDetection == 3) {
                                ((MainModel) ModelProvider.getModel()).addDetectResultBean(qResultBean);
                            } else if (machineDetection == 2) {
                                ((MainModel) ModelProvider.getModel()).addDetectResultBean2(qResultBean);
                            }
                        }
                    }
                }
                if (hasData) {
                    MainModel mainModel = (MainModel) ModelProvider.getModel();
                    List<DetectResultBean> list = mainModel.getManualDetectList();
                    ((MainModel) ModelProvider.getModel()).setBasebandSwitch(data.getBasebandSwitch());
                    mainModel.setUseListData(list);
                    MainModel mainBotModel = (MainModel) ModelProvider.getModel();
                    List<DetectResultBean> manualList = mainBotModel.getManualDetectList();
                    List<DetectResultBean> botList = mainBotModel.getBotDetectList();
                    String basebandSwitch = String.valueOf(mainBotModel.getBasebandSwitch());

                    // The manual list, the bot list and the full question list go to preferences
                    // as JSON; card_holder_list and bot_all_list receive the same string.
                    String manualGson = GsonUtil.toJson(manualList);
                    SpUtil.put(this, "manual_list", manualGson);
                    String botJson = GsonUtil.toJson(botList);
                    SpUtil.put(this, "bot_list", botJson);
                    UserRecycleApplication.putStringPref("", basebandSwitch);

                    String cardHolderJson = GsonUtil.toJson(mainBotModel.getmQuestionList());
                    SpUtil.put(this, "card_holder_list", cardHolderJson);

                    // The MSG_UPLOAD_* cases in ActivityHandler wait for this key to be non-empty,
                    // so uploads queued before this point are retried.
                    SpUtil.put(this, "bot_all_list", cardHolderJson);
                }
            } else {
                Toast.makeText(this, getString(R.string.status_error), Toast.LENGTH_SHORT).show();
                Logger.d(logTag, "获取机器检测列表失败");
            }
        } else {
            Toast.makeText(this, getString(R.string.status_error), Toast.LENGTH_SHORT).show();
            Logger.d(logTag, "获取机器检测列表失败");
        }
    }

    /**
     * The setting value must parse as a JSON array before it is handed to Gson as a list.
     * Whatever the parse outcome, automatic connection is tried with whatever wifiList holds. A
     * reply with code 200 and no data throws at getData().
     */
    @Override
    public final void showSpecifyWifi(ResultBean<SpecifyWifiBean> bean) {
        Logger.d(logTag + "--requestSpecifyWiFiSuccess");
        if (bean.getCode() == 200) {
            String value = bean.getData().getValue();
            if (!TextUtils.isEmpty(value)) {
                // Despite its name, the flag ends true only when value parses as a JSON array such
                // as [{...}]. An object string like {...} or plain text sets it false, and
                // wifiList keeps whatever it held.
                boolean isJsonObject = true;
                try {
                    JSONArray jsonArray = new JSONArray(value);
                } catch (Exception e) {
                    isJsonObject = false;
                }
                if (isJsonObject) {
                    // The TypeToken subclass keeps the List<WifiBean> element type, which a plain
                    // List.class would lose.
                    Type listType = new WifiListTypeToken().getType();
                    wifiList = (List<WifiBean>) GsonUtil.fromJson(value, listType);
                    // 使用 gson 反序列化 JSON 字符串为 List<WifiBean> 对象

                    if (wifiList != null && wifiList.size() > 0) {
                        QRCodeAppearanceActivity.wifiSsid = wifiList.get(0).getName();
                        QRCodeAppearanceActivity.wifiPassword = wifiList.get(0).getPassword();
                    }
                } else {
                    Logger.d(logTag + "--wifi数据有问题9999");
                }
            } else {
                Logger.d(logTag + "--wifi数据有问题9999");
            }
            Logger.d(logTag + "requestSpecifyWiFiSuccess,SSID3==" + wifiSsid + ",PASSWORD==***");
            connectWifiAuto();
        } else {
            showHintToast(bean.getMsg());
        }
    }

    @Override
    public final void showSpecifyWifiStatus(ResultBean<SpecifyWifiBean> specifyWifiBeanResultBean) {

    }

    /**
     * Each network failure adds to the retryCount shared with showBaseConfig and reissues
     * loadBrightness while the count stays below 5.
     */
    @Override
    public final void showConnectError() {
        retryCount ++;
        if (retryCount<5) {
            getPresenter().loadBrightness();
        }
    }

    /**
     * Walks wifiList one entry per call until the device sits on a listed network. When the
     * current SSID already matches, it only resets wifiIndex and sets wifiConnectFailed. Otherwise
     * it drops the current connection and connects to entry wifiIndex. Two seconds later it reads
     * the SSID again and, on a mismatch, recurses to the next entry. With three entries that all
     * fail, attempts start at 0, 2 and 4 s; the index runs out at 6 s and is reset, and at 8 s the
     * settings dialog appears if the device is on some other Wi-Fi.
     */
    public final void connectWifiAuto() {
        if (!isCurrentWifiMatched()) {
            if (wifiList != null && wifiList.size() > 0) {
                if (wifiIndex<=wifiList.size()-1) {
                    WifiUtil.disableWifiConnection(QRCodeAppearanceActivity.this);

                    String name = wifiList.get(wifiIndex).getName();
                    String password = wifiList.get(wifiIndex).getPassword();
                    // Incremented before the delayed check, so the recursive call moves on to the
                    // next entry.
                    wifiIndex++;
                    WifiUtil.connectToWifi(QRCodeAppearanceActivity.this, name, password);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The 2 s delay gives the join time to finish. The SSID is read fresh
                            // because currentSsid may still hold the network that was just
                            // dropped.
                            currentSsid = WifiUtil.getConnectWifiSsid(QRCodeAppearanceActivity.this);
                            Logger.d(logTag + "--connectWifiAuto3==mCurrentSSID=" + currentSsid);
                            if (!isCurrentWifiMatched()) {
                                connectWifiAuto();
                            }else {
                                wifiIndex = 0;
                                updateWifiStatusView();
                            }
                        }
                    },2000);
                } else {
                    wifiIndex = 0;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean connectToWiFiAlready = WifiUtil.isConnectToWiFiAlready(QRCodeAppearanceActivity.this);
                            if (connectToWiFiAlready) {
                                // Reached only after every entry has been tried. The dialog shows
                                // when the device is connected to a Wi-Fi that is not in the list;
                                // otherwise the state is only logged.
                                KtWifiAutoDialog.show2(getSupportFragmentManager(), new WifiSettingsClickListener(QRCodeAppearanceActivity.this), new BlankClickListener(), "");
                            } else {
                                Logger.d(logTag + "--connectWifiAuto3--网络异常");
                            }
                        }
                    },2000);
                }
            } else {
                wifiIndex = 0;
            }
        } else {
            wifiConnectFailed = true;
            wifiIndex = 0;
        }
    }

    /**
     * Removes every double quote from currentSsid, writes the result back to the field, then
     * compares it with each name in wifiList using case-sensitive equals. For example, "\"Shop\""
     * becomes Shop and matches an entry named Shop. An empty SSID, a null list or an empty list
     * yields false.
     */
    public final boolean isCurrentWifiMatched() {
        currentSsid = currentSsid.replace("\"", "");
        boolean isCurrentSsid = false;
        if (TextUtils.isEmpty(currentSsid)) {
            return false;
        }
        if (wifiList != null && wifiList.size() > 0) {
            for (int z =0 ;z<wifiList.size() ;z++) {
                String wifiName = wifiList.get(z).getName();
                Logger.d("wifiName" + wifiName);
                if (currentSsid.equals(wifiName)) {
                    isCurrentSsid = true;
                    break;
                }
            }
        }
        if (isCurrentSsid){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public final void onConnectSuccess() {

    }

    /**
     * Rebuilds the QR content and images and, on its first run, starts the Netty server. Posting
     * on mIv means it runs on the UI thread after layout, when the measured size is known. The
     * serial comes from Build.getSerial on API 26 and up, Build.SERIAL on 24 and 25, and the
     * ro.serialno system property by reflection below that. Without READ_PHONE_STATE, or when the
     * lookup throws, the serial is empty.
     */
    public final class QrCodeRefreshRunnable implements Runnable {
        @Override
        public final void run() {
            Logger.d(logTag + ",ImageBitmapRunnable,run,mIsFirst--" + mIsFirst);
            String IMEI_CODE = "";
            if (ContextCompat.checkSelfPermission(QRCodeAppearanceActivity.this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //android8.0获取序列号
                    try {
                        IMEI_CODE = Build.getSerial();
                    } catch (Exception e) {
                        IMEI_CODE = "";
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //android7.0获取序列号
                    IMEI_CODE = Build.SERIAL;
                } else {
                    //android7.0以下
                    try {
                        Class<?> c = Class.forName("android.os.SystemProperties");
                        Method get = c.getMethod("get", String.class);
                        IMEI_CODE = (String) (get.invoke(c, "ro.serialno"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        IMEI_CODE = "";
                    }
                }
            } else {
                IMEI_CODE = "";
            }
            Log.i("SERIAL_NUM", IMEI_CODE);
            //二维码设置
            // 二维码编码
            //add IP
            int width = mIv.getMeasuredWidth();
            int height = mIv.getMeasuredHeight();

            String strIP = WifiUtil.obtainWifiIpAddress(QRCodeAppearanceActivity.this);
            qrCodeBean.setIp(strIP);
            Logger.d(logTag + "--WIFI IP=" + WifiUtil.obtainWifiIpAddress(QRCodeAppearanceActivity.this) + "--" + hintText);
            hintText = "从其他地方发送数据**更新二维码";

            qrCodeBean.setPort(NettyTcpServer.port);
            qrCodeBean.setSerialNumber(IMEI_CODE);
            qrCodeBean.setPhoneType(0);

            qrCodeBean.setImei(ValueSettingHelper.Companion.getIMEI_CODE());
            if(PhoneSignalDetector.getInstance().isSimReady(QRCodeAppearanceActivity.this)){
                qrCodeBean.setPlugCard(1);
            }else {
                qrCodeBean.setPlugCard(1);
            }
            qrCodeBean.setHasPassword(0);
            // This JSON is the QR payload itself. Default Gson leaves out null fields, so an unset
            // field is missing from the payload rather than null.
            String url = new Gson().toJson(qrCodeBean);
            mIpPortTv.setText(getString(R.string.laoding_tcp_service) + WifiUtil.obtainWifiIpAddress(QRCodeAppearanceActivity.this) + ":" + NettyTcpServer.port);
            DetectBotUtil.log(logTag, "二维码的URL=" +  url);
            // Six separate encodes of the same string, all at mIv's measured size.
            Bitmap bmp = DetectBotUtil.generateBitmap(url, width, height);
            Bitmap bmp2 = DetectBotUtil.generateBitmap(url, width, height);
            Bitmap bmp3 = DetectBotUtil.generateBitmap(url, width, height);
            Bitmap bmp4 = DetectBotUtil.generateBitmap(url, width, height);
            Bitmap bmp5 = DetectBotUtil.generateBitmap(url, width, height);
            Bitmap bmp6 = DetectBotUtil.generateBitmap(url, width, height);
            mIv.setImageBitmap(bmp);
            mIv2.setImageBitmap(bmp2);
            mIv3.setImageBitmap(bmp3);
            mIv4.setImageBitmap(bmp4);
            mIv5.setImageBitmap(bmp5);
            mIv6.setImageBitmap(bmp6);

            // The flag is cleared before the service check. If ForegroundService.instance is null
            // on the first run, later runs do not try to start the server again.
            if (mIsFirst) {
                mIsFirst = false;
                if (!wifiConnectFailed) {
                    if (manualTestDone) {
                    }
                }

                Logger.d(logTag, "startService open");
                if (ForegroundService.instance!=null) {
                    ForegroundService.instance.startNettyServer();
                }
            }
        }
    }

    /**
     * Hands a client message to PhotoDetectHelper on the UI thread, but only when MainModel's
     * detect-activity list is empty; otherwise the message is only logged.
     */
    public final class ResponseClientRunnable implements Runnable {

        public String msg;
        public int index;

        @Override
        public final void run() {
            if (((MainModel) ModelProvider.getModel()).getListDetectActivity().size() > 0) {
                Logger.d(logTag + ",ResponseClientRunnablem,getListDetectActivity().size()>0,msg==" + msg);
            } else {
                Logger.d(logTag + ",ResponseClientRunnable,mHelper.onMessageResponseClient,msg==" + msg);
                photoDetectHelper.onMessageResponseClient(msg, index);
            }

        }

    }

    /**
     * Builds the label from the machine_id string, machineId and the connected string. It is
     * posted on mIv so the text changes on the UI thread.
     */
    public final class MachineTextRunnable implements Runnable {

        @Override
        public final void run() {
            mTvMachine.setText(getString(R.string.machine_id) + machineId + getString(R.string.connected));
        }

    }

    /**
     * 自定义广播接收器，监听网络变化
     */
    public NetworkChangeReceiver networkReceiver;

    /**
     * Dispatches an EventCallback by its id. Ids 15 and 21 act only while MainModel's
     * detect-activity list is empty: 15 rebuilds the QR code, and 21 opens Main2Activity carrying
     * the DetectBean from the first message slot, which may be null. Id 4097 submits the batch
     * detection, 247 finishes this screen, 213 sets manualTestDone, and 220 queues an upload for
     * each key-function item.
     */
    @Override
    public final void onEventCallback(EventCallback event) {
        Logger.d(logTag + ",onEventBusCall,id==" + event.getId() + "msg==" + event.getMessage());
        if (event.getId() == 4 && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {

        } else if (event.getId() == 15 && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            // The first message slot is read without a length check, so an event with an empty
            // message array throws. A value that is not a DetectBean throws on the cast.
            Object arg0 = event.getMessage()[0];
            DetectBean detectBean = null;
            if (arg0!=null){
                detectBean = (DetectBean) arg0;
                detectBean.getData();
            }
            refreshQrCode("onEventBusCall");

        }else if (event.getId() == 21 && ((MainModel) ModelProvider.getModel()).getListDetectActivity().size() == 0) {
            Object arg0 = event.getMessage()[0];
            DetectBean detectBean = null;
            if (arg0!=null){
                detectBean = (DetectBean) arg0;
            }
            Intent intent = new Intent(this, Main2Activity.class);
            // 将 detectBean 作为 Intent 的 Extra 传递过去
            intent.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intent);
        } else if (event.getId() == 4097) {
            Logger.d(logTag, "收到一体机检测编码" + ((MainModel) ModelProvider.getModel()).getDetectRecordNo());
            getPresenter().submitBatchDetection();
        } else if (event.getId() == 212) {
        } else if (event.getId() == 247) {
            QRCodeAppearanceActivity.this.finish();
        }else if (event.getId() == 213) {
            manualTestDone = true;
        } else if (event.getId() == 220) {
            Logger.d(logTag, "开始获取列表");
            List<AppKeyFuctionDetectItem> listAppKeyFuctionDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();

            // Duplicate operation keys queue the same message more than once; other keys are
            // ignored.
            for (int z = 0; z < listAppKeyFuctionDetectItems.size(); z++) {
                AppKeyFuctionDetectItem appKeyFuctionDetectItem = listAppKeyFuctionDetectItems.get(z);
                switch (appKeyFuctionDetectItem.getOperationKey()) {
                    case "bluetoothSwitch":
                        if (mainHandler4!=null){
                            // Even with a zero delay, the work waits until after this event
                            // handler returns.
                            mainHandler4.sendEmptyMessageDelayed(MSG_UPLOAD_BLUE_TOOTH, 0);
                        }
                        break;
                    case "wiredCharging":
                        if (mainHandler4!=null) {
                            mainHandler4.sendEmptyMessageDelayed(MSG_UPLOAD_WIRE_CHARGE, 0);
                        }
                        break;
                    case "wifiSwitch":
                        if (mainHandler4!=null) {
                            mainHandler4.sendEmptyMessageDelayed(MSG_UPLOAD_WIFI, 0);
                        }
                        break;

                }
            }
        }
    }

    /**
     * Acts only on CONNECTIVITY_ACTION. When the reported network is connected, available and of
     * type 1, ConnectivityManager.TYPE_WIFI, it refreshes the Wi-Fi label, sets wifiConnected and
     * records the SSID. If the activity is resumed, it also rebuilds the QR code so the code
     * carries the new IP. A network that is not both connected and available refreshes the label,
     * unless the first QR run has not happened yet.
     */
    @SuppressLint("ServiceCast")
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.State state = null;
                if (parcelableExtra != null) {
                    state = parcelableExtra.getState();
                    if (NetworkInfo.State.CONNECTED == state && parcelableExtra.isAvailable()) {
                        Log.i("TAG", "连接成功!");
                            if (parcelableExtra.getType() == 1) {//wifi已连接
                                updateWifiStatusView();
                                wifiConnected = true;
                                WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);

                                //获得连接WiFi的名字
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                currentSsid = wifiInfo.getSSID();
                                Logger.d(logTag + "--当前连接的WiFi名称：" + currentSsid);
                                hintText = "从监听wifi这里发送数据**更新二维码";
                                // While the activity is paused the rebuild is skipped; onResume
                                // calls refreshQrCode anyway.
                                if (isResumed) {
                                    mIv.post(qrCodeRunnable);
                                }
                            }
                    } else {
                        if (mIsFirst) {
                        } else {
                            updateWifiStatusView();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void hideLoading() {

    }

    /**
     * The back branch disconnects Netty through ForegroundService, when the service exists, before
     * finishing, as the back key does in onKeyDown.
     */
    @OnClick({R.id.tv_connect_wifi,R.id.title_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvConnectWifi:
                KtWifiAutoDialog.show2(getSupportFragmentManager(), new WifiSettingsClickListener(this), new BlankClickListener(), "");
                break;
            case R.id.mTitleBackIv:
                if (ForegroundService.instance!=null) {
                    ForegroundService.instance.disconnectNetty();
                }
                finish();
                break;
        }
    }

    /**
     * True between onResume and onPause; NetworkChangeReceiver checks it.
     */
    public boolean isResumed = false;

    /**
     * Tears down what initData set up. EventBus and the receiver are unregistered so no new posts
     * arrive, and queued runnables are removed from the views. mainHandler4's messages are cleared
     * and the static field set to null, so callbacks such as showBaseConfig stop scheduling work.
     * The operator name globals are reset to empty.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.d(logTag + ",onDestroy==");
        EventBus.getDefault().unregister(this);
        DetectBotUtil.setDetectHelper(null);

        if (networkReceiver!=null) {
            unregisterReceiver(networkReceiver);
        }
        if (mIv != null && qrCodeRunnable != null) {
            mIv.removeCallbacks(qrCodeRunnable);
        }
        qrCodeRunnable = null;

        if (mTvWifi != null && responseRunnable != null) {
            mTvWifi.removeCallbacks(responseRunnable);
        }
        responseRunnable = null;

        if (mTvMac != null && machineTextRunnable != null) {
            mTvMac.removeCallbacks(machineTextRunnable);
            machineTextRunnable = null;
        }


        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (mainHandler4!=null){
            mainHandler4.removeCallbacksAndMessages(null);
            mainHandler4 = null;
        }
        handler.removeCallbacksAndMessages(null);
        Constants.networkOperatorName1 = "";
        Constants.networkOperatorName2 = "";
    }

    /**
     * A back press that reaches this method is only logged and does not close the screen by
     * itself; onKeyDown handles the back key instead.
     */
    @Override
    public final void onBackPressed() {
        DetectBotUtil.log(logTag, "禁止左右滑动");
    }

    /**
     * The back key disconnects Netty and finishes the activity before the key is passed on to
     * super; other keys go straight to super.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                final boolean paired = ForegroundService.running;
                if (ForegroundService.instance!=null) {
                    ForegroundService.instance.disconnectNetty();
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only logs whether the QRCODE_ACTIVITY_KEY extra was set. setIntent is not called, so
     * getIntent still returns the intent that created the activity. A QRCODE_ACTIVITY_KEY_2 extra
     * that is not a DetectBean throws on the cast.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String value = intent.getStringExtra("QRCODE_ACTIVITY_KEY");
        Serializable seri = intent.getSerializableExtra("QRCODE_ACTIVITY_KEY_2");
        DetectBean bean = null;
        if (seri != null) {
            bean = (DetectBean) seri;
        }
        if (TextUtils.isEmpty(value)) {
            DetectBotUtil.log(logTag, "执行onNewIntent--value=null");
        } else {
            DetectBotUtil.log(logTag, "执行onNewIntent--value=" + value);
        }
    }

    /**
     * Removing message 4 stops the brightness polling, because the chain continues only by
     * rescheduling itself.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
        if (mainHandler4!=null){
            mainHandler4.removeMessages(MSG_GET_BRIGHTNESS_READY);
        }
    }

    /**
     * Each resume rebuilds the QR code, queues a READ_PHONE_STATE request 3 s later and restarts
     * brightness polling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshQrCode("onResume");
        this.isResumed = true;
        adjustBottomHeight(mRlBottom);

        // The request comes after this resume's QR build, so a serial made readable by the grant
        // appears only after a later rebuild.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查READ_PHONE_STATE权限
                if (ContextCompat.checkSelfPermission(QRCodeAppearanceActivity.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，请求权限
                    ActivityCompat.requestPermissions(QRCodeAppearanceActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }

                if (ContextCompat.checkSelfPermission(QRCodeAppearanceActivity.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，请求权限
                    ActivityCompat.requestPermissions(QRCodeAppearanceActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
            }
        },3000);

        // The hasMessages check stops a second polling chain from starting when one is already
        // queued, which would double the reads.
        if (mainHandler4!=null) {
            if (!mainHandler4.hasMessages(MSG_GET_BRIGHTNESS_READY)) {
                mainHandler4.sendEmptyMessageDelayed(MSG_GET_BRIGHTNESS_READY, 500);
            }
        }

    }

    /**
     * Hides the system bars in full screen, with a transparent status bar and dark status icons.
     */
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

    /**
     * The method argument only labels the log line. Posting defers the QR build until after
     * layout, while the Wi-Fi label updates at once.
     */
    public final void refreshQrCode(String method) {
        String data = "执行" + method + "方法";
        DetectBotUtil.log(logTag, data);

        //生成二维码
        mIv.post(qrCodeRunnable);
        updateWifiStatusView();
    }

    /**
     * When connected, also refreshes currentSsid from the system, which isCurrentWifiMatched later
     * relies on. When disconnected, currentSsid keeps its previous value.
     */
    public final void updateWifiStatusView(){

        boolean connectToWiFiAlready = WifiUtil.isConnectToWiFiAlready(QRCodeAppearanceActivity.this);
        if (connectToWiFiAlready) {
            currentSsid = WifiUtil.getConnectWifiSsid(QRCodeAppearanceActivity.this);
            mTvWifi.setText(currentSsid);
            mTvWifi.setTextColor(QRCodeAppearanceActivity.this.getResources().getColor(R.color.white));
        } else {
            mTvWifi.setTextColor(QRCodeAppearanceActivity.this.getResources().getColor(R.color.red_hk));
            mTvWifi.setText(R.string.output);
        }

    }

    /**
     * Static and shared: initData sets it, onDestroy clears it, and other methods check it for
     * null before sending.
     */
    public static ActivityHandler mainHandler4;
    /**
     * A static nested class holding a WeakReference, so queued messages such as the 500 ms polling
     * chain do not keep a destroyed activity reachable. Each case checks the reference before
     * touching the activity. It is created in initData on the main thread, so its messages are
     * handled there.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<QRCodeAppearanceActivity> activityRef;
        public ActivityHandler(QRCodeAppearanceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            QRCodeAppearanceActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_START_NETTY_SERVER:

                    if (activity != null) {

                    }

                    break;
                case MSG_GET_BRIGHTNESS:
                    if (activity != null) {
                        activity.brightnessReady = true;
                    }
                    break;
                // Once brightnessReady is set, reads the system brightness every 500 ms and
                // applies it when it differs from the last applied value; a reading of 128 gives
                // about 0.50. This then overrides the value showBaseConfig set. The message
                // reschedules itself even when the activity is gone or not ready; only onPause and
                // onDestroy remove it.
                case MSG_GET_BRIGHTNESS_READY:

                    if (activity != null && activity.brightnessReady) {
                        // 获取当前屏幕亮度
                        try {
                            ContentResolver contentResolver = activity.getContentResolver();
                            activity.currentBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                        } catch (Exception e) {
                        }
                        if (activity.savedBrightness != activity.currentBrightness) {
                            // 应用系统亮度的变化
                            if (activity.currentBrightness != -1) {
                                try {
                                    Window window = activity.getWindow();
                                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                                    // System brightness ranges from 0 to 255, so it is divided by
                                    // 255 to give the window's 0..1 scale.
                                    layoutParams.screenBrightness = (float) activity.currentBrightness / 255f;
                                    window.setAttributes(layoutParams);
                                } catch (Exception e) {
                                }
                            }
                            activity.savedBrightness = activity.currentBrightness;
                        }
                    }
                    sendEmptyMessageDelayed(MSG_GET_BRIGHTNESS_READY, 500);

                    break;
                // Waits for the bot_all_list preference written by showOptions. The retry counter
                // is checked before it grows, so while the key stays empty the message runs at 0,
                // 1, 2 and 3 s, then stops with the counter at 4. Only a successful upload resets
                // the counter, so a later request made while the key is still empty gets a single
                // attempt.
                case MSG_UPLOAD_WIFI:
                    if (activity != null) {
                        String botAllList = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                        if (TextUtils.isEmpty(botAllList)) {
                            Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传wifi为空");
                            if (activity.wifiUploadRetries < 3) {
                                //发送msg
                                sendEmptyMessageDelayed(MSG_UPLOAD_WIFI, 1000);
                            }
                            activity.wifiUploadRetries++;
                        } else {
                            activity.wifiUploadRetries = 0;
                            Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，wifi==" + botAllList);
                            // Sends 1 when the receiver has set wifiConnected, otherwise 0.
                            RequestUploadDetectResultHelper.requestUploadDetectResult(activity.wifiConnected?1:0, activity.logTag,"wifiSwitch", null);
                            Logger.i("已上传WIFI结果");
                        }
                    }
                    break;
                // The same retry pattern, with its own counter.
                case MSG_UPLOAD_BLUE_TOOTH:
                    if (activity != null) {
                        String botAllList = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                        if (TextUtils.isEmpty(botAllList)) {
                            Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传蓝牙为空");
                            if (activity.bluetoothUploadRetries < 3) {
                                //发送msg
                                sendEmptyMessageDelayed(MSG_UPLOAD_BLUE_TOOTH, 1000);
                            }
                            activity.bluetoothUploadRetries++;
                        } else {
                            activity.bluetoothUploadRetries = 0;
                            Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，蓝牙==" + botAllList);
                            Logger.i("已上传蓝牙结果");
                            // The result is 1 when the device has a Bluetooth adapter at all,
                            // whether or not it is turned on.
                            RequestUploadDetectResultHelper.requestUploadDetectResult(BluetoothAdapter.getDefaultAdapter()==null?0:1, activity.logTag,"bluetoothSwitch", null);
                        }
                    }
                    break;
                // The same retry pattern, with its own counter; the upload reports the literal 0.
                case MSG_UPLOAD_WIRE_CHARGE:
                    if (activity != null) {
                        String botAllList = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
                        if (TextUtils.isEmpty(botAllList)) {
                            Logger.d(activity.logTag + "--BOT_ALL_LIST=null，上传有线充电为空");
                            if (activity.wiredChargeUploadRetries < 3) {
                                //发送msg
                                sendEmptyMessageDelayed(MSG_UPLOAD_WIRE_CHARGE, 1000);
                            }
                            activity.wiredChargeUploadRetries++;
                        } else {
                            activity.wiredChargeUploadRetries = 0;
                            Logger.d(activity.logTag + "--BOT_ALL_LIST!=null，有线充电==" + botAllList);

                            Logger.i("已上传有线充电结果");
                            RequestUploadDetectResultHelper.requestUploadDetectResult(0, activity.logTag,"wiredCharging", null);

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles the three Netty service codes. The machine id is shown through machineTextRunnable.
     * A client message is parsed as a DetectBean. An AppDisconnect operation, compared ignoring
     * case, with detectResult 0 opens DeliveryStorageActivity and closes this screen; any other
     * operation goes to responseRunnable on the UI thread. A disconnect resets the machine label
     * through the main-thread handler.
     */
    @EventSubscribe
    public void handleNettyServiceEvent(NettyServiceEvent event) {
        Logger.d(logTag, "handleNettyServiceEvent: " + event.getCode() + " msg:" + event.getData());
        if ("CODE_GET_MACHINE_ID".equals(event.getCode())) {
            machineId = event.getData().toString();
            mIv.post(machineTextRunnable);
        } else if ("CODE_MESSAGE_RESPONSE".equals(event.getCode())) {
            NettyMessageResponseData nettyMsgEventData = (NettyMessageResponseData) event.getData();

            final String msg = nettyMsgEventData.getMsg();
            int index = nettyMsgEventData.getIndex();

            // The payload must parse to a DetectBean with data and an operation id; a null bean,
            // data or id throws a NullPointerException on the following lines.
            DetectBean bean = UserRecycleApplication.gson.fromJson(msg, DetectBean.class);

            String operationId = bean.getData().getOperationId();
            Logger.d("--QRCodeAppearanceActivity--"+"onMessageResponseClient--msg"
                    +msg+",operationId="+operationId);
            if (operationId.equalsIgnoreCase("AppDisconnect")){
                int detectResult = bean.getDetectResult();
                Logger.d("--QRCodeAppearanceActivity--"+"onMessageResponseClient--detectResult"
                        +detectResult);
                if (detectResult == 0) {
                    startActivity(new Intent(QRCodeAppearanceActivity.this, DeliveryStorageActivity.class));
                    finish();
                }
            }else {
                Logger.d("--QRCodeAppearanceActivity--"+"onMessageResponseClient--mResponseClientRunnable"
                        +msg);
                // responseRunnable is null after onDestroy, so messages that arrive late are
                // dropped.
                if (responseRunnable != null) {
                    responseRunnable.msg = msg;
                    responseRunnable.index = index;
                    mIv.post(responseRunnable);
                }
            }

        }else if ("CODE_NETTY_DISCONNECT".equals(event.getCode())) {
            handler.post(() -> QRCodeAppearanceActivity.showMachineDisconnected(QRCodeAppearanceActivity.this));
        }
    }

    /**
     * A static helper that takes the activity explicitly and sets the label to the not-connected
     * text.
     */
    public static void showMachineDisconnected(QRCodeAppearanceActivity mQRCodeAppearanceActivity) {
        mQRCodeAppearanceActivity.mTvMachine.setText("未连接机器");
    }

    @Override
    public final void showNfcPrompt() {
    }
}
