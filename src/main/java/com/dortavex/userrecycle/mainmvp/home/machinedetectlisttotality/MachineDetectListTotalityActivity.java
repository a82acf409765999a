/*
 * Runs the whole-device check list. It rebuilds the pending list, the finished list and the record
 * of completed indices, lets the user run items one at a time or as an automatic chain, and on the
 * report button re-sends pending uploads before asking the presenter for the grading result.
 * DetectHelper performs each check and reports back through EventBus events handled in
 * onEventCallback, which updates detectItemMap and calls refreshDetectState to pick the next item.
 * The fields detecting, currentIndex, lastIndex, detectItemMap and buttonType form shared state:
 * setDetecting recomputes buttonType through updateButtonState, and updateCircleProgress repaints
 * the rings and hint texts from it, so it is called after each state change. The report path fills
 * uploadList and walks it with uploadNextResult, whose uploadCallback advances uploadIndex and
 * ends in requestFinenessHit. onStop saves the lists and the completed-index map through SpUtil so
 * initData can resume from them.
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
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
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
import com.dortavex.userrecycle.views.adapter.DetectListFinishRecyclerViewAdapter;
import com.dortavex.userrecycle.views.adapter.DetectListTotalRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen for the full check list, backed by FinenessHitPresenter for the grading request and by
 * DetectHelper for running each item; it receives results as an EventBus subscriber.
 */
public class MachineDetectListTotalityActivity extends XActivity<FinenessHitPresenter> implements FinenessHitView {
    /**
     * Upper list of items still to check, fed from MainModel.getDetectTotalList through
     * totalAdapter.
     */
    @BindView(R.id.per_rv_result)
    NoScrollRecyclerView mRvResult;
    /**
     * Lower list of finished items, fed from MainModel.getmExceptionResultList through
     * finishAdapter; the abnormal header collapses and expands it.
     */
    @BindView(R.id.per_finish_rv_result)
    NoScrollRecyclerView mFinishRvResult;
    /**
     * True while one item is running. It blocks a second start from clicks, events and
     * manualDetect. Change it through setDetecting wherever the bottom buttons must follow,
     * because writing the field directly does not recompute buttonType.
     */
    public boolean detecting = false;
    /**
     * Next index in the total list for the automatic chain. checkIndex5 sets it to the first index
     * missing from detectItemMap, or to lastIndex + 1 once every item is done, which makes
     * autoDetectNext stop.
     */
    public int currentIndex = 0;
    /**
     * Last valid index of the total list, set once in initData; an empty list also gives 0.
     */
    public int lastIndex = 0;
    /**
     * Runs the checks. The back paths, onDestroy and handler message 3 clear it and set it to
     * null, so callers test it for null first.
     */
    public DetectHelper detectHelper = null;
    public DetectListTotalRecyclerViewAdapter totalAdapter;
    public DetectListFinishRecyclerViewAdapter finishAdapter;
    public AnnulusView topAnnulusView;
    public AnnulusView bottomAnnulusView;
    public TextView reportButtonTv;
    @BindView(R.id.ll_top_tv)
    TextView mTvHInt1_1;
    @BindView(R.id.ll_top_tv2)
    TextView mTvHInt1_2;
    @BindView(R.id.ll_bottom_tv)
    TextView mTvHint2_1;
    @BindView(R.id.ll_bottom_tv2)
    TextView mTvHint2_2;
    public ClearCheckDialog retestDialog = null;
    @BindView(R.id.fl_bottom)
    View mLlBottom;
    @BindView(R.id.ll_bottom_refence_substance)
    View mLLBottomRefenceSubstanc;
    @BindView(R.id.ll_reset_and_next)
    View mLlResetAndNext;
    @BindView(R.id.line_interval)
    View mLineInterval;
    /**
     * Only updateButtonState assigns this value; updateCircleProgress, onClick and event 138
     * branch on it to choose which ring and which text to show.
     */
    public int buttonType = 2;//1是开始检测；2是继续检测  3是完成检测；4是检测中
    /**
     * refreshDetectState compares against the automatic value to decide whether to chain to the
     * next item after one finishes.
     */
    public String detectMode = "手动检测";//手动检测 \ 自动检测
    public MainModel mainModel;
    /**
     * Completed items as "key" + index mapped to that index, so its size is the number of finished
     * checks. It is saved in onStop as "key0,0;key2,2" and parsed back in initData.
     */
    public final HashMap detectItemMap = new HashMap();
    @BindView(R.id.btn_clear_and_next)
    TextView mTvRetest;
    /**
     * Static so the upload callback and the handler cases can reach the current screen; initData
     * replaces it and onDestroy empties its queue and sets it to null.
     */
    public static MachineDetectListTotalityHandler uiHandler;
    //--------底部按钮-------
    @BindView(R.id.anim_root)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_title_root)
    LinearLayout mLlTitleRoot;
    @BindView(R.id.rl_start_detect_or_continue)
    View mRlStartDetectOrContinue;
    @BindView(R.id.tv_start_detect_or_continue)
    TextView mTvStartOrContinue;
    @BindView(R.id.rl_pause_detect_or_finish_detect)
    View mRlPauseDetectOrFinishDetect;
    //--------底部按钮-------
    //------异常项列表-------
    @BindView(R.id.ll_abnormal)
    LinearLayout mLlAbnormal;
    //------异常项列表------
    public boolean finishListExpanded = true;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    public ToastHintDialog toastDialog;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_detect_item_name)
    TextView mDetectItemNameTv;
    @BindView(R.id.tv_normal_item_num)
    TextView normalItemNumTv;
    @BindView(R.id.tv_exception_item_num)
    TextView exceptionItemNumTv;
    /**
     * Set in initData when a stored screen width exists and differs from the current one;
     * onRestoreInstanceState restores a running check only when it is set.
     */
    public boolean screenSizeChanged = false;
    /**
     * Time of the last report-button tap, used to drop taps that come within 2000 ms.
     */
    public long lastClickTime;
    @BindView(R.id.iv_more_set)
    ImageView mIvMoreSet;

    /**
     * Popup menu anchored to the "more" icon; onDestroy releases it.
     */
    public EpPopWindowHelper popWindowHelper;

    @Override
    public final boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_machine_detect_list_totality;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ((MainModel) ModelProvider.getModel()).setLockScreen(false);
        // Marks this page as open and clears the markers of the result and report pages.
        UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", Constants.MACHINE_DETECT_LIST_TOTALITY_ACTIVITY_PAGE_OPEN);
        UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
        UserRecycleApplication.putStringPref("quality_report_activity_page", "");

        // Spinner dialog that neither the back key nor an outside tap can close.
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.content = "";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        mainModel = ((MainModel) ModelProvider.getModel());
        // Set to "3" here and again on each start click. onEventCallback compares it with "5", so
        // with "3" events 2 and 3 take their non-"5" branches.
        Constants.DETECT_TYPE = "3";
        String key;
        String value;
        //DetectTotalListBack 检测报告的 lists
        key = "key_machine_detect_total_list";
        // The saved report bean, when present, replaces the one in MainModel and is the source for
        // the lists built below.
        value = (String) SpUtil.get(this, key, "");
        if (!TextUtils.isEmpty(value)) {
            DetectTotalListBean detectTotalListBean = GsonUtil.fromJson(value, new TypeToken<DetectTotalListBean>() {
            }.getType());
            if (detectTotalListBean != null) {
                //获取详细信息
                mainModel.setDetectTotalListBean(detectTotalListBean);
            }
        }
        //未检测列表
        key = "key_machine_total_not_detect_list";
        // A saved pending list is taken as is; only when nothing was saved is the list rebuilt
        // from the bean's not-detected items.
        value = (String) SpUtil.get(this, key, "");
        if (!TextUtils.isEmpty(value)) {
            List<DetectResultBean> detectResultBeanList = GsonUtil.fromJson(value, new TypeToken<List<DetectResultBean>>() {
            }.getType());
            if (detectResultBeanList != null) {
                mainModel.setDetectTotalList(detectResultBeanList);
            }
        } else {
            DetectTotalListBean detectTotalListBean = mainModel.getDetectTotalListBean();
            //未检测列表数量
            if (detectTotalListBean != null) {
                if (detectTotalListBean.getNotDetectItemList().size() > 0) {
                    // Each not-detected item becomes a DetectResultBean marked as not detected,
                    // carrying its title, type, key as operation id, children, options,
                    // coordinates and the bean's bangs flag.
                    List<DetectResultBean> detectResultBeans = new ArrayList<>();
                    for (int i = 0; i < detectTotalListBean.getNotDetectItemList().size(); i++) {
                        NotDetectItemList responseOptionItemIdBean = detectTotalListBean.getNotDetectItemList().get(i);
                        responseOptionItemIdBean.getKey();
                        DetectResultBean detectResultBean = new DetectResultBean();
                        detectResultBean.setTitle(responseOptionItemIdBean.getItemName());
                        detectResultBean.setType(responseOptionItemIdBean.getType());
                        detectResultBean.setOperationId(responseOptionItemIdBean.getKey());
                        detectResultBean.setChild(responseOptionItemIdBean.getChild());
                        detectResultBean.setDetectStatu("未检测");
                        List<DetectResultChildBean> child = responseOptionItemIdBean.getChild();
                        if (child != null) {
                            detectResultBean.setChild(child);
                        }
                        //填充detectResultBean.getData(),将responseOptionItemIdBean子选项填充进去
                        fillOptionData(detectResultBean, responseOptionItemIdBean.getOptionList());
                        ResponseOptionCMBean coordinatesMap = responseOptionItemIdBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            detectResultBean.setCoordinatesMap(coordinatesMap);
                        }
                        detectResultBean.setIsBangs(detectTotalListBean.getIsBangs());
                        detectResultBeans.add(detectResultBean);
                    }
                    //保存进Model
                    ((MainModel) ModelProvider.getModel()).setDetectTotalList(detectResultBeans);
                }
            }
        }
        //异常列表finish
        key = "key_machine_total_finish_detect_list";
        // Same pattern for the finished list: a saved JSON list wins, otherwise it is built from
        // the bean's detected items.
        value = (String) SpUtil.get(this, key, "");
        if (!TextUtils.isEmpty(value)) {
            List<DetectResultBean> detectResultBeanList = GsonUtil.fromJson(value, new TypeToken<List<DetectResultBean>>() {
            }.getType());
            if (detectResultBeanList != null) {
                mainModel.setmExceptionResultList(detectResultBeanList);
            }
        } else {
            DetectTotalListBean detectTotalListBean = mainModel.getDetectTotalListBean();
            //异常列表数量
            if (detectTotalListBean != null) {
                if (detectTotalListBean.getDetectedItemList().size() > 0) {
                    List<DetectResultBean> detectedItemLists = new ArrayList<>();
                    for (int i = 0; i < detectTotalListBean.getDetectedItemList().size(); i++) {
                        DetectedItemList responseOptionItemIdBean = detectTotalListBean.getDetectedItemList().get(i);
                        DetectResultBean detectResultBean = new DetectResultBean();
                        detectResultBean.setTitle(responseOptionItemIdBean.getItemName());
                        detectResultBean.setOperationId(responseOptionItemIdBean.getKey());
                        detectResultBean.setOptionList(responseOptionItemIdBean.getOptionList());
                        // An isNormal of 1 marks the item normal and any other value marks it
                        // abnormal; for example 0 gives the abnormal status.
                        int isNormal = responseOptionItemIdBean.getIsNormal();
                        ResponseOptionCMBean coordinatesMap = responseOptionItemIdBean.getCoordinatesMap();
                        if (coordinatesMap != null) {
                            detectResultBean.setCoordinatesMap(coordinatesMap);
                        }
                        //填充detectResultBean.getData(),将responseOptionItemIdBean子选项填充进去
                        fillOptionData(detectResultBean, responseOptionItemIdBean.getOptionList());
                        detectResultBean.setIsBangs(detectTotalListBean.getIsBangs());
                        if (isNormal == 1) {
                            detectResultBean.setDetectStatu("正常");
                        } else {
                            detectResultBean.setDetectStatu("异常");
                        }
                        detectedItemLists.add(detectResultBean);
                    }
                    //保存进Model
                    ((MainModel) ModelProvider.getModel()).setmExceptionResultList(detectedItemLists);
                }
            }
        }
        //保存用户的点击， 检测方式操作
        detectItemMap.clear();
        // Parses the saved completed-index map. For example "key0,0;key3,3" puts key0→0 and
        // key3→3. Parts with fewer than two fields or an empty field are skipped, and the inner
        // loop only repeats the same put. A non-numeric second field makes Integer.parseInt throw.
        value = (String) SpUtil.get(this, "machine_detect_list_totality_key_detect_item", "");
        if (!TextUtils.isEmpty(value)) {
            String[] strArray = value.split(";");
            for (int i = 0; i < strArray.length; i++) {
                String[] strData = strArray[i].split(",");
                if (strData != null && strData.length > 1) {
                    for (int j = 0; j < strData.length; j++) {
                        if (!TextUtils.isEmpty(strData[0]) && !TextUtils.isEmpty(strData[1])) {
                            detectItemMap.put(strData[0], Integer.parseInt(strData[1]));
                        }
                    }
                }
            }

        }

        // Both lists get a linear layout manager before their adapters are attached.
        totalAdapter = new DetectListTotalRecyclerViewAdapter(this);
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mRvResult), false, 1);
        mRvResult.setAdapter(totalAdapter);

        finishAdapter = new DetectListFinishRecyclerViewAdapter(this);
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(this, mFinishRvResult), false, 1);
        mFinishRvResult.setAdapter(finishAdapter);


        // A non-empty finished list starts expanded with the matching arrow icon; an empty one
        // hides the whole abnormal section.
        if (mainModel.getmExceptionResultList().size() > 0) {
            mIvShow.setBackgroundResource(R.drawable.xinfengdie);
        } else if (mainModel.getmExceptionResultList().size() == 0) {
            mLlAbnormal.setVisibility(View.GONE);
        }

        // Registration must come before any event can arrive, because the check flow reports back
        // only through onEventCallback.
        EventBusUtil.register(this);
        topAnnulusView = (AnnulusView) findViewById(R.id.av_top);
        bottomAnnulusView = (AnnulusView) findViewById(R.id.av_button);
        reportButtonTv = (TextView) findViewById(R.id.btn_finish);
        detectHelper = new DetectHelper(this);
        // Created before updateButtonState and before any check can start, so sendDelayedMessage
        // has a handler to post to.
        uiHandler = new MachineDetectListTotalityHandler(this);
        List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).getDetectTotalList();
        int resultListSize = ((MainModel) ModelProvider.getModel()).getmExceptionResultList().size();
        int size = list.size();
        // For example, 5 items give lastIndex 4; an empty list gives 0, so the count == 0 block
        // below hides the start controls.
        lastIndex = size > 0 ? size - 1 : 0;
        // Runs before updateCircleProgress, because that method reads the buttonType this call
        // sets.
        updateButtonState();

        int count = ((MainModel) ModelProvider.getModel()).getDetectTotalList().size();
        // Both rings use the total item count as the denominator of their progress.
        topAnnulusView.setDenominator(count);
        bottomAnnulusView.setDenominator(count);
        updateCircleProgress();


        // With no items there is nothing to check, so only the report button stays, widened to
        // twice its width plus 10. For example, 200 becomes 410. The title adjustment is posted so
        // that it runs after layout.
        if (count == 0) {
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            mTvStartOrContinue.setVisibility(View.GONE);

            mLlResetAndNext.setVisibility(View.VISIBLE);
            mTvRetest.setVisibility(View.GONE);
            mLineInterval.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) reportButtonTv.getLayoutParams();
            layoutParams.width = layoutParams.width * 2 + 10;
            reportButtonTv.setLayoutParams(layoutParams);


            mRlTitle.post(new MachineTitleHeightRunnable(this));
        }
        DetectTotalListBean detectTotalListBean = ((MainModel) ModelProvider.getModel()).getDetectTotalListBean();
        // Counts of abnormal and normal items come straight from the report bean and fill the two
        // summary labels.
        int abnormalTotal = detectTotalListBean.getAbnormalTotal();//异常项的数量
        int normalTotal = detectTotalListBean.getNormalTotal();//正常项的数量
        normalItemNumTv.setText(normalTotal + "项");
        exceptionItemNumTv.setText(abnormalTotal + "项");

        int intExtra = getIntent().getIntExtra("DetectActivity_key", -1);

        // The current width is compared with the last stored one. A stored 0 means no earlier
        // value, so the first run never sets screenSizeChanged. The new width is then stored for
        // the next comparison.
        Utils.getInstance(this).compute(this);
        if (Constants.sScreenWidth2 != 0 && Constants.sScreenWidth2 != UserRecycleApplication.spareIntB) {
            screenSizeChanged = true;
        }
        Constants.sScreenWidth2 = UserRecycleApplication.spareIntB;

        // Full-screen dialog shown while the upload chain runs; each end of the chain dismisses
        // it.
        loadingDialog4 = new FullScreenDialog(this);
        // Steps the upload chain on. On success the item's entries leave both upload-status maps,
        // so the next report tap no longer sees it as pending, and the next index is uploaded.
        uploadCallback = new app.upload2.UploadCallBack() {
            @Override
            public void onAgainUploadSuccess(String operationId) {
                MachineDetectListTotalityActivity.this.removeSaveDetectItemsUploadResult(operationId);
                uploadIndex++;
                uploadNextResult();
            }

            /**
             * 上传失败
             */
            @Override
            public void onAgainUploadFail() {
                //关闭原来的loading弹框
                if (loadingDialog4 != null) {
                    if (loadingDialog4.isShowing()) {
                        loadingDialog4.dismiss();
                    }
                }
                // The failure hint is built once and reused, and it stays until handler message 6
                // closes it.
                if (toastDialog == null) {
                    toastDialog = new ToastHintDialog(MachineDetectListTotalityActivity.this);
                    toastDialog.textColor = getResources().getColor(R.color.bangs_to);
                    toastDialog.autoDismiss = false;
                    toastDialog.message = getString(R.string.account_upload_failed_skip_this_detection_result_and_continue_with_the_next_item);
                }
                if (!toastDialog.isShowing()) {
                    toastDialog.show();
                }
                if (MachineDetectListTotalityActivity.uiHandler != null) {
                    // Message 6 dismisses the failure hint after 3000 ms. The chain then moves on
                    // to the next item below.
                    MachineDetectListTotalityActivity.uiHandler.sendEmptyMessageDelayed(6, 3000);
                }
                // A failed item is skipped and the chain continues. If the index is already past
                // the end, the grading result is requested directly.
                if (uploadIndex < uploadList.size()) {
                    uploadIndex++;
                    uploadNextResult();
                } else {
                    getPresenter().requestFinenessHit(1);
                }
            }
        };
        // Resets the first-start flags of the audio, touch, call, charge and record checks each
        // time this screen opens.
        Constants.sFirstStartHeadphonePlayAudioManual = true;
        Constants.sFirstStartSpeakerPlayAudioManual = true;
        Constants.sFirstStartTouch = true;
        Constants.sFirstStartCall = true;
        Constants.sFirstStartCharge = true;
        Constants.sFirstStartRecord = true;

        if (finishAdapter != null) {
            // Title of the abnormal section: the label text followed by the finished adapter's
            // item count.
            mDetectItemNameTv.setText(getString(R.string.account_abnormaldetectitems) + finishAdapter.getItemCount() + getString(R.string.account_abnormaldetectitems_count_item));
        }


        popWindowHelper = new EpPopWindowHelper(this, mIvMoreSet);
    }

    @Override
    public final Object createPresenter() {
        return new FinenessHitPresenter();
    }

    /**
     * 用于手动检测 和 自动检测 时 ，更新 sweepAngel角度值 ， 更改=》 中心的数字显示
     */
    public final void updateCircleProgress() {
        Logger.d(logTag + "--showCircleProgressNumber()----mIndex = " + currentIndex);
        float sweepAngel = 0;
        if (detectHelper != null) {
            sweepAngel = detectHelper.obtainSweepAngle2(detectItemMap.size(), lastIndex);
        } else {
            sweepAngel = 0;
        }

        if (buttonType == 1) {
            int brightColor = getResources().getColor(R.color.color_323232);
            int darkColor = getResources().getColor(R.color.color_323232);
            int midColor = getResources().getColor(R.color.color_4EDA64);

            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            String bottomText = getString(R.string.start_detecting);
            bottomAnnulusView.setColorsAndSweep(brightColor, darkColor, midColor, sweepAngel);
            bottomAnnulusView.invalidate();

            //修改底部按钮文字信息
            mTvHint2_1.setTextColor(brightColor);
            mTvHint2_1.setText(bottomText);
            mTvHint2_2.setTextColor(darkColor);
            mTvHint2_2.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getDetectTotalList().size());
        }
        //继续检测，底部按钮的样式
        else if (buttonType == 2) {
            int brightColor = getResources().getColor(R.color.color_detect_continue);
            int darkColor = getResources().getColor(R.color.color_FF6B00);
            int midColor = getResources().getColor(R.color.color_323232);

            mRlStartDetectOrContinue.setVisibility(View.VISIBLE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.GONE);
            String bottomText = getString(R.string.continue_detecting);
            bottomAnnulusView.setColorsAndSweep(brightColor, darkColor, midColor, sweepAngel);
            bottomAnnulusView.invalidate();

            //修改底部按钮文字信息
            mTvHint2_1.setTextColor(darkColor);
            mTvHint2_1.setText(bottomText);
            mTvHint2_2.setTextColor(brightColor);
            mTvHint2_2.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getDetectTotalList().size());
        }
        //完成检测，底部按钮的样式(已经检测完成)
        else if (buttonType == 3) {
            int brightColor = getResources().getColor(R.color.color_FF6B00);
            int darkColor = getResources().getColor(R.color.color_000000);
            int midColor = getResources().getColor(R.color.color_323232);

            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);
            String bottomText = getString(R.string.finish_detecting_);
            topAnnulusView.setColorsAndSweep(brightColor, darkColor, midColor, sweepAngel);
            topAnnulusView.invalidate();
            //修改底部按钮文字信息
            mTvHInt1_1.setTextColor(darkColor);
            mTvHInt1_1.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getDetectTotalList().size());
            mTvHInt1_2.setTextColor(brightColor);
            mTvHInt1_2.setText(bottomText);
            // The bold font is loaded only on API 26 and above. Type 4 resets the face to normal
            // so the bold one does not stay after a switch from type 3.
            if (Build.VERSION.SDK_INT >= 26) {
                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/HarmonyOS_Sans_Bold.ttf");
                mTvHInt1_1.setTypeface(face);
            }
        }//暂停检测，按钮样式  检测暂停时顶部按钮的变化===暂停检测
        else {
            int brightColor = getResources().getColor(R.color.color_FF6B00);
            int darkColor = getResources().getColor(R.color.color_000000);
            int midColor = getResources().getColor(R.color.color_323232);
            mRlStartDetectOrContinue.setVisibility(View.GONE);
            mRlPauseDetectOrFinishDetect.setVisibility(View.VISIBLE);

            String bottomText = getString(R.string.stop_detecting);
            topAnnulusView.setColorsAndSweep(brightColor, darkColor, midColor, sweepAngel);
            topAnnulusView.invalidate();
            //修改底部按钮文字信息
            mTvHInt1_1.setTextColor(darkColor);
            mTvHInt1_1.setText(detectItemMap.size() + "/" + ((MainModel) ModelProvider.getModel()).getDetectTotalList().size());
            mTvHInt1_2.setTextColor(brightColor);
            mTvHInt1_2.setText(bottomText);
            mTvHInt1_1.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        if (event.getId() == 2) {
            // Marks a check as running and repaints, except when DETECT_TYPE is "5".
            if (!Constants.DETECT_TYPE.equals("5")) {
                setDetecting(true);
                updateCircleProgress();
            }

        }
        else if (event.getId() == 3) {
            // Refreshes the finished list when DETECT_TYPE is "5", otherwise the pending list.
            if (Constants.DETECT_TYPE.equals("5")) {
                if (finishAdapter != null) {
                    finishAdapter.notifyDataSetChanged();
                }
            } else {
                if (totalAdapter != null) {
                    totalAdapter.notifyDataSetChanged();

                }
            }
        }
        else if (event.getId() == 4) {
            // An item finished. For example, index 3 puts "key3"→3. A repeated index overwrites
            // the same key, so the completed count does not grow twice. refreshDetectState then
            // chains or stops.
            int index = (int) event.getMessage()[0];
            String operationIdKey = "";
            operationIdKey += "key";
            operationIdKey += index;

            Integer itemValue = index;
            detectItemMap.put(operationIdKey, itemValue);
            refreshDetectState();
        }
        else if (event.getId() == 17) {
            // Writes the field directly, so the bottom buttons are not recomputed in this branch;
            // clicks on the pending list are enabled again.
            if (finishAdapter != null) {
                finishAdapter.notifyDataSetChanged();
            }
            detecting = false;
            if (totalAdapter != null) {
                totalAdapter.setAllCanClick(true);
            }
        }
        //手动检测
        else if (event.getId() == 5) {
            // Manual start of one item by index, with the same guards as a tap.
            int index = (int) event.getMessage()[0];
            manualDetect(index);
        }
        else if (event.getId() == 16) {
            // Clicks on the pending list are disabled before the running check is tested, so they
            // stay disabled when this call returns early.
            int index = (int) event.getMessage()[0];
            if (totalAdapter != null) {
                totalAdapter.setAllCanClick(false);
            }
            if (detecting) {
                return;
            }
            detecting = true;
            detectMode = "手动检测";
            if (detectHelper != null) {
                detectHelper.detection(index, detectMode);
            }
        }
        else if (event.getId() == 13) {

        } else if (event.getId() == 15) {
            // Handed to the handler as message 3, which opens the QR code screen with the bean and
            // closes this one.
            DetectBean detectBean = (DetectBean) event.getMessage()[0];
            sendDelayedMessage(3, detectBean, 0);
        } else if (event.getId() == 19) {
            // Clears the flag directly and queues message 2, so manualDetect runs on a later pass
            // of the main loop and not inside this callback.
            detecting = false;
            int index = (int) event.getMessage()[0];
            sendDelayedMessage(2, index, 0);
        } else if (event.getId() == 20) {
            // Passes an operation id and an int value from the event on to the helper.
            String operationId = (String) event.getMessage()[0];
            int value = (int) event.getMessage()[1];
            if (detectHelper != null) {
                detectHelper.onMessageResponseClient(operationId, value);
            }
        } else if (event.getId() == 21) {
            // The bean may be null; it is passed to Main2Activity as is.
            DetectBean detectBean = event.getMessage()[0] != null ? (DetectBean) event.getMessage()[0] : null;
            Intent intent = new Intent(this, Main2Activity.class);
            intent.putExtra("MAIN2_ACTIVITY_KEY", detectBean);
            startActivity(intent);
        }
        //事件：开始检测
        else if (event.getId() == 138) {
            //自动检测
            if (detecting) {
                Logger.d(logTag + "--正在检测，不可点击“开始检测” 或者 “继续检测”的圆弧");
                return;
            }
            //开始检测
            if (buttonType == 1) {
                startAutoDetect();
            }
            //继续检测
            else if (buttonType == 2) {
                // Continue sets detecting before startAutoDetect and, as the click path does, runs
                // checkIndex5 to resume from the first undetected item.
                setDetecting(true);
                checkIndex5();
                startAutoDetect();
            }
        }


        else if (event.getId() == 145) {
            // Pause from an event: clears the commit flag, pauses the helper through pauseDetect2,
            // then repaints both lists and the rings.
            if (detectHelper != null) {
                if (Constants.isCommitSuccess) {
                    Constants.isCommitSuccess = false;
                }
                detectHelper.pauseDetect2();
            }
            setDetecting(false);
            updateCircleProgress();
            if (totalAdapter != null) {
                totalAdapter.notifyDataSetChanged();
            }
            if (finishAdapter != null) {
                finishAdapter.notifyDataSetChanged();
            }
        } else if (event.getId() == 214) {
            // The back paths post this same event before they finish, so other registered screens
            // receive it too.
            finish();
        }
    }


    /**
     * Runs the item at currentIndex while it is in range and a check is active; past the end it
     * ends the chain. Only checkIndex5 advances the index. For example, with 3 items and key0 and
     * key1 done, the index is 2; after key2 is added the index becomes 3, which is greater than
     * lastIndex 2, so the chain stops.
     */
    public final void autoDetectNext() {
        Logger.d(logTag + "--aotuDetect=mItemNum-" + lastIndex);
        if (currentIndex <= lastIndex && detecting) {
            Logger.d(logTag + "--aotuDetect=mIndex-" + currentIndex);
            updateCircleProgress();
            int index = currentIndex;
            if (detectHelper != null) {
                detectHelper.detection(index, detectMode);
            }

        } else if (currentIndex > lastIndex) {
            setDetecting(false);
            updateCircleProgress();
        }
    }

    /**
     * Sets the field directly, so the bottom buttons change only where a caller has already called
     * setDetecting(true), as the continue paths do.
     */
    public final void startAutoDetect() {
        detectMode = "自动检测";
        detecting = true;
        autoDetectNext();
    }

    /**
     * Indices past lastIndex and taps while a check runs are ignored; for example, with lastIndex
     * 4 the index 5 does nothing. Finished-list clicks stay off until refreshDetectState ends the
     * manual check.
     */
    public final void manualDetect(int index) {
        if (index < lastIndex + 1) {
            // 已经在检测, 不能点击检测
            if (detecting) {
                return;
            }
            // 开始检测
            DetectBotUtil.log(logTag, "手动点击了检测");
            if (finishAdapter != null) {
                finishAdapter.setAllCanClick(false);
            }
            setDetecting(true);
            updateCircleProgress();
            detectMode = "手动检测";
            if (detectHelper != null) {
                detectHelper.detection(index, detectMode);
            }
        }
    }

    /**
     * Called after each item finishes. In automatic mode, checkIndex5 must run before
     * autoDetectNext so the next index is already chosen. In manual mode the check stops, the
     * helper reloads its data and finished-list clicks come back.
     */
    public final void refreshDetectState() {
        if (totalAdapter != null) {
            totalAdapter.notifyDataSetChanged();
        }
        /**
         * 手动检测切换到自动检测--根据自动检测模式，当手动检测完成时，需要进行下一个自动检测
         */
        if (detectMode.equals("自动检测")) {
            checkIndex5();
            setDetecting(true);
            autoDetectNext();
        } else {
            // 手动检测完成
            setDetecting(false);
            updateCircleProgress();
            if (detectHelper != null) {
                detectHelper.requestData();
            }
            if (finishAdapter != null) {
                finishAdapter.setAllCanClick(true);
            }
        }
    }

    /**
     * ==========================检查已经检测的=======================
     */
    public final void checkIndex5() {
        if (((MainModel) ModelProvider.getModel()).getDetectTotalList().size() != detectItemMap.size()) {
            currentIndex = 0;
            for (int i = 0; i < ((MainModel) ModelProvider.getModel()).getDetectTotalList().size(); i++) {
                String key = "";
                key += "key";
                key += i;
                Integer integer = (Integer) detectItemMap.get(key);
                if (integer == null) {
                    Logger.d("MachineDetectListTotalityActivity--checkIndex()--index=" + i);
                    currentIndex = i;
                    break;
                }
            }
        }
        // 当完成所有检测，currentIndex应指向末尾
        else if (((MainModel) ModelProvider.getModel()).getDetectTotalList().size() == detectItemMap.size()) {
            currentIndex = lastIndex + 1;
            Logger.d("MachineDetectListTotalityActivity--checkIndex()--mIndex=" + currentIndex);
        }
    }

    /**
     * Copies each option's isNormal, id and name into the bean's data list. A null or empty input
     * still sets an empty list, never null.
     */
    public final void fillOptionData(DetectResultBean detectResultBean, List<OptionList> optionLists) {
        ArrayList<ResponseOptionDBean> dataList = new ArrayList<>();
        if (optionLists != null && optionLists.size() > 0) {
            for (int i = 0; i < optionLists.size(); i++) {
                OptionList optionList = optionLists.get(i);
                ResponseOptionDBean optionBean = new ResponseOptionDBean();
                optionBean.setIsNormal(optionList.getIsNormal());
                optionBean.setOptionId(optionList.getOptionId());
                optionBean.setOptionName(optionList.getOptionName());
                dataList.add(optionBean);
            }
        }
        detectResultBean.setData(dataList);
    }

    /**
     * The three size tests are separate ifs, so the last true one wins. For example, with 10
     * items: 0 done gives 1, 4 done give 2, 10 done give 3. An empty list gives 3, because 0 >= 0
     * overrides the 1 set just before. While a check runs, the type is 4 and the bottom panels are
     * hidden.
     */
    public final void updateButtonState() {
        if (!detecting) {
            if (detectItemMap.size() == 0) {
                buttonType = 1;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mTvStartOrContinue.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.start_detecting);
            }
            if (detectItemMap.size() > 0 && detectItemMap.size() < ((MainModel) ModelProvider.getModel()).getDetectTotalList().size()) {
                buttonType = 2;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.GONE);
                mTvStartOrContinue.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setText(R.string.continue_detecting);
            }
            if (detectItemMap.size() >= ((MainModel) ModelProvider.getModel()).getDetectTotalList().size()) {
                buttonType = 3;
                mLlBottom.setVisibility(View.VISIBLE);
                mLLBottomRefenceSubstanc.setVisibility(View.VISIBLE);
                mLlResetAndNext.setVisibility(View.VISIBLE);
                mTvStartOrContinue.setVisibility(View.GONE);
            }

            DetectBotUtil.log(true, "MachineDetectListTotalityActivity", "mButtonType=" + buttonType);
        } else {
            buttonType = 4;
            mLlBottom.setVisibility(View.GONE);
            mLLBottomRefenceSubstanc.setVisibility(View.GONE);

            DetectBotUtil.log(true, "MachineDetectListTotalityActivity", "底部按钮不可见");
        }
    }

    /**
     * Keeps the flag and the button type in step; the rings are not repainted here, so callers
     * follow with updateCircleProgress.
     */
    public final void setDetecting(boolean detecting) {
        this.detecting = detecting;
        updateButtonState();
    }

    @OnClick({R.id.btn_clear_and_next,
                    R.id.btn_finish,
                    R.id.btn_back,
                    R.id.av_button,
                    R.id.av_top,
                    R.id.tv_start_detect_or_continue,
                    R.id.tv_pause_detect,
                    R.id.ll_abnormal
   })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_retest:// 清除检测记录
                // The clear-records dialog is created once; its MachineResetConfirm callback holds
                // this screen and is dropped in onDestroy.
                if (retestDialog == null) {
                    retestDialog = new ClearCheckDialog(this);
                    retestDialog.callback = new MachineResetConfirm(this);
                }
                if (!retestDialog.isShowing()) {
                    retestDialog.show();
                }
                break;
            case R.id.btn_finish://上传结果
                // For example, a second tap 1500 ms after the first is dropped.
                if ((System.currentTimeMillis() - lastClickTime) < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Logger.d(logTag + "--点击了生成质检报告按钮");
                //判断当前是否有未检测的数据，没有未检测的放入需要上传的集合
                uploadList.clear();
                boolean hasUntested = false;
                String toastStr = "";
                String optId = "";
                boolean isNeedUploadWaiting = false;
                if (finishAdapter != null) {
                    List<DetectResultBean> resultList = finishAdapter.results;
                    if (resultList != null && resultList.size() > 0) {
                        for (int i = 0; i < resultList.size(); i++) {
                            optId = resultList.get(i).getOperationId();
                            if (resultList.get(i).getDetectStatu().equals(getString(R.string.not_detected))) {
                                toastStr = resultList.get(i).getTitle();
                                hasUntested = true;
                                break;
                            } else {
                                //判断上传状态
                                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(optId) != null) {
                                    int result = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(optId);
                                    if (result == -1) {
                                        toastStr = resultList.get(i).getTitle();
                                        isNeedUploadWaiting = true;
                                        break;
                                    } else if (result == 0) {
                                        uploadList.add(resultList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }

                if (totalAdapter != null) {
                    List<DetectResultBean> list = totalAdapter.detectList;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            optId = list.get(i).getOperationId();
                            if (list.get(i).getDetectStatu().equals(getString(R.string.not_detected))) {
                                toastStr = list.get(i).getTitle();
                                hasUntested = true;
                                break;
                            } else {
                                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(optId) != null) {
                                    int result = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get(optId);
                                    if (result == -1) {
                                        toastStr = list.get(i).getTitle();
                                        isNeedUploadWaiting = true;
                                        break;
                                    } else if (result == 0) {
                                        uploadList.add(list.get(i));
                                    }
                                }
                            }
                        }
                    }
                }

                // A not-detected item takes precedence over an upload in progress, and either one
                // blocks the report. The delayed message 4 reaches a handler case that does
                // nothing.
                if (hasUntested) {
                    Toast.makeText(this, "还有 " + toastStr + ",未检测", Toast.LENGTH_SHORT).show();
                    Logger.d(logTag + "还有 " + toastStr + ",未检测===" + optId);
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else if (isNeedUploadWaiting) {
                    Toast.makeText(this, toastStr + " 正在上传", Toast.LENGTH_SHORT).show();
                    Logger.d(logTag + toastStr + "==正在上传==" + optId);
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                } else {// 如果没有需要重传的任务，就去请求新的查询，结果
                    // With nothing to re-send and an empty retry map, the grading result is
                    // requested at once. Otherwise the chain starts at index 0; an empty
                    // uploadList sends uploadNextResult straight to the retry map.
                    if (uploadList.size() == 0 && ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size() == 0) {
                        getPresenter().requestFinenessHit(1);
                        break;
                    }
                    loadingDialog4.show();
                    uploadIndex = 0;
                    uploadNextResult();
                }
                break;
            case R.id.btn_back:
                // The helper is released before the screen closes, and event 214 tells other
                // subscribers to finish.
                if (detectHelper != null) {
                    detectHelper.clearData();
                    detectHelper = null;
                }
                EventCallback eventCallback = new EventCallback(214);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
                finish();
                break;
            case R.id.av_button://底部圆弧
            case R.id.tv_start_or_continue:
                // Start and continue are ignored while a check runs. Start begins at index 0;
                // continue calls setDetecting(true) and then checkIndex5 to resume from the first
                // unfinished item.
                if (detecting) {
                    Logger.d(logTag + "--正在检测，不可点击“开始检测” 或者 “继续检测”的圆弧");
                    return;
                }
                //开始检测
                Constants.DETECT_TYPE = "3";
                if (buttonType == 1) {
                    currentIndex = 0;
                    startAutoDetect();
                }
                //继续检测
                else if (buttonType == 2) {
                    setDetecting(true);
                    checkIndex5();
                    startAutoDetect();
                }
                break;
            case R.id.av_top:
                //暂停检测    完成检测
                if (buttonType == 3) {
                } else if (buttonType == 4) {
                    pauseDetect();
                    updateCircleProgress();
                }
                break;

            case R.id.ll_abnormal:
                // Toggles the finished list and switches the arrow icon to match.
                if (finishListExpanded) {
                    finishListExpanded = false;
                    mFinishRvResult.setVisibility(View.GONE);
                    mIvShow.setBackgroundResource(R.drawable.xinfeng);
                } else {
                    finishListExpanded = true;
                    mFinishRvResult.setVisibility(View.VISIBLE);
                    mIvShow.setBackgroundResource(R.drawable.xinfengdie);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any running check is paused first, so the saved lists hold settled statuses when the
        // screen leaves.
        pauseDetect();
        SpUtil.put(this, "detect_list", GsonUtil.toJson(mainModel.getList()));
        //底部所有列表
        SpUtil.put(this, "key_machine_total_not_detect_list", GsonUtil.toJson(mainModel.getDetectTotalList()));
        //列表【异常项】数据数据
        SpUtil.put(this, "key_machine_total_finish_detect_list", GsonUtil.toJson(mainModel.getmExceptionResultList()));
        // Builds "key,value;" pairs and drops the final semicolon. For example, {key0→0, key2→2}
        // is saved as "key0,0;key2,2", and an empty map as "". initData reads the pairs back in
        // any order.
        if (detectItemMap != null) {
            String keyDetectItem = "machine_detect_list_totality_key_detect_item";
            String mapStr = "";
            for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) detectItemMap).entrySet()) {
                mapStr += entry.getKey() + "," + entry.getValue() + ";";
            }
            if (!TextUtils.isEmpty(mapStr)) {
                SpUtil.put(this, keyDetectItem, mapStr.substring(0, mapStr.length() - 1));
            } else {
                SpUtil.put(this, keyDetectItem, "");
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key releases the helper, notifies other screens with event 214 and finishes,
        // whether or not a check is running; super's result is still returned.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键的处理
                if (detectHelper != null) {
                    detectHelper.clearData();
                    detectHelper = null;
                }
                EventCallback event2 = new EventCallback(214);
                org.greenrobot.eventbus.EventBus.getDefault().post(event2);
                finish();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        // The back action is refused with a toast while a check runs; otherwise event 214 goes out
        // before the default handling closes the screen.
        if (detecting) {
            Toast.makeText(this, "检测中，请稍后。", Toast.LENGTH_SHORT).show();
        } else {
            EventCallback eventCallback = new EventCallback(214);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
            super.onBackPressed();
        }
    }

    /**
     * The helper receives the current detecting flag before it is cleared, so it can tell whether
     * a check was running. Then the buttons, rings and both lists are refreshed.
     */
    public final void pauseDetect() {
        if (detectHelper != null) {
            if (Constants.isCommitSuccess) {
                Constants.isCommitSuccess = false;
            }
        }
        if (detectHelper != null) {
            detectHelper.pauseDetect(detecting);
        }
        setDetecting(false);
        updateCircleProgress();
        if (totalAdapter != null) {
            totalAdapter.notifyDataSetChanged();
        }
        if (finishAdapter != null) {
            finishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the permission result, since it is the part that requests permissions
        // during checks.
        if (detectHelper != null) {
            detectHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the helper, which starts the sub-screens some checks need.
        if (detectHelper != null) {
            detectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The map was already saved in onStop, so clearing it here affects only this instance.
        detectItemMap.clear();
        if (detectHelper != null) {
            detectHelper.clearData();
            detectHelper = null;
        }
        if (popWindowHelper != null) {
            popWindowHelper.clearData();
            popWindowHelper = null;
        }
        // Pending messages are removed before the static reference is cleared, so none reaches a
        // destroyed screen.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        // currentIndex is clamped into range before it is stored; for example, lastIndex 4 and
        // currentIndex 5 store 4.
        if (currentIndex > lastIndex) {
            currentIndex = lastIndex;
        }
        StorageTool.putIndex(this, currentIndex);
        EventBusUtil.unregister(this);
        if (retestDialog != null && retestDialog.isShowing()) {
            retestDialog.dismiss();
        }
        // The dialog's callback references this screen, so it is dropped along with the dialog.
        if (retestDialog != null) {
            retestDialog.callback = null;
            retestDialog = null;
        }
    }

    /**
     * Holds the screen only through a weak reference, so queued messages do not keep it alive.
     * onDestroy empties the queue, and case 6 also checks the reference.
     */
    static public final class MachineDetectListTotalityHandler extends Handler {
        public final WeakReference<MachineDetectListTotalityActivity> activityRef;

        public MachineDetectListTotalityHandler(MachineDetectListTotalityActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Restarts the automatic chain from the first item.
                case 1:
                    activityRef.get().currentIndex = 0;
                    activityRef.get().startAutoDetect();
                    break;
                // obj is the boxed index that sendDelayedMessage put in.
                case 2:
                    int index = (int) msg.obj;
                    activityRef.get().manualDetect(index);
                    break;
                case 3:
                    DetectBean bean = (DetectBean) msg.obj;
                    if (bean != null) {
                        bean.getData();
                    }

                    // The helper is released before the QR code screen opens with the bean under
                    // QRCODE_ACTIVITY_KEY_2 and an empty QRCODE_ACTIVITY_KEY; this screen then
                    // finishes.
                    if (activityRef.get().detectHelper != null) {
                        activityRef.get().detectHelper.clearData();
                        activityRef.get().detectHelper = null;
                    }

                    Intent intent = new Intent(activityRef.get(), QRCodeActivity.class);
                    intent.putExtra("QRCODE_ACTIVITY_KEY_2", bean);
                    intent.putExtra("QRCODE_ACTIVITY_KEY", "");
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                    break;
                // Delayed message posted by the report button; this case takes no action.
                case 4:
                    break;
                // Closes the upload-failure hint 3000 ms after onAgainUploadFail shows it.
                case 6:
                    if (activityRef.get() != null) {
                        if (activityRef.get().toastDialog != null) {
                            if (activityRef.get().toastDialog.isShowing()) {
                                activityRef.get().toastDialog.dismiss();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing once onDestroy has cleared the handler. A delay of 0 still queues the message,
     * so it runs after the current work and not inline.
     */
    public final void sendDelayedMessage(int what, Object o, long delay) {
        if (uiHandler != null) {
            Message m = Message.obtain();
            m.what = what;
            m.obj = o;
            uiHandler.sendMessageDelayed(m, delay);
        }
    }

    @Override
    public final void showFinenessHit(ResultBean<FinenessHitResponse> finenessHitResponseResultBean) {
        // Only code 200 goes on to the fineness result launcher with this screen and mode 1; any
        // other code is ignored here.
        if (finenessHitResponseResultBean.getCode() == 200) {
            ChooseFinenessResultDialog.FinenessLauncher.
                            handleResult(finenessHitResponseResultBean.getData(), this, 1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both bottom panels have their height adjusted on each resume.
        adjustBottomHeight(mLlBottom);
        adjustBottomHeight(mLLBottomRefenceSubstanc);

        // Any helper left registered in DetectBotUtil by another screen is released and the slot
        // set to null before this screen's own helper resumes.
        DetectHelper mHelper = DetectBotUtil.obtainDetectHelper();
        if (mHelper != null) {
            mHelper.clearData();
        }
        DetectBotUtil.setDetectHelper(null);
        if (detectHelper != null) {
            detectHelper.onResume();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs only after a screen-width change and once per save: sRecoverActivity, set in
        // onSaveInstanceState, is cleared here. The saved bean supplies the index and mode; the
        // list entry at that index then replaces it when the index is in range.
        if (screenSizeChanged) {
            Logger.d(logTag + "--执行--onRestoreInstanceState");
            Serializable serializable = savedInstanceState.getSerializable("Serializable_key");
            DetectResultBean bean = serializable != null ? (DetectResultBean) serializable : null;
            if (Constants.sRecoverActivity) {
                Constants.sRecoverActivity = false;
                int index = 0;
                if (bean != null) {
                    index = bean.getIndex();
                    if (!TextUtils.isEmpty(bean.getDetectType())) {
                        detectMode = bean.getDetectType();
                    }
                }
                List<DetectResultBean> list = ((MainModel) ModelProvider.getModel()).obtainDetectList();
                boolean found = false;
                if (list != null && list.size() > 0 && index > -1 && index < list.size()) {
                    bean = list.get(index);
                    found = true;
                }
                // Without a saved bean or a list entry there is nothing to restore.
                if (bean == null) {
                    return;
                }
                String operationId = bean.getOperationId();
                // For items other than the two touch-screen switches, a pending status in
                // sHandleNext is applied. For example, "A,B" sets status "A", and the chain then
                // continues. The value is cleared once read, even when it has only one part.
                if (!operationId.equals("touchFunctionHomeScreenSwitch")
                        && !operationId.equals("touchFunctionSecondaryScreenSwitch")) {
                    if (!TextUtils.isEmpty(Constants.sHandleNext)) {
                        String[] split = Constants.sHandleNext.split(",");
                        if (split != null && split.length > 1) {
                            String status = split[0];
                            if (found) {
                                list.get(index).setDetectStatu(status);
                                totalAdapter.notifyDataSetChanged();
                                Logger.d(logTag + "--执行重启Activity了吗");
                                refreshDetectState();
                            }
                        }
                        Constants.sHandleNext = null;
                    }
                } else {
                    // The two touch switches resume inside the helper through recoverActivity
                    // instead of through a stored status.
                    if (detectHelper != null) {
                        detectHelper.setBean(bean);
                        detectHelper.setIndex(bean.getIndex());
                        detectHelper.recoverActivity();
                    }
                }
                // Ensures the helper holds the restored bean and its index when it has none of its
                // own.
                if (detectHelper != null && detectHelper.getMBean() == null) {
                    detectHelper.setBean(bean);
                    detectHelper.setIndex(bean.getIndex());
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d(logTag + "--执行--onSaveInstanceState");
        // Sets the flag that allows the next onRestoreInstanceState to restore, and saves the
        // helper's current bean under the key that method reads.
        Constants.sRecoverActivity = true;
        outState.putSerializable("Serializable_key", detectHelper.obtainBean());
        if (detectHelper != null) {
            detectHelper.dismissDialog8();
            detectHelper.dismissDialog10();
        }
    }

    /**
     * 上传截图
     */
    public final ArrayList<DetectResultBean> uploadList = new ArrayList<>();
    /**
     * Position in uploadList for the re-send chain; the callback increments it after each item,
     * whether the item succeeded or failed.
     */
    public int uploadIndex = 0;
    /**
     * Built in initData; it drives the chain for every item type that accepts a callback.
     */
    public app.upload2.UploadCallBack uploadCallback;
    public FullScreenDialog loadingDialog4;

    /**
     * Two phases. While uploadIndex is in range, the item at that index is sent by the upload
     * method chosen from its operation id, and the callback re-enters this method. Once the list
     * is used up, the first entry of the retry map is resent. When the retry map is empty, the
     * loading dialog closes and the grading result is requested.
     */
    public final void uploadNextResult() {
        //上传列表为空或遍历完，补传重试或请求质检报告
        if (uploadList == null || uploadList.size() <= 0 || uploadIndex >= uploadList.size()) {
            //补传重试
            int savaData3Size = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size();
            if (savaData3Size > 0) {
                Iterator<Map.Entry<String, UploadResultBean>> iterator = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().entrySet().iterator();
                String key = "";
                UploadResultBean uploadResultBean = null;
                if (iterator.hasNext()) {
                    Map.Entry<String, UploadResultBean> next = iterator.next();
                    key = next.getKey();
                    uploadResultBean = next.getValue();
                }
                if (!TextUtils.isEmpty(key)) {
                    // Retry keys have three comma-separated parts. For example, "frontA,op,2"
                    // gives randomKey "frontA", start 2 and id "op". A start of 1 re-sends an
                    // image with the callback. Any other start re-sends a video, choosing between
                    // the two video methods by front or rear and that camera's portrait flag.
                    String[] split = key.split(",");
                    if (split != null && split.length == 3) {
                        String randomKey = "";
                        String tempIndex = split[2];
                        int start = 0;
                        String savePath = "";
                        if (!TextUtils.isEmpty(tempIndex)) {
                            Logger.d("重传前后摄录像");
                            randomKey = split[0];
                            start = Integer.parseInt(tempIndex);
                            savePath = uploadResultBean.getFilePath();
                            if (start == 1) {
                                RequestUploadDetectResultHelper.uploadFileImage(savePath, randomKey, uploadResultBean.getCameraFunctionType(), uploadCallback, key);
                                return;
                            } else {
                                //前置摄像头
                                if (randomKey.toLowerCase().contains("front")) {
                                    if (Constants.sFrontCameraPortrait) {
                                        RequestUploadDetectResultHelper.uploadVideoOtherFile(split[1], uploadResultBean.getParentKey(), randomKey, savePath);
                                    } else {
                                        RequestUploadDetectResultHelper.uploadVideoOtherFile2(split[1], uploadResultBean.getParentKey(), randomKey, savePath);
                                    }
                                } else {
                                    if (Constants.sRearCameraPortrait) {
                                        RequestUploadDetectResultHelper.uploadVideoOtherFile(split[1], uploadResultBean.getParentKey(), randomKey, savePath);
                                    } else {
                                        RequestUploadDetectResultHelper.uploadVideoOtherFile2(split[1], uploadResultBean.getParentKey(), randomKey, savePath);
                                    }
                                }
                                // The video upload keeps its own retry entry and calls no
                                // callback, so the chain goes on to the report here.
                                if (loadingDialog4 != null && loadingDialog4.isShowing()) {
                                    loadingDialog4.dismiss();
                                }
                                getPresenter().requestFinenessHit(1);
                                return;
                            }
                        }
                    }
                }
            } else {
                DetectBotUtil.log(true, logTag, "重新上传完成，list大小为：" + (uploadList != null ? uploadList.size() : 0) + ",mIndexBean=" + uploadIndex + ",ModelManager.getModel(MainModel.class).getSavaDetectItemsUploadResult3()大小=" + ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().size());
                if (loadingDialog4 != null && loadingDialog4.isShowing()) {
                    loadingDialog4.dismiss();
                }
                getPresenter().requestFinenessHit(1);
            }

        } else {
            DetectResultBean beanIndex = uploadList.get(uploadIndex);
            String key = beanIndex.getOperationId();
            String filePath = "";
            Logger.d(logTag + "--正在上传key=" + key);
            if (TextUtils.isEmpty(key)) {
                return;
            }
            //按键功能检测
            if (key.equals("keyFunctions")) {
                // Each branch below sends one item type by operation id; most pass uploadCallback,
                // so the chain continues when the item succeeds or fails.
                RequestUploadDetectResultHelper.uploadKey(beanIndex, uploadCallback, this);
            }
            else if (key.equals("cardHolderSwitch")) {
                RequestUploadDetectResultHelper.uploadcardHolder(beanIndex, uploadCallback, key, 1);
            }
            else if (key.equals("sensorDetection")) {
                RequestUploadDetectResultHelper.uploadSensor(beanIndex, uploadCallback, this);
            }
            else if (key.equals("screenAppearanceRecognitionSwitch")) {
                RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("physicalKeyResilienceSwitch")) {
                RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("screenAppearanceRecognitionSpecialSwitch")) {
                RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("secondaryScreenAppearanceRecognitionSwitch")) {
                RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("otherFunctionSwitch")) {
                RequestUploadDetectResultHelper.uploadScreenAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("liquidCrystalRecognitionSwitch")) {
                RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("liquidCrystalRecognitionSpecialSwitch")) {
                RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("secondaryLiquidCrystalRecognitionSwitch")) {
                RequestUploadDetectResultHelper.uploadLiquidCrystalRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("appearanceRecognitionSwitch")) {
                RequestUploadDetectResultHelper.uploadAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("appearanceRecognitionSpecialSwitch")) {
                RequestUploadDetectResultHelper.uploadAppearanceRecognition(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("otherAppearancesSwitch")) {
                RequestUploadDetectResultHelper.uploadOtherAppearances(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("otherAppearancesSpecialSwitch")) {
                RequestUploadDetectResultHelper.uploadOtherAppearances(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("maintenanceAppleSwitch")) {
                RequestUploadDetectResultHelper.uploadMaintenanceApple(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("systemSituationSwitch")) {
                RequestUploadDetectResultHelper.uploadMaintenanceApple(beanIndex, uploadCallback, key, 2);
            }
            // 摄像头检测
            else if (key.equals("cameraDetection")) {
                RequestUploadDetectResultHelper.uploadCameraDetection(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("frontCameraDetection")) {
                RequestUploadDetectResultHelper.uploadCameraDetection(beanIndex, uploadCallback, key, 2);
            } else if (key.equals("rearCameraDetection")) {
                RequestUploadDetectResultHelper.uploadCameraDetection(beanIndex, uploadCallback, key, 2);
            }
            // gps检测
            else if (key.equals("gpsSwitch")) {
                RequestUploadDetectResultHelper.uploadGpsDetection(beanIndex, key, uploadCallback);
            }
            else if (key.equals("mobileNetworkSwitch")) {
                RequestUploadDetectResultHelper.uploadMoveNetDetection(beanIndex, key, uploadCallback);
            }
            else if (key.equals("bluetoothSwitch")) {
                RequestUploadDetectResultHelper.uploadBluetoothDetection(beanIndex, key, uploadCallback);
            }
            // 听筒检测
            else if (key.equals("earpieceSwitch")) {
                RequestUploadDetectResultHelper.uploadTelephoneReceiver(beanIndex, uploadCallback, key, this);
            }
            else if (key.equals("speakerSwitch")) {
                RequestUploadDetectResultHelper.uploadLoudspeaker(beanIndex, uploadCallback, key, this);
            }
            else if (key.equals("simCardDetection")) {
                // SIM card detection sends its child results with its own MachineUploadCallback
                // instead of uploadCallback.
                List<DetectResultChildBean> simCardDetection = beanIndex.getChild();
                MachineUploadCallback machineUploadCallback = new MachineUploadCallback(this, key);
                RequestUploadDetectResultHelper.requestUploadOperationOptionSIMResult(logTag, key, machineUploadCallback, this, 1, simCardDetection);
            }
            else if (key.equals("wifiSwitch") || key.equals("simCard1Switch") || key.equals("simCard2Switch")) {
                RequestUploadDetectResultHelper.uploadDetectWSResult(beanIndex, key, uploadCallback);
            }
            else if (key.equals("vibrationSensorSwitch")) {
                RequestUploadDetectResultHelper.uploadMultiChooseDetection(beanIndex, uploadCallback, key, 2, beanIndex.getType());
            }
            else if (key.equals("dataConnectionFunctionality")) {
                RequestUploadDetectResultHelper.uploadMultiChooseDetection(beanIndex, uploadCallback, key, 2, beanIndex.getType());
            }
            else if (key.equals("wiredCharging") && !TextUtils.isEmpty(beanIndex.getChooseId())) {
                MainModel.commonUploadFileMultiChoose(beanIndex.getScreenShotFilePath(), key, this, beanIndex.getChooseId(), false);
            } else {
                // Generic fallback: items without a screenshot send only their result, and items
                // with one upload the file.
                filePath = beanIndex.getScreenShotFilePath();
                if (TextUtils.isEmpty(filePath)) {
                    RequestUploadDetectResultHelper.uploadOtherDetect(beanIndex, key, this, uploadCallback);
                } else {
                    RequestUploadDetectResultHelper.commonUploadFile(filePath, key, this, beanIndex, uploadCallback);
                }
            }
        }
    }

    /**
     * Drops the item from both the upload-status map and the retry map, so a re-sent item is no
     * longer queued or blocking on the next report tap. A missing key or an empty map leaves both
     * unchanged.
     */
    private void removeSaveDetectItemsUploadResult(String key) {
        HashMap<String, Integer> savaData2 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2();
        HashMap<String, UploadResultBean> savaData3 = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3();
        if (savaData2 != null && savaData2.size() > 0) {
            if (savaData2.containsKey(key)) {
                savaData2.remove(key);
            }
        }
        if (savaData3 != null && savaData3.size() > 0) {
            if (savaData3.containsKey(key)) {
                savaData3.remove(key);
            }
        }
    }

}
