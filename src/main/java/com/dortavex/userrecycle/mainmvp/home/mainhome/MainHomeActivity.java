package com.dortavex.userrecycle.mainmvp.home.mainhome;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.autodetect.camera.NativeCameraUtils;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.AndroidDeviceInfoVOReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.CustomQuestionBean;
import com.dortavex.userrecycle.bean.reponse.OrderDetailBean;
import com.dortavex.userrecycle.bean.reponse.QuestionChildClassifyDTOListBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoMVBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckBand;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionCMBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detectinterrupt.DetectInterruptActivity;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.inputimeibatch.BatchInputImeiActivity;
import com.dortavex.userrecycle.mainmvp.home.login.QualityCodeWriter;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.login.QualityCodeWriter;
import com.dortavex.userrecycle.mainmvp.home.netexception.NetExceptionActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.mainmvp.home.splash.SplashActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.utils.WifiUtil;
import com.dortavex.userrecycle.views.DefDividerGridItemDecoration;
import com.dortavex.userrecycle.views.FullScreenDialog;
import com.dortavex.userrecycle.views.HintCameraDialog;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.QrcodeDialog;
import com.dortavex.userrecycle.views.QualityInspectionCompleteDialog;
import com.dortavex.userrecycle.views.QualityInspectionInvalidDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.dortavex.userrecycle.views.WifiDialog;
import com.dortavex.userrecycle.views.adapter.DetectionMenuAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 检测总入口
 */
public class MainHomeActivity extends XActivity<MainHomePresenter> implements MainHomeView, DetectionMenuAdapter.MenuClickListener {
    /**
     * Blank final constant; the static initializer at the bottom of the class assigns it 0, and
     * Java requires that assignment to happen exactly once there.
     */
    public static final int ZERO;
    /**
     * Visible only when the device info's isCityCenter equals 1; both initData and
     * onDeviceMatchSuccess set this, and it stays in its layout default state if no device info
     * has been matched yet.
     */
    @BindView(R.id.iv_city_center)
    ImageView mIvCityCenter;
    @BindView(R.id.tv_phone_name)
    TextView mTvPhoneName;
    @BindView(R.id.tv_phone_attribute)
    TextView mTvPhoneAttribute;
    /**
     * Holds the order number from the "order_no" preference; onResume refreshes it only when that
     * preference is non-empty, so clearing the preference leaves the previous text on screen.
     */
    @BindView(R.id.tv_phone_attribute2)
    TextView mTvPhoneAttribute2;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet; // 更多设置
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.rv_detection_menu)
    RecyclerView rvDetectionMenu;
    /**
     * Adapter over integer menu ids; it starts with 105 and 109 and onUserInfoLoaded replaces its
     * list wholesale once the tenant switches arrive.
     */
    public DetectionMenuAdapter menuAdapter;

    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    /**
     * A menu tap within 2000 ms of the last accepted tap is ignored; the field is written only
     * after a tap passes that check, so rapid repeated taps do not keep pushing the window
     * forward.
     */
    public long lastClickTime; // 上一次点击菜单项的时间
    public WifiManager wifiManager;
    public WifiDialog wifiDialog;
    /**
     * True once this screen has opened NetExceptionActivity; while true, later failures post event
     * 188 instead of opening a second copy. onResume resets it, so after the user comes back, the
     * next failure may open the screen again.
     */
    public boolean netExceptionShown = false;
    /**
     * Copy of the application-wide width taken before the posted decor-view task overwrites
     * UserRecycleApplication.screenWidth with the measured width, so the two values can differ.
     */
    public int physicalScreenWidth = 0; // 手机屏幕的物理设备宽度,单位是px
    public AudioRecorder audioRecorder = null;
    public MainModel mainModel;
    public FullScreenDialog loadingDialog5;
    /**
     * Menu id remembered between onMenuItemClick and the asynchronous onOrderDetailLoaded; it
     * stays 0 until the first tap on 101, 105 or 107, and with 0 an in-detection order opens
     * nothing.
     */
    public int pendingDetectType = 0;
    /**
     * Created once in initData and reused by isDetected and showQualityCompleteDialog, which
     * overwrite comeFromActivity and messageSource on each use; onDestroy clears those fields and
     * drops the reference.
     */
    public QualityInspectionCompleteDialog qualityCompleteDialog;
    public QualityInspectionCompleteDialog qualityCompleteDialogAlt;
    /**
     * Receiver created and registered by startWifiScan; scanReceiverRegistered records that
     * registration happened, so onDestroy unregisters only a receiver that was actually
     * registered.
     */
    public WifiScanReceiver scanResultReceiver;
    public boolean scanReceiverRegistered = false;
    public Handler handler;
    /**
     * Holds the first response of the records pair from onRecordsLoaded until
     * onDetectRecordsLoaded hands both responses to DetectRecordsActivity together.
     */
    public ResultBean<List<DetectRecordsBean>> detectRecordsResult;

    public QrcodeDialog qrcodeDialog;
    /**
     * Registered in initData for connectivity and Wi-Fi state broadcasts and unregistered in
     * onDestroy; it keeps the Wi-Fi label current while the screen is resumed.
     */
    public MainHomeActivity.NetworkStateReceiver wifiStateReceiver;
    /**
     * Raw list of strings shown by the more-settings popup; the popup adapter renders it directly,
     * so inserting the report preview entry only needs a notifyDataSetChanged on that adapter.
     */
    public ArrayList menuTitles;
    public View menuView;
    public ItemPopupWindow moreSetPopup;
    @BindView(R.id.line_right_top)
    View mLineRightTop;

    /**
     * Presenter whose requests report back through the MainHomeView callbacks implemented below.
     */
    @Override
    public final Object createPresenter() {
        return new MainHomePresenter();
    }


    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    public final void initListener() {
    }

    /**
     * Runs once when the screen is created: fills the header from the matched device info,
     * restores cached lists into MainModel, builds the dialogs, popup and menu grid, registers
     * receivers, requests permissions and starts recording and the user-info request.
     */
    @Override
    public final void initData(Bundle bundle) {
        // Device info matched earlier and kept in the shared model; it is null until a match
        // succeeded, and every header block below checks for that.
        ResponseAndroidDeviceInfo bean = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();
        if (bean != null) {
            // The English brand and model, such as brand "A" and model "B" giving "A B", are shown
            // and also cached in Constants and the "key_device_brand_and_model" preference.
            if (bean.getBrandName() != null && bean.getModelName() != null) {
                mTvPhoneName.setText(bean.getBrandName() + " " + bean.getModelName());
                Constants.deviceBrandAndModel = bean.getBrandName() + " " + bean.getModelName();
                SpUtil.put(UserRecycleApplication.instance, "key_device_brand_and_model", Constants.deviceBrandAndModel);
            }
        }

        if (bean != null) {
            // When a Chinese brand name is present it replaces only the displayed text; the cached
            // brand-and-model value set above keeps the English brand.
            if (!TextUtils.isEmpty(bean.getBrandChineseName()) && !TextUtils.isEmpty(bean.getModelName())) {
                String phoneName = bean.getBrandChineseName() + " " + bean.getModelName();
                mTvPhoneName.setText(phoneName);
            }
        }
        if (bean != null) {
            Logger.d("isCityCenter:" + bean.getIsCityCenter());
            mIvCityCenter.setVisibility(bean.getIsCityCenter() == 1 ? View.VISIBLE : View.GONE);
        }

        Logger.d(logTag + "--phoneName=" + Constants.phoneName);

        // Strips everything from "GB" onward, so "8GB" becomes "8"; a value without "GB" is kept
        // as returned.
        String phoneSize = DetectBotUtil.getRamSize();
        if (phoneSize.contains("GB")) {
            phoneSize = phoneSize.substring(0, phoneSize.indexOf("GB"));
        }

        DetectBotUtil.obtainTotalROMSize();

        String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");

        mTvPhoneAttribute.setText(R.string.quality_inspection_code);
        mTvPhoneAttribute2.setText(orderNo);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        Logger.d("wifiInfo", wifiInfo.toString());
        Logger.d("SSID=" + wifiInfo.getSSID());

        Logger.d(logTag + "--Activity的View高度=" + Constants.sViewHieght);

        Logger.d(logTag + "--是否有底部导航栏？" + (Constants.sShowBottomHeight ? "是" : "否"));
        Logger.d(logTag + "--底部导航栏的高度=" + Constants.sBottomHeight);

        UserRecycleApplication.initialized = true;
        mainModel = (MainModel) ModelProvider.getModel();
        // Non-cancelable so the user cannot dismiss it by back or outside touch while a request is
        // pending; each response callback dismisses it instead.
        loadingDialog5 = new FullScreenDialog(this);
        loadingDialog5.setCancelable(false);
        loadingDialog5.setCanceledOnTouchOutside(false);
        if (this.qualityCompleteDialog == null) {
            this.qualityCompleteDialog = new QualityInspectionCompleteDialog(this);
        }
        if (qualityCompleteDialogAlt == null) {
            qualityCompleteDialogAlt = new QualityInspectionCompleteDialog(this);
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Posted before this activity registers with EventBus further down, and onEventCallback
        // has no branch for 291, so only other subscribers see this event.
        EventCallback eventCallback = new EventCallback(291);
        EventBus.getDefault().post(eventCallback);

        // Restores the main detect list from its JSON cache only when the model list is null or
        // empty; a non-empty model list is never overwritten, and a null parse result leaves the
        // model untouched.
        if (mainModel.getList() == null || mainModel.getList().size() == 0) {
            String detectListStr = (String) SpUtil.get(this, "detect_list", "");
            List<DetectResultBean> list;
            if (!TextUtils.isEmpty(detectListStr)) {
                list = GsonUtil.fromJson(detectListStr, new TypeToken<List<DetectResultBean>>() {

                }.getType());
                if (list != null) {
                    mainModel.setUseListData(list);
                }
            }
        }

        // Same restore rule for the manual detect list under "manual_list"; onClassificationLoaded
        // writes this key.
        if (mainModel.getManualDetectList() == null || mainModel.getManualDetectList().size() == 0) {
            String detectListStr = (String) SpUtil.get(this, "manual_list", "");
            List<DetectResultBean> list;
            if (!TextUtils.isEmpty(detectListStr)) {
                list = GsonUtil.fromJson(detectListStr, new TypeToken<List<DetectResultBean>>() {

                }.getType());
                if (list != null) {
                    mainModel.setManualListData(list);
                }
            }
        }

        // Same restore rule for the bot detect list under "bot_list".
        if (mainModel.getBotDetectList() == null || mainModel.getBotDetectList().size() == 0) {
            String detectListStr = (String) SpUtil.get(this, "bot_list", "");
            List<DetectResultBean> list;
            if (!TextUtils.isEmpty(detectListStr)) {
                list = GsonUtil.fromJson(detectListStr, new TypeToken<List<DetectResultBean>>() {

                }.getType());
                if (list != null) {
                    mainModel.setBotDetectList(list);
                }
            }
        }

        // The question list is restored from "card_holder_list" first; onClassificationLoaded
        // writes the same JSON to both this key and "bot_all_list".
        if (mainModel.getmQuestionList() == null || mainModel.getmQuestionList().size() == 0) {
            String questionListStr = (String) SpUtil.get(this, "card_holder_list", "");
            List<ResponseOptionQCDBean> questionList;
            if (!TextUtils.isEmpty(questionListStr)) {
                questionList = GsonUtil.fromJson(questionListStr, new TypeToken<List<ResponseOptionQCDBean>>() {

                }.getType());
                if (questionList != null) {
                    mainModel.setmQuestionList(questionList);
                }
            }
        }

        // Falls back to "bot_all_list" only when the first key was missing, empty or failed to
        // parse, so at most one of the two caches fills the model.
        if (mainModel.getmQuestionList() == null || mainModel.getmQuestionList().size() == 0) {
            String questionListStr = (String) SpUtil.get(this, "bot_all_list", "");
            List<ResponseOptionQCDBean> questionList;
            if (!TextUtils.isEmpty(questionListStr)) {
                questionList = GsonUtil.fromJson(questionListStr, new TypeToken<List<ResponseOptionQCDBean>>() {

                }.getType());
                if (questionList != null) {
                    mainModel.setmQuestionList(questionList);
                }
            }
        }

        if (mainModel.getBasebandSwitch() != null) {
            int baseBand = mainModel.getBasebandSwitch();
            if (baseBand == 0) {
                UserRecycleApplication.putStringPref("", String.valueOf(mainModel.getBasebandSwitch()));
            }
        }

        if (mainModel.getManualBaseBandSwitch() != null) {
            int baseBand = mainModel.getManualBaseBandSwitch();
            if (baseBand == 0) {
                UserRecycleApplication.putStringPref("", String.valueOf(mainModel.getManualBaseBandSwitch()));
            }
        }

        // The report preview entry is later inserted at index 3, after the first three titles,
        // which pushes the count and accelerator titles down by one.
        menuTitles = new ArrayList();
        menuTitles.add(getString(R.string.batch_reject_rate));
        menuTitles.add(getString(R.string.main_re_detect));
        menuTitles.add(getString(R.string.main_clear));
        menuTitles.add(getString(R.string.main_count));
        menuTitles.add(getString(R.string.cGameAccelerator));
        // Inflated without a parent and handed to ItemPopupWindow, which owns it; onDestroy drops
        // both references after dismissing the popup.
        menuView = LayoutInflater.from(this).inflate(R.layout.popup_more_set, null, false);
        Utils.getInstance(this).compute(this);
        // 更多设置菜单项的点击处理
        moreSetPopup = new ItemPopupWindow(this, menuView, menuTitles, item -> {
        });
        // Registration comes after the 291 post above and is undone in onDestroy; from here on,
        // onEventCallback receives events.
        EventBusUtil.register(this);

        mIvMoreSet.setBackgroundResource(R.drawable.icon_more_set);

        // Listens for both CONNECTIVITY_ACTION and Wi-Fi STATE_CHANGE, so the label updates when
        // the network drops and when a Wi-Fi network changes.
        this.wifiStateReceiver = new MainHomeActivity.NetworkStateReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(this.wifiStateReceiver, filter);
        this.physicalScreenWidth = UserRecycleApplication.screenWidth;
        Logger.d(logTag + "--手机屏幕物理设备宽度=" + this.physicalScreenWidth);
        // The decor view has no measured size during initData; posting to it runs the task after
        // the first layout pass, when getMeasuredWidth returns the real width.
        final View decorView = getWindow().getDecorView();

        decorView.post(new Runnable() {
            @Override
            public void run() {
                // Overwrites the application-wide screen width with the measured window width, so
                // code that runs later reads the measured value.
                UserRecycleApplication.screenWidth = decorView.getMeasuredWidth();
                Logger.d(logTag + "--屏幕真实宽度=" + UserRecycleApplication.screenWidth);
            }
        });
        new DirCreateThread().start();

        // Uses request code 1, the same code as the location request below, so
        // onRequestPermissionsResult treats its result alike: a grant in the first slot starts a
        // Wi-Fi scan, and a denial shows the location hint.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }

        Logger.d(logTag + "--添加了录音权限");

        // The recording file name is a 14-digit local timestamp, an underscore, Build.BRAND and
        // ".wav", so each creation of this screen gets its own file.
        long time = System.currentTimeMillis();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStr = sf.format(new Date(time));

        String fileName = timeStr + "_" + Build.BRAND + ".wav";
        File audioWavFile = new File(Constants.PATH_AUDIO_WAV_FILE, fileName);

        // A failed createNewFile is only logged; the recorder still receives the same path.
        if (!audioWavFile.exists()) {
            try {
                audioWavFile.createNewFile();
                Logger.d(logTag + "initWavFile:" + audioWavFile);
            } catch (IOException e) {
                Logger.d(logTag + "创建录音文件失败:" + audioWavFile);
            }
        }

        // The recorder starts with empty result callbacks and keeps running until onDestroy stops
        // it and clears the field.
        audioRecorder = new AudioRecorder();
        audioRecorder.setFilePath(audioWavFile);
        audioRecorder.startRecording(0, 5, s -> {

        }, d -> {

        }, 0, 2, -1);

        // Placeholder menu shown until onUserInfoLoaded replaces it with the tenant-specific list.
        ArrayList<Integer> menuList = new ArrayList<>();
        menuList.add(105);
        menuList.add(109);


        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(this, rvDetectionMenu)
                .canScroll(false)
                .size(2).paddingBottom(16).build();
        layoutManagerTool.gridLayoutMgr();
        // The adapter calls back into onMenuItemClick with the tapped menu id, which is why this
        // activity is passed as the listener.
        menuAdapter = new DetectionMenuAdapter(this, menuList, this);
        DefDividerGridItemDecoration defGridDecoration = new DefDividerGridItemDecoration(this);
        rvDetectionMenu.addItemDecoration(defGridDecoration);
        rvDetectionMenu.setAdapter(menuAdapter);
        // The reply arrives in onUserInfoLoaded, which rebuilds the menu ids from the tenant and
        // device switches.
        getPresenter().getUserInfo();
        // 判断定位权限
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only fine location is checked; when granted the scan starts at once, otherwise
        // startWifiScan runs from onRequestPermissionsResult after the user grants.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            startWifiScan();
        }

        // Both upload-result maps held by the shared model are emptied each time this screen is
        // created; null maps are skipped.
        HashMap<String, Integer> uploadResult1 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2();
        HashMap<String, UploadResultBean> uploadResult2 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3();
        if (uploadResult1 != null) {
            uploadResult1.clear();
        }
        if (uploadResult2 != null) {
            uploadResult2.clear();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_home;
    }

    /**
     * Handles the more-settings icon, which opens the popup, and the home button, which shows the
     * order QR code.
     */
    @OnClick({R.id.iv_more_set, R.id.btn_lt_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more_set:
                // Both locals read the same preference key; the entry is added when that value
                // equals either the normal or the manual report-page-open constant.
                String isHasQualityInspectionReport = UserRecycleApplication.getStringPref("quality_report_activity_page");
                String qualityReportActivityPageManual = UserRecycleApplication.getStringPref("quality_report_activity_page");
                Logger.d(logTag + ",isHasQualityInspectionReport==" + isHasQualityInspectionReport + ",qualityReportActivityPageManual==" + qualityReportActivityPageManual);
                boolean isReport;
                if (!TextUtils.isEmpty(isHasQualityInspectionReport) && isHasQualityInspectionReport.equals(Constants.QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN) || !TextUtils.isEmpty(qualityReportActivityPageManual) && qualityReportActivityPageManual.equals(Constants.MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
                    isReport = true;
                } else {
                    isReport = false;
                }
                // The contains check keeps the preview entry from being inserted twice across
                // repeated clicks, and the adapter is refreshed so the popup shows the new row.
                if (!menuTitles.contains(getString(R.string.quality_inspection_report_preview)) && isReport) {
                    menuTitles.add(3, getString(R.string.quality_inspection_report_preview));
                    RecyclerView.Adapter adapter = moreSetPopup.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                moreSetPopup.showAsDropDown(mIvMoreSet, 0, 0, Gravity.RIGHT);
                break;
            case R.id.btn_lt_home:
                // The dialog is built once with the order number current at the first click and
                // then reused, so later changes to "order_no" do not reach it.
                if (qrcodeDialog == null) {
                    String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
                    qrcodeDialog = new QrcodeDialog(this);
                    qrcodeDialog.content = orderNo;
                }
                if (!qrcodeDialog.isShowing()) {
                    qrcodeDialog.show();
                }
                break;
        }
    }


    /**
     * Opens DevicesInfoActivity only when the code is 200, data is present and both the device and
     * model parts are non-null; each other path toasts the server message or a fallback string and
     * posts 188 if the network-exception screen is already up.
     */
    @Override
    public final void onDeviceInfoLoaded(ResultBean<ReponseDeviceInfoBean> info) {
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        // The server message is read before branching so every failure path can prefer it over the
        // local fallback text.
        String msg = info.getMsg();
        if (info.getCode() == 200) {
            ReponseDeviceInfoBean data = info.getData();
            if (data == null) {
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.net_exception_hint);
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                if (this.netExceptionShown) {
                    EventCallback eventCallback = new EventCallback(188);
                    EventBus.getDefault().post(eventCallback);
                }
            } else {
                AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO = data.getAndroidDeviceInfoVO();
                ReponseDeviceInfoMVBean modelVO = data.getModelVO();
                if (androidDeviceInfoVO == null || modelVO == null) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = getString(R.string.net_exception_hint);
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    if (this.netExceptionShown) {
                        EventCallback eventCallback = new EventCallback(188);
                        EventBus.getDefault().post(eventCallback);
                    }
                } else {
                    Intent intent = new Intent(this, DevicesInfoActivity.class);
                    intent.putExtra("DevicesInfoActivity_key", androidDeviceInfoVO);
                    intent.putExtra("DevicesInfoActivity_key_2", modelVO);
                    startActivity(intent);
                }
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.net_exception_hint2);
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }


    /**
     * Network failure path: when WifiUtil reports state 1 or 3, which this class treats as having
     * a network, only event 188 may be posted; otherwise NetExceptionActivity opens once with
     * status 5.
     */
    @Override
    public final void onDeviceInfoFailed() {
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }

        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 5;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }


    /**
     * First half of a two-request sequence: on code 200 the response is kept and the detail
     * request follows, so the loading dialog stays up until onDetectRecordsLoaded; any other code
     * ends the sequence here.
     */
    @Override
    public final void onRecordsLoaded(ResultBean<List<DetectRecordsBean>> result) {
        if (result.getCode() == 200) {
            this.detectRecordsResult = result;
            getPresenter().requestRecordsDetail();
        } else {
            if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
                this.loadingDialog5.dismiss();
            }
            String msg = result.getMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.net_exception_hint2);
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }

    /**
     * Same network-failure pattern as onDeviceInfoFailed, also passing status 5.
     */
    @Override
    public final void onRecordsFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 5;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }


    /**
     * Second half of the records sequence; both the earlier response and this one travel to
     * DetectRecordsActivity as extras.
     */
    @Override
    public final void onDetectRecordsLoaded(ResultBean<List<ReponseDetectRecordsBean>> result) {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        if (result.getCode() == 200) {
            Intent intent = new Intent(this, DetectRecordsActivity.class);
            intent.putExtra("DetectRecordsActivity_key", this.detectRecordsResult);
            intent.putExtra("DetectRecordsActivity_key_2", result);
            startActivity(intent);
        } else {
            String msg = result.getMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.net_exception_hint2);
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }


    /**
     * Same failure pattern for the detail request, with status 5.
     */
    @Override
    public final void onDetectRecordsFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 5;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }

    /**
     * Generic error path: dismisses the loading dialog and shows the given message through
     * showToastHint.
     */
    @Override
    public final void onRequestError(String msg) {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        showToastHint(msg);
    }

    @Override
    public final void onDeviceMatchFailed() {
        Toast.makeText(this, "获取手机信息失败", Toast.LENGTH_SHORT).show();
        loadingDialog5.hide();
    }

    @Override
    public final void onMatchCodeError(int code) {
        Toast.makeText(this, "获取手机信息失败,code=" + code, Toast.LENGTH_SHORT).show();
        loadingDialog5.hide();
    }

    /**
     * Rebuilds the menu in a fixed order: the machine entry, 105, the photo-box entry, 101, then
     * 109. With machine detection 1 and switch 1, photo box 0 and integrated 1, the list is 107,
     * 105, 101, 109. When the machine switch is 0 the machine entry becomes 111, and a photo-box
     * switch of 0 gives 112.
     */
    @Override
    public final void onUserInfoLoaded(ResultBean<UserInfoBean> result) {
        ResponseAndroidDeviceInfo responseAndroidDeviceInfo = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();

        ArrayList<Integer> menuList = new ArrayList<>();

        UserInfoBean userInfoBean = result.getData();
        // Without the tenant app settings the method returns early and the placeholder menu stays.
        if (userInfoBean.getTenantAppManageVO() == null) {
            return;
        }
        if (1 == userInfoBean.getTenantAppManageVO().getMachineDetection()) {
            // When no device info is held, both the machine and photo-box entries are left out
            // even if the tenant enables them.
            if (responseAndroidDeviceInfo != null) {
                if (responseAndroidDeviceInfo.getMachineDetectionSwitch() == 1) {
                    menuList.add(107);
                } else {
                    menuList.add(111);
                }
            }
        }

        menuList.add(105);

        if (1 == userInfoBean.getTenantAppManageVO().getPhotoBoxDetection()) {
            if (responseAndroidDeviceInfo != null) {
                if (1 == responseAndroidDeviceInfo.getPhotoBoxDetectionSwitch()) {
                    menuList.add(103);
                } else {
                    menuList.add(112);
                }
            }
        }

        if (1 == userInfoBean.getTenantAppManageVO().getIntegratedDetection()) {
            menuList.add(101);
        }

        menuList.add(109);

        if (menuAdapter != null) {
            menuAdapter.list = menuList;
            menuAdapter.notifyDataSetChanged();
        }
    }


    /**
     * On code 200 the matched order id becomes the new "order_no", failed-upload data is reset,
     * the model gets the code and device info, the id is written by QualityCodeWriter, and
     * SplashActivity is started with its flag set to true.
     */
    @Override
    public final void onDeviceMatchSuccess(ResultBean<ResponseAndroidDeviceInfo> info) {
        if (info.getCode() == 200) {
            ResponseAndroidDeviceInfo bean = info.getData();
            // An empty IMEI leaves the previously stored IMEI code unchanged.
            if (!TextUtils.isEmpty(bean.getImei())) {
                ValueSettingHelper.Companion.setIMEI_CODE(bean.getImei());
            }
            Constants.detectAppStandbyTime = bean.getDetectAppStandbyTime();
            String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
            Logger.d(logTag + ",obtainPhoneInfoResult,qualityInspectionCode==" + orderNo + ",bean.getOrderId()==" + bean.getOrderId());

            SpUtil.put(UserRecycleApplication.instance, "order_no", bean.getOrderId());
            // Clears the "fail_upload_sp" preference, since it belongs to the previous order
            // number.
            SpUtil.put(this, "fail_upload_sp", "");
            ((MainModel) ModelProvider.getModel()).setQualityInspectionCode(bean.getOrderId());
            ((MainModel) ModelProvider.getModel()).setResponseAndroidDeviceInfo(bean);

            // The order id is written to the quality-code file on its own thread.
            new QualityCodeWriter(this, bean.getOrderId()).start();

            Logger.d("isCityCenter:" + bean.getIsCityCenter());
            mIvCityCenter.setVisibility(bean.getIsCityCenter() == 1 ? View.VISIBLE : View.GONE);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("SplashActivity_KEY", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, info.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On code 200 with data it stores the question lists in the model. When pre-manual machine
     * detection is 1 and categories exist, it turns each question into a DetectResultBean, caches
     * the lists and opens DetectActivity; otherwise it opens QRCodeActivity.
     */
    @Override
    public final void onClassificationLoaded(ResultBean<ResponseOptionBean> classificationBean) {
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        if (classificationBean.getCode() == 200) {
            int basebandSwitch = -1;
            ResponseOptionBean data = classificationBean.getData();
            if (data == null) {
                Toast.makeText(this, getString(R.string.parse_error_hint), Toast.LENGTH_SHORT).show();
                if (this.netExceptionShown) {
                    EventCallback eventCallback = new EventCallback(188);
                    EventBus.getDefault().post(eventCallback);
                }
            } else {
                // The maximum power value is kept globally before the lists are processed.
                Constants.maximumPower = classificationBean.getData().getMaximumPower();
                List<ResponseOptionQCDBean> list = data.getQuestionClassifyDTOList();
                ((MainModel) ModelProvider.getModel()).setKeyType(list, "MainHomeActivity--请求进来");
                ((MainModel) ModelProvider.getModel()).setmQuestionList(list);
                List<QuestionChildClassifyDTOListBean> questionChildClassifyDTOListBeans = data.getQuestionChildClassifyDTOList();
                ((MainModel) ModelProvider.getModel()).setmQuestionChildList(questionChildClassifyDTOListBeans);
                ((MainModel) ModelProvider.getModel()).clearManualDetectList();
                ResponseAndroidDeviceInfo responseAndroidDeviceInfo = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();
                basebandSwitch = data.getBasebandSwitch();
                boolean result = false;
                // Assumes device info is already in the model; the flag and a non-empty category
                // list both decide between the bean-building path and QRCodeActivity.
                if (1 == responseAndroidDeviceInfo.getPreManualMachineDetection() && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ResponseOptionQCDBean bean = list.get(i);
                        List<ResponseOptionQLBean> data1 = bean.getData();
                        // The category's machineDetection value decides which model list receives
                        // each question's bean: 3 and 2 go to different adders, and any other
                        // value builds a bean but stores it nowhere.
                        int machineDetection = bean.getMachineDetection();
                        if (data1 != null && data1.size() > 0) {
                            for (int j = 0; j < data1.size(); j++) {
                                ResponseOptionQLBean responseQuestionListBean = data1.get(j);
                                String questionName = responseQuestionListBean.getQuestionName();
                                String operationId = responseQuestionListBean.getKey();
                                // 封装DetectResultBean
                                DetectResultBean detectResultBean = new DetectResultBean();
                                detectResultBean.setTitle(questionName);
                                detectResultBean.setOperationId(operationId);
                                detectResultBean.setMultipleChoice(responseQuestionListBean.getMultipleChoice());

                                List<ResponseOptionDBean> list2 = responseQuestionListBean.getData();
                                // A question without server options gets two default options,
                                // normal and have-damage, so every bean offers at least two
                                // choices.
                                if (list2 != null && list2.size() > 0) {
                                    detectResultBean.setData(responseQuestionListBean.getData());
                                } else {
                                    List<ResponseOptionDBean> result2 = new ArrayList<>();

                                    ResponseOptionDBean d1 = new ResponseOptionDBean();
                                    d1.setOptionName(getString(R.string.normal));
                                    result2.add(d1);
                                    ResponseOptionDBean d2 = new ResponseOptionDBean();
                                    d2.setOptionName(getString(R.string.have_damage));
                                    result2.add(d2);
                                    detectResultBean.setData(result2);
                                }

                                ResponseOptionCMBean responseOptionCMBean = responseQuestionListBean.getCoordinatesMap();
                                if (responseOptionCMBean != null) {
                                    detectResultBean.setCoordinatesMap(responseOptionCMBean);
                                }
                                detectResultBean.setChild(responseQuestionListBean.getChild());
                                detectResultBean.setIsBangs(data.getIsBangs());
                                if (machineDetection == 3) {
                                    ((MainModel) ModelProvider.getModel()).addDetectResultBean(detectResultBean);
                                } else if (machineDetection == 2) {
                                    ((MainModel) ModelProvider.getModel()).addDetectResultBean2(detectResultBean);
                                }
                                // Set for every question seen, whatever its machineDetection
                                // value, so it is false only when all categories had null or empty
                                // question lists.
                                result = true;
                            }
                        }
                    }

                    // The main detect list is replaced with the manual detect list. The manual,
                    // bot and main lists plus the question list are then serialized under the same
                    // keys initData restores from, so a restart can rebuild the model.
                    if (result) {
                        MainModel model = (MainModel) ModelProvider.getModel();
                        List<DetectResultBean> manualDetectResultBeanList = model.getManualDetectList();
                        ((MainModel) ModelProvider.getModel()).setBasebandSwitch(data.getBasebandSwitch());
                        model.setUseListData(manualDetectResultBeanList);
                        String manualListStr = GsonUtil.toJson(mainModel.getManualDetectList());
                        SpUtil.put(this, "manual_list", manualListStr);
                        String botListStr = GsonUtil.toJson(mainModel.getBotDetectList());
                        SpUtil.put(this, "bot_list", botListStr);
                        String detectListStr = GsonUtil.toJson(mainModel.getList());
                        SpUtil.put(this, "detect_list", detectListStr);
                        UserRecycleApplication.putStringPref("", String.valueOf(mainModel.getBasebandSwitch()));
                        SpUtil.put(this, "card_holder_list", GsonUtil.toJson(mainModel.getmQuestionList()));
                        SpUtil.put(this, "bot_all_list", GsonUtil.toJson(mainModel.getmQuestionList()));
                        // Opened with key 1 and flag true; onOrderSubmitted opens the same screen
                        // with the flag false.
                        Intent intent = new Intent(this, DetectActivity.class);
                        intent.putExtra("DetectActivity_key", 1);
                        intent.putExtra("DetectActivity_key_2", true);
                        startActivity(intent);
                    }
                } else {
                    // Reached when pre-manual machine detection is off or no categories came back.
                    Intent intent = new Intent(this, QRCodeActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            // Non-200 codes always show the local fallback hint, not the server message.
            Toast.makeText(this, getString(R.string.net_exception_hint2), Toast.LENGTH_SHORT).show();
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }


    /**
     * Same network-failure pattern, but opens NetExceptionActivity with status 2.
     */
    @Override
    public final void onClassificationFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", 2);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the manual detect list from the returned questions and custom questions, records
     * three global settings found in coordinate maps, caches the raw response, and opens
     * ManualDetectActivity; code 5002 opens the invalid-order dialog.
     */
    @Override
    public final void onManualClassificationLoaded(ResultBean<ReponseManualClassificationBean> result) {
        if (result.getData() != null) {
            Constants.maximumPower = result.getData().getMaximumPower();
            ReponseManualClassificationBean data = result.getData();
            List<ResponseOptionQLBean> questionList = data.getQuestionList();
            if (questionList != null && questionList.size() > 0) {
                // lastIndex ends equal to the last question index, so custom questions continue
                // the numbering; with three questions (0 to 2) and two custom ones, the custom
                // beans get 3 and 4.
                int lastIndex = -1;
                boolean findFaceIdSelection = true;
                boolean added = false;
                boolean findFingerprintSelection = true;
                boolean needClearList = true;
                boolean findNumberToDial = true;
                for (int i = 0; i < questionList.size(); i++) {
                    ResponseOptionQLBean responseQuestionListBean = questionList.get(i);
                    String questionName = responseQuestionListBean.getQuestionName();
                    String operationId = responseQuestionListBean.getKey();
                    DetectResultBean detectResultBean = new DetectResultBean();
                    // Each of the three flags stops its search at the first match, so only the
                    // first qualifying question sets the face-id value, the fingerprint value and
                    // the number to dial.
                    if (findFaceIdSelection) {
                        ResponseOptionCMBean coordinatesMap = responseQuestionListBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            String allowManualSelection = coordinatesMap.getAllowManualSelection();
                            // Requires the key "faceidSwitch" and a non-empty
                            // allowManualSelection; a match on a later question is ignored once
                            // the flag is false.
                            if (!TextUtils.isEmpty(operationId) && operationId.equals("faceidSwitch")
                                    && !TextUtils.isEmpty(allowManualSelection)) {
                                Constants.sAllowManualSelection = allowManualSelection;
                                findFaceIdSelection = false;
                            }
                        }
                    }
                    if (findFingerprintSelection) {
                        ResponseOptionCMBean coordinatesMap = responseQuestionListBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            String allowManualSelection = coordinatesMap.getAllowManualSelection();
                            if (!TextUtils.isEmpty(operationId) && operationId.equals("fingerprintSwitch")
                                    && !TextUtils.isEmpty(allowManualSelection)) {
                                Constants.sAllowManualSelection_2 = allowManualSelection;
                                findFingerprintSelection = false;
                            }
                        }
                    }
                    // Unlike the two searches above, this one takes the first non-empty
                    // numberToDial from any question, whatever its key.
                    if (findNumberToDial) {
                        ResponseOptionCMBean coordinatesMap = responseQuestionListBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            String numberToDial = coordinatesMap.getNumberToDial();
                            if (!TextUtils.isEmpty(numberToDial)) {
                                Constants.sNumberToDial = numberToDial;
                                findNumberToDial = false;
                            }
                        }
                    }
                    detectResultBean.setTitle(questionName);
                    detectResultBean.setOperationId(operationId);
                    detectResultBean.setMultipleChoice(responseQuestionListBean.getMultipleChoice());
                    if (responseQuestionListBean.getData() != null && responseQuestionListBean.getData().size() > 0) {
                        detectResultBean.setData(responseQuestionListBean.getData());
                    } else {
                        List<ResponseOptionDBean> result2 = new ArrayList<>();
                        ResponseOptionDBean d1 = new ResponseOptionDBean();
                        d1.setOptionName(getString(R.string.normal));
                        result2.add(d1);
                        ResponseOptionDBean d2 = new ResponseOptionDBean();
                        d2.setOptionName(getString(R.string.have_damage));
                        result2.add(d2);
                        detectResultBean.setData(result2);
                    }
                    ResponseOptionCMBean responseOptionCMBean = responseQuestionListBean.getCoordinatesMap();
                    if (responseOptionCMBean != null) {
                        detectResultBean.setCoordinatesMap(responseOptionCMBean);
                    }
                    detectResultBean.setChild(responseQuestionListBean.getChild());
                    detectResultBean.setIsBangs(data.getIsBangs());
                    // 第一次加入前先清空原有的检测列表
                    if (needClearList) {
                        mainModel.obtainDetectList().clear();
                        needClearList = false;
                    }
                    detectResultBean.setIndex(i);
                    ((MainModel) ModelProvider.getModel()).addDetectListBean(detectResultBean);
                    added = true;
                    lastIndex = i;
                }
                // Custom questions are handled only inside the non-empty question-list branch;
                // their option data goes into the child field and they share a fixed operation id.
                List<CustomQuestionBean> customQuestionList = data.getCustomQuestionList();
                if (customQuestionList != null && customQuestionList.size() > 0) {
                    for (int i = 0; i < customQuestionList.size(); i++) {
                        CustomQuestionBean customQuestionBean = customQuestionList.get(i);
                        customQuestionBean.getData();
                        DetectResultBean detectResultBean = new DetectResultBean();
                        detectResultBean.setTitle(customQuestionBean.getName());
                        detectResultBean.setOperationId("custom_operator_id");
                        detectResultBean.setChild(customQuestionBean.getData());
                        lastIndex++;
                        detectResultBean.setIndex(lastIndex);
                        ((MainModel) ModelProvider.getModel()).addDetectListBean(detectResultBean);
                        added = true;
                    }
                }
                ((MainModel) ModelProvider.getModel()).setManualBaseBandSwitch(data.getBasebandSwitch());
                // The raw question list is kept in the model and cached under "manual_all_list"
                // whether or not a bean was added.
                mainModel.setManualQuestionList(questionList);
                UserRecycleApplication.putStringPref("", String.valueOf(mainModel.getManualBaseBandSwitch()));
                SpUtil.put(this, "manual_all_list", GsonUtil.toJson(mainModel.getManualQuestionList()));
                // Always true here, since the loop above adds a bean for each question in a
                // non-empty list.
                if (added) {
                    MainModel model = (MainModel) ModelProvider.getModel();
                    // The whole response is cached as JSON under "key_manual_detect_data" before
                    // the detection screen opens.
                    SpUtil.put(this, "key_manual_detect_data", new Gson().toJson(data));
                    model.obtainDetectList();
                    if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                        loadingDialog5.dismiss();
                    }
                    Intent intent = new Intent(this, ManualDetectActivity.class);
                    intent.putExtra("DetectActivity_key", 1);
                    startActivity(intent);
                }
            } else {
                if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                    loadingDialog5.dismiss();
                }
                Toast.makeText(this, getString(2131886594), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                loadingDialog5.dismiss();
            }
            // Code 5002 ends the flow with the invalid-order dialog and skips the 188 event.
            if (result.getCode() == 5002) {
                showInvalidDialog();
                return;
            }
            if (netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }

    /**
     * Same network-failure pattern, with status 3.
     */
    @Override
    public final void onManualClassificationFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 3;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }


    /**
     * Sets detect type 0 in the model before continuing through manualOperation2.
     */
    public final void qualityReportManual(boolean hasQueryOrderStateFlag) {
        ((MainModel) ModelProvider.getModel()).setDetectType(0);
        String qualityReportActivityPageManual = UserRecycleApplication.getStringPref("quality_report_activity_page");
        Logger.d(logTag + ",qualityReportActivityPageManual==" + qualityReportActivityPageManual);

        manualOperation2(hasQueryOrderStateFlag);
    }

    /**
     * Requests manual records with argument 3; the loading dialog appears only when the flag is
     * true, and the event-driven path calls this with false.
     */
    public final void autoDetect2(boolean hasQueryOrderStateFlag) {
        String manualDetectRecordNo = (String) SpUtil.get(this, "manual_detect_record_no", "");
        String detectListStr = (String) SpUtil.get(this, "detect_list", "");
        Logger.d(logTag + ",autoDetect2(),manualDetectRecordNo==" + manualDetectRecordNo + ",detectListStr==" + detectListStr);
        if (hasQueryOrderStateFlag && loadingDialog5 != null && !loadingDialog5.isShowing()) {
            loadingDialog5.show();
        }
        this.getPresenter().requestManualRecords(3);
    }

    /**
     * Without a saved "other_manual_detect_record_no" it requests records with argument 1 first;
     * onCodeResult saves that key, so later calls go straight to the classification request.
     */
    public final void manualOperation2(boolean hasQueryOrderStateFlag) {
        String otherManualDetectRecordNo = (String) SpUtil.get(this, "other_manual_detect_record_no", "");
        Logger.d(logTag + ",manualOperation(),otherManualDetectRecordNo==" + otherManualDetectRecordNo);
        if (TextUtils.isEmpty(otherManualDetectRecordNo)) {
            if (hasQueryOrderStateFlag && loadingDialog5 != null && !loadingDialog5.isShowing()) {
                loadingDialog5.show();
            }
            this.getPresenter().requestManualRecords(1);
        } else {
            if (hasQueryOrderStateFlag && loadingDialog5 != null && !loadingDialog5.isShowing()) {
                loadingDialog5.show();
            }
            this.getPresenter().requestManualClassification();
        }
    }

    /**
     * Same network-failure pattern, with status 3.
     */
    @Override
    public final void onCodeFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 3;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }

    /**
     * On code 200 the record number is stored and the manual classification request follows at
     * once, so the loading dialog stays up for it.
     */
    @Override
    public final void onCodeResult(ResultBean<String> result) {
        if (result.getCode() == 200) {
            String detectRecordNo = result.getData();
            SpUtil.put(this, "other_manual_detect_record_no", detectRecordNo);
            getPresenter().requestManualClassification();
        } else {
            if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
                this.loadingDialog5.dismiss();
            }

            // Code 5002 shows the invalid-order dialog and skips the 188 event.
            if (result.getCode() == 5002) {
                this.showInvalidDialog();
                return;
            }

            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }

    /**
     * Stores the returned record number and resumes wherever the saved page flags point. The order
     * of checks is fixed: interrupt page, list-totality page, result page, the AI recognition
     * flag, then a cached detect list; with none of these it shows the loading dialog and requests
     * the classification switch style.
     */
    @Override
    public final void onOrderSubmitted(ResultBean<String> result) {
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        if (result.getCode() == 200) {
            String recordNo = result.getData();
            ((MainModel) ModelProvider.getModel()).setManualDetectRecordNo(recordNo);
            SpUtil.put(this, "manual_detect_record_no", recordNo);

            String detectListStr = (String) SpUtil.get(this, "detect_list", "");
            String machineDetectResultActivityPage = UserRecycleApplication.getStringPref("machine_detect_result_activity_page");
            String machineDetectListTotalityActivityPage = UserRecycleApplication.getStringPref("machine_detect_list_totality_activity_page");
            String qualityReportActivityPage = UserRecycleApplication.getStringPref("quality_report_activity_page");
            //检测中断页面
            String interruptActivityPageIsOpen = UserRecycleApplication.getStringPref("interrupt_activity_page_is_open");
            Logger.d(logTag + ",requestManualRecordSuccess(),machineDetectResultActivityPage=" + machineDetectResultActivityPage + ",machineDetectListTotalityActivityPage==" + machineDetectListTotalityActivityPage + ",qualityReportActivityPage==" + qualityReportActivityPage + ", interruptActivityPage:" + interruptActivityPageIsOpen);

            ((MainModel) ModelProvider.getModel()).setDetectRecordNo(UserRecycleApplication.getStringPref("machine_detect_record_no"));

            if (!TextUtils.isEmpty(interruptActivityPageIsOpen) && interruptActivityPageIsOpen.equals(Constants.MACHINE_INTERRUPT_ACTIVITY_PAGE_OPEN)) {
                startActivity(new Intent(this, DetectInterruptActivity.class));
            } else if (!TextUtils.isEmpty(machineDetectListTotalityActivityPage) && machineDetectListTotalityActivityPage.equals(Constants.MACHINE_DETECT_LIST_TOTALITY_ACTIVITY_PAGE_OPEN)) {
                startActivity(new Intent(this, MachineDetectListTotalityActivity.class));
            } else if (!TextUtils.isEmpty(machineDetectResultActivityPage) && machineDetectResultActivityPage.equals(Constants.MACHINE_DETECT_RESULT_ACTIVITY_PAGE_OPEN)) {
                startActivity(new Intent(this, MachineDetectResultActivity.class));
            } else if (UserRecycleApplication.getBooleanPref("AIRECOGNITION_ACTIVITY_SP")) {
                startActivity(new Intent(this, MachineDetectResultActivity.class));
            } else if (!TextUtils.isEmpty(detectListStr)) {
                Intent intent = new Intent(this, DetectActivity.class);
                intent.putExtra("DetectActivity_key", 1);
                intent.putExtra("DetectActivity_key_2", false);
                startActivity(intent);
            } else {
                loadingDialog5.show();

                MainHomePresenter presenter = this.getPresenter();
                presenter.getClassificationSwitchStyle();
            }
        } else {
            // Code 5002 shows the invalid-order dialog; other failures only post 188 when the
            // network-exception screen is already showing.
            if (result.getCode() == 5002) {
                showInvalidDialog();
                return;
            }

            if (netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        }
    }

    /**
     * Same network-failure pattern, with status 2.
     */
    @Override
    public final void onOrderSubmitFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 2;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }

    /**
     * A missing body or a code other than 200 shows the network hint; otherwise the needUploadImei
     * flag chooses between IMEI entry and the batch QR screen.
     */
    @Override
    public final void onCheckBandSuccess(ResultBean<ResponseCheckBand> result) {
        if (result.getCode() != 200 || result.getData() == null) {
            showToastHint(getString(R.string.net_exception_hint));
        } else {
            if (result.getData().isNeedUploadImei()) {
                startActivity(new Intent(this, BatchInputImeiActivity.class));
            } else {
                startActivity(new Intent(this, QRCodeBatchActivity.class));
            }
        }
    }


    /**
     * Branches on order status: finished goes to handleSkipReportAct, cancelled shows the
     * invalid-order dialog, and in-detection routes by pendingDetectType; any other status only
     * dismisses the loading dialog.
     */
    @Override
    public final void onOrderDetailLoaded(ResultBean<OrderDetailBean> eventCallback) {
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        OrderDetailBean bean5 = eventCallback.getData();
        if (OrderDetailBean.STATUS_FINISH == bean5.getStatus()) {
            handleSkipReportAct();
        } else if (OrderDetailBean.STATUS_CANCEL == bean5.getStatus()) {
            showInvalidDialog();
        } else if (OrderDetailBean.STATUS_IN_DETECT == bean5.getStatus()) {
            int detectType = pendingDetectType;
            // For 101, an open list-totality page beats an open result page; with neither,
            // isDetected may open a report, and only when it handles nothing does the batch
            // baseband check run, which replies through onCheckBandSuccess.
            if (detectType == 101) {
                boolean isBatchDetectResultActivityPageIsOpen = UserRecycleApplication.getBooleanPref("batch_detect_result_activity_page_is_open");
                boolean isBatchDetectListTotalityActivityPageIsOpen = UserRecycleApplication.getBooleanPref("batch_detect_list_totality_activity_page_is_open");
                Logger.d(logTag + ",requestManualRecordSuccess(),batchDetectResultActivityPage=" + isBatchDetectResultActivityPageIsOpen + ",batchDetectListTotalityActivityPage==" + isBatchDetectListTotalityActivityPageIsOpen + ",qualityReportActivityPage==" + UserRecycleApplication.getStringPref("quality_report_activity_page"));

                ((MainModel) ModelProvider.getModel()).setDetectRecordNo(UserRecycleApplication.getStringPref("machine_detect_record_no"));

                if (isBatchDetectListTotalityActivityPageIsOpen) {
                    startActivity(new Intent(this, BatchDetectListTotalityActivity.class));
                } else if (isBatchDetectResultActivityPageIsOpen) {
                    startActivity(new Intent(this, BatchDetectResultActivity.class));
                } else if (!isDetected()) {
                    MainHomePresenter presenter = this.getPresenter();
                    presenter.checkBatchBaseBand();
                }

            } else if (detectType == 103) {
                startActivity(new Intent(this, QRCodeAppearanceActivity.class));
            } else if (detectType == 105) {
                qualityReportManual(true);
            } else if (detectType == 107) {
                ((MainModel) ModelProvider.getModel()).setDetectType(1);
                Logger.d(logTag + ",autoDetect(),machineDetectResultActivityPage=="
                        + UserRecycleApplication.getStringPref("machine_detect_result_activity_page")
                        + ",machineDetectListTotalityActivityPage=="
                        + UserRecycleApplication.getStringPref("machine_detect_list_totality_activity_page")
                        + ",qualityReportActivityPage=="
                        + UserRecycleApplication.getStringPref("quality_report_activity_page"));
                autoDetect2(true);
            }
        }
    }

    /**
     * 有已打开的质检报告页面时跳转过去，返回是否已处理
     */
    private boolean isDetected() {
        // The first matching constant wins. The normal report page reopens with key 1 and the
        // batch page with key 3, while the manual page shows the completion dialog with a
        // QualityInspectionCallback instead of starting an activity.
        String qualityReportActivityPage = UserRecycleApplication.getStringPref("quality_report_activity_page");
        Logger.d(logTag + ",isDetected() qualityReportActivityPage==" + qualityReportActivityPage);
        if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            Intent intent = new Intent(this, NewQualityReportActivity.class);
            intent.putExtra("quality_report_activity_key", 1);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.BATCH_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            Intent intent = new Intent(this, NewQualityReportActivity.class);
            intent.putExtra("quality_report_activity_key", 3);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            QualityInspectionCompleteDialog dialog = this.qualityCompleteDialog;
            dialog.comeFromActivity = 1;
            dialog.messageSource = new QualityInspectionCallback(this);
            if (!dialog.isShowing()) {
                this.qualityCompleteDialog.show();
            }
        } else {
            return false;
        }
        return true;
    }


    /**
     * Maps the saved page to the dialog's source: manual gives 1, normal gives 2, batch gives 3.
     * With no matching value, nothing is shown even though the order is finished.
     */
    private void handleSkipReportAct() {
        // QualityReportActivity(质检手册页面)
        String qualityReportActivityPage = UserRecycleApplication.getStringPref("quality_report_activity_page");
        Logger.d(logTag + ",handleSkipReportAct(),qualityReportActivityPage==" + qualityReportActivityPage);

        ((MainModel) ModelProvider.getModel()).setDetectRecordNo(UserRecycleApplication.getStringPref("machine_detect_record_no"));

        if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.MANUAL_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            showQualityCompleteDialog(1);
        } else if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            showQualityCompleteDialog(2);
        } else if (!TextUtils.isEmpty(qualityReportActivityPage) && qualityReportActivityPage.equals(Constants.BATCH_QUALITY_REPORT_ACTIVITY_PAGE_IS_OPEN)) {
            showQualityCompleteDialog(3);
        }
    }


    /**
     * Locks the screen to portrait and lets the window draw beyond the system bar limits.
     */
    @Override
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public final void setupStatusBar() {
        // The same color resource serves as the status bar color and as the fits-system-windows
        // color, with dark status bar text.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(2131099743);
        immersionBar.fitsSystemWindows(true, 2131099743);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fullScreen(false);
        immersionBar.init();
    }


    /**
     * Called by the menu adapter with a menu id, not a list position. A tap at 1000 ms after an
     * accepted tap at 0 is dropped; one at 2500 ms passes and becomes the new reference time.
     */
    public void onMenuItemClick(int position) {
        if (System.currentTimeMillis() - lastClickTime < 2000L) {
            return;
        }

        lastClickTime = System.currentTimeMillis();
        boolean hasNetFlag = false; // 有网
        // States 1 and 3 count as having a network; any other state stops routing and either opens
        // NetExceptionActivity with status 2 or posts 188.
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            hasNetFlag = true;
        }

        if (!hasNetFlag) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", 2);
                startActivity(intent);
            }
            return;
        }

        switch (position) {
            case 101:
            case 105:
            case 107:
                // These three ids need the order status first, so the id is saved and
                // onOrderDetailLoaded finishes the routing when the reply arrives.
                pendingDetectType = position;
                if (loadingDialog5 != null && !loadingDialog5.isShowing()) {
                    loadingDialog5.show();
                }
                getPresenter().getOrderDetail();
                break;
            case 103:
                Intent intent = new Intent(this, QRCodeAppearanceActivity.class);
                startActivity(intent);
                break;
            // 109, 111 and 112 only show hint dialogs; 111 and 112 use auto-dismissing hints built
            // from string resources.
            case 109:
                HintCameraDialog hintCameraDialog = new HintCameraDialog(this);
                hintCameraDialog.content = getString(2131886209);
                hintCameraDialog.show();
                break;
            case 111:
                ToastHintDialog qualityTestDialog = new ToastHintDialog(this);
                qualityTestDialog.message = getString(2131886531);
                qualityTestDialog.autoDismiss = true;
                qualityTestDialog.show();
                break;
            case 112:
                ToastHintDialog appearanceDialog = new ToastHintDialog(this);
                appearanceDialog.message = getString(2131887111);
                appearanceDialog.autoDismiss = true;
                appearanceDialog.show();
                break;
        }
    }

    /**
     * Updates the Wi-Fi label only while the base activity's resumed flag is set; onResume
     * repaints the label on return, so broadcasts missed in the background leave nothing stale.
     */
    public final class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            boolean netWorkState;
            // A connected network that reports no Wi-Fi SSID still shows the Wi-Fi-closed text in
            // the grey style.
            netWorkState = networkInfo != null && networkInfo.isConnected();

            // true代表有网络连接，false代表没有
            if (netWorkState) {
                if (resumed) {
                    String ssid = WifiUtil.getConnectWifiSsid(MainHomeActivity.this);
                    if (TextUtils.isEmpty(ssid)) {
                        mTvWifi.setText(R.string.wifi_closed);
                        mTvWifi.setTextColor(getResources().getColor(R.color.common_text_color_1));
                    } else {
                        mTvWifi.setText(ssid);
                        mTvWifi.setTextColor(getResources().getColor(R.color.common_text_color_3));
                    }
                }
            } else {
                if (resumed) {
                    mTvWifi.setText(R.string.wifi_closed);
                    mTvWifi.setTextColor(getResources().getColor(R.color.common_text_color_1));
                }
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Re-arms the network-exception guard, so a failure after returning here may open
        // NetExceptionActivity again.
        netExceptionShown = false;
        // When not on Wi-Fi, the Wi-Fi dialog is created once and shown on every resume until
        // Wi-Fi connects.
        if (WifiUtil.isConnectToWiFiAlready(this)) {
            mTvWifi.setText(WifiUtil.getConnectWifiSsid(this));
            mTvWifi.setTextColor(getResources().getColor(R.color.common_text_color_3));
        } else {
            mTvWifi.setText(R.string.wifi_closed);
            mTvWifi.setTextColor(getResources().getColor(R.color.common_text_color_1));

            if (wifiDialog == null) {
                wifiDialog = new WifiDialog(this);
            }

            if (!wifiDialog.isShowing()) {
                wifiDialog.show();
            }
        }

        String orderNo = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        if (!TextUtils.isEmpty(orderNo)) {
            mTvPhoneAttribute2.setText(orderNo);
        }

        Logger.d(logTag + "--mNum=" + Constants.mNUm);
        Logger.d(logTag + "--截图目录=" + Constants.PATH_SCREEN_CAP);
        Logger.d(logTag + "--density=" + Constants.density);
        Logger.d(logTag + "--sBottomHeight=" + Constants.sBottomHeight);
        Logger.d(logTag + "--状态栏的高度=" + (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA));
        Logger.d(logTag + "--PATH_SCREEN_CAP=" + Constants.PATH_SCREEN_CAP);
        Logger.d(logTag + "--PATH_BASE=" + Constants.PATH_BASE);
        Logger.d(logTag + "--使用API28的方法");
        Logger.d(logTag + "--modelName**=" + NativeCameraUtils.NativeDeviceModel());
    }

    /**
     * Tears down in order: dialogs are dismissed before their callbacks are cleared, the recorder
     * is stopped, the popup is cleared, EventBus is unregistered, and both receivers are
     * unregistered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (wifiDialog != null && wifiDialog.isShowing()) {
            wifiDialog.dismiss();
        }

        wifiDialog = null;

        if (this.audioRecorder != null) {
            this.audioRecorder.stopRecording();
            this.audioRecorder = null;
        }

        if (qualityCompleteDialog != null && qualityCompleteDialog.isShowing()) {
            qualityCompleteDialog.dismiss();
        }

        if (qualityCompleteDialogAlt != null && qualityCompleteDialogAlt.isShowing()) {
            qualityCompleteDialogAlt.dismiss();
        }

        // Relies on both completion dialogs having been built in initData; clearing their
        // callbacks before dropping the references means a late dialog event does not call back
        // into this finished activity.
        this.qualityCompleteDialog.messageSource = null;
        this.qualityCompleteDialog.qualityCompleteCallback = null;

        this.qualityCompleteDialogAlt.messageSource = null;
        this.qualityCompleteDialogAlt.qualityCompleteCallback = null;

        this.qualityCompleteDialog = null;
        this.qualityCompleteDialogAlt = null;
        if (loadingDialog5 != null) {
            loadingDialog5.dismiss();
            loadingDialog5 = null;
        }
        if (moreSetPopup != null) {
            moreSetPopup.dismiss();
            moreSetPopup.clear();
            moreSetPopup = null;
        }
        menuView = null;
        EventBusUtil.unregister(this);
        if (menuTitles != null && menuTitles.size() > 0) {
            menuTitles.clear();
        }
        // The connectivity receiver is always registered in initData; the scan receiver is
        // unregistered only when its flag shows that startWifiScan registered it.
        if (this.wifiStateReceiver != null) {
            this.unregisterReceiver(this.wifiStateReceiver);
        }

        if (scanReceiverRegistered && scanResultReceiver != null) {
            unregisterReceiver(scanResultReceiver);
        }
    }

    /**
     * Each handled id calls its routine with false, so event-driven runs do not show the loading
     * dialog; 230 closes this screen, and unknown ids are ignored.
     */
    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        if (eventCallback.getId() == 191) {
            this.autoDetect2(false);
        } else if (eventCallback.getId() == 192) {
            this.manualOperation2(false);
        } else if (eventCallback.getId() == 197) {
            this.requestRecords(false);
        } else if (eventCallback.getId() == 200) {
            this.requestDeviceInfo(false);
        } else if (eventCallback.getId() == 224) {
            this.qualityReportManual(false);
        } else if (eventCallback.getId() == 230) {
            this.finish();
        }
    }

    /**
     * Starts the two-step records sequence that ends in onRecordsLoaded and onDetectRecordsLoaded.
     */
    public final void requestRecords(boolean hasQueryOrderStateFlag) {
        if (hasQueryOrderStateFlag && loadingDialog5 != null && !loadingDialog5.isShowing()) {
            loadingDialog5.show();
        }
        getPresenter().requestRecords();
    }

    /**
     * Its reply lands in onDeviceInfoLoaded or onDeviceInfoFailed.
     */
    public final void requestDeviceInfo(boolean hasQueryOrderStateFlag) {
        if (hasQueryOrderStateFlag && loadingDialog5 != null && !loadingDialog5.isShowing()) {
            loadingDialog5.show();
        }
        getPresenter().getDeviceInfo();
    }

    /**
     * On code 200 this screen finishes, the stored detection data is cleared, and SplashActivity
     * starts with its flag set to true; other codes only toast the server message.
     */
    @Override
    public final void onDetectDataCleared(ResultBean<String> result) {
        if (result.getCode() == 200) {
            this.finish();
            ((MainModel) ModelProvider.getModel()).clearSpData2(UserRecycleApplication.instance);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("SplashActivity_KEY", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same network-failure pattern, with status 2.
     */
    public final void onDetectDataClearFailed() {
        if (this.loadingDialog5 != null && this.loadingDialog5.isShowing()) {
            this.loadingDialog5.dismiss();
        }
        int netState = WifiUtil.obtainNetState(this);
        if (netState == 1 || netState == 3) {
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            }
        } else {
            int status = 2;
            if (this.netExceptionShown) {
                EventCallback eventCallback = new EventCallback(188);
                EventBus.getDefault().post(eventCallback);
            } else {
                this.netExceptionShown = true;
                Intent intent = new Intent(this, NetExceptionActivity.class);
                intent.putExtra("NetExceptionActivity_key", status);
                startActivity(intent);
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is shared by the audio and location requests, so only the first result
        // slot decides between starting the scan and showing the location hint.
        if (requestCode == 1) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startWifiScan();
            } else {
                Toast.makeText(this, getString(R.string.location_permission_hint), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Turns Wi-Fi on when it is off, registers a receiver for scan-results broadcasts, and then
     * starts one scan.
     */
    public final void startWifiScan() {
        // wifi服务
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // 检查wifi是否已经打开
        if (!wifiManager.isWifiEnabled()) {
            // 如果没有打开，则打开wifi
            wifiManager.setWifiEnabled(true);
        }

        // 广播
        scanResultReceiver = new WifiScanReceiver(this);
        IntentFilter filter = new IntentFilter();
        // 监听wifi扫描结果。
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanResultReceiver, filter);
        // Set right after registration so onDestroy knows it must unregister this receiver.
        scanReceiverRegistered = true;

        // 开始一次wifi扫描
        wifiManager.startScan();
    }

    /**
     * The dialog's source id tells it which report flow finished; its callback asks the presenter
     * to clear the detection data, which replies through onDetectDataCleared or
     * onDetectDataClearFailed.
     */
    public final void showQualityCompleteDialog(int comeFromActivity) {
        QualityInspectionCompleteDialog dialog = this.qualityCompleteDialog;
        dialog.comeFromActivity = comeFromActivity;
        dialog.messageSource = new QualityInspectionCompleteDialog.QualityCompleteCallback() {
            @Override
            public final void callback() {
                MainHomeActivity.this.getPresenter().clearDetectData();
            }
        };
        // The shared dialog is reused, so the check avoids calling show on a dialog that is
        // already visible.
        if (!dialog.isShowing()) {
            this.qualityCompleteDialog.show();
        }
    }

    /**
     * Shown when a server code of 5002 comes back or the order status is cancelled.
     */
    public final void showInvalidDialog() {
        QualityInspectionInvalidDialog dialog = new QualityInspectionInvalidDialog(this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Confirm casts the listener to HomeClearListener to reach this screen.
        dialog.listener = new HomeClearListener(this);
    }

    static {
        // The sole assignment of the blank final constant declared at the top of the class.
        ZERO = 0;
    }
}
