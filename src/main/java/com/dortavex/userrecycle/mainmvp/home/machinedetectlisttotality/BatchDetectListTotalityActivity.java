/*
 * Runs a batch inspection screen that works through a list of check items, either one after
 * another on its own or one item at a time when the user taps it, using the shared
 * BatchDetectHelper. On start it restores the pending and finished item lists from shared
 * preferences, or builds them from the server response held in MainModel, and shows them in two
 * RecyclerViews. Progress lives in detectedItemMap (keys "key"+index) together with currentIndex
 * and lastIndex; updateButtons turns this into a buttonType from 1 to 4, which updateProgress
 * draws on the two ring views. EventBus events drive the flow: when an item completes, it is
 * recorded and refreshList either moves the automatic run forward or returns to idle. Generating
 * the report first re-uploads items whose cached upload result is 0, one after another through
 * uploadCallback, and then asks the presenter for the fineness hit; onStop saves the lists and the
 * map so that initData can restore them.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.DetectedItemList;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.reponse.NotDetectItemList;
import com.dortavex.userrecycle.bean.reponse.OptionList;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionCMBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.Main2Activity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.EpPopWindowHelper;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.StorageTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AnnulusView;
import com.dortavex.userrecycle.views.ChooseFinenessResultDialog;
import com.dortavex.userrecycle.views.ClearCheckDialog;
import com.dortavex.userrecycle.views.FullScreenDialog;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.dortavex.userrecycle.views.adapter.BatchDetectListFinishRecyclerViewAdapter;
import com.dortavex.userrecycle.views.adapter.BatchDetectListTotalRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import app.upload2.UploadCallBack;
import dialog.LoadingDialog2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * FinenessHitPresenter is created in createPresenter, and because the activity implements
 * FinenessHitView, the presenter's reply to requestFinenessHit comes back through showFinenessHit.
 */
public class BatchDetectListTotalityActivity extends XActivity<FinenessHitPresenter> implements FinenessHitView {

    /**
     * Static, created in initData and set to null in onDestroy; sendDelayedMessage and the
     * upload-failure callback check it for null before posting, so nothing is queued after
     * destroy.
     */
    public static ActivityHandler uiHandler;
    public AnnulusView pauseAnnulusView;
    public AnnulusView startAnnulusView;
    /**
     * Process-wide instance from BatchDetectHelper.getInstance(). Back navigation, the scan jump
     * and onDestroy clear it and set it to null, which is why every use checks for null first.
     */
    public BatchDetectHelper batchDetectHelper = null;
    public BatchDetectListTotalRecyclerViewAdapter totalAdapter;
    public BatchDetectListFinishRecyclerViewAdapter finishAdapter;
    public MainModel mainModel;
    /**
     * Drives the chained re-upload started by the report button: each success moves on to the next
     * pending item, and the last success requests the report.
     */
    public UploadCallBack uploadCallback;
    /**
     * Full-screen dialog shown while pending items are re-uploaded; it is dismissed on a failure
     * or when the chain has nothing left to upload.
     */
    public FullScreenDialog loadingDialog3;
    public ToastHintDialog toastDialog;
    /**
     * Time of the last accepted report-button click, used for a 2000 ms debounce.
     */
    public long lastClickTime;
    @BindView(R.id.tv_hInt1_1)
    TextView mTvHInt1_1;
    @BindView(R.id.tv_hInt1_2)
    TextView mTvHInt1_2;
    @BindView(R.id.tv_hint2_1)
    TextView mTvHint2_1;
    @BindView(R.id.tv_hint2_2)
    TextView mTvHint2_2;
    @BindView(R.id.tv_retest)
    TextView mTvRetest;
    @BindView(R.id.tv_machine_detect_item_nam)
    TextView mDetectItemNameTv;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.ll_abnormal)
    LinearLayout mLlAbnormal;
    @BindView(R.id.tv_exception_item_num)
    TextView exceptionItemNumTv;
    @BindView(R.id.tv_normal_item_num)
    TextView normalItemNumTv;
    @BindView(R.id.rv_finish_detect_result)
    NoScrollRecyclerView mFinishRvResult;
    @BindView(R.id.ll_title_root)
    LinearLayout mLlTitleRoot;
    public TextView generateReportTv;
    /**
     * True while an item is being checked; it blocks the start ring, manualDetect and the back
     * button. Set it through setDetecting so the bottom buttons follow.
     */
    public boolean isDetecting = false;
    /**
     * checkIndex4 sets this to the first undetected position, and onDestroy clamps it to lastIndex
     * before storing it.
     */
    public int currentIndex = 0;//自增index,如果大于lastIndex说明全部检测完成
    /**
     * Last valid position in the pending list, which is size minus 1, or 0 when the list is empty;
     * with 5 items it is 4.
     */
    public int lastIndex = 0;
    /**
     * 1 means start, 2 means continue, 3 means everything detected, 4 means detecting;
     * updateButtons sets it and updateProgress and onClick branch on it.
     */
    public int buttonType = 2;
    @BindView(R.id.rl_start_detect_or_continue)
    View mRlStartDetectOrContinue;
    @BindView(R.id.rl_pause_detect_or_finish_detect)
    View mRlPauseDetectOrFinishDetect;
    @BindView(R.id.ll_reset_and_next)
    View mLlResetAndNext;
    @BindView(R.id.ll_bottom)
    View mLlBottom;
    @BindView(R.id.tv_start_or_continue)
    TextView mTvStartOrContinue;
    @BindView(R.id.ll_bottom_refence_substanc)
    View mLLBottomRefenceSubstanc;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rv_result)
    NoScrollRecyclerView mRvResult;
    @BindView(R.id.ll_interval)
    View mLineInterval;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    /**
     * Label of the current run. refreshList compares it with "自动检测" to decide whether to move on
     * to the next item or stop after the one just checked.
     */
    public String detectType = "手动检测";
    /**
     * Maps "key"+index to index for every detected position, so its size is the number of detected
     * items; it is parsed in initData and written back as text in onStop.
     */
    public final HashMap<String, Integer> detectedItemMap = new HashMap<>();

    public ClearCheckDialog retestDialog = null;
    /**
     * Whether the finished-results list is expanded; toggled by the collapse control in onClick.
     */
    public boolean isExceptionListShown = true;

    /**
     * Computed in initData by comparing the saved screen width; onRestoreInstanceState restores
     * state only when this is true.
     */
    public boolean isScreenSizeChanged = false;
    public EpPopWindowHelper popWindowHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_batch_detect_list_totality;
    }

    @Override
    public final Object createPresenter() {
        return new FinenessHitPresenter();
    }

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {

    }

    /**
     * Order matters here: the lists are restored before the adapters and counts are built, and
     * lastIndex is computed before updateButtons and updateProgress read it.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Records in preferences that this page is open and the batch result page is not, and
        // clears the stored quality report page.
        UserRecycleApplication.putBooleanPref("batch_detect_list_totality_activity_page_is_open", true);
        UserRecycleApplication.putBooleanPref("batch_detect_result_activity_page_is_open", false);
        UserRecycleApplication.putStringPref("quality_report_activity_page", "");
        // Builds the base class loadingDialog as one that neither back nor an outside touch can
        // cancel.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        mainModel = (MainModel) ModelProvider.getModel();
        // Sets the global detect type to "3". onEventCallback tests it against "5" to choose which
        // adapter to refresh and whether to mark detecting.
        Constants.DETECT_TYPE = "3";
        // Restores the full server response cached as JSON; a missing or empty preference leaves
        // MainModel's current bean in place.
        String detectTotalString = (String) SpUtil.get(BatchDetectListTotalityActivity.this, "key_batch_detect_total_list", "");
        if (!TextUtils.isEmpty(detectTotalString)) {
            DetectTotalListBean detectTotalListBean = GsonUtil.fromJson(detectTotalString, new TypeToken<DetectTotalListBean>() {
            }.getType());
            if (detectTotalListBean != null) {
                mainModel.setBatchDetectTotalListBean(detectTotalListBean);
            }
        }

        // The cached pending list takes priority; only when that preference is empty is the list
        // rebuilt from the response's not-detected items.
        String notDetectString = (String) SpUtil.get(BatchDetectListTotalityActivity.this, "key_batch_total_not_detect_list", "");
        if (!TextUtils.isEmpty(notDetectString)) {
            List<DetectResultBean> notDetectList = GsonUtil.fromJson(notDetectString, new TypeToken<List<DetectResultBean>>() {
            }.getType());
            if (notDetectList != null) {
                mainModel.setBatchDetectTotalList(notDetectList);
            }
        } else {
            //未检测数据,退出后缓存数据为空就从接口组装数据
            DetectTotalListBean detectTotalListBean = mainModel.getBatchDetectTotalListBean();
            if (detectTotalListBean != null && detectTotalListBean.getNotDetectItemList().size() > 0) {
                List<DetectResultBean> notDetectList = new ArrayList<>();
                for (int i = 0; i < detectTotalListBean.getNotDetectItemList().size(); i++) {
                    NotDetectItemList item = detectTotalListBean.getNotDetectItemList().get(i);
                    String key = item.getKey();
                    // Each not-detected item becomes a DetectResultBean with status "未检测", its
                    // children, converted options, coordinates when present and the isBangs value
                    // of the whole response.
                    DetectResultBean bean = new DetectResultBean();
                    bean.setTitle(item.getItemName());
                    bean.setType(item.getType());
                    bean.setOperationId(item.getKey());
                    bean.setChild(item.getChild());
                    bean.setDetectStatu("未检测");
                    List<DetectResultChildBean> child = item.getChild();
                    if (child != null) {
                        bean.setChild(child);
                    }
                    List<OptionList> optionList = item.getOptionList();
                    convertOptions(bean, optionList);
                    //返回的多选题坐标
                    ResponseOptionCMBean coordinatesMap = item.getCoordinatesMap();
                    if (coordinatesMap != null) {
                        bean.setCoordinatesMap(coordinatesMap);
                    }
                    int isBangs = detectTotalListBean.getIsBangs();
                    bean.setIsBangs(isBangs);
                    notDetectList.add(bean);
                }
                ((MainModel) ModelProvider.getModel()).setBatchDetectTotalList(notDetectList);
            }
        }

        // Same priority for finished results: use the cached JSON first, and otherwise rebuild
        // from the response's detected items.
        String detectFinishString = (String) SpUtil.get(BatchDetectListTotalityActivity.this, "key_batch_total_finish_detect_list", "");
        if (!TextUtils.isEmpty(detectFinishString)) {
            List<DetectResultBean> detectFinishList = GsonUtil.fromJson(detectFinishString, new TypeToken<List<DetectResultBean>>() {
            }.getType());
            if (detectFinishList != null) {
                mainModel.setBatchExceptionResultList(detectFinishList);
            }
        } else {
            DetectTotalListBean detectTotalListBean = mainModel.getBatchDetectTotalListBean();
            if (detectTotalListBean != null && detectTotalListBean.getDetectedItemList().size() > 0) {
                List<DetectResultBean> exceptionList = new ArrayList<>();
                for (int i = 0; i < detectTotalListBean.getDetectedItemList().size(); i++) {
                    DetectedItemList item = detectTotalListBean.getDetectedItemList().get(i);
                    DetectResultBean detectResultBean = new DetectResultBean();
                    detectResultBean.setTitle(item.getItemName());
                    detectResultBean.setOperationId(item.getKey());
                    detectResultBean.setOptionList(item.getOptionList());
                    int isNormal = item.getIsNormal();
                    //返回的多选题坐标
                    ResponseOptionCMBean coordinatesMap = item.getCoordinatesMap();
                    if (coordinatesMap != null) {
                        detectResultBean.setCoordinatesMap(coordinatesMap);
                    }
                    List<OptionList> optionList = item.getOptionList();
                    convertOptions(detectResultBean, optionList);
                    int isBangs = detectTotalListBean.getIsBangs();
                    detectResultBean.setIsBangs(isBangs);
                    // Only isNormal == 1 gives "正常"; any other value, including 0 or a missing
                    // field, gives "异常".
                    if (isNormal == 1) {
                        detectResultBean.setDetectStatu("正常");
                    } else {
                        detectResultBean.setDetectStatu("异常");
                    }
                    exceptionList.add(detectResultBean);
                }
                ((MainModel) ModelProvider.getModel()).setBatchExceptionResultList(exceptionList);
            }
        }

        // Parses the format written by onStop, for example "key0,0;key3,3" becomes {key0=0,
        // key3=3}. Pieces with fewer than two comma parts or an empty part are skipped, and the
        // second part must be an integer for parseInt.
        detectedItemMap.clear();
        String detectItemString = (String) SpUtil.get(BatchDetectListTotalityActivity.this, "batch_detect_list_totality_key_detect_item", "");
        if (!TextUtils.isEmpty(detectItemString)) {
            String[] detectItem = detectItemString.split(";");
            for (int j = 0; j < detectItem.length; j++) {
                final String keyValue = detectItem[j];
                final String[] split = keyValue.split(",");
                if (split != null && split.length > 1) {
                    for (int i = 0; i < split.length; i++) {
                        if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                            detectedItemMap.put(split[0], Integer.parseInt(split[1]));
                        }
                    }
                }
            }
        }

        totalAdapter = new BatchDetectListTotalRecyclerViewAdapter(BatchDetectListTotalityActivity.this);
        // Gives both lists a vertical linear layout before their adapters are attached.
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(BatchDetectListTotalityActivity.this, mRvResult), false, 1);
        mRvResult.setAdapter(totalAdapter);

        finishAdapter = new BatchDetectListFinishRecyclerViewAdapter(BatchDetectListTotalityActivity.this);
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(BatchDetectListTotalityActivity.this, mFinishRvResult), false, 1);
        mFinishRvResult.setAdapter(finishAdapter);

        // With finished results present, the expand arrow gets the down icon; otherwise the whole
        // abnormal section is hidden.
        if (mainModel.getBatchExceptionResultList().size() > 0) {
            mIvShow.setBackgroundResource(R.drawable.down_report);
        } else {
            if (mainModel.getBatchExceptionResultList().size() == 0) {
                mLlAbnormal.setVisibility(View.GONE);
            }
        }

        EventBusUtil.register(this);
        pauseAnnulusView = (AnnulusView) this.findViewById(R.id.annulusView_pause);
        startAnnulusView = (AnnulusView) this.findViewById(R.id.annulusView_start);
        generateReportTv = (TextView) this.findViewById(R.id.tv_view_generate_report);
        // BatchDetectHelper is a shared instance, so it is initialised only the first time, with
        // this activity.
        batchDetectHelper = BatchDetectHelper.getInstance();
        if (!batchDetectHelper.isInit()) {
            batchDetectHelper.init(this);
        }
        uiHandler = new ActivityHandler(this);

        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList();
        int exceptionLists = ((MainModel) ModelProvider.getModel()).getBatchExceptionResultList().size();

        int altogether = list.size();
        // Example: 8 pending items give lastIndex 7, so automatic detection stops once
        // currentIndex reaches 8.
        lastIndex = altogether > 0 ? altogether - 1 : 0;
        // Must run before updateProgress, which chooses its colors and ring view from the
        // buttonType set here.
        updateButtons();
        int size = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
        // Both rings use the pending-list size as denominator, so the same fraction shows
        // whichever ring is visible.
        pauseAnnulusView.setDenominator(size);
        startAnnulusView.setDenominator(size);
        updateProgress();

        // Nothing pending: the start and pause controls are hidden, and only the reset/next row
        // with the report button remains.
        if (size == 0) {
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            mTvStartOrContinue.setVisibility(View.GONE);
            mLlResetAndNext.setVisibility(View.VISIBLE);
            mTvRetest.setVisibility(View.GONE);
            mLineInterval.setVisibility(View.GONE);
            LinearLayout.LayoutParams genGenerateReportTvParams = (LinearLayout.LayoutParams) generateReportTv.getLayoutParams();
            // Widens the report button to twice its width plus 10 pixels while the retest button
            // and divider beside it are hidden.
            genGenerateReportTvParams.width = genGenerateReportTvParams.width * 2 + 10;
            generateReportTv.setLayoutParams(genGenerateReportTvParams);
            // Posted so that BatchTitleHeightRunnable runs after the title has been laid out.
            mRlTitle.post(new BatchTitleHeightRunnable(BatchDetectListTotalityActivity.this));
        }


        DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalListBean();
        int abnormalTotal = detectTotalListBean.getAbnormalTotal();
        int normalTotal = detectTotalListBean.getNormalTotal();
        // Normal and abnormal totals come straight from the server response, not from the lists
        // held on this screen.
        normalItemNumTv.setText(normalTotal + "项");
        exceptionItemNumTv.setText(abnormalTotal + "项");
        int streenFategory = getIntent().getIntExtra("DetectActivity_key", -1);

        // Recomputes the screen metrics, then compares the stored width with the current one. It
        // counts as changed only when a width was stored before and differs: a stored 0 (first
        // launch) or an equal width gives false. The current width is then stored for next time.
        Utils.getInstance(BatchDetectListTotalityActivity.this).compute(BatchDetectListTotalityActivity.this);
        int screenWidth1 = Constants.sScreenWidth2;
        if (screenWidth1 == 0 || screenWidth1 == UserRecycleApplication.spareIntB) {
            isScreenSizeChanged = false;
        } else {
            isScreenSizeChanged = true;
        }
        Constants.sScreenWidth2 = UserRecycleApplication.spareIntB;

        loadingDialog3 = new FullScreenDialog(this);
        // The callback only reacts to re-upload outcomes; the report button starts the chain by
        // calling onAgainUploadSuccess itself.
        uploadCallback = new UploadCallBack() {

            // 重新上传失败
            @Override
            public final void onAgainUploadFail() {
                // On failure the chain stops: the loading dialog goes away and a red hint dialog
                // stays up until handler message 6 closes it 3 seconds later.
                if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }
                if (toastDialog == null) {
                    toastDialog = new ToastHintDialog(BatchDetectListTotalityActivity.this);
                    toastDialog.textColor = getResources().getColor(R.color.result_no);
                    toastDialog.autoDismiss = false;
                    toastDialog.message = getString(R.string.detection_failed_hint);
                }
                if (!toastDialog.isShowing()) {
                    toastDialog.show();
                }
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessageDelayed(6, 3000);
                }
            }

            // 重新上传成功
            @Override
            public final void onAgainUploadSuccess(String detectionFunctionKey) {
                // Removes the uploaded key from both upload-result maps so that item no longer
                // counts as pending. The empty key used to start the chain normally removes
                // nothing.
                HashMap<String, Integer> map = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2();
                HashMap<String, UploadResultBean> map2 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3();
                if (map != null && map.size() > 0) {
                    if (map.containsKey(detectionFunctionKey)) {
                        map.remove(detectionFunctionKey);
                    }
                }
                if (map2 != null && map2.size() > 0) {
                    if (map2.containsKey(detectionFunctionKey)) {
                        map2.remove(detectionFunctionKey);
                    }
                }
                // Starts at -1, so the first call uploads item 0. With two pending items: -1→0
                // uploads A, success →1 uploads B, success →2 is past the end, and cached images
                // are handled next.
                uploadIndex++;
                if (pendingUploadList != null && pendingUploadList.size() > 0 && uploadIndex < pendingUploadList.size()) {
                    //继续上传下一项
                    DetectResultBean bean = pendingUploadList.get(uploadIndex);
                    String operationId = bean.getOperationId();
                    Logger.d(logTag + "--正在上传key=" + operationId);
                    // Chooses the upload helper from the operationId. Most branches pass
                    // uploadCallback, so their result comes back into this method or into
                    // onAgainUploadFail.
                    if (!TextUtils.isEmpty(operationId)) {
                        if (operationId.equals("keyFunctions")) {
                            RequestUploadDetectResultHelper.uploadKey(bean, uploadCallback, BatchDetectListTotalityActivity.this);
                        } else if (operationId.equals("cardHolderSwitch")) {
                            RequestUploadDetectResultHelper.uploadcardHolder(bean, uploadCallback, operationId, 1);
                        } else if (operationId.equals("sensorDetection")) {
                            RequestUploadDetectResultHelper.uploadSensor(bean, uploadCallback, BatchDetectListTotalityActivity.this);
                        } else if (operationId.equals("screenAppearanceRecognitionSwitch")
                                || operationId.equals("physicalKeyResilienceSwitch")
                                || operationId.equals("screenAppearanceRecognitionSpecialSwitch")
                                || operationId.equals("secondaryScreenAppearanceRecognitionSwitch")
                                || operationId.equals("otherFunctionSwitch")) {
                            RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("liquidCrystalRecognitionSwitch")
                                || operationId.equals("liquidCrystalRecognitionSpecialSwitch")
                                || operationId.equals("secondaryLiquidCrystalRecognitionSwitch")) {
                            RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("appearanceRecognitionSwitch")
                                || operationId.equals("appearanceRecognitionSpecialSwitch")) {
                            RequestUploadDetectResultHelper.uploadAppearanceRecognition(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("otherAppearancesSwitch")
                                || operationId.equals("otherAppearancesSpecialSwitch")) {
                            RequestUploadDetectResultHelper.uploadOtherAppearances(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("maintenanceAppleSwitch")
                                || operationId.equals("systemSituationSwitch")) {
                            RequestUploadDetectResultHelper.uploadMaintenanceApple(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("cameraDetection")
                                || operationId.equals("frontCameraDetection")
                                || operationId.equals("rearCameraDetection")) {
                            RequestUploadDetectResultHelper.uploadCameraDetection(bean, uploadCallback, operationId, 2);
                        } else if (operationId.equals("gpsSwitch")) {
                            RequestUploadDetectResultHelper.uploadGpsDetection(bean, operationId, uploadCallback);
                        } else if (operationId.equals("mobileNetworkSwitch")) {
                            RequestUploadDetectResultHelper.uploadMoveNetDetection(bean, operationId, uploadCallback);
                        } else if (operationId.equals("bluetoothSwitch")) {
                            RequestUploadDetectResultHelper.uploadBluetoothDetection(bean, operationId, uploadCallback);
                        } else if (operationId.equals("earpieceSwitch")) {
                            RequestUploadDetectResultHelper.uploadTelephoneReceiver(bean, uploadCallback, operationId, BatchDetectListTotalityActivity.this);
                        } else if (operationId.equals("speakerSwitch")) {
                            RequestUploadDetectResultHelper.uploadLoudspeaker(bean, uploadCallback, operationId, BatchDetectListTotalityActivity.this);
                        } else if (operationId.equals("simCardDetection")) {
                            // SIM results are uploaded with their child items and a dedicated
                            // BatchUploadCallback rather than uploadCallback.
                            List<DetectResultChildBean> child = bean.getChild();
                            BatchUploadCallback simResultCallback = new BatchUploadCallback(BatchDetectListTotalityActivity.this, operationId);
                            RequestUploadDetectResultHelper.requestUploadOperationOptionSIMResult(logTag, operationId, simResultCallback, BatchDetectListTotalityActivity.this, 1, child);
                        } else if (operationId.equals("wifiSwitch")
                                || operationId.equals("simCard1Switch")
                                || operationId.equals("simCard2Switch")) {
                            RequestUploadDetectResultHelper.uploadDetectWSResult(bean, operationId, uploadCallback);
                        } else if (operationId.equals("vibrationSensorSwitch")
                                || operationId.equals("dataConnectionFunctionality")) {
                            RequestUploadDetectResultHelper.uploadMultiChooseDetection(bean, uploadCallback, operationId, 2, bean.getType());
                        } else if (operationId.equals("wiredCharging") && !TextUtils.isEmpty(bean.getChooseId())) {
                            // Wired charging with a chosen option goes through
                            // MainModel.commonUploadFileMultiChoose, which is given the activity
                            // rather than uploadCallback.
                            MainModel.commonUploadFileMultiChoose(bean.getScreenShotFilePath(), "wiredCharging", BatchDetectListTotalityActivity.this, bean.getChooseId(), true);
                        } else {
                            // For any other item, one without a screenshot sends only the result,
                            // while one with a screenshot uploads the file together with the bean.
                            String screenShotFilePath = bean.getScreenShotFilePath();
                            if (TextUtils.isEmpty(screenShotFilePath)) {
                                RequestUploadDetectResultHelper.uploadOtherDetect(bean, operationId, BatchDetectListTotalityActivity.this, uploadCallback);
                            } else {
                                RequestUploadDetectResultHelper.commonUploadFile(screenShotFilePath, operationId, BatchDetectListTotalityActivity.this, bean, uploadCallback);
                            }
                        }
                    }
                } else {
                    // After the pending list is finished, cached images are uploaded one per
                    // success, taking the first entry the map yields.
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size() > 0) {
                        //继续上传缓存中的图片
                        String detectKey = "";
                        UploadResultBean uploadResultBean = null;
                        Set<Map.Entry<String, UploadResultBean>> entrySet = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().entrySet();
                        for (Map.Entry<String, UploadResultBean> entry : entrySet) {
                            detectKey = entry.getKey();
                            uploadResultBean = entry.getValue();
                            break;
                        }
                        if (!TextUtils.isEmpty(detectKey)) {
                            // The cache key must have exactly three comma parts, and the third
                            // part is a type that must be an integer. For "a,b,1" the upload uses
                            // "a" and passes the full key back, so a later success removes that
                            // entry. Types other than 1 are not uploaded here.
                            String[] split = detectKey.split(",");
                            String type = "";
                            if (split != null && split.length == 3) {
                                type = split[2];
                                if (!TextUtils.isEmpty(type)) {
                                    String detectKey2 = split[0];
                                    int detectType = Integer.parseInt(type);
                                    String bean = uploadResultBean.getFilePath();
                                    if (detectType == 1) {
                                        RequestUploadDetectResultHelper.uploadFileImage(bean, detectKey2, uploadResultBean.getCameraFunctionType(), uploadCallback, detectKey);
                                    }
                                }
                            }
                        }
                    } else {
                        // Both the pending list and the image cache are empty, so the loading
                        // dialog is closed and the report is requested.
                        DetectBotUtil.log(true, logTag, "重新上传完成，list大小为：" + (pendingUploadList != null ? pendingUploadList.size() : 0) + ",mIndexBean=" + uploadIndex + ",ModelManager.getModel(MainModel.class).getSavaDetectItemsUploadResult3()大小=" + ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size());

                        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                            loadingDialog3.dismiss();
                        }

                        FinenessHitPresenter finenessHitPresenter = getPresenter();
                        finenessHitPresenter.requestFinenessHit(2);

                    }
                }
            }
        };

        // Resets the first-start flags of the manual tests so each of them starts fresh on this
        // screen.
        Constants.sFirstStartHeadphonePlayAudioManual = true;
        Constants.sFirstStartSpeakerPlayAudioManual = true;
        Constants.sFirstStartTouch = true;
        Constants.sFirstStartCall = true;
        Constants.sFirstStartCharge = true;
        Constants.sFirstStartRecord = true;
        if (finishAdapter != null) {
            // Header text shows how many finished results the adapter currently holds.
            mDetectItemNameTv.setText(getString(R.string.at_present) + finishAdapter.getItemCount() + getString(R.string.exception_item_lists));
        }
        // Popup menu anchored to the more-settings icon; onDestroy releases it.
        popWindowHelper = new EpPopWindowHelper(BatchDetectListTotalityActivity.this, mIvMoreSet);

    }

    /**
     * Central dispatcher for the detection flow; each event id selects one branch, and unknown ids
     * do nothing.
     */
    @Override
    public final void onEventCallback(EventCallback event) {
        // Marks detecting and redraws the ring, except when the global detect type is "5".
        if (event.getId() == 2) {
            if (!Constants.DETECT_TYPE.equals("5")) {
                setDetecting(true);
                updateProgress();
            }
        } else if (event.getId() == 3) {
            // With detect type "5" only the finished list refreshes; otherwise only the pending
            // list does.
            if (Constants.DETECT_TYPE.equals("5")) {
                if (finishAdapter != null) {
                    finishAdapter.notifyDataSetChanged();
                }
            } else {
                if (totalAdapter != null) {
                    totalAdapter.notifyDataSetChanged();
                }
            }
        } else if (event.getId() == 4) {
            // Item at this index has completed: it is recorded so counts and checkIndex4 skip it,
            // and refreshList then decides whether to go on.
            int index = (int) event.getMessage()[0];
            detectedItemMap.put("key" + index, index);
            //检测的item
            refreshList();
        } else if (event.getId() == 17) {
            // Refreshes finished results and allows taps on pending items again. isDetecting is
            // cleared directly, so the buttons are not redrawn here.
            if (finishAdapter != null) {
                finishAdapter.notifyDataSetChanged();
            }
            isDetecting = false;
            if (totalAdapter != null) {
                totalAdapter.setAllCanClick(true);
            }
        } else if (event.getId() == 5) {
            int index = ((int) event.getMessage()[0]);
            manualDetect(index);
        } else if (event.getId() == 16) {
            // Tap-driven check of one item: pending-list taps are disabled and the item runs only
            // if nothing else is running.
            int index = ((int) event.getMessage()[0]);
            if (totalAdapter != null) {
                totalAdapter.setAllCanClick(false);
            }
            if (!isDetecting) {
                isDetecting = true;
                detectType = "手动检测";
                if (batchDetectHelper != null) {
                    batchDetectHelper.detection(index, "手动检测");
                }
            }
        } else if (event.getId() == 13) {
        } else if (event.getId() == 15) {
            // Hands the bean to the handler, whose case 3 opens the scanner screen and finishes
            // this one.
            Object[] message = event.getMessage();
            DetectBean bean = (DetectBean) message[0];
            sendDelayedMessage(3, bean, 0);
        } else if (event.getId() == 19) {
            // Clears the busy flag first, because manualDetect, reached through handler case 2,
            // refuses to start while isDetecting is true.
            isDetecting = false;
            int showCalibration = (int) event.getMessage()[0];
            sendDelayedMessage(2, showCalibration, 0);
        } else if (event.getId() == 20) {
            Object[] messages = event.getMessage();
            // Forwards a text reply and its item index to the helper.
            String value7 = (String) messages[0];
            int index = (int) messages[1];
            if (batchDetectHelper != null) {
                batchDetectHelper.onMessageResponseClient(value7, index);
            }
        } else if (event.getId() == 21) {
            Object[] messages = event.getMessage();
            // Opens Main2Activity with the bean, which may be null if the event carried none.
            DetectBean detectBean = null;
            Object object = messages[0];
            if (object != null) {
                detectBean = (DetectBean) object;
            }
            Intent intent = new Intent(this, Main2Activity.class);
            intent.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intent);
        } else if (event.getId() == 138) {
            // Same as tapping the start ring, except that DETECT_TYPE is not reset and, for type
            // 2, checkIndex4 is not called, so the run starts from the current currentIndex.
            if (isDetecting) {
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--正在检测，不可点击“开始检测” 或者 “继续检测”的圆弧");
                return;
            }
            if (buttonType == 1) {
                startAutoDetect();
            } else if (buttonType == 2) {
                setDetecting(true);
                startAutoDetect();
            }
        } else if (event.getId() == 145) {
            // Pause path through pauseDetect2, which takes no detecting flag; the UI is then reset
            // the same way as in pauseDetect.
            if (batchDetectHelper != null) {
                if (Constants.isCommitSuccess) {
                    Constants.isCommitSuccess = false;
                }
                batchDetectHelper.pauseDetect2();
            }
            setDetecting(false);
            updateProgress();
            if (totalAdapter != null) {
                totalAdapter.notifyDataSetChanged();
            }
            if (finishAdapter != null) {
                finishAdapter.notifyDataSetChanged();
            }
        } else if (event.getId() == 214) {
            // onBackPressed and onKeyDown of this activity post this id; receiving it here closes
            // the screen.
            finish();
        }
    }

    /**
     * Does nothing once uiHandler has been cleared in onDestroy, so late events do not post to a
     * dead activity.
     */
    public final void sendDelayedMessage(int what, Object obj, long delayMillis) {
        if (uiHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            uiHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity in memory.
     * Case 1 restarts automatic detection from 0, case 2 checks one item, case 3 leaves for the
     * scanner, and case 6 closes the failure hint.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<BatchDetectListTotalityActivity> activityRef;

        public ActivityHandler(BatchDetectListTotalityActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activityRef.get().currentIndex = 0;
                    activityRef.get().startAutoDetect();
                    break;
                case 2:
                    int index = (int) msg.obj;
                    activityRef.get().manualDetect(index);
                    break;
                case 3:
                    DetectBean detectBean = (DetectBean) msg.obj;
                    //扫码跳转
                    if (detectBean != null) {
                        detectBean.getData();
                    }

                    // The helper is released before leaving, because this activity finishes right
                    // after starting QRCodeActivity.
                    if (activityRef.get().batchDetectHelper != null) {
                        activityRef.get().batchDetectHelper.clearData();
                        activityRef.get().batchDetectHelper = null;
                    }
                    Intent intent = new Intent(activityRef.get(), QRCodeActivity.class);
                    intent.putExtra("QRCODE_ACTIVITY_KEY_2", detectBean);
                    intent.putExtra("QRCODE_ACTIVITY_KEY", "");
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                    break;
                case 4:
                    break;
                case 6:
                    if (activityRef.get() == null) {
                        return;
                    }
                    if (activityRef.get().toastDialog != null && activityRef.get().toastDialog.isShowing()) {
                        activityRef.get().toastDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * One of the bound views is listed by numeric id; its branch is handled below by the same
     * switch.
     */
    @OnClick({R.id.tv_retest, R.id.tv_view_generate_report, R.id.iv_back, R.id.annulusView_start, R.id.annulusView_pause, R.id.tv_start_or_continue,
            2131362912, R.id.ll_abnormal})
    public void onClick(View view) {
        switch (view.getId()) {
            // Creates the reset-confirmation dialog on first use, with BatchResetConfirm as its
            // callback, and shows it unless it is already visible.
            case 2131361981: {
                if (retestDialog == null) {
                    retestDialog = new ClearCheckDialog(this);
                    retestDialog.callback = new BatchResetConfirm(this);
                }
                if (retestDialog != null && !retestDialog.isShowing()) {
                    retestDialog.show();
                }
                break;
            }
            case R.id.tv_view_generate_report: {
                // Debounce: a click at 1000 ms is accepted, one at 2500 ms (1500 ms later) is
                // ignored, and one at 3100 ms (2100 ms after the accepted click) is accepted.
                long currentTimeMillis = System.currentTimeMillis();
                long timeInterval = currentTimeMillis - lastClickTime;
                if (timeInterval < 2000) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                android.support.v4.media.TagLogHelper.log(logTag, "--点击了生成质检报告按钮");
                //先查询检测结果缓存集合是否有失败项
                pendingUploadList.clear();
                if (finishAdapter != null) {
                    List<DetectResultBean> detectResultBeans = finishAdapter.results;
                    if (detectResultBeans != null && detectResultBeans.size() > 0) {
                        for (int i = 0; i < detectResultBeans.size(); i++) {
                            String operationId = detectResultBeans.get(i).getOperationId();
                            if (detectResultBeans.get(i).getDetectStatu().equals(getString(R.string.unneeded_detect))) {
                                String title = detectResultBeans.get(i).getTitle();
                                break;
                            }
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(operationId) != null) {
                                // The null check just above allows this unboxing.
                                int uploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(operationId);
                                if (uploadResult == -1) {
                                    String title = detectResultBeans.get(i).getTitle();
                                    break;
                                }
                                if (uploadResult == 0) {
                                    pendingUploadList.add(detectResultBeans.get(i));
                                }
                            }
                        }
                    }
                }

                if (totalAdapter != null) {
                    List<DetectResultBean> detectResultBeans = totalAdapter.detectList;
                    if (detectResultBeans != null && detectResultBeans.size() > 0) {
                        for (int i = 0; i < detectResultBeans.size(); i++) {
                            String operationId = detectResultBeans.get(i).getOperationId();
                            if (detectResultBeans.get(i).getDetectStatu().equals(getString(R.string.unneeded_detect))) {
                                String title = detectResultBeans.get(i).getTitle();
                                break;
                            }
                            if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(operationId) != null) {
                                int uploadResult = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(operationId);
                                if (uploadResult == -1) {
                                    String title = detectResultBeans.get(i).getTitle();
                                    break;
                                }
                                if (uploadResult == 0) {
                                    pendingUploadList.add(detectResultBeans.get(i));
                                }
                            }
                        }
                    }
                }
                // With nothing pending, the report request is sent at once. Otherwise the pending
                // items are uploaded first, and the last success requests the report.
                if (batchDetectHelper != null) {
                    // Sent before both the re-upload path and the direct report path.
                    batchDetectHelper.sendFinishAllDetectMsg();
                }
                if (pendingUploadList.size() > 0) {
                    if (loadingDialog3 != null && !loadingDialog3.isShowing()) {
                        loadingDialog3.show();
                    }
                    // Set to -1 so that the increment in onAgainUploadSuccess lands on item 0; the
                    // empty key passed in matches no real entry.
                    uploadIndex = -1;
                    uploadCallback.onAgainUploadSuccess("");
                    break;
                }
                FinenessHitPresenter finenessHitPresenter = getPresenter();
                finenessHitPresenter.requestFinenessHit(2);
                break;
            }
            case R.id.iv_back: {
                // Releases the batch helper and opens the home screen; this activity is not
                // finished here.
                if (batchDetectHelper != null) {
                    batchDetectHelper.clearData();
                    batchDetectHelper = null;
                }
                Intent intent = new Intent(BatchDetectListTotalityActivity.this, MainHomeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.annulusView_start:
            // Ignored while a check runs. Type 1 starts from item 0. Type 2 marks detecting, moves
            // currentIndex to the first undetected item and continues from there. Type 3 does
            // nothing.
            case 2131363062: {
                if (isDetecting) {
                    android.support.v4.media.TagLogHelper.log(logTag, "--正在检测，不可点击“开始检测” 或者 “继续检测”的圆弧");
                    return;
                }
                // Resets the global detect type so later event branches treat this as a batch run.
                Constants.DETECT_TYPE = "3";
                if (buttonType == 1) {
                    currentIndex = 0;
                    startAutoDetect();
                } else if (buttonType == 2) {
                    setDetecting(true);
                    checkIndex4();
                    startAutoDetect();
                }
                break;
            }
            case R.id.annulusView_pause: {
                // Only type 4 (detecting) pauses; in the finished state the ring does nothing.
                if (buttonType == 3) {
                } else if (buttonType == 4) {
                    pauseDetect();
                    updateProgress();
                }
                break;
            }
            case 2131362411: {
                // Toggles the finished-results list and flips the arrow icon to match.
                if (isExceptionListShown) {
                    isExceptionListShown = false;
                    mFinishRvResult.setVisibility(View.GONE);
                    mIvShow.setBackgroundResource(R.drawable.icon_menu_pullup);
                } else {
                    isExceptionListShown = true;
                    mFinishRvResult.setVisibility(View.VISIBLE);
                    mIvShow.setBackgroundResource(R.drawable.down_report);
                }
                break;
            }
        }
    }


    /**
     * Sets the automatic label so that refreshList keeps the loop going after each completed item.
     */
    public final void startAutoDetect() {
        detectType = "自动检测";
        isDetecting = true;
        autoDetect();
    }

    /**
     * 重新获取当前检测项，实现自动检测
     */
    public final void autoDetect() {
        final int index;
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(logTag).append("--aotuDetect=mItemNum-"), lastIndex);
        if (currentIndex <= lastIndex && isDetecting) {
            Logger.d(logTag + "--aotuDetect=mIndex-" + currentIndex);
            updateProgress();
            index = currentIndex;
            if (batchDetectHelper != null) {
                batchDetectHelper.detection(index, detectType);
            }
        } else if (currentIndex > lastIndex) {
            setDetecting(false);
            updateProgress();
        }
    }

    public final void manualDetect(int index) {
        // Rejects indexes beyond the last item, and any request while another check is running.
        if (index >= (lastIndex + 1)) {
            return;
        }
        if (isDetecting) {
            return;
        }
        DetectBotUtil.log(logTag, "手动点击了检测");
        if (finishAdapter != null) {
            // Finished-list taps stay off until refreshList turns them back on after this item.
            finishAdapter.setAllCanClick(false);
        }
        this.setDetecting(true);
        updateProgress();
        detectType = "手动检测";
        if (batchDetectHelper != null) {
            batchDetectHelper.detection(
                    index, "手动检测");
        }
    }

    /**
     * Called after an item completes. An automatic run picks the next undetected item and
     * continues; a manual check stops, asks the helper for fresh data and re-enables the finished
     * list.
     */
    public final void refreshList() {
        if (totalAdapter != null) {
            totalAdapter.notifyDataSetChanged();
        }
        if (detectType.equals("自动检测")) {
            checkIndex4();
            setDetecting(true);
            autoDetect();
        } else {
            setDetecting(false);
            updateProgress();
            if (batchDetectHelper != null) {
                batchDetectHelper.requestData();
            }
            if (finishAdapter != null) {
                finishAdapter.setAllCanClick(true);
            }
        }
    }

    /**
     * 定位到第一个未检测的项，全部检测过时指向最后一项之后
     */
    public final void checkIndex4() {
        // Example with 4 items: the map holds key0, key1, key3, so 3≠4 and key2 is found missing,
        // giving currentIndex 2. With all 4 present it becomes lastIndex+1 = 4. If the sizes
        // differ but key0 to key3 are all present, the loop ends without returning and
        // currentIndex stays 0.
        int size = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
        if (size != detectedItemMap.size()) {
            currentIndex = 0;
            for (int i = 0; i < ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size(); i++) {
                Integer isDetect = detectedItemMap.get("key" + i);
                if (isDetect == null) {
                    android.support.v4.media.NumberLogHelper.log("BatchDetectListTotalityActivity--checkIndex()--index=", i);
                    currentIndex = i;
                    return;
                }
            }
        } else {
            currentIndex = lastIndex + 1;
            androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("BatchDetectListTotalityActivity--checkIndex()--mIndex="), currentIndex);
        }
    }

    /**
     * The three idle checks are separate ifs, so the last match wins. With 0 items and an empty
     * map, both the first and third apply and buttonType ends as 3. With 5 items and 2 detected it
     * is 2.
     */
    public final void updateButtons() {
        if (!isDetecting) {
            if (detectedItemMap.size() == 0) {
                buttonType = 1;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mTvStartOrContinue.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.btn_start_detect);
            }
            if (detectedItemMap.size() > 0 && detectedItemMap.size() < ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size()) {
                buttonType = 2;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mTvStartOrContinue.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.btn_continue_detect);
            }
            if (detectedItemMap.size() >= ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size()) {
                buttonType = 3;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setVisibility(View.GONE);
            }
            DetectBotUtil.log(true, "BatchDetectListTotalityActivity", "mButtonType=" + buttonType);
        } else {
            // While detecting, the bottom bar and its spacer are hidden; the ring views stay
            // visible.
            buttonType = 4;
            mLlBottom.setVisibility(View.GONE);
            mLLBottomRefenceSubstanc.setVisibility(View.GONE);
            DetectBotUtil.log(true, "BatchDetectListTotalityActivity", "底部按钮不可见");
        }
    }

    /**
     * Keeps the flag and the bottom buttons in step; updateProgress still has to be called to
     * redraw the ring.
     */
    public final void setDetecting(boolean isDetecting) {
        this.isDetecting = isDetecting;
        updateButtons();
    }

    /**
     * 显示圆圈百分比
     */
    public final void updateProgress() {
        // The sweep comes from the helper using the detected count and lastIndex, and is 0 with no
        // helper. The label reads detected/total, for example 3/8.
        int detectItemDetected = detectedItemMap.size();
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(logTag).append("--showCircleProgressNumber()----mIndex = "), currentIndex);
        float obtainSweepAngle2 = 0;
        if (batchDetectHelper == null) {
            obtainSweepAngle2 = 0;
        } else {
            obtainSweepAngle2 = batchDetectHelper.obtainSweepAngle2(detectItemDetected, lastIndex);
        }
        int bgColor = 0;
        int textColor = 0;
        int percentageColor = 0;

        // Types 1 and 2 draw on the start ring and hide the pause ring; types 3 and 4 do the
        // reverse.
        if (buttonType == 1) {//开始检测
            bgColor = getResources().getColor(R.color.mblue_0F6BCC);
            textColor = getResources().getColor(R.color.mblue_0F6BCC);
            percentageColor = getResources().getColor(R.color.detect_machine_default_circle_bg);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            int detectedSize = detectItemDetected;
            int remainItemSize = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
            String text = getString(R.string.btn_start_detect);
            startAnnulusView.setColorsAndSweep(bgColor, textColor, percentageColor, obtainSweepAngle2);
            startAnnulusView.invalidate();
            mTvHint2_1.setTextColor(bgColor);
            mTvHint2_1.setText(R.string.btn_start_detect);
            mTvHint2_2.setTextColor(textColor);
            mTvHint2_2.setText(detectedSize + "/" + remainItemSize);
        } else if (buttonType == 2) {//继续检测
            bgColor = getResources().getColor(R.color.mblue_0F6BCC_94);
            textColor = getResources().getColor(R.color.mblue_1EA2FC);
            percentageColor = getResources().getColor(R.color.mblue_0F6BCC);
            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);

            int detectedSize = detectItemDetected;
            int remainItemSize = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
            String cicleText = getString(R.string.btn_continue_detect);
            startAnnulusView.setColorsAndSweep(bgColor, textColor, percentageColor, obtainSweepAngle2);
            startAnnulusView.invalidate();
            mTvHint2_1.setTextColor(textColor);
            mTvHint2_1.setText(R.string.btn_continue_detect);
            mTvHint2_2.setTextColor(bgColor);
            mTvHint2_2.setText(detectedSize + "/" + remainItemSize);
        } else if (buttonType == 3) {//完成检测
            bgColor = getResources().getColor(R.color.mblue_1EA2FC);
            textColor = getResources().getColor(R.color.mblue_1CD8C5);
            percentageColor = getResources().getColor(R.color.mblue_0F6BCC);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);

            int detectedSize = detectItemDetected;
            int remainItemSize = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
            String cicleText = getString(R.string.finish_detect);

            pauseAnnulusView.setColorsAndSweep(bgColor, textColor, percentageColor, obtainSweepAngle2);
            pauseAnnulusView.invalidate();
            mTvHInt1_1.setTextColor(textColor);
            mTvHInt1_1.setText(detectedSize + "/" + remainItemSize);
            mTvHInt1_2.setTextColor(bgColor);
            mTvHInt1_2.setText(R.string.finish_detect);
            // The bold font is loaded from assets only on API 26 and above; type 4 resets the
            // typeface to normal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(typeface);
            }
        } else {//检测中
            bgColor = getResources().getColor(R.color.mblue_1EA2FC);
            textColor = getResources().getColor(R.color.mblue_1CD8C5);
            percentageColor = getResources().getColor(R.color.mblue_0F6BCC);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);

            int detectedSize = detectItemDetected;
            int remainItemSize = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalList().size();
            String cicleText = getString(R.string.btn_puase_detect);

            pauseAnnulusView.setColorsAndSweep(bgColor, textColor, percentageColor, obtainSweepAngle2);
            pauseAnnulusView.invalidate();
            mTvHInt1_1.setTextColor(textColor);
            mTvHInt1_1.setText(detectedSize + "/" + remainItemSize);
            mTvHInt1_2.setTextColor(bgColor);
            mTvHInt1_2.setText(R.string.btn_puase_detect);
            mTvHInt1_1.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * isDetecting is passed to the helper before setDetecting(false) clears it, so the helper
     * learns whether a run was actually active.
     */
    public final void pauseDetect() {
        if (batchDetectHelper != null) {
            // Clears the global commit flag before pausing.
            if (Constants.isCommitSuccess) {
                Constants.isCommitSuccess = false;
            }
            batchDetectHelper.pauseDetect(isDetecting);
        }
        setDetecting(false);
        updateProgress();
        if (totalAdapter != null) {
            totalAdapter.notifyDataSetChanged();
        }
        if (finishAdapter != null) {
            finishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行--onSaveInstanceState");
        Constants.sRecoverActivity = true;
        if (batchDetectHelper != null) {
            savedInstanceState.putSerializable("Serializable_key", batchDetectHelper.obtainBean());
        }
        if (batchDetectHelper != null) {
            batchDetectHelper.dismissDialog8();
            batchDetectHelper.dismissDialog10();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs only when initData saw a changed screen width; the saved bean supplies the index
        // and detect type.
        super.onRestoreInstanceState(savedInstanceState);
        if (!isScreenSizeChanged) {
            return;
        }
        Logger.d(logTag + "--执行--onRestoreInstanceState");
        DetectResultBean detectBean = null;
        boolean dataContainKey = false;
        int index = 0;
        Serializable obj = savedInstanceState.getSerializable("Serializable_key");
        if (obj != null) {
            detectBean = (DetectResultBean) obj;
        }

        if (Constants.sRecoverActivity) {
            Constants.sRecoverActivity = false;
            if (detectBean != null) {
                index = detectBean.getIndex();
                if (!TextUtils.isEmpty(detectBean.getDetectType())) {
                    detectType = detectBean.getDetectType();
                }
            }
            List<DetectResultBean> detectList = ((MainModel) ModelProvider.getModel()).obtainDetectList();
            // When the index is in range, the live list entry replaces the saved bean, and
            // dataContainKey allows writing its status back.
            if (detectList != null && detectList.size() > 0 && index > -1 && index < detectList.size()) {
                dataContainKey = true;
                detectBean = detectList.get(index);
            }
            String operationId = detectBean.getOperationId();
            // Touch checks on the home or secondary screen hand the bean and index back to the
            // helper and resume through recoverActivity.
            if (operationId.equals("touchFunctionHomeScreenSwitch") ||
                    operationId.equals("touchFunctionSecondaryScreenSwitch")) {
                if (batchDetectHelper != null) {
                    batchDetectHelper.setBean(detectBean);
                    batchDetectHelper.setIndex(detectBean.getIndex());
                    batchDetectHelper.recoverActivity();
                }
            } else {
                // sHandleNext holds a status as its first comma part, for example "status,x". That
                // status is written to the item, the lists refresh, and the value is then cleared
                // so it applies only once.
                if (!TextUtils.isEmpty(Constants.sHandleNext)) {
                    String[] split = Constants.sHandleNext.split(",");
                    if (split != null && split.length > 1) {
                        String statu = split[0];
                        if (dataContainKey) {
                            detectList.get(index).setDetectStatu(statu);
                            totalAdapter.notifyDataSetChanged();
                            Logger.d(logTag + "--执行重启Activity了吗");
                            refreshList();

                        }
                    }
                    Constants.sHandleNext = null;
                }
            }
            // Gives the helper this bean only if it has none, so an existing bean is not replaced.
            if (batchDetectHelper != null && batchDetectHelper.getMBean() == null) {
                batchDetectHelper.setBean(detectBean);
                batchDetectHelper.setIndex(detectBean.getIndex());
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses before saving, so the stored lists match the paused state.
        pauseDetect();
        SpUtil.put(BatchDetectListTotalityActivity.this, "batch_detect_list", GsonUtil.toJson(mainModel.getList()));
        SpUtil.put(BatchDetectListTotalityActivity.this, "key_batch_total_not_detect_list", GsonUtil.toJson(mainModel.getBatchDetectTotalList()));
        SpUtil.put(BatchDetectListTotalityActivity.this, "key_batch_total_finish_detect_list", GsonUtil.toJson(mainModel.getBatchExceptionResultList()));
        // Serialises the map as "key,value;..." and drops the trailing ";". For example {key0=0,
        // key2=2} becomes "key0,0;key2,2", with order following HashMap iteration; an empty map
        // stores "". This is the format initData parses.
        if (detectedItemMap != null) {
            String detectItem = "";
            Set<Map.Entry<String, Integer>> entrySet = detectedItemMap.entrySet();
            for (Map.Entry<String, Integer> entry : entrySet) {
                detectItem += entry.getKey() + "," + entry.getValue() + ";";
            }
            if (!TextUtils.isEmpty(detectItem)) {
                detectItem = detectItem.substring(0, detectItem.length() - 1);
                SpUtil.put(BatchDetectListTotalityActivity.this, "batch_detect_list_totality_key_detect_item", detectItem);
            } else {
                SpUtil.put(BatchDetectListTotalityActivity.this, "batch_detect_list_totality_key_detect_item", "");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-fits the bottom bar and its spacer whenever the screen returns.
        adjustBottomHeight(mLlBottom);
        adjustBottomHeight(mLLBottomRefenceSubstanc);
        // Clears any single-item DetectHelper held by DetectBotUtil and unsets it, then forwards
        // the resume to the batch helper.
        DetectHelper detectHelper = DetectBotUtil.obtainDetectHelper();
        if (detectHelper != null) {
            detectHelper.clearData();
        }
        DetectBotUtil.setDetectHelper(null);
        if (batchDetectHelper != null) {
            batchDetectHelper.onResume();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results of activities started during a check go to the helper that started them.
        if (batchDetectHelper != null) {
            batchDetectHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded to the helper, which requested them for its checks.
        if (batchDetectHelper != null) {
            batchDetectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is refused with a toast while a check runs; otherwise event 214 is posted before
        // the default back handling.
        if (isDetecting) {
            Toast.makeText(this, "检测中，请稍后。", Toast.LENGTH_SHORT).show();
        } else {
            EventCallback event = new EventCallback(214);
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key releases the helper, posts 214 and finishes, then still passes the
        // key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (batchDetectHelper != null) {
                batchDetectHelper.clearData();
                batchDetectHelper = null;
            }
            EventCallback eventCallback = new EventCallback(214);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the helpers, the handler and its queued messages, the bus registration and the
        // dialog callback.
        detectedItemMap.clear();
        if (batchDetectHelper != null) {
            batchDetectHelper.clearData();
            batchDetectHelper = null;
        }
        if (popWindowHelper != null) {
            popWindowHelper.clearData();
            popWindowHelper = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // Clamps a finished run, for example currentIndex 8 with lastIndex 7, so the stored index
        // is 7.
        if (currentIndex > lastIndex) {
            currentIndex = lastIndex;
        }
        StorageTool.putIndex(BatchDetectListTotalityActivity.this, currentIndex);
        EventBusUtil.unregister(this);
        if (retestDialog != null && retestDialog.isShowing()) {
            retestDialog.dismiss();
        }
        if (retestDialog != null) {
            retestDialog.callback = null;
            retestDialog = null;
        }
    }

    /**
     * Maps each option to a ResponseOptionDBean with isNormal, id and name, in order. A null or
     * empty list still sets an empty list, so the bean's data is never null after this.
     */
    public final void convertOptions(DetectResultBean detectResultBean, List<OptionList> optionList) {
        List<ResponseOptionDBean> resultList = new ArrayList<>();
        if (optionList != null && optionList.size() > 0) {
            for (int j = 0; j < optionList.size(); j++) {
                OptionList optionList1 = optionList.get(j);
                ResponseOptionDBean responseOptionDBean = new ResponseOptionDBean();
                int isNormal = optionList1.getIsNormal();
                responseOptionDBean.setIsNormal(isNormal);
                int optionId = optionList1.getOptionId();
                responseOptionDBean.setOptionId(optionId);
                String optionName = optionList1.getOptionName();
                responseOptionDBean.setOptionName(optionName);
                resultList.add(responseOptionDBean);
            }
        }
        detectResultBean.setData(resultList);
    }

    @Override
    public final void showFinenessHit(ResultBean<FinenessHitResponse> data) {
        int code = data.getCode();
        // Only code 200 is handled: the response goes to ChooseFinenessResultDialog with source 3.
        // Other codes produce no UI here.
        if (code == 200) {
            FinenessHitResponse finenessHitResponse = data.getData();
            ChooseFinenessResultDialog.FinenessLauncher.handleResult(finenessHitResponse,
                    BatchDetectListTotalityActivity.this,
                    3);

        }
    }

    /**
     * Built by the report button and walked in order by uploadIndex inside uploadCallback.
     */
    public final ArrayList<DetectResultBean> pendingUploadList = new ArrayList<>();

    /**
     * Position in pendingUploadList of the item being uploaded; -1 before the chain starts.
     */
    public int uploadIndex = 0;

}
