/*
 * Runs a list of device test items, either one item per tap or in sequence, and tracks which items
 * are finished. It saves progress to shared preferences and retries failed uploads before asking
 * the presenter for a grade result. initData restores three stores: the saved item list, the map
 * of finished indexes and the map of failed uploads. It then builds the views, receivers and
 * handler. DetectHelper performs each detection and reports back through EventBus events. Event 4
 * records the finished index and saves, and in auto mode it calls autoDetect for the next index.
 * updateButtonState derives mButtonState, which updateProgressView then reads, so they are called
 * in that order.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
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
import com.dortavex.userrecycle.mainmvp.home.Main2Activity;
import com.dortavex.userrecycle.mainmvp.home.detectrecords.DetectRecordsActivity;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.utils.permiss.StrUtil;
import com.dortavex.userrecycle.views.AnnulusView;
import com.dortavex.userrecycle.views.ChooseFinenessResultDialog;
import com.dortavex.userrecycle.views.ClearCheckDialog;
import com.dortavex.userrecycle.views.FullScreenDialog;
import com.dortavex.userrecycle.views.HintCameraDialog;
import com.dortavex.userrecycle.views.ItemPopupWindow;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.dortavex.userrecycle.views.adapter.RecyclerViewAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import listener.AdapterItemClickListener;
import dialog.LoadingDialog2;
import app.upload2.UploadCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements DetectRecordsView so the presenter's callbacks for records, device info and grade
 * results land here, on the screen that started those requests.
 */
public class ManualDetectActivity extends XActivity<DetectRecordsPresenter> implements DetectRecordsView {
    @BindView(R.id.ll_bottom_reference_substanc)
    View mLLBottomRefenceSubstanc;
    @BindView(com.dortavex.userrecycle.R.id.line)
    View mLine;
    @BindView(R.id.ll_reset_and_next)
    View mLlResetAndNext;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet;
    @BindView(R.id.rv_result)
    RecyclerView mRvResult;
    @BindView(2131362424)
    View mLlBottom;
    @BindView(R.id.ll_buttom_2)
    LinearLayout mLlButtom2;
    @BindView(R.id.ll_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.rl_pause_detect_or_finish_detect)
    View mRlPauseDetectOrFinishDetect;
    @BindView(R.id.rl_start_detect_or_continue)
    View mRlStartDetectOrContinue;
    @BindView(R.id.tv_hint1_1)
    TextView mTvHInt1_1;
    @BindView(R.id.tv_hint1_2)
    TextView mTvHInt1_2;
    @BindView(R.id.tv_hint2_1)
    TextView mTvHint2_1;
    @BindView(R.id.tv_hint2_2)
    TextView mTvHint2_2;
    @BindView(R.id.tv_start_or_continue)
    TextView mTvStartOrContinue;
    /**
     * Static so code outside this instance's methods can reach it. initData replaces it and
     * onDestroy nulls it, so every send goes through a null check, as sendMessage does.
     */
    public static ActivityHandler activityHandler;
    /**
     * True while a detection runs. updateButtonState switches to state 4 and hides the bottom bars
     * whenever this is set. Change it through setDetecting so the views stay in step.
     */
    public boolean mIsDetecting = false;
    /**
     * Time of the last accepted submit tap. Taps on the finish button less than 2000 ms after it
     * are ignored.
     */
    public long mLastClickTime = 0L;
    /**
     * Index of the next item for auto detection. initData first fills it with a count of items
     * whose status is not "未检测". checkIndex3 then recomputes it as the first missing index, and
     * updateProgressView clamps it to mMaxIndex.
     */
    public int mDetectedCount = 0;
    /**
     * Last valid item index. For 12 items it is 11, and for an empty list it is 0, so checks such
     * as position < mMaxIndex + 1 accept indexes 0..11.
     */
    public int mMaxIndex = 0;
    public AnnulusView circleProgressMain;
    public AnnulusView circleProgressStart;
    public MainModel mMainModel;
    public RecyclerViewAdapter mAdapter;
    public DetectHelper mDetectHelper = null;
    public ClearCheckDialog mSettingDialog = null;
    /**
     * These three values serve both as button states in mButtonState and as message codes for
     * ActivityHandler. State 4, used while detecting, has no named constant.
     */
    private static final int AUTO_DETECT = 1;
    private static final int MANUAL_DETECT = 2;
    private static final int QR_CODE_DETECT = 3;
    /**
     * Message codes for delayed dialog handling. The upload-failure toast is dismissed with
     * DELAY_DISMISSDIALOG_TOAST 3000 ms after it is shown.
     */
    private static final int DELAY_DISMISSDIALOG_TOAST = 6;
    private static final int DELAY_SHOW_HINTDIALOG = 7;
    /**
     * One of AUTO_DETECT (nothing done), MANUAL_DETECT (partly done), QR_CODE_DETECT (all done) or
     * 4 (detecting). Both the click handling and updateProgressView branch on it.
     */
    public int mButtonState = MANUAL_DETECT;
    /**
     * Either "手动检测" or "自动检测". refreshAfterDetect compares against "自动检测" to decide whether to
     * chain into the next item after a result arrives.
     */
    public String mDetectType = "手动检测";
    public HomeWatcherReceiver mHomeWatcherReceiver;
    public ArrayList mMenuItems;
    public View mPopupView;
    public ItemPopupWindow mPopupMenu;

    public ScreenOffReceiver mScreenOffReceiver;
    public FullScreenDialog mLoadingDialog;
    public ToastHintDialog mToastDialog;
    public UploadCallBack mUploadCallback;
    /**
     * Holds the successful records list from showRecords until showRecordDetail passes it to
     * DetectRecordsActivity along with the detail result.
     */
    public ResultBean<List<DetectRecordsBean>> mDetectRecordsResult;
    /**
     * Set in initData only when a previously stored screen width is non-zero and differs from the
     * current value. onRestoreInstanceState does nothing unless this is true.
     */
    public boolean mNeedRestoreState = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detect2;
    }

    private final Gson gson = new Gson();

    @Override
    public final Object createPresenter() {
        return new DetectRecordsPresenter();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        //首先设置Constants.DETECT_TYPE为2
        Constants.DETECT_TYPE = "2";
        //记录这个页面的的检测类型
        Constants.DETECT_PAGE_TYPE = "2";
        ((MainModel) ModelProvider.getModel()).setLockScreen(false);
        // A non-cancellable loading dialog that the presenter result and failure callbacks below
        // dismiss.
        LoadingDialog2.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog2.LoadingDialogBuilder(this);
        loadingDialogBuilder.type = 1;
        loadingDialogBuilder.message = "";
        loadingDialog = loadingDialogBuilder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        mMainModel = (MainModel) ModelProvider.getModel();
        // Restores the item list saved as JSON under "manual_detect_list_2". If the key is empty
        // or the parse yields null, the model keeps whatever list it already had.
        String json = (String) SpUtil.get(this, "manual_detect_list_2", "");
        if (!TextUtils.isEmpty(json)) {
            List<DetectResultBean> list = (List<DetectResultBean>) GsonUtil.fromJson(json,
                    new ManualDetectListTypeToken().getType());
            if (list != null)
                mMainModel.setManualDetectList(list);
        }
        // Rebuilds the finished map from the string saveDetectData writes. For example,
        // "key0,0;key2,2" becomes {key0=0, key2=2}. Pairs with fewer than two parts or an empty
        // side are skipped, and a non-numeric value makes Integer.parseInt throw.
        mDetectedResults.clear();
        String str = (String) SpUtil.get(this, "key_manual_detect_item", "");
        if (!TextUtils.isEmpty(str)) {
            String[] arr = str.split(";");
            for (int i = 0; i < arr.length; i++) {
                String[] arrStr = arr[i].split(",");
                if (arrStr != null && arrStr.length > 1) {
                    for (int i1 = 0; i1 < arrStr.length; i1++) {
                        String key = arrStr[0];
                        String value = arrStr[1];
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            int index = Integer.parseInt(value);
                            mDetectedResults.put(key, index);
                        }
                    }
                }
            }
        }
        //获取上传失败的map集合
        String uploadFail = (String) SpUtil.get(this, "fail_upload_sp", "");
        // Entries use the format "operationId,flag;..." written by saveUploadFailData. A missing
        // or empty flag becomes 0. An empty preference clears the model's map, so a failure
        // recorded in memory but never saved is dropped.
        HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
        //如果上传失败的列表为空，那么将savaDetectItemsUploadResult内的数据清空
        if (TextUtils.isEmpty(uploadFail)) {
            if (savaDetectItemsUploadResult != null)
                savaDetectItemsUploadResult.clear();
        } else {
            String[] arr = uploadFail.split(";");
            if (arr != null && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    if (!TextUtils.isEmpty(arr[i])) {
                        String s1 = arr[i];
                        String[] s = s1.split(",");
                        if (s != null && s.length > 1) {
                            String s2 = s[0];
                            String s3 = s[1];
                            int k = 0;
                            if (!TextUtils.isEmpty(s3)) {
                                k = Integer.valueOf(s3);
                            }
                            savaDetectItemsUploadResult.put(s2, k);
                        }
                    }
                }
            }
        }
        // At this point mDetectedCount is a count of items not marked "未检测", not a position. The
        // start and continue paths replace it through checkIndex3 or reset it to 0.
        List<DetectResultBean> detectListBean = mMainModel.getDetectListBean();
        for (int i = 0; i < detectListBean.size(); i++) {
            if (!StrUtil.isEquals(detectListBean.get(i).getDetectStatu(), "未检测")) {
                mDetectedCount++;
            }
        }
        //先更新底部bottomView
        updateButtonState();
        ResponseAndroidDeviceInfo mResponseAndroidDeviceInfo = ((MainModel) ModelProvider.getModel()).getResponseAndroidDeviceInfo();
        EventBusUtil.register(this);
        circleProgressMain = (AnnulusView) findViewById(R.id.circle_progress_main);
        circleProgressStart = (AnnulusView) findViewById(R.id.circle_progress_start);
        TextView tvFinishDetect = (TextView) findViewById(R.id.tv_finish_detect);
        mDetectHelper = new DetectHelper(this);
        activityHandler = new ActivityHandler(this);
        //获取检测项的总数目
        int i = ((MainModel) ModelProvider.getModel()).obtainDetectList().size();
        mMaxIndex = i > 0 ? i - 1 : 0;
        updateButtonState();
        circleProgressMain.setDenominator(((MainModel) ModelProvider.getModel()).obtainDetectList().size());
        circleProgressStart.setDenominator(((MainModel) ModelProvider.getModel()).obtainDetectList().size());
        updateProgressView();
        // The brand name and model are shown first. The second check overwrites them with the
        // Chinese brand name when both that name and the model are non-empty.
        if (mResponseAndroidDeviceInfo != null && mResponseAndroidDeviceInfo.getBrandName() != null && mResponseAndroidDeviceInfo.getModelName() != null) {
            mTvDeviceName.setText(mResponseAndroidDeviceInfo.getBrandName() + " " + mResponseAndroidDeviceInfo.getModelName());
        }
        if (mResponseAndroidDeviceInfo != null && !TextUtils.isEmpty(mResponseAndroidDeviceInfo.getBrandChineseName()) && !TextUtils.isEmpty(mResponseAndroidDeviceInfo.getModelName())) {
            mTvDeviceName.setText(mResponseAndroidDeviceInfo.getBrandChineseName() + " " + mResponseAndroidDeviceInfo.getModelName());
        }
        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).obtainDetectList();
        // The adapter gets the model's live list, so status changes made on list items appear
        // after notifyDataSetChanged without a new adapter.
        mAdapter = new RecyclerViewAdapter(ManualDetectActivity.this, list, new AdapterItemClickListener(this, 2));
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRvResult), false, 1);
        mRvResult.setAdapter(mAdapter);
        Logger.d(logTag + "--setRecyclerView--修改过NestedScrollView了");
        getIntent().getIntExtra("DetectActivity_key", -1);
        updateButtonState();
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS so a home press can pause and save. It is
        // unregistered in onDestroy.
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);
        // Four menu labels in a fixed order. The menu callback receives selections against this
        // list, so reordering them changes which action each row triggers.
        mMenuItems = new ArrayList();
        mMenuItems.add(getString(R.string.acceptableRangeSettings));
        mMenuItems.add(getString(R.string.customOperatorId));
        mMenuItems.add(getString(R.string.setTest));
        mMenuItems.add(getString(R.string.expertModeLabel));
        mPopupView = LayoutInflater.from(this).inflate(R.layout.layout_more_set_menu, null, false);
        Utils mUtils = Utils.getInstance(this);
        mUtils.compute(this);
        mPopupMenu = new ItemPopupWindow(this, mPopupView, mMenuItems, new androidx.constraintlayout.core.state.ExitBatchAndMenuCallback(this));
        // The screen-off receiver only flags the app as backgrounded during microphone items.
        // onResume clears that flag.
        IntentFilter screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        mScreenOffReceiver = new ScreenOffReceiver();
        registerReceiver(mScreenOffReceiver, screenOffFilter);
        mLoadingDialog = new FullScreenDialog(this);
        // Drives the retry upload chain. Each success removes the operationId from the failed map,
        // advances mUploadIndex and calls uploadNext for the next item. A failure dismisses the
        // loader, shows a persistent red toast dialog and schedules its dismissal after 3000 ms.
        // It does not advance, so the chain stops at the failing item.
        mUploadCallback = new UploadCallBack() {
            //上传异常，弹出框
            @Override
            public final void onAgainUploadFail() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (mToastDialog == null) {
                    mToastDialog = new ToastHintDialog(ManualDetectActivity.this);
                    mToastDialog.textColor = getResources().getColor(R.color.red_ee7459);
                    mToastDialog.autoDismiss = false;
                    mToastDialog.message = getString(R.string.uploadFail);
                }
                if (!mToastDialog.isShowing()) {
                    mToastDialog.show();
                }
                if (activityHandler != null) {
                    activityHandler.sendEmptyMessageDelayed(DELAY_DISMISSDIALOG_TOAST, 3000);
                }
            }

            @Override
            public final void onAgainUploadSuccess(String operationId) {
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
                if (savaDetectItemsUploadResult != null && savaDetectItemsUploadResult.size() > 0
                        && !TextUtils.isEmpty(operationId)) {
                    savaDetectItemsUploadResult.remove(operationId);
                }
                mUploadIndex++;
                uploadNext();
            }
        };
        // Example: a stored width of 0 gives false, so restore is skipped. A stored non-zero width
        // that differs from spareIntB gives true. The current value is then stored for the next
        // start.
        boolean firstLoadActivity = Constants.sScreenWidth != 0 && Constants.sScreenWidth != UserRecycleApplication.spareIntB ? true : false;
        mNeedRestoreState = firstLoadActivity;
        Constants.sScreenWidth = UserRecycleApplication.spareIntB;
        // Resets the first-start flags each time this screen is created, so those detection items
        // behave as first runs again.
        Constants.sFirstStartHeadphonePlayAudioManual = true;
        Constants.sFirstStartSpeakerPlayAudioManual = true;
        Constants.sFirstStartTouch = true;
        Constants.sFirstStartCall = true;
        Constants.sFirstStartCharge = true;
        Constants.sFirstStartRecord = true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    /**
     * Holds the activity weakly so a queued or delayed message does not keep a finished activity
     * alive.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<ManualDetectActivity> activityRef;

        public ActivityHandler(ManualDetectActivity activity) {
            activityRef = new WeakReference<ManualDetectActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTO_DETECT:
                    activityRef.get().startAutoDetect();
                    break;
                case MANUAL_DETECT:
                    //点击检测按钮的第几项的下标
                    int index = (int) msg.obj;
                    activityRef.get().manualDetect(index);
                    break;
                // Opens QRCodeActivity with the bean, which may be null, and an empty second
                // extra, then finishes this screen.
                case QR_CODE_DETECT:
                    DetectBean detectBean = (DetectBean) msg.obj;
                    if (detectBean != null) {
                        detectBean.getData();
                    }
                    Intent intent1 = new Intent(activityRef.get(), QRCodeActivity.class);
                    intent1.putExtra("QRCODE_ACTIVITY_KEY_2", detectBean);
                    intent1.putExtra("QRCODE_ACTIVITY_KEY", "");
                    activityRef.get().startActivity(intent1);
                    activityRef.get().finish();
                    break;
                // Dismisses the upload-failure toast dialog if the activity still exists and the
                // dialog is showing.
                case DELAY_DISMISSDIALOG_TOAST:
                    if (activityRef.get() != null) {
                        if (activityRef.get().mToastDialog != null && activityRef.get().mToastDialog.isShowing()) {
                            activityRef.get().mToastDialog.dismiss();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps "key"+index to index for each finished item. Its size is the finished count used by
     * updateButtonState, updateProgressView and checkIndex3, and saveDetectData persists it.
     */
    public final HashMap<String, Integer> mDetectedResults = new HashMap<>();

    /**
     * Dispatches EventBus events by id. The ids with payloads read getMessage() by position. Event
     * 4 expects an Integer index, event 19 an Integer index, and event 20 a String operation
     * followed by an Integer status.
     */
    @Override
    public final void onEventCallback(EventCallback callback) {
        // Marks detection as started and repaints, which switches the ring to state 4.
        if (callback.getId() == 2) {
            setDetecting(true);
            updateProgressView();
        } else if (callback.getId() == 3) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (callback.getId() == 4) {
            // A finished item. The index is recorded and everything is saved before
            // refreshAfterDetect, so a crash during the next item keeps this result.
            int index = (int) callback.getMessage()[0];
            mDetectedResults.put("key" + index, index);
            Logger.d(logTag + "--保存index=" + index);
            saveDetectData();
            refreshAfterDetect();
        } else if (callback.getId() == 13) {
            //id为13的事件在这里不需要处理
        } else if (callback.getId() == 15) {
            //用于开启qr二维码扫描
            DetectBean resultBean = (DetectBean) callback.getMessage()[0];
            sendMessage(QR_CODE_DETECT, resultBean, 0);
        } else if (callback.getId() == 19) {
            // mIsDetecting is cleared before posting, because manualDetect drops the request while
            // it is true.
            mIsDetecting = false;
            int data = (int) callback.getMessage()[0];
            sendMessage(MANUAL_DETECT, data, 0);
        } else if (callback.getId() == 20) {
            String operation = (String) callback.getMessage()[0];
            int detectstatus = (int) (callback.getMessage()[1]);
            if (mDetectHelper != null) {
                mDetectHelper.onMessageResponseClient(operation, detectstatus);
            }
        } else if (callback.getId() == 21) {
            //直接跳转到Main2Activity
            Object message = callback.getMessage()[0];
            DetectBean detectBean = null;
            if (message != null) {
                detectBean = (DetectBean) message;
            }
            Intent intent = new Intent(ManualDetectActivity.this, Main2Activity.class);
            intent.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intent);
        } else if (callback.getId() == 145) {
            // Stops through pauseDetect2 rather than pauseDetect, then resets the flag, ring and
            // list the same way.
            mIsDetecting = false;
            if (mDetectHelper != null) {
                mDetectHelper.pauseDetect2();
            }
            setDetecting(false);
            updateProgressView();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (callback.getId() == 138) {
            // Same effect as tapping start or continue. In the all-done state nothing happens.
            if (mButtonState == AUTO_DETECT) {
                mDetectedCount = 0;
                startAutoDetect();
            } else if (mButtonState == MANUAL_DETECT) {
                setDetecting(true);
                checkIndex3();
                startAutoDetect();
            }
        } else if (callback.getId() == 214) {
            finish();
        } else if (callback.getId() == 230) {
            finish();
        }
    }

    /**
     * Passes the current mIsDetecting to the helper before clearing it, so the helper can tell
     * whether a run was in progress.
     */
    public final void pauseDetect() {
        if (mDetectHelper != null) {
            mDetectHelper.pauseDetect(mIsDetecting);
        }
        setDetecting(false);
        updateProgressView();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example with 10 items (mMaxIndex 9). If mDetectedCount is 4 and mIsDetecting is true, item 4
     * is detected. If mDetectedCount is 10, the run ends. If mDetectedCount is at most 9 but
     * detection is off, nothing happens. Event 4 feeds each finished result back here through
     * refreshAfterDetect.
     */
    public final void autoDetect() {
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("ManualDetectActivity--aotuDetect=mItemNum-"), mMaxIndex);
        //测试项未完成，且没有处于暂停状态
        if (mDetectedCount <= mMaxIndex && mIsDetecting) {
            updateProgressView();
            androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("ManualDetectActivity--aotuDetect=mIndex-"), mDetectedCount);
            final int postion = mDetectedCount;
            if (mDetectHelper != null) {
                mDetectHelper.detection(postion, mDetectType);
            }
        } else if (mDetectedCount > mMaxIndex) { //所有的检测项都已经检测完毕
            // Finished: stops, repaints, saves the item list and restyles the status bar unless a
            // SIM detection is flagged.
            setDetecting(false);
            updateProgressView();
            SpUtil.put(this, "manual_detect_list_2", GsonUtil.toJson(mMainModel.obtainDetectList()));
            if (mDetectHelper == null || !Utils.hasDetectSim1() && !Utils.hasDetectSim2()) {
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(true);
                immersionBar.statusBarColor(R.color.blue_2960fd);
                immersionBar.fitsSystemWindows(false);
                immersionBar.fullScreen(false);
                immersionBar.init();
            }
        }
    }

    /**
     * Sets mIsDetecting directly instead of calling setDetecting, so updateButtonState is not
     * rerun here. The continue path calls setDetecting(true) beforehand for that reason.
     */
    public final void startAutoDetect() {
        mDetectType = "自动检测";
        mIsDetecting = true;
        autoDetect();
    }

    /**
     * Example with 10 items: position 9 is accepted and position 10 is ignored. Any position is
     * ignored while a detection is running, which is why event 19 clears mIsDetecting first.
     */
    public final void manualDetect(final int position) {
        if (position < mMaxIndex + 1 && !mIsDetecting) {
            DetectBotUtil.log(logTag, "手动点击了检测");
            setDetecting(true);
            updateProgressView();
            mDetectType = "手动检测";
            if (mDetectHelper != null) {
                mDetectHelper.detection(position, mDetectType);
            }
        }
    }

    @OnClick({R.id.btn_reset, R.id.tv_finish_detect, R.id.iv_back, R.id.circle_progress_start, R.id.circle_progress_main, R.id.tv_start_or_continue, 2131362912, R.id.iv_more_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_set:
                mPopupMenu.showAsDropDown(mIvMoreSet, 0, 0, 5);
                break;
            case R.id.btn_reset: //重新检测按钮
                // Created lazily once and reused. ManualResetListener receives the dialog's
                // result.
                if (mSettingDialog == null) {
                    mSettingDialog = new ClearCheckDialog(this);
                    mSettingDialog.callback = new ManualResetListener(this);
                }
                if (!mSettingDialog.isShowing()) {
                    mSettingDialog.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish_detect:
                //检测提交按钮
                if (System.currentTimeMillis() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();
                // Submitting has three gates. An item whose status equals the hasObject string
                // blocks with a toast. A failed-upload flag of 1 blocks with a camera hint.
                // Otherwise the failed uploads are retried before the grade request, or the grade
                // is requested directly when nothing failed.
                HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
                List<DetectResultBean> detectListBean = ((MainModel) ModelProvider.getModel()).getDetectListBean();
                String question = null;
                if (detectListBean != null && detectListBean.size() > 0) {
                    for (int i = 0; i < detectListBean.size(); i++) {
                        DetectResultBean detectResultBean = detectListBean.get(i);
                        if (!TextUtils.isEmpty(detectResultBean.getQuestionName()) && !TextUtils.isEmpty(detectResultBean.getDetectStatu())
                                && detectResultBean.getDetectStatu().equals(getString(R.string.hasObject))) {
                            question = detectResultBean.getQuestionName();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(question)) {
                    Toast.makeText(this, getString(R.string.hasObject2) + " " + question, Toast.LENGTH_SHORT).show();
                    return;
                }
                //需要提交以前检测失败的项，遍历这个集合，如果为0，就是上传失败
                if (savaDetectItemsUploadResult != null && savaDetectItemsUploadResult.size() > 0) {
                    Set<Map.Entry<String, Integer>> entries = savaDetectItemsUploadResult.entrySet();
                    for (Map.Entry<String, Integer> entry : entries) {
                        int value = entry.getValue();
                        // A flag of 1 blocks submission entirely. Only flag 0 items are retried
                        // below.
                        if (value == 1) {
                            Logger.d(logTag + "--key=" + entry.getKey() + "*,value=" + value);
                            HintCameraDialog hintCameraDialog = new HintCameraDialog(this);
                            hintCameraDialog.content = getString(R.string.enableCameraHint);
                            hintCameraDialog.show();
                            if (activityHandler != null) {
                                activityHandler.sendEmptyMessageDelayed(DELAY_SHOW_HINTDIALOG, 3000);
                            }
                            return;
                        }
                    }
                    // The retry list is built from the saved JSON, not the in-memory list. Items
                    // with no entry in the failed map are skipped.
                    mUploadList.clear();
                    HashMap<String, Integer> savaDetectItemsUploadResult1 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
                    Log.d("tester", "savaDetectItemsUploadResult==" + savaDetectItemsUploadResult1);
                    String json = (String) SpUtil.get(this, "manual_detect_list_2", "");
                    if (!TextUtils.isEmpty(json)) {
                        List<DetectResultBean> list = (List<DetectResultBean>) GsonUtil.fromJson(json,
                                new ManualDetectUploadTypeToken().getType());
                        if (list != null) {
                            for (DetectResultBean bean : list) {
                                String operationId = bean.getOperationId();
                                Integer detectResult = savaDetectItemsUploadResult1.get(operationId);
                                if (detectResult != null) {
                                    //只有原来上传失败的项才会去上传
                                    if (detectResult == 0) {
                                        mUploadList.add(bean);
                                    }
                                }
                            }
                        }
                    }
                    // Restarts the chain at the first item. mUploadCallback advances the index
                    // after each success.
                    mUploadIndex = 0;
                    uploadNext();
                } else {
                    getPresenter().loadFinenessHit(0);
                }
                break;
            case R.id.tv_start_or_continue:
            case R.id.circle_progress_start:
                // In the nothing-done state the run starts from index 0. In the partly-done state
                // checkIndex3 resumes at the first unfinished index, so finished items are not
                // repeated.
                if (mButtonState == AUTO_DETECT) {
                    mDetectedCount = 0;
                    startAutoDetect();
                } else if (mButtonState == MANUAL_DETECT) {
                    setDetecting(true);
                    checkIndex3();
                    startAutoDetect();
                }
                break;
            case R.id.circle_progress_main:
                // Only state 4 (detecting) reacts. Tapping the main ring then pauses the run.
                if (mButtonState == 4) {
                    pauseDetect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example with 10 items and not detecting: 0 finished gives AUTO_DETECT with the start text, 4
     * finished gives MANUAL_DETECT with the continue text, and 10 finished gives QR_CODE_DETECT,
     * showing reset/next and hiding the second bar. With an empty list, the first and third checks
     * both match and the last assignment, QR_CODE_DETECT, wins.
     */
    public final void updateButtonState() {
        if (!mIsDetecting) {
            //还未开始检测
            if (mDetectedResults.size() == 0) {
                mButtonState = AUTO_DETECT;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mLlButtom2.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.startDetectHint);
            }
            //如果没检测完成
            if (mDetectedResults.size() > 0 && mDetectedResults.size() < ((MainModel) ModelProvider.getModel()).obtainDetectList().size()) {
                mButtonState = MANUAL_DETECT;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mLlButtom2.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.continueDetect);
            }
            if (mDetectedResults.size() >= ((MainModel) ModelProvider.getModel()).obtainDetectList().size()) {
                mButtonState = QR_CODE_DETECT;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.VISIBLE);
                mLlButtom2.setVisibility(View.GONE);
            }
        } else {
            // While detecting, the bottom bars are hidden and state 4 selects the pause/finish
            // ring in updateProgressView.
            mButtonState = 4;
            mLlBottom.setVisibility(View.GONE);
            mLLBottomRefenceSubstanc.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public final void setDetecting(boolean value) {
        mIsDetecting = value;
        updateButtonState();
    }

    /**
     * Paints from mButtonState, so updateButtonState must run first. The helper computes the sweep
     * from the finished count and mMaxIndex, and the sweep is 0 when the helper is null. Both the
     * start and continue states paint the start ring. The all-done state and state 4 paint the
     * main ring.
     */
    public final void updateProgressView() {
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(logTag).append("--showCircleProgressNumber()----mIndex = "),
                mDetectedCount);
        // Example: with mMaxIndex 9, a count of 10 becomes 9. After this a past-the-end count
        // reads as the last index, so refreshAfterDetect runs checkIndex3 before autoDetect to
        // recompute it.
        if (mDetectedCount > mMaxIndex) {
            mDetectedCount = mMaxIndex;
        }
        float sweepAngle;
        if (mDetectHelper == null) {
            sweepAngle = 0.0F;
        } else {
            sweepAngle = mDetectHelper.obtainSweepAngle2(mDetectedResults.size(), mMaxIndex);
        }
        if (mButtonState == AUTO_DETECT) {
            int color = getResources().getColor(2131099754);
            int color1 = getResources().getColor(2131099754);
            int color2 = getResources().getColor(2131099721);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            circleProgressStart.setColorsAndSweep(color, color1, color2, sweepAngle);
            circleProgressStart.invalidate();
            mTvHint2_1.setTextColor(color);
            mTvHint2_1.setText(R.string.startDetectHint);
            mTvHint2_2.setTextColor(color1);
            mTvHint2_2.setText(mDetectedResults.size() + "/"
                    + ((MainModel) ModelProvider.getModel()).obtainDetectList().size());
            mTvHint2_2.setTypeface(null, Typeface.NORMAL);
        } else if (mButtonState == MANUAL_DETECT) {
            int color = getResources().getColor(2131099752);
            int color1 = getResources().getColor(2131099730);
            int color2 = getResources().getColor(2131099754);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            circleProgressStart.setColorsAndSweep(color, color1, color2, sweepAngle);
            circleProgressStart.invalidate();
            mTvHint2_1.setTextColor(color);
            mTvHint2_1.setText(R.string.continueDetect);
            mTvHint2_2.setTextColor(color1);
            mTvHint2_2.setText(mDetectedResults.size() + "/"
                    + ((MainModel) ModelProvider.getModel()).obtainDetectList().size());
            // On API 26 and above, the count text uses a bold font loaded from assets. Older
            // versions keep the default typeface.
            if (Build.VERSION.SDK_INT >= 26) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHint2_2.setTypeface(typeface);
            }
        } else if (mButtonState == QR_CODE_DETECT) {
            int color = getResources().getColor(2131099730);
            int color1 = getResources().getColor(2131099723);
            int color2 = getResources().getColor(2131099754);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            circleProgressMain.setColorsAndSweep(color, color1, color2, sweepAngle);
            circleProgressMain.invalidate();
            mTvHInt1_1.setTextColor(color1);
            // In the all-done state the text is the total over itself, for example "10/10",
            // regardless of the finished map.
            mTvHInt1_1.setText(((MainModel) ModelProvider.getModel()).obtainDetectList().size() + "/"
                    + ((MainModel) ModelProvider.getModel()).obtainDetectList().size());
            mTvHInt1_2.setTextColor(color);
            mTvHInt1_2.setText(2131886931);
            if (Build.VERSION.SDK_INT >= 26) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(typeface);
            }
        } else {
            int color = getResources().getColor(2131099730);
            int color1 = getResources().getColor(2131099723);
            int color2 = getResources().getColor(2131099754);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            circleProgressMain.setColorsAndSweep(color, color1, color2, sweepAngle);
            circleProgressMain.invalidate();
            mTvHInt1_1.setTextColor(color1);
            // While detecting, the text shows finished over total, for example "4/10".
            mTvHInt1_1.setText(mDetectedResults.size() + "/"
                    + ((MainModel) ModelProvider.getModel()).obtainDetectList().size());
            mTvHInt1_2.setTextColor(color);
            mTvHInt1_2.setText(2131886643);
            if (Build.VERSION.SDK_INT >= 26) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(typeface);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pauses and saves before releasing resources. Saving runs before mDetectedResults is
        // cleared below, otherwise an empty map would be written.
        pauseDetect();
        saveDetectData();
        saveUploadFailData();
        unregisterReceiver(mHomeWatcherReceiver);
        if (mScreenOffReceiver != null) {
            unregisterReceiver(mScreenOffReceiver);
        }
        if (mPopupMenu != null) {
            mPopupMenu.dismiss();
            mPopupMenu.clear();
            mPopupMenu = null;
        }
        mDetectedResults.clear();
        if (mDetectHelper != null) {
            mDetectHelper.clearData();
        }
        mDetectHelper = null;
        // Removes pending messages so a delayed toast dismissal or detection post cannot reach
        // this destroyed instance. The static field is then nulled.
        if (activityHandler != null) {
            activityHandler.removeCallbacksAndMessages(null);
            activityHandler = null;
        }
        EventBusUtil.unregister(this);
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
        if (mSettingDialog != null) {
            mSettingDialog.callback = null;
            mSettingDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mToastDialog != null && mToastDialog.isShowing()) {
            mToastDialog.dismiss();
        }
        mToastDialog = null;
        mUploadCallback = null;
        DetectBotUtil.log(logTag, "执行onDestroy方法");
    }

    /**
     * Uploads mUploadList[mUploadIndex] with a helper chosen by operationId. The call gets
     * mUploadCallback, whose success path calls this method again. When the list is empty or the
     * index is past the end, it requests the grade result instead. An item with an empty
     * operationId starts no upload.
     */
    public final void uploadNext() {
        if (mUploadList != null && mUploadList.size() > 0 && mUploadIndex < mUploadList.size()) {
            DetectResultBean resultBean = mUploadList.get(mUploadIndex);
            String operationId = resultBean.getOperationId();
            if (!TextUtils.isEmpty(operationId)) {
                if (operationId.equals("keyFunctions")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadKey(resultBean, mUploadCallback, this);
                } else if (operationId.equals("cardHolderSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadcardHolder(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("sensorDetection")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadSensor(resultBean, mUploadCallback, this);
                } else if (operationId.equals("screenAppearanceRecognitionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("physicalKeyResilienceSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("screenAppearanceRecognitionSpecialSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("secondaryScreenAppearanceRecognitionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("otherFunctionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("liquidCrystalRecognitionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("liquidCrystalRecognitionSpecialSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("secondaryLiquidCrystalRecognitionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("appearanceRecognitionSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("appearanceRecognitionSpecialSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadAppearanceRecognition(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("otherAppearancesSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadOtherAppearances(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("otherAppearancesSpecialSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadOtherAppearances(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("maintenanceAppleSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadMaintenanceApple(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("systemSituationSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadMaintenanceApple(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("custom_operator_id")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadCustomDetectResult(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("cameraDetection")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadCameraDetection(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("frontCameraDetection")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadCameraDetection(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("rearCameraDetection")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadCameraDetection(resultBean, mUploadCallback, operationId, 1);
                } else if (operationId.equals("vibrationSensorSwitch")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadMultiChooseDetection(resultBean, mUploadCallback, operationId, 1, resultBean.getType());
                } else if (operationId.equals("dataConnectionFunctionality")) {
                    showUploadDialog();
                    RequestUploadDetectResultHelper.uploadMultiChooseDetection(resultBean, mUploadCallback, operationId, 1, resultBean.getType());
                } else if (operationId.equals("wiredCharging")) {
                    // A wired-charging item with a chooseId goes through the model's multi-choose
                    // file upload. Without one it follows the same screenshot rule as the default
                    // branch.
                    String chooseId = resultBean.getChooseId();
                    //有线充电项有选择id时，走多选上传
                    if (!TextUtils.isEmpty(chooseId)) {
                        MainModel.commonUploadFileMultiChoose(resultBean.getScreenShotFilePath(), "wiredCharging", this, resultBean.getChooseId(), false);
                    } else {
                        String screenShotFilePath = resultBean.getScreenShotFilePath();
                        if (TextUtils.isEmpty(screenShotFilePath)) {
                            showUploadDialog();
                            RequestUploadDetectResultHelper.uploadOtherDetect(resultBean, operationId, this, mUploadCallback);
                        } else {
                            showUploadDialog();
                            RequestUploadDetectResultHelper.commonUploadFile(screenShotFilePath, operationId, this, resultBean, mUploadCallback);
                        }
                    }
                } else {
                    // Every operationId not matched above, including unknown ones, ends up here.
                    String screenShotFilePath = resultBean.getScreenShotFilePath();
                    //没有截图的项直接上传结果，有截图的项上传文件
                    if (TextUtils.isEmpty(screenShotFilePath)) {
                        showUploadDialog();
                        RequestUploadDetectResultHelper.uploadOtherDetect(resultBean, operationId, this, mUploadCallback);
                    } else {
                        showUploadDialog();
                        RequestUploadDetectResultHelper.commonUploadFile(screenShotFilePath, operationId, this, resultBean, mUploadCallback);
                    }
                }
            }
        } else {
            //上传失败列表已经全部处理完
            getPresenter().loadFinenessHit(0);
        }
    }

    /**
     * Position in mUploadList. Only a successful upload advances it.
     */
    public int mUploadIndex = 0;
    /**
     * Failed items queued for retry by the submit button and consumed in order by uploadNext.
     */
    public final ArrayList<DetectResultBean> mUploadList = new ArrayList<>();

    /**
     * Writes the item list JSON and the finished map as "key,value" pairs joined by ';'. For
     * example, {key0=0, key3=3} becomes "key0,0;key3,3" after the trailing ';' is cut. An empty
     * map writes "". initData's parser reads this exact format back.
     */
    public final void saveDetectData() {
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "执行了保存数据saveSpMessage");
        SpUtil.put(this, "manual_detect_list_2", GsonUtil.toJson(mMainModel.obtainDetectList()));
        HashMap<String, Integer> detectedResults = mDetectedResults;
        String target = "";
        if (detectedResults != null) {
            Set<Map.Entry<String, Integer>> entrySet = detectedResults.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                int value = entry.getValue();
                target += key + "," + value + ";";
            }
            if (!TextUtils.isEmpty(target)) {
                target = target.substring(0, target.length() - 1);
                SpUtil.put(this, "key_manual_detect_item", target);
            } else
                SpUtil.put(this, "key_manual_detect_item", "");
        }
    }

    /**
     * Writes the failed map as "operationId,flag" pairs joined by ';'. It always writes, storing
     * "" when the map is null or empty, which initData treats as "clear all failures".
     */
    public final void saveUploadFailData() {
        HashMap<String, Integer> savaDetectItemsUploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult();
        String str = "";
        if (savaDetectItemsUploadResult != null && savaDetectItemsUploadResult.size() > 0) {
            Set<Map.Entry<String, Integer>> entries = savaDetectItemsUploadResult.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                int value = entry.getValue();
                str += key + "," + value + ";";
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
        }
        SpUtil.put(this, "fail_upload_sp", str);

    }

    /**
     * In auto mode it recomputes the next index, keeps detecting and moves on. In manual mode it
     * stops and repaints, so each manual item needs its own tap.
     */
    public final void refreshAfterDetect() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mDetectType.equals("自动检测")) {
            checkIndex3();
            setDetecting(true);
            autoDetect();
        } else {
            setDetecting(false);
            updateProgressView();
        }
    }

    /**
     * Example with 5 items and finished {key0, key1, key3}: sizes differ, so the first missing
     * key, key2, sets the count to 2. With all 5 finished, the count becomes mMaxIndex + 1 = 5,
     * which autoDetect treats as done. If the sizes differ but no key is missing, the count stays
     * 0.
     */
    public final void checkIndex3() {
        int size = ((MainModel) ModelProvider.getModel()).obtainDetectList().size();
        int size2 = mDetectedResults.size();
        if (size != size2) {
            mDetectedCount = 0;
            for (int i = 0; i < ((MainModel) ModelProvider.getModel()).obtainDetectList().size(); i++) {
                Object value = mDetectedResults.get("key" + i);
                if (value == null) {
                    android.support.v4.media.NumberLogHelper.log("ManualDetectActivity--checkIndex()--index=", i);
                    mDetectedCount = i;
                    return;
                }
            }
        } else {
            mDetectedCount = mMaxIndex + 1;
            androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("ManualDetectActivity--checkIndex()--mIndex="), mDetectedCount);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行--onSaveInstanceState");
        // Sets the global recovery flag and saves the helper's current item, so
        // onRestoreInstanceState can resume that item. The helper's open dialogs are then closed.
        Constants.sRecoverActivity = true;
        outState.putSerializable("Serializable_key", mDetectHelper.obtainBean());
        if (mDetectHelper != null) {
            mDetectHelper.dismissDialog8();
            mDetectHelper.dismissDialog10();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs only when initData flagged a width change and the recovery flag is set. The flag is
        // cleared before use so the recovery applies once.
        if (mNeedRestoreState) {
            Logger.d(logTag + "--执行--onRestoreInstanceState");
            Serializable serializable = savedInstanceState.getSerializable("Serializable_key");
            DetectResultBean bean = null;
            if (serializable != null) {
                bean = (DetectResultBean) serializable;
            }
            if (Constants.sRecoverActivity) {
                Constants.sRecoverActivity = false;
                int index = 0;
                if (bean != null) {
                    index = bean.getIndex();
                    if (!TextUtils.isEmpty(bean.getDetectType())) {
                        mDetectType = bean.getDetectType();
                    }
                }
                List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).obtainDetectList();
                boolean hasIndex = false;
                // When the saved index fits the live list, the live item replaces the deserialized
                // copy and its status can be updated. Otherwise the saved copy is used.
                if (list != null && list.size() > 0 && index > -1 && index < list.size()) {
                    bean = list.get(index);
                    hasIndex = true;
                }
                String operationId = bean.getOperationId();
                // Touch-screen items are resumed inside the helper. Other items apply the pending
                // result described by Constants.sHandleNext.
                if (operationId.equals("touchFunctionHomeScreenSwitch") || operationId.equals("touchFunctionSecondaryScreenSwitch")) {
                    if (mDetectHelper != null) {
                        mDetectHelper.setBean(bean);
                        mDetectHelper.setIndex(bean.getIndex());
                        mDetectHelper.recoverActivity();
                    }
                } else {
                    if (!TextUtils.isEmpty(Constants.sHandleNext)) {
                        String[] split = Constants.sHandleNext.split(",");
                        if (split != null && split.length > 1) {
                            // The first comma-separated field of sHandleNext is taken as the
                            // item's status. The value needs at least two fields to be applied,
                            // and it is nulled afterwards so it is used once.
                            String resultStatus = split[0];
                            if (hasIndex) {
                                list.get(index).setDetectStatu(resultStatus);
                                mAdapter.notifyDataSetChanged();
                                Logger.d(logTag + "--执行重启Activity了吗");
                                refreshAfterDetect();
                            }
                        }
                        Constants.sHandleNext = null;
                    }
                }
                // Makes sure the helper holds an item after restore, without overwriting one it
                // already has.
                if (mDetectHelper != null && mDetectHelper.getMBean() == null) {
                    mDetectHelper.setBean(bean);
                    mDetectHelper.setIndex(bean.getIndex());
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Adjusts both bottom bars' heights on each resume. Clearing isBackGround undoes the flag
        // the screen-off receiver may have set.
        adjustBottomHeight(mLlBottom);
        adjustBottomHeight(mLLBottomRefenceSubstanc);
        Constants.isBackGround = false;
        if (mDetectHelper != null) {
            mDetectHelper.onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--暂停--");
    }

    @Override
    public final void onStop() {
        Logger.d(logTag + ",onStop()==");
        // Pauses and saves before super.onStop, so leaving the screen never leaves a detection
        // running or unsaved.
        pauseDetect();
        saveDetectData();
        saveUploadFailData();
        super.onStop();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDetectHelper != null) {
            mDetectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mDetectHelper != null) {
            mDetectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                final String reason = intent.getStringExtra("reason");
                // The "homekey" reason marks a home-button press. Other reasons are ignored.
                if (TextUtils.equals("homekey", reason)) {
                    //表示按了home键，程序到了后台
                    Logger.d("ManualDetectActivity--按下home键");
                    pauseDetect();
                    saveDetectData();
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the screen directly. Returning true stops the default back
            // handling from also running.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, ",onReceive,Intent.ACTION_SCREEN_OFF===");
                //熄灭屏幕的时候，进入到后台
                if (mDetectHelper != null) {
                    String key = mDetectHelper.getManualMicDetectKey();
                    // Only the front and back microphone items mark the app as backgrounded on
                    // screen-off. Other items are unaffected.
                    if (key.equals("microphoneFrontSwitch") || key.equals("microphoneBackSwitch")) {
                        Constants.isBackGround = true;
                    }
                }
            }
        }
    }

    @Override
    public final void showRecords(ResultBean<List<DetectRecordsBean>> resultBean) {
        // A success stores the list and chains into loadRecords, and showRecordDetail finishes the
        // flow. On an error code the loader is dismissed and the server message is shown, or a
        // local fallback when it is empty.
        if (resultBean.getCode() == 200) {
            mDetectRecordsResult = resultBean;
            getPresenter().loadRecords();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            String msg = resultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                //需要使用本地字符串提示
                Toast.makeText(ManualDetectActivity.this, getString(R.string.jsonErrorCrashHintRequest), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ManualDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRecordsFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void showRecordDetail(ResultBean<List<ReponseDetectRecordsBean>> listResultBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Launches DetectRecordsActivity only when the detail request succeeded. It passes the
        // stored records list from showRecords along with the detail.
        if (listResultBean.getCode() == 200) {
            Intent intent = new Intent(ManualDetectActivity.this, DetectRecordsActivity.class);
            intent.putExtra("DetectRecordsActivity_key", mDetectRecordsResult);
            intent.putExtra("DetectRecordsActivity_key_2", listResultBean);
            startActivity(intent);
        } else {
            String msg = listResultBean.getMsg();
            if (TextUtils.isEmpty(msg)) {
                //需要使用本地字符串提示
                Toast.makeText(ManualDetectActivity.this, getString(R.string.jsonErrorCrashHintRequest), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ManualDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRecordDetailFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showUploadDialog() {
        // Shows the full-screen upload dialog if it is not already visible. The upload callback's
        // failure path dismisses it.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public final void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> resultBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String msg = resultBean.getMsg();
        // Navigation needs code 200, non-null data and both the Android info and model objects.
        // Each missing piece toasts the server message or a local fallback instead.
        if (resultBean.getCode() == 200) {
            ReponseDeviceInfoBean businessBean = resultBean.getData();
            if (businessBean == null) {
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(ManualDetectActivity.this, getString(R.string.dataAnalyzeError), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ManualDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                AndroidDeviceInfoVOReponseDeviceInfoBean androidDeviceInfoVO = businessBean.getAndroidDeviceInfoVO();
                ReponseDeviceInfoMVBean modelVO = businessBean.getModelVO();
                if (androidDeviceInfoVO == null || modelVO == null) {
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(ManualDetectActivity.this, getString(R.string.dataAnalyzeError), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ManualDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else {
                    //正常跳转
                    Intent intent = new Intent(ManualDetectActivity.this, DevicesInfoActivity.class);
                    intent.putExtra("DevicesInfoActivity_key", androidDeviceInfoVO);
                    intent.putExtra("DevicesInfoActivity_key_2", modelVO);
                    startActivity(intent);
                }
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(ManualDetectActivity.this, getString(R.string.jsonErrorCrashHintRequest), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ManualDetectActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDeviceInfoFail() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Message.obtain takes a pooled message. When the handler is already null after onDestroy, the
     * request is dropped silently. A delay of 0 still posts, so handling runs on a later main-loop
     * pass.
     */
    public final void sendMessage(int code, Object message, long delayMillis) {
        if (activityHandler != null) {
            Message message1 = Message.obtain();
            message1.what = code;
            message1.obj = message;
            activityHandler.sendMessageDelayed(message1, delayMillis);
        }
    }

    @Override
    public final void showFinenessHit(ResultBean<FinenessHitResponse> resultBean) {
        // Only code 200 is handled. Other codes leave the screen as it is, with no toast.
        if (resultBean.getCode() == 200) {
            FinenessHitResponse data = resultBean.getData();
            ChooseFinenessResultDialog.FinenessLauncher.handleResult(data, ManualDetectActivity.this, 2);
        }
    }
}
