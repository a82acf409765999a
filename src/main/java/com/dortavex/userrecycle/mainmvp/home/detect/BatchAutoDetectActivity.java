/*
 * Runs a batch device-detection screen around one shared BatchDetectHelper, which receives item
 * indexes from the main model's batch list. Detection starts automatically through autoDetectNext
 * (one second after setup, and again on resume), or per row through manualDetect, which the
 * adapter calls. A progress ring and counters are redrawn from detectState. Event-bus callbacks
 * and messages to the static DetectHandler switch between running, pausing and leaving for the QR
 * code, records or device info screens. The detecting flag, currentIndex/lastIndex and
 * detectedResults are shared by all these paths. onStop pauses the helper, and onDestroy unhooks
 * the helper callback, receiver, handler and event bus and stores the index.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectRecordsBean;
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
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.StorageTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AnnulusView;
import com.dortavex.userrecycle.views.ConfirmDialog;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.BatchAutoDetectAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the DetectRecordsView for DetectRecordsPresenter, so presenter results for records,
 * record detail and device info come back through the show and fail methods below, which close
 * loadingDialog when it is showing.
 */
public class BatchAutoDetectActivity extends XActivity<DetectRecordsPresenter> implements DetectRecordsView {

    @BindView(R.id.tvHINT1_2)
    TextView mTvHInt1_2;
    @BindView(R.id.rv_result)
    NoScrollRecyclerView mRvResult;
    @BindView(R.id.tvHINT1_1)
    TextView mTvHInt1_1;
    @BindView(R.id.tvHINT2_1)
    TextView mTvHint2_1;
    @BindView(R.id.tvHINT2_2)
    TextView mTvHint2_2;
    @BindView(R.id.rl_start_detect_or_continue)
    View mRlStartDetectOrContinue;
    @BindView(R.id.rl_pause_detect_or_finish_detect)
    View mRlPauseDetectOrFinishDetect;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Gates both detection entry points: autoDetectNext only asks the helper while this is true,
     * and manualDetect only while it is false; onBackPressed also refuses to leave while it is
     * true.
     */
    public boolean detecting = false;//正在检测中
    /**
     * Compared against lastIndex: currentIndex <= lastIndex means an item is still pending, and
     * greater means the batch is done.
     */
    public int currentIndex = 0;//当前检测项的下标
    public int lastIndex = 0;//最后一条的坐标，一般是列表数量减1
    /**
     * Read once in initData from the batch list size; it is the denominator of both rings and of
     * every "n/total" label.
     */
    public int totalCount = 0;
    public BatchDetectHelper detectHelper = null;
    public boolean ownsHelper = false;//本页面初始化了detectHelper
    /**
     * The initial 2 is not shown, because initData calls updateDetectStatus before the first draw.
     */
    public int detectState = 2;//1未开始  2暂停  3完成
    /**
     * Passed to the helper with each batchDetection call as the run label; set to one value for
     * automatic runs and the other for manual taps.
     */
    public String detectTypeName = "手动检测";
    public BatteryReceiver batteryReceiver = null;
    /**
     * Static so it outlives the instance reference, but it reaches the screen only through a
     * WeakReference; initData replaces it and onDestroy sets it to null.
     */
    public static DetectHandler detectHandler;
    public AnnulusView pauseOrFinishCircle;
    public AnnulusView startOrContinueCircle;
    public TextView actionButton;
    /**
     * Holds a successful record list from showRecords until showRecordDetail sends it on together
     * with the detail result.
     */
    public ResultBean<List<DetectRecordsBean>> detectRecords;
    public BatchAutoDetectAdapter resultAdapter;
    public ItemPopupWindow moreSetPopup;
    public View popupView;
    /**
     * Labels in this order: QR code, records, detect settings, feedback; the popup and
     * DetectActionDispatcher receive them as one list.
     */
    public ArrayList popupItems;
    /**
     * Its size is the count of finished items: updateDetectStatus derives detectState from it, and
     * updateProgressView shows it as the numerator; it is cleared at setup and in onDestroy.
     */
    public final HashMap detectedResults = new HashMap<>();

    public BatchAutoDetectActivity() {
        new Gson();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_hw_auto_detect;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        MainModel mainModel = (MainModel) ModelProvider.getModel();
        tvTitle.setText(R.string.notice_event_batch_detect);
        // Global detection type and page type are set before the helper starts; onResume sets the
        // type again on every return to this screen.
        Constants.DETECT_TYPE = "6";
        Constants.DETECT_PAGE_TYPE = "1";
        getIntent().getIntExtra("BatchDetectActivity_key", -1);
        getIntent().getBooleanExtra("BatchDetectActivity_key_2", false);
        detectedResults.clear();

        // The DetectBean extra is optional; when absent the cast is skipped and mDetectBean stays
        // null.
        Serializable s = getIntent().getSerializableExtra("DETECT_ACTIVITY_KEY");
        DetectBean mDetectBean = null;
        if (null != s) {
            mDetectBean = (DetectBean) s;
        }
        ResponseAndroidDeviceInfo responseAndroidDeviceInfoVO = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();
        // Registration is paired with the unregister in onDestroy; from this point on,
        // onEventCallback can be called.
        EventBusUtil.register(this);
        pauseOrFinishCircle = findViewById(R.id.pause_detect_or_finish_detect1);
        startOrContinueCircle = findViewById(R.id.start_detect_or_continue1);
        actionButton = findViewById(R.id.tv_submit_order_1);
        detectHelper = BatchDetectHelper.getInstance();
        // The helper is shared, so it is set up only when no screen holds it. Later screens reuse
        // it as it is; one this screen set up is cleared again at onDestroy.
        ownsHelper = !detectHelper.isInit();
        if (ownsHelper)
            detectHelper.init(this);
        // The handler is created after the helper, so messages handled here always find
        // detectHelper assigned.
        detectHandler = new DetectHandler(this);

        totalCount = ((MainModel) ModelProvider.getModel()).getBatchAutoDetectList().size();
        // Example: 12 items give lastIndex 11. An empty list gives 0, the same as one item, so
        // index 0 still counts as pending in autoDetectNext.
        lastIndex = totalCount > 0 ? totalCount - 1 : 0;
        // detecting is still false here, so the state is derived from detectedResults. When it is
        // empty the state becomes 1. With an empty list the last check (0 >= 0) also matches, and
        // the state ends at 3.
        updateDetectStatus();
        // Both rings share the item count, so whichever is visible shows the same scale.
        pauseOrFinishCircle.setDenominator(totalCount);
        startOrContinueCircle.setDenominator(totalCount);
        updateProgressView();
        // Brand plus model name is shown first; the Chinese brand name below replaces it when both
        // it and the model name are non-empty.
        if (responseAndroidDeviceInfoVO != null) {
            if (responseAndroidDeviceInfoVO.getBrandName() != null && responseAndroidDeviceInfoVO.getModelName() != null) {
                mTvDeviceName.setText(responseAndroidDeviceInfoVO.getBrandName() + " " + responseAndroidDeviceInfoVO.getModelName());
            }
        }
        if (responseAndroidDeviceInfoVO != null && !TextUtils.isEmpty(responseAndroidDeviceInfoVO.getBrandChineseName()) && !TextUtils.isEmpty(responseAndroidDeviceInfoVO.getModelName())) {
            mTvDeviceName.setText(responseAndroidDeviceInfoVO.getBrandChineseName() + " " + responseAndroidDeviceInfoVO.getModelName());
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering; it is unregistered in onDestroy.
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
        // The helper reports status changes through this callback; onDestroy sets it back to null
        // so the helper stops calling a closed screen.
        detectHelper.setOnBatchDetectStatusChangeCallback(new DetectStatusCallback(this));
        // The adapter shares the model's list, and each row tap calls manualDetect with that row's
        // position.
        resultAdapter = new BatchAutoDetectAdapter(this, ((MainModel) ModelProvider.getModel()).getBatchAutoDetectList(), this::manualDetect);

        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRvResult), false, 1);
        mRvResult.setAdapter(resultAdapter);
        Logger.d(logTag + "--setRecyclerView--" + "修改过NestedScrollView了");


        popupItems = new ArrayList();
        popupItems.add(getString(R.string.trm_auto_detect_more_set_item_qrcode));
        popupItems.add(getString(R.string.trm_auto_detect_more_set_item_record));
        popupItems.add(getString(R.string.trm_auto_detect_more_set_item_detect_settings));
        popupItems.add(getString(R.string.trm_auto_detect_more_set_item_feedback));
        popupView = LayoutInflater.from(this).inflate(R.layout.item_popup_view_adapter, null, false);
        Utils.getInstance(this).compute(this);
        // The popup is built once with the inflated view and labels, and it is dismissed and
        // cleared in onDestroy.
        moreSetPopup = new ItemPopupWindow(this, popupView, popupItems, new DetectActionDispatcher(this));

        // Same steps as message 1 in DetectHandler, delayed one second after setup. If the screen
        // is destroyed first, removeCallbacksAndMessages in onDestroy drops it.
        detectHandler.postDelayed(() -> {
            detectTypeName = "自动检测";
            detecting = true;
            autoDetectNext();
        }, 1000);

    }

    @Override
    public final Object createPresenter() {
        return new DetectRecordsPresenter();
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    public final void initData() {
    }

    /**
     * 电池电量广播
     */
    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context content, Intent intent) {
            // -1 is the fallback when the intent carries no level or scale extra.
            int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }
    }

    /**
     * Runs on the looper of the thread that created it in initData. Message codes: 1 starts
     * automatic detection, 2 runs manual detection at the Integer position in obj, 3 opens the QR
     * code screen with the DetectBean in obj and closes this one, and 5 re-enables the action
     * button. Other codes are ignored.
     */
    public static final class DetectHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a finished screen in memory.
         */
        public final WeakReference<BatchAutoDetectActivity> activityRef;

        public DetectHandler(BatchAutoDetectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activityRef.get().detectTypeName = "自动检测";
                    activityRef.get().detecting = true;
                    activityRef.get().autoDetectNext();
                    break;
                case 2:
                    //手动检测
                    int position = (int) msg.obj;
                    activityRef.get().manualDetect(position);
                    break;
                case 3:
                    DetectBean mDetectBean = (DetectBean) msg.obj;
                    if (mDetectBean != null) {
                        mDetectBean.getData();
                    }
                    Intent intent = new Intent(activityRef.get(), QRCodeActivity.class);
                    intent.putExtra("QRCODE_ACTIVITY_KEY_2", mDetectBean);
                    intent.putExtra("QRCODE_ACTIVITY_KEY", "");
                    // Starting the QR code screen before finish() means it replaces this one
                    // rather than opening on top of it.
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                    break;
                case 5:
                    activityRef.get().actionButton.setEnabled(true);
                    break;
            }
        }
    }

    //接收通知传递指令
    @Override
    public final void onEventCallback(EventCallback params) {
        // Event ids used here: 2 marks a run as active, 3 redraws, 15 hands a scanned DetectBean
        // to the handler, 20 forwards a client message to the helper, 145 stops, 138 starts or
        // continues, and 214 or 4099 close the screen.
        if (params.getId() == 2) {
            //更新列表状态
            setDetecting(true);
            updateProgressView();
        } else if (params.getId() == 3) {
            // runOnUiThread runs the redraw at once on the main thread, or posts it there from any
            // other thread, so the views are only touched from the main thread.
            runOnUiThread(() -> updateProgressView());
        } else if (params.getId() == 15) {
            //二维码识别通知
            DetectBean mDetectBean = (DetectBean) params.getMessage()[0];
            if (detectHandler != null) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = mDetectBean;
                detectHandler.sendMessageDelayed(message, 0);
            }
        } else if (params.getId() == 20) {
            // The payload is the JSON text followed by a boxed int port; both go unchanged to the
            // helper.
            String jsonData = (String) params.getMessage()[0];
            int port = (int) params.getMessage()[1];
            if (detectHelper != null)
                detectHelper.onMessageResponseClient(jsonData, port);
        } else if (params.getId() == 145) {
            //停止检测
            detecting = false;
            if (detectHelper != null) {
                detectHelper.pauseDetect2();
            }
            setDetecting(false);
            updateProgressView();
            runOnUiThread(() -> updateProgressView());
        } else if (params.getId() == 214) {
            finish();
        } else if (params.getId() == 138) {
            // Only states 1 and 2 react; in state 3 (all done) the start event is ignored.
            // setDetecting(true) leaves detectState as it was, because updateDetectStatus only
            // recomputes while not detecting.
            if (detectState == 1) {
                //开始检测
                detectTypeName = "自动检测";
                detecting = true;
                autoDetectNext();
            } else if (detectState == 2) {
                //继续检测
                setDetecting(true);
                detectTypeName = "自动检测";
                detecting = true;
                autoDetectNext();
            }

        } else if (params.getId() == 4099) {
            finish();
        }
    }

    @Override
    public final void showRecords(ResultBean<List<DetectRecordsBean>> resultBean) {
        // On code 200 the list is kept and the detail is requested next, so the loading dialog
        // stays open until showRecordDetail or onRecordDetailFail.
        if (resultBean.getCode() == 200) {
            detectRecords = resultBean;
            getPresenter().loadRecordDetail();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            String msg = resultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(this, getString(R.string.error_getdata), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRecordsFail() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public final void showFinenessHit(ResultBean<FinenessHitResponse> resultBeans) {

    }

    @Override
    public final void showRecordDetail(ResultBean<List<ReponseDetectRecordsBean>> resultBean) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // On success both the earlier record list and this detail result go to
        // DetectRecordsActivity as extras.
        if (resultBean.getCode() == 200) {
            Intent intent = new Intent(this, DetectRecordsActivity.class);
            intent.putExtra("DetectRecordsActivity_key", detectRecords);
            intent.putExtra("DetectRecordsActivity_key_2", resultBean);
            startActivity(intent);
        } else {
            String msg = resultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(this, getString(R.string.error_getdata), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public final void onRecordDetailFail() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public final void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> resultBean) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        String msg = resultBean.getMsg();
        // Three toast paths: no data, data missing either the device VO or the model VO, and a
        // non-200 code. The server message is preferred, with a string resource when it is empty.
        if (resultBean.getCode() == 200) {
            ReponseDeviceInfoBean mDeviceInfo = resultBean.getData();
            if (null == mDeviceInfo) {
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, getString(R.string.error_device_info), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO = mDeviceInfo.getAndroidDeviceInfoVO();
                ReponseDeviceInfoMVBean modelVO = mDeviceInfo.getModelVO();
                if (null != androidDeviceInfoVO && modelVO != null) {
                    Intent intent = new Intent(this, DevicesInfoActivity.class);
                    intent.putExtra("DevicesInfoActivity_key", androidDeviceInfoVO);
                    intent.putExtra("DevicesInfoActivity_key_2", modelVO);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(this, getString(R.string.error_device_info), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(this, getString(R.string.error_getdata), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDeviceInfoFail() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Three cases. If an item is pending and a run is active, it redraws and asks the helper to
     * detect currentIndex. If currentIndex is past lastIndex, it tells the helper the batch
     * finished and sets the done state. If an item is pending but no run is active, it does
     * nothing. Example: lastIndex 4 and currentIndex 5 take the finish branch.
     */
    public final void autoDetectNext() {
        //自动检测，正常情况更新进度
        Logger.d(logTag + "--aotuDetect=mItemNum-" + lastIndex + "  mIndex:" + currentIndex);
        if (currentIndex <= lastIndex && detecting) {
            Logger.d(logTag + "--aotuDetect=mIndex-" + currentIndex);
            updateProgressView();
            if (detectHelper != null)
                detectHelper.batchDetection(currentIndex, detectTypeName);
        } else if (currentIndex > lastIndex) {
            detectHelper.sendAutoDetectFinishMsg();
            //检测完成
            setDetecting(false);
            updateProgressView();
        }
    }

    //手动检测
    public final void manualDetect(int mPosition) {
        DetectBotUtil.log(logTag, "手动点击了检测 mItemNum:" + lastIndex + "  isDetect:" + detecting);
        // mPosition < lastIndex + 1 is the same as mPosition <= lastIndex; with lastIndex 4,
        // positions up to 4 pass, and only while no run is active.
        if (mPosition < lastIndex + 1 && !detecting) {
            // The flag is set before the helper call, so further taps and automatic steps are
            // refused while this item runs.
            setDetecting(true);
            updateProgressView();
            detectTypeName = "手动检测";
            if (detectHelper != null) {
                detectHelper.batchDetection(mPosition, detectTypeName);
            }
        }
    }

    /**
     * Use this rather than writing detecting directly when the shown state should follow: clearing
     * the flag also recomputes detectState.
     */
    public final void setDetecting(boolean b) {
        this.detecting = b;
        updateDetectStatus();
    }

    /**
     * Only recomputes while no run is active, so a running batch keeps its last state. The checks
     * run in order and the last match wins. Example with totalCount 10: 0 done gives 1, 4 done
     * gives 2, and 10 done gives 3.
     */
    public final void updateDetectStatus() {
        if (!detecting) {
            if (detectedResults.size() == 0) {
                detectState = 1;
                mLine.setVisibility(View.VISIBLE);
            }
            if (detectedResults.size() > 0 && detectedResults.size() < totalCount) {
                detectState = 2;
                mLine.setVisibility(View.VISIBLE);
            }
            if (detectedResults.size() >= totalCount) {
                detectState = 3;
                mLine.setVisibility(View.VISIBLE);
            }
        }
    }

    //更新详进度相关数据
    public final void updateProgressView() {
        Logger.d("BatchDetectActivity--showCircleProgressNumber()----mIndex = " + currentIndex);
        // The sweep comes from the helper using the finished count and lastIndex; it is 0 when the
        // helper is null (after onDestroy).
        float mSweepAngle2 = detectHelper == null ? 0.0f : detectHelper.obtainSweepAngle2(detectedResults.size(), lastIndex);
        // State 1 shows the start ring and hides the other, state 3 shows the finished ring, and
        // every other value, including 2, shows the checking ring.
        if (detectState == 1) {
            int color_main = getResources().getColor(R.color.blue_2);
            int color_main_stroke = getResources().getColor(R.color.blue_2);//
            int color_bg = getResources().getColor(R.color.color_EFEFEF);//
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            String startStr = getString(R.string.trm_detail_auto_detect_start);
            startOrContinueCircle.setColorsAndSweep(color_main, color_main_stroke, color_bg, mSweepAngle2);
            startOrContinueCircle.invalidate();
            mTvHint2_1.setTextColor(color_main);
            mTvHint2_1.setText(R.string.trm_detail_auto_detect_start);
            mTvHint2_2.setTextColor(color_main_stroke);
            mTvHint2_2.setText(detectedResults.size() + "/" + totalCount);
            mTvHint2_2.setTypeface(null, Typeface.NORMAL);
        } else if (detectState == 3) {
            int color_main = getResources().getColor(R.color.blue_1);
            int color_main_stroke = getResources().getColor(2131099723);
            int color_bg = getResources().getColor(R.color.blue_2);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            String endStr = getString(R.string.trm_detail_auto_detect_finished00);
            pauseOrFinishCircle.setColorsAndSweep(color_main, color_main_stroke, color_bg, mSweepAngle2);
            pauseOrFinishCircle.invalidate();
            mTvHInt1_1.setTextColor(color_main_stroke);
            // The finished state always shows total/total, whatever the size of detectedResults.
            mTvHInt1_1.setText(totalCount + "/" + totalCount);
            mTvHInt1_2.setTextColor(color_main);
            mTvHInt1_2.setText(R.string.trm_detail_auto_detect_finished00);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and up the bold asset font is loaded on each redraw of this state;
                // older versions keep the view's current typeface.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(typeface);
            }

        } else {
            int color_main = getResources().getColor(R.color.blue_1);
            int color_main_stroke = getResources().getColor(2131099723);
            int color_bg = getResources().getColor(R.color.blue_2);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            String pauseStr = getString(R.string.trm_detail_auto_detect_checking);
            pauseOrFinishCircle.setColorsAndSweep(color_main, color_main_stroke, color_bg, mSweepAngle2);
            pauseOrFinishCircle.invalidate();
            mTvHInt1_1.setTextColor(color_main_stroke);
            mTvHInt1_1.setText(detectedResults.size() + "/" + totalCount);
            mTvHInt1_2.setTextColor(color_main);
            mTvHInt1_2.setText(R.string.trm_detail_auto_detect_checking);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(typeface);
            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the helper, which may have started that activity.
        if (detectHelper != null)
            detectHelper.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void onBackPressed() {
        if (detecting) {
            Toast.makeText(this, "检测中，请稍后。", Toast.LENGTH_SHORT).show();
        } else
            super.onBackPressed();
    }

    @OnClick({R.id.iv_more_set, R.id.iv_scan_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click:
                ConfirmDialog.Launcher.show(getSupportFragmentManager(), "", getString(R.string.trm_home_dialog_title_redirect_qrcode), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), true)
                        .setCallback(new QrCodeRedirectCallback(BatchAutoDetectActivity.this));
                break;
            // The popup drops down from the more-settings icon, aligned to its right edge.
            case R.id.iv_more_set:
                moreSetPopup.showAsDropDown(mIvMoreSet, 0, 0, Gravity.RIGHT);
                break;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The helper callback is cleared first, so nothing calls back into the screen while it is
        // torn down.
        detectHelper.setOnBatchDetectStatusChangeCallback(null);
        if (null != batteryReceiver) {
            unregisterReceiver(batteryReceiver);
        }
        detectedResults.clear();
        // The helper is a shared instance from getInstance. One this screen set up is cleared, so
        // the next screen binds it to itself; one set up by an earlier screen is left alone.
        if (detectHelper != null) {
            if (ownsHelper)
                detectHelper.clearData();
            detectHelper = null;
        }
        if (detectHandler != null) {
            // A null token removes every pending message and runnable, including the delayed first
            // start, before the static reference is dropped.
            detectHandler.removeCallbacksAndMessages(null);
            detectHandler = null;
        }
        // After a finished batch the index can be past the end; example: with 5 items, 5 is stored
        // as 4, so a stored index always names a real item.
        if (currentIndex > lastIndex)
            currentIndex = lastIndex;
        StorageTool.putIndex(this, currentIndex);
        EventBusUtil.unregister(BatchAutoDetectActivity.this);
        if (null != moreSetPopup) {
            moreSetPopup.dismiss();
            moreSetPopup.clear();
            moreSetPopup = null;
        }
        DetectBotUtil.log("BatchDetectActivity", "执行onDestroy方法");

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed at key-down and never reaches super.onKeyDown; other keys get the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        // Permission results are passed on to the helper, which may have made the request.
        if (detectHelper != null)
            detectHelper.onRequestPermissionsResult(i, strings, ints);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Constants.DETECT_TYPE = "6";
        // Each return to the screen restarts automatic detection if an item is still pending and
        // no run is active, then lets the helper resume.
        if (!detecting && currentIndex <= lastIndex) {
            detecting = true;
            autoDetectNext();
        }
        if (detectHelper != null)
            detectHelper.onResume();
    }

    @Override
    public final void onStop() {
        // The helper is paused with the flag value from before it is cleared, so it learns whether
        // a run was active; setDetecting(false) then recomputes the state, and the ring is
        // redrawn.
        if (detectHelper != null)
            detectHelper.pauseDetect(detecting);
        setDetecting(false);
        updateProgressView();
        runOnUiThread(() -> updateProgressView());
        detecting = false;
        super.onStop();
    }


}
