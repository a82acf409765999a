/*
 * Runs a checklist of device checks and shows its progress. The check list and the map of finished
 * items are restored from storage through SpUtil, and the user can start, continue, pause or reset
 * checking. Progress is mirrored into two ring views and counters. The checks themselves run in
 * DetectHelper, and progress comes back through onEventCallback: each finished item goes into
 * detectItemMap, which sets viewState through updateViewState and redraws the rings through
 * updateProgressView. In automatic mode the item-finished event calls checkIndex2 to find the next
 * unchecked index and autoDetectNext to run it, until currentIndex passes lastIndex. saveState
 * writes the same keys that initData reads, so their formats must stay in step.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.AndroidDeviceInfoVOReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoMVBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.StorageTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.utils.permiss.StrUtil;
import com.dortavex.userrecycle.views.AnnulusView;
import com.dortavex.userrecycle.views.ClearCheckDialog;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.RecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the DetectRecordsView for DetectRecordsPresenter: the show and fail callbacks near
 * the end turn server results into new screens or toasts.
 */
public class DetectActivity extends XActivity<DetectRecordsPresenter> implements DetectRecordsView {

    /**
     * True while a check runs. updateViewState reads it to pick state 4, manualDetect and
     * autoDetectNext use it as a guard, and onBackPressed uses it to block leaving. setDetecting
     * changes it when the screen must follow; it is set directly where only the guard matters.
     */
    public boolean isDetecting = false;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.rl_pause_detect_or_finish_detect)
    View mRlPauseDetectOrFinishDetect;

    @BindView(R.id.rl_start_detect_or_continue)
    View mRlStartDetectOrContinue;


    public AnnulusView detectingProgressView;

    public AnnulusView startProgressView;

    /**
     * Index of the next item to check. initData seeds it with the count of items whose status is
     * not "未检测". checkIndex2 recomputes it and may set it to lastIndex + 1 to mean nothing is
     * left. updateProgressView and onDestroy clamp it back to lastIndex.
     */
    public int currentIndex = 0;//检测列表对应的index

    /**
     * List size minus one, or 0 for an empty list, so 8 items give 7.
     */
    public int lastIndex = 0;//最后一项是几号

    @BindView(R.id.tv_start_or_continue)
    TextView mTvStartOrContinue;

    /**
     * Found by id tv_h_int1 in initData; handler message 5 enables it.
     */
    public TextView tvRedetect;

    public DetectHelper detectHelper = null;

    public ClearCheckDialog optionsDialog = null;

    /**
     * Recomputed by updateViewState from isDetecting and from how many entries detectItemMap holds
     * compared with the list size. Click handlers, row taps and updateProgressView all branch on
     * it.
     */
    public int viewState = 2;//1未开始 2部分已检测 3全部检测完 4检测中

    public MainModel mainModel;

    /**
     * Passed to DetectHelper.detection with each item. The item-finished event also reads it:
     * "自动检测" moves on to the next item, and "手动检测" stops after one.
     */
    public String detectMode = "手动检测";//自动检测  手动检测

    /**
     * Read from the "DetectActivity_key" extra, with -1 when it is absent; the tv_h_int1 click
     * acts only when it is 1.
     */
    public int entryType = -1;

    /**
     * This is static, so only one handler exists at a time. Each new instance replaces it, and
     * onDestroy clears it only while it is still that instance's own handler. sendDelayedMessage
     * does nothing while it is null.
     */
    public static DetectHandler detectHandler;

    /**
     * This instance's own handler. onDestroy uses it to remove this instance's pending messages
     * even after a newer instance has replaced the static field.
     */
    private DetectHandler ownDetectHandler;

    /**
     * Bean from the "DETECT_ACTIVITY_KEY" extra. The next onResume uploads it and then clears it.
     */
    public DetectBean pendingDetectBean;

    @BindView(R.id.ll_buttom_2)
    LinearLayout mLlButtom2;


    @BindView(R.id.ll_reset_and_next)
    View mLlResetAndNext;

    /**
     * Runs queued work on the main thread for this screen. It holds the activity through a
     * WeakReference, so a delayed message does not keep a destroyed activity reachable.
     */
    public static final class DetectHandler extends Handler {
        public final WeakReference<DetectActivity> activityRef;

        public DetectHandler(DetectActivity detectActivity) {
            this.activityRef = new WeakReference<>(detectActivity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 starts automatic checking, 2 checks by hand the item index in obj, 3 opens
            // the QR code screen with the DetectBean in obj and closes this one, and 5 re-enables
            // tvRedetect.
            switch (msg.what) {
                case 1:// 开启自动检测
                    activityRef.get().startAutoDetect();
                    break;

                case 2:   // 手动
                    int index2 = (int) msg.obj;
                    activityRef.get().manualDetect(index2);
                    break;

                case 3:
                    DetectBean detectBean = (DetectBean) msg.obj;
                    if (detectBean != null) {
                        detectBean.getData();
                    }

                    // The bean goes under "QRCODE_ACTIVITY_KEY_2", with an empty
                    // "QRCODE_ACTIVITY_KEY" beside it. This activity finishes right after the new
                    // screen starts.
                    Intent intent = new Intent(activityRef.get(), QRCodeActivity.class);
                    intent.putExtra("QRCODE_ACTIVITY_KEY_2", detectBean);
                    intent.putExtra("QRCODE_ACTIVITY_KEY", "");
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                    break;

                case 5:
                    activityRef.get().tvRedetect.setEnabled(true);
                    break;
            }
        }
    }

    public View popupView;
    public BatteryReceiver batteryReceiver;
    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // 电量读取后暂未使用
            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }
    }

    @BindView(R.id.tv_h_int1_1)
    TextView mTvHInt1_1;

    @BindView(R.id.tv_h_int1_2)
    TextView mTvHInt1_2;

    @BindView(R.id.tv_hint2_1)
    TextView mTvHint2_1;

    @BindView(R.id.tv_hint2_2)
    TextView mTvHint2_2;

    /**
     * Set when the tv_h_int1 click sends the user to the QR code screen without finishing this
     * one. While it is true, onEventCallback ignores most events. onResume clears it and registers
     * DetectHelper again.
     */
    public boolean isLeaving;

    /**
     * Finished items, keyed as "key" plus the item index, with the index as the value, for example
     * "key3" -> 3. Its size is the done count shown as done/total, and checkIndex2 finds the first
     * index that has no entry. saveState writes it as "key0,0;key3,3" and initData parses it back.
     */
    public final HashMap<String, Integer> detectItemMap = new HashMap<>();

    public NetworkReceiver networkReceiver = null;

    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.ll_bottom_refence_substanc)
    View mLLBottomRefenceSubstanc;

    @BindView(R.id.ll_bottom)
    View mLlBottom;

    @BindView(R.id.rv_result)
    NoScrollRecyclerView mRvResult;

    public RecyclerViewAdapter adapter;

    /**
     * From the "DetectActivity_key_2" extra. When it is true, initData skips restoring the saved
     * finished-item map, so the map starts empty.
     */
    public boolean fromSavedRecord = false;

    /**
     * Kept by showRecords so that showRecordDetail can pass it on together with the detail result.
     */
    public ResultBean<List<DetectRecordsBean>> detectRecordsResult;
    public ArrayList<String> popupItems;
    public ItemPopupWindow morePopup;

    public boolean isSpecialMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detect;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initData(Bundle savedInstanceState) {
        ((MainModel) ModelProvider.getModel()).setLockScreen(false);
        ((MainModel) ModelProvider.getModel()).setListDetectActivity(this);
        mainModel = ((MainModel) ModelProvider.getModel());
        Constants.DETECT_TYPE = "1";//1点检
        Constants.DETECT_PAGE_TYPE = "1";

        entryType = getIntent().getIntExtra("DetectActivity_key", -1);

        fromSavedRecord = getIntent().getBooleanExtra("DetectActivity_key_2", false);

        //初始化手动检测编号
        String manualDetectRecordNo = (String) SpUtil.get(this, "manual_detect_record_no", "");
        mainModel.setManualDetectRecordNo(manualDetectRecordNo);

        String detect_lists_json = (String) SpUtil.get(this, "detect_list", "");
        // Restores the check list that saveState wrote as JSON and hands it to the model as the
        // list in use.
        if (!TextUtils.isEmpty(detect_lists_json)) {
            List<DetectResultBean> listTmp = (List<DetectResultBean>) GsonUtil.fromJson(detect_lists_json, new TypeToken<List<DetectResultBean>>() {
            }.getType());
            if (listTmp != null) {
                Logger.d("initSpMessage,listTmp==" + listTmp.toString());
                for (int i = 0; i < listTmp.size(); i++) {
                    DetectResultBean detectResultBean = listTmp.get(i);
                    String detectStatu = detectResultBean.getDetectStatu();
                    // A list saved while an item was running keeps a status containing "检测中".
                    // Turning it back into "未检测" offers that item again instead of leaving it
                    // shown as running.
                    if (detectStatu.contains("检测中")) {
                        detectStatu = "未检测";
                        detectResultBean.setDetectStatu(detectStatu);
                        listTmp.set(i, detectResultBean);
                    }
                }
                mainModel.setUseListData(listTmp);
            }
        }

        // Cleared first and then refilled only for a fresh session, so a saved-record entry starts
        // with nothing finished.
        detectItemMap.clear();
        if (!fromSavedRecord) {

            String detect_item = (String) SpUtil.get(this, "key_detect_item", "");
            if (!TextUtils.isEmpty(detect_item)) {

                // Parses saveState's format: entries are split on ";", then key and value on ",".
                // For "key0,0;key2,2" the map becomes {key0=0, key2=2}. Pieces without both parts
                // are skipped, and the value part must parse as an int.
                String[] split = detect_item.split(";");
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split(",");
                    if (split1 != null && split1.length > 1) {
                        for (int j = 0; j < split1.length; j++) {
                            if (!TextUtils.isEmpty(split1[0]) && !TextUtils.isEmpty(split1[1])) {
                                detectItemMap.put(split1[0], Integer.parseInt(split1[1]));
                            }
                        }
                    }
                }

            }
        }
        // Seeds currentIndex with the count of items not marked "未检测", so 3 done out of 8 gives 3.
        List<DetectResultBean> list = mainModel.getList();
        for (int i = 0; i < list.size(); i++) {
            if (!StrUtil.isEquals(list.get(i).getDetectStatu(), "未检测")) {
                currentIndex++;
            }
        }
        updateViewState();
        // The bean is only held here; onResume uploads it.
        DetectBean detectBean = (DetectBean) getIntent().getSerializableExtra("DETECT_ACTIVITY_KEY");
        if (detectBean != null) {
            pendingDetectBean = detectBean;
        }
        ResponseAndroidDeviceInfo responseDefectInfoTmp = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();

        EventBusUtil.register(this);

        detectingProgressView = findViewById(R.id.right_icon_view);
        startProgressView = findViewById(R.id.circle_progress);
        tvRedetect = findViewById(R.id.tv_h_int1);

        detectHelper = new DetectHelper(this);
        // Replaces any handler that an earlier instance left in the static field. The copy in
        // ownDetectHandler lets onDestroy tell the two apart.
        detectHandler = new DetectHandler(DetectActivity.this);
        ownDetectHandler = detectHandler;
        int listSize = ((MainModel) ModelProvider.getModel()).getListSize();
        // Example: 8 items give 7; an empty list gives 0, not -1.
        lastIndex = (listSize > 0) ? (listSize - 1) : (0);
        updateViewState();
        // Both rings use the list size as their total.
        detectingProgressView.setDenominator(((MainModel) ModelProvider.getModel()).getListSize());
        startProgressView.setDenominator(((MainModel) ModelProvider.getModel()).getListSize());
        updateProgressView();

        if (responseDefectInfoTmp != null) {
            String brandName = responseDefectInfoTmp.getBrandName();
            String modelName = responseDefectInfoTmp.getModelName();
            if (brandName != null && modelName != null) {
                mTvDeviceName.setText(brandName + " " + modelName);
            }
        }

        // When both the Chinese brand name and the model name are non-empty, they override the
        // plain brand name set just above.
        if (responseDefectInfoTmp != null) {
            String brandChineseName = responseDefectInfoTmp.getBrandChineseName();
            String modelName = responseDefectInfoTmp.getModelName();
            if (!TextUtils.isEmpty(brandChineseName) && !TextUtils.isEmpty(modelName)) {
                mTvDeviceName.setText(brandChineseName + " " + modelName);
            }
        }
        // The battery and network receivers are registered here and unregistered in onDestroy.
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);

        setRecyclerView();

        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter4 = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter4.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(networkReceiver, intentFilter4);
        }

        // Entries for the menu that the iv_more_set click opens as a drop-down.
        popupItems = new ArrayList<>();
        popupItems.add(getString(R.string.nowdetectinfo));
        popupItems.add(getString(R.string.haddefectinfo));
        popupItems.add(getString(R.string.phonefault));
        popupItems.add(getString(R.string.savedetectinfo));

        popupView = LayoutInflater.from(this).inflate(R.layout.layout_more_info, null, false);
        Utils.getInstance(this).compute(this);
        morePopup = new ItemPopupWindow(this, popupView, popupItems, new androidx.activity.result.DetectMoreMenuListener(this));
    }

    private void setRecyclerView() {
        // A row tap starts a manual check of that position only when viewState is 1. Taps do
        // nothing while checking is partly done, finished or running.
        adapter = new RecyclerViewAdapter(this, ((MainModel) ModelProvider.getModel()).getList(), position -> {
            if (viewState == 1) {
                manualDetect(position);
            }
        });
        // 配置列表的布局管理器
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRvResult), false, 1);
        mRvResult.setAdapter(adapter);
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--setRecyclerView--修改过NestedScrollView了");
    }

    /**
     * One handler serves all the listed views; circle_progress and tv_start_or_continue share a
     * branch.
     */
    @OnClick({R.id.tv_refresh, R.id.tv_h_int1, R.id.ll_back, R.id.circle_progress, R.id.right_icon_view, R.id.tv_start_or_continue, 2131362912, R.id.iv_more_set})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_more_set:

                morePopup.showAsDropDown(mIvMoreSet, 0, 0, 5);
                break;

            // With entryType 1, this opens the QR code screen but keeps this one alive. It first
            // leaves the model, sets isLeaving, unregisters DetectHelper and saves state. On
            // return, onResume clears isLeaving and registers the helper again.
            case R.id.tv_h_int1:
                if (entryType == 1) {
                    mainModel.clearListDetectActivity(this);
                    isLeaving = true;
                    if (detectHelper != null) {
                        detectHelper.unregister();
                    }
                    saveState();
                    Intent intent = new Intent(this, QRCodeActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.tv_refresh:

                // The dialog is created once and reused. Its callback is a DetectResetListener on
                // this activity, and onDestroy clears both.
                if (optionsDialog == null) {
                    optionsDialog = new ClearCheckDialog(this);
                    optionsDialog.callback = new DetectResetListener(this);
                }

                if (!optionsDialog.isShowing()) {
                    optionsDialog.show();
                }
                break;

            case R.id.right_icon_view:

                if (viewState == 3) {

                } else if (viewState == 4) {
                    // Tapping the running ring pauses: pauseDetect gets isDetecting before
                    // setDetecting(false) clears it, then the ring and the list redraw.
                    if (detectHelper != null) {
                        detectHelper.pauseDetect(isDetecting);
                    }
                    setDetecting(false);
                    updateProgressView();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateProgressView();
                }
                break;

            case R.id.circle_progress:
            case R.id.tv_start_or_continue:

                // In state 1, start goes straight to automatic checking from currentIndex. In
                // state 2, continue first moves currentIndex to the first unchecked item through
                // checkIndex2.
                if (viewState == 1) {
                    startAutoDetect();
                } else if (viewState == 2) {
                    checkIndex2();
                    setDetecting(true);
                    startAutoDetect();
                }
                break;

            case R.id.ll_back:

                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Logs when the network connects or disconnects; it changes no state.
     */
    public final class NetworkReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // 检查当前网络连接状态
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (isConnected) {
                Logger.d(logTag + ",onReceive," + "网络连接" + "==");
            } else {
                Logger.d(logTag + ",onReceive," + "网络断开" + "==");
            }
        }
    }

    @Override
    public void onEventCallback(EventCallback eventCallback) {
        // Event ids: 2 check started, 3 list changed, 4 item finished with its index, 15 result
        // bean ready, 19 check an item by hand, 20 client address and port, 138 start or continue,
        // 145 pause, and 214, 230 and 284 close the screen. Most are ignored while isLeaving is
        // true; 13 and the three close events are not checked against it.
        if (!isLeaving && eventCallback.getId() == 2) {
            setDetecting(true);
            updateProgressView();
        } else if (!isLeaving && eventCallback.getId() == 3) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (!isLeaving && eventCallback.getId() == 4) {

            // Slot 0 of the message holds the finished item's index as an Integer.
            int myCurrentIndex = (int) (eventCallback.getMessage()[0]);

            // checkIndex2 looks entries up as "key" + i, so this key must follow that form for the
            // item to count as done.
            detectItemMap.put(android.support.v4.media.TextNumberJoiner.join("key", myCurrentIndex), myCurrentIndex);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // In automatic mode the run goes on at the next unchecked item. In manual mode it
            // stops, redraws and asks DetectHelper for data.
            if (detectMode.equals("自动检测")) {
                checkIndex2();
                setDetecting(true);
                autoDetectNext();
            } else {
                setDetecting(false);
                updateProgressView();
                if (detectHelper != null) {
                    detectHelper.requestData();
                }
            }
        } else if (eventCallback.getId() == 13) {
            // 不处理
        } else if (!isLeaving && eventCallback.getId() == 15) {
            DetectBean detectBean = (DetectBean) eventCallback.getMessage()[0];
            // Posted through the handler instead of run here; message 3 opens the QR code screen
            // and finishes this activity.
            sendDelayedMessage(3, detectBean, 0L);
        } else if (!isLeaving && eventCallback.getId() == 19) {
            // Cleared directly, without setDetecting, so that manualDetect's not-detecting guard
            // passes when message 2 runs.
            isDetecting = false;
            int myCurrentIndex = (int) (eventCallback.getMessage()[0]);
            sendDelayedMessage(2, myCurrentIndex, 0L);
        } else if (!isLeaving && eventCallback.getId() == 20) {
            String clientIP = (String) eventCallback.getMessage()[0];
            int portId = (int) eventCallback.getMessage()[1];
            if (detectHelper != null) {
                detectHelper.onMessageResponseClient(clientIP, portId);
            }
        } else if (!isLeaving && eventCallback.getId() == 21) {
            // 不处理
        } else if (!isLeaving && eventCallback.getId() == 138) {
            // Same steps as the start or continue button.
            if (viewState == 1) {
                startAutoDetect();
            } else if (viewState == 2) {
                checkIndex2();
                setDetecting(true);
                startAutoDetect();
            }
        } else if (!isLeaving && eventCallback.getId() == 145) {
            isDetecting = false;
            if (detectHelper != null) {
                // Pauses through pauseDetect2, then redraws as not running.
                detectHelper.pauseDetect2();
            }
            setDetecting(false);
            updateProgressView();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (eventCallback.getId() == 214) {
            finish();//销毁Activity
        } else if (eventCallback.getId() == 230) {
            finish();
        } else if (eventCallback.getId() == 284) {
            finish();
        }
    }

    /**
     * Starts the item at currentIndex when it is in range and a run is active; in range but not
     * running, it does nothing. Once currentIndex passes lastIndex (checkIndex2's all-done value),
     * it ends the run and redraws. The range check must come before updateProgressView, which
     * clamps currentIndex back to lastIndex and would hide the end.
     */
    public void autoDetectNext() {
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(logTag).append("--aotuDetect=mItemNum-"), lastIndex);
        if (currentIndex <= lastIndex && isDetecting) {
            Logger.d(android.support.v4.media.DetectMessageHelper.builder(logTag, "--aotuDetect=mIndex-").append(currentIndex).toString());
            updateProgressView();
            if (detectHelper != null) {
                detectHelper.detection(currentIndex, detectMode);
            }
        } else if (currentIndex > lastIndex) {
            setDetecting(false);
            updateProgressView();
        }
    }

    /**
     * Points currentIndex at the next item to check. When the map is smaller than the list, it is
     * the first i with no "key" + i entry: with 5 items and key0, key1 and key3 done, currentIndex
     * becomes 2. When the sizes match, it becomes lastIndex + 1, which autoDetectNext reads as
     * finished. If every key is present yet the sizes differ, currentIndex stays 0.
     */
    public void checkIndex2() {
        if (((MainModel) ModelProvider.getModel()).getList().size() != detectItemMap.size()) {
            currentIndex = 0;
            for (int i = 0; i < ((MainModel) ModelProvider.getModel()).getList().size(); i++) {
                Integer integer = detectItemMap.get("key" + i);
                if (integer == null) {
                    android.support.v4.media.NumberLogHelper.log("DetectActivity--checkIndex()--index=", i);
                    currentIndex = i;
                    break;
                }
            }
        } else {
            // Example: 5 items give lastIndex 4, so currentIndex becomes 5. setDetecting does not
            // clamp it, so the value reaches autoDetectNext intact.
            currentIndex = lastIndex + 1;
            androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("DetectActivity--checkIndex()--mIndex="), currentIndex);
        }
    }

    /**
     * Runs one item by hand. It is ignored while a run is active or when index2 is past lastIndex,
     * for example index 8 in an 8-item list whose lastIndex is 7. It sets manual mode so that the
     * item-finished event stops after this item.
     */
    public void manualDetect(int index2) {
        if (index2 < lastIndex + 1 && !isDetecting) {
            DetectBotUtil.log(logTag, "手动点击了检测");
            setDetecting(true);
            updateProgressView();
            detectMode = "手动检测";
            if (detectHelper != null) {
                detectHelper.detection(index2, detectMode);
            }
        }
    }

    /**
     * Sets isDetecting directly, without updateViewState, so viewState keeps its value here;
     * autoDetectNext only redraws the ring.
     */
    public void startAutoDetect() {
        detectMode = "自动检测";
        isDetecting = true;
        autoDetectNext();
    }

    /**
     * Writes the check list as JSON under "detect_list" and the finished map under
     * "key_detect_item". For example, {key0=0, key2=2} becomes "key0,0;key2,2" in map order, with
     * the last ";" dropped; an empty map writes an empty string. initData reads both keys back.
     */
    public void saveState() {
        SpUtil.put(this, "detect_list", GsonUtil.toJson(mainModel.getList()));
        // Read back only to log what was stored.
        String orderjson = (String) SpUtil.get(this, "detect_list", "");
        androidx.core.graphics.TextAppendLogger.appendAndLog(new StringBuilder().append(logTag).append("保存了数据-AJSON="), orderjson);
        if (detectItemMap != null) {
            String savedDetectItem = "";
            for (Map.Entry<String, Integer> entry : detectItemMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                savedDetectItem += key + "," + value + ";";
            }
            if (!TextUtils.isEmpty(savedDetectItem)) {
                SpUtil.put(this, "key_detect_item", savedDetectItem.substring(0, savedDetectItem.length() - 1));
            } else {
                SpUtil.put(this, "key_detect_item", "");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to DetectHelper; the null check covers the time after onDestroy has
        // dropped the helper.
        if (detectHelper != null) {
            detectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while a check runs, so the run is not cut off by the back key.
        if (isDetecting) {
            Toast.makeText(this, "检测中，请稍后。", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        // The map is cleared before the resume index is stored; the saved map in storage is
        // untouched, because saveState already ran in onStop.
        detectItemMap.clear();

        if (detectHelper != null) {
            detectHelper.clearData();
            detectHelper = null;
        }
        // Drops this instance's pending messages, and clears the static field only if no newer
        // instance has replaced it.
        if (ownDetectHandler != null) {
            ownDetectHandler.removeCallbacksAndMessages(null);
            if (detectHandler == ownDetectHandler) {
                detectHandler = null;
            }
        }
        ((MainModel) ModelProvider.getModel()).clearListDetectActivity(this);

        // Stores the resume index clamped to lastIndex, since checkIndex2 can leave it at
        // lastIndex + 1.
        if (currentIndex > lastIndex) {
            currentIndex = lastIndex;
        }
        StorageTool.putIndex(this, currentIndex);

        EventBusUtil.unregister(this);

        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }

        if (optionsDialog != null) {
            optionsDialog.callback = null;
            optionsDialog = null;
        }

        if (morePopup != null) {
            morePopup.dismiss();
            morePopup.clear();
            morePopup = null;
        }
        DetectBotUtil.log("DetectActivity", "执行onDestroy方法");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (detectHelper != null) {
            detectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before the upload, so a later resume does not send the bean a second time.
        if (pendingDetectBean != null) {
            DetectBean upload = pendingDetectBean;
            pendingDetectBean = null;
            String json = DetectBotUtil.toJson(upload, true);
            DetectBotUtil.upload(json, DetectActivity.this.getClass());
        }

        adjustBottomHeight(mLlBottom);

        // Set again on every resume so that it holds "1", as in initData, while this screen is in
        // front.
        Constants.DETECT_TYPE = "1";
        if (isLeaving) {
            isLeaving = false;
            if (detectHelper != null) {
                detectHelper.register();
            }
        }
    }

    @Override
    public void onStop() {

        // pauseDetect receives isDetecting before setDetecting(false) clears it. State is then
        // saved, so the stored list reflects the paused screen.
        if (detectHelper != null) {
            detectHelper.pauseDetect(isDetecting);
        }
        setDetecting(false);
        updateProgressView();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        saveState();
        super.onStop();
    }

    /**
     * Does nothing while the static handler is null, for example after onDestroy has cleared it.
     * Messages are taken from the shared pool through Message.obtain.
     */
    public void sendDelayedMessage(int what, Object object, long delayMillis) {
        if (detectHandler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = object;
            detectHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Picks viewState from the finished count. A count of 0 gives 1, a count between 0 and the
     * list size gives 2, and the list size or more gives 3. While running it is 4, and only the
     * bottom bars are hidden. With an empty list both the first and third checks pass, so the
     * result is 3.
     */
    public void updateViewState() {
        if (!isDetecting) {
            if (detectItemMap.size() == 0) {
                viewState = 1;

                mLlBottom.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mLlButtom2.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.start_detect);
            }
            if (detectItemMap.size() > 0 && detectItemMap.size() < ((MainModel) ModelProvider.getModel()).getList().size()) {
                viewState = 2;

                mLlBottom.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mLlButtom2.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.start_detect_continue);
            }
            if (detectItemMap.size() >= ((MainModel) ModelProvider.getModel()).getList().size()) {
                viewState = 3;

                mLlBottom.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                // Only the finished state shows the reset and next row in place of the start
                // buttons.
                mLlResetAndNext.setVisibility(View.VISIBLE);
                mLlButtom2.setVisibility(View.GONE);
            }

        } else {
            viewState = 4;

            mLlBottom.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mLLBottomRefenceSubstanc.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps isDetecting and viewState in step. It does not redraw the ring, so callers follow it
     * with updateProgressView.
     */
    public void setDetecting(boolean detecting) {
        this.isDetecting = detecting;
        updateViewState();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void updateProgressView() {
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("DetectActivity--showCircleProgressNumber()----mIndex = "), currentIndex);
        if (currentIndex > lastIndex) {
            currentIndex = lastIndex;
        }
        float sweepAngle = 0;
        if (detectHelper != null) {
            sweepAngle = detectHelper.obtainSweepAngle2(detectItemMap.size(), lastIndex);
        }

        if (viewState == 1) {
            int colorCurrentText = getResources().getColor(R.color.blue);
            int colorTotalText = getResources().getColor(R.color.blue);
            int colorArc = getResources().getColor(R.color.green4);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            detectItemMap.size();
            getString(R.string.start_detect);
            startProgressView.setColorsAndSweep(colorCurrentText, colorTotalText, colorArc, sweepAngle);
            startProgressView.invalidate();
            mTvHint2_1.setTextColor(colorCurrentText);
            mTvHint2_1.setText(R.string.start_detect);
            mTvHint2_2.setTextColor(colorTotalText);
            mTvHint2_2.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getListSize());
            mTvHint2_2.setTypeface(null, Typeface.NORMAL);

        } else if (viewState == 2) {
            int colorCurrentText = getResources().getColor(R.color.orange);
            int colorTotalText = getResources().getColor(R.color.grey2);
            int colorArc = getResources().getColor(R.color.blue);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            detectItemMap.size();
            getString(R.string.start_detect_continue);
            startProgressView.setColorsAndSweep(colorCurrentText, colorTotalText, colorArc, sweepAngle);
            startProgressView.invalidate();
            mTvHint2_1.setTextColor(colorCurrentText);
            mTvHint2_1.setText(R.string.start_detect_continue);
            mTvHint2_2.setTextColor(colorTotalText);
            mTvHint2_2.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getListSize());
            // The bold font from assets is applied only on API 26 and up; older versions keep the
            // current typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHint2_2.setTypeface(customFont);
            }
        } else if (viewState == 3) {
            int colorCurrentText1 = getResources().getColor(R.color.grey2);
            int colorTotalText1 = getResources().getColor(R.color.grey3);
            int colorArc1 = getResources().getColor(R.color.blue);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            detectItemMap.size();
            getString(R.string.complete_detect);
            detectingProgressView.setColorsAndSweep(colorCurrentText1, colorTotalText1, colorArc1, sweepAngle);
            detectingProgressView.invalidate();
            mTvHInt1_1.setTextColor(colorTotalText1);
            mTvHInt1_1.setText(((MainModel) ModelProvider.getModel()).getListSize() + "/" + ((MainModel) ModelProvider.getModel()).getListSize());
            mTvHInt1_2.setTextColor(colorCurrentText1);
            mTvHInt1_2.setText(R.string.complete_detect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(customFont);
            }
        } else {
            int colorCurrentText1 = getResources().getColor(R.color.grey2);
            int colorTotalText1 = getResources().getColor(R.color.grey3);
            int colorArc1 = getResources().getColor(R.color.blue);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            detectItemMap.size();
            getString(R.string.detecting);
            detectingProgressView.setColorsAndSweep(colorCurrentText1, colorTotalText1, colorArc1, sweepAngle);
            detectingProgressView.invalidate();
            mTvHInt1_1.setTextColor(colorTotalText1);
            mTvHInt1_1.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getListSize());
            mTvHInt1_2.setTextColor(colorCurrentText1);
            mTvHInt1_2.setText(R.string.detecting);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(customFont);
            }

        }
    }

    @Override
    public DetectRecordsPresenter createPresenter() {
        return new DetectRecordsPresenter();
    }

    @Override
    public void showRecords(ResultBean<List<DetectRecordsBean>> resultBean) {
        // On code 200 the list is kept and the detail request follows, and the loading dialog
        // stays open until showRecordDetail or onRecordDetailFail closes it. Other codes close the
        // dialog and toast the server message, or the network error text when the message is
        // empty.
        if (resultBean.getCode() == 200) {
            detectRecordsResult = resultBean;
            getPresenter().loadRecordDetail();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            String msg = resultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void showRecordDetail(ResultBean<List<ReponseDetectRecordsBean>> resultBean) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Both the record list kept by showRecords and this detail result go to
        // DetectRecordsActivity.
        if (resultBean.getCode() == 200) {

            Intent intent = new Intent(this, DetectRecordsActivity.class);
            intent.putExtra("DetectRecordsActivity_key", detectRecordsResult);
            intent.putExtra("DetectRecordsActivity_key_2", resultBean);
            startActivity(intent);
        } else {
            String msg = resultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRecordsFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onRecordDetailFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> resultBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String msg = resultBean.getMsg();
        if (resultBean.getCode() == 200) {
            ReponseDeviceInfoBean data = resultBean.getData();
            if (data == null) {
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, getString(R.string.net_exception), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO = data.getAndroidDeviceInfoVO();
                ReponseDeviceInfoMVBean modelVO = data.getModelVO();
                if (androidDeviceInfoVO == null || modelVO == null) {
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(this, getString(R.string.net_exception), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
                Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDeviceInfoFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showFinenessHit(ResultBean<FinenessHitResponse> resultBean) {

        if (resultBean.getCode() == 200) {
            resultBean.getData().getIsExist();
        }
    }

    @Override
    public void checkFaceIdState() {


    }
}
