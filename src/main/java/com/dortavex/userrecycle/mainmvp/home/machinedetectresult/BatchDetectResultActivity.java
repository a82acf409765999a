/*
 * Shows a batch quality-inspection result list and lets the user send chosen items, or all
 * uninspected items, back for another inspection pass. initData prepares the screen, registers
 * with EventBus and starts appGetDetectResult on the io scheduler, observed on the main thread.
 * The DetectResultView callbacks close the loading dialog, build the adapter, store data and post
 * count updates through the static resultHandler. Selection state moves over EventBus (509 and 510
 * posted, 511 received) and the static counters Constants.sAbnormal and Constants.sTotality. Those
 * counters are zeroed on entry and in onDestroy.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.NetworkRetryWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import batchdetectresult.BatchDetectResultPresenter;
import batchdetectresult.DelayedRefreshTask;
import batchdetectresult.DetectResultSubscriber;
import batchdetectresult.DetectResultView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MachineDetectResultAdapter;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class BatchDetectResultActivity extends XActivity<BatchDetectResultPresenter> implements DetectResultView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.machine_detect_result_rv)
    NoScrollRecyclerView mRv;
    //全选
    @BindView(R.id.all_select_result_checkbox)
    ImageView allSelectResultCheckbox;
    //复检数
    @BindView(R.id.detect_result_num_tv)
    TextView detectResultNumTv;
    @BindView(R.id.not_detect_result_tv)
    TextView notDetectResultTv;
    //判断全选是否被选中
    public boolean allSelected = false;
    private MachineDetectResultBean detectResultBean = new MachineDetectResultBean();
    public MachineDetectResultAdapter adapter;

    public LoadingDialog2 loadingDialog10;
    /**
     * Reused across not-detect taps and cleared at the start of each, so ids from an earlier tap
     * never carry over.
     */
    public final ArrayList<Integer> selectedIdList = new ArrayList<>();//初始化质检项id数组列表

    @Override
    public int getLayoutId() {
        return 2131558506;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Finishes the QR batch screen through the shared activity manager before the flags below
        // mark this screen as the open page.
        FinishActivityManager.getManager().finishActivity(QRCodeBatchActivity.class);
        UserRecycleApplication.putBooleanPref("batch_detect_result_activity_page_is_open", true);
        UserRecycleApplication.putBooleanPref("batch_detect_list_totality_activity_page_is_open", false);
        UserRecycleApplication.putStringPref("quality_report_activity_page", "");
        // Assigned before anything below posts to it; the field is static, so a newer instance
        // replaces the handler an older one used.
        resultHandler =  new BatchDetectResultHandler(this);
        mTvTitle.setText(2131886336);
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice without unregistering.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog10 = builder.create();
        // Neither back nor an outside touch closes the dialog, so it stays up until one of the
        // result callbacks or onDestroy dismisses it.
        loadingDialog10.setCancelable(false);
        loadingDialog10.setCanceledOnTouchOutside(false);

        // Setting a listener here replaces any click listener already on this view, including a
        // debounced one from the view binding if that was attached first.
        allSelectResultCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the result list has loaded are ignored because the counts below come
                // from the adapter.
                if (adapter == null) {
                    return;
                }
                allSelected = !allSelected;
                if (allSelected) {
                    EventCallback event = new EventCallback(509);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    // Selecting all makes the abnormal counter equal the selectable total, e.g.
                    // totalDetectCount 8 sets sAbnormal to 8, while clearing sets it back to 0.
                    Constants.sAbnormal = adapter.totalDetectCount;
                    long delayMillis = 200;// 延迟200毫秒更新UI
                    // Both branches schedule the same refresh task 200 ms later on resultHandler
                    // instead of running it inline.
                    resultHandler.postDelayed(new DelayedRefreshTask(), delayMillis);
                } else {
                    EventCallback event = new EventCallback(510);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    Constants.sAbnormal = 0;
                    long delayMillis = 200;// 延迟200毫秒更新UI
                    resultHandler.postDelayed(new DelayedRefreshTask(), delayMillis);
                }
            }
        });

        //初始化置为0
        Constants.sAbnormal = 0;
        // Reset before the request so counts left over in these static fields from an earlier
        // screen do not show here.
        Constants.sTotality = 0;

        LayoutManagerTool.Builder builder10 = new LayoutManagerTool.Builder(this, mRv);
        androidx.fragment.app.ListLogHelper.setLinearList(builder10, false, 1);

        if (loadingDialog10 != null && !loadingDialog10.isShowing()) {
            loadingDialog10.show();
        }
        BatchDetectResultPresenter presenter = getPresenter();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        // Requests the result for the current quality-inspection code with 2 as the second
        // argument; DetectResultSubscriber hands the response to the presenter.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.appGetDetectResult(qualityInspectionCode, 2))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetectResultSubscriber(presenter));
    }

    @Override
    public BatchDetectResultPresenter createPresenter() {
        return new BatchDetectResultPresenter();
    }

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public void checkFaceIdState() {
    }

    /**
     * Handles two event ids: 511 re-syncs the all-select icon and count from the adapter, and 214
     * finishes this screen. The 511 branch reads the adapter, so it relies on onDetectResultLoaded
     * having run.
     */
    @Override
    public void onEventCallback(EventCallback eventCallback) {
        if (eventCallback.getId() == 511) {
            // Example: 5 selected with detectItemCount 5 gives true and the first drawable; 4 of 5
            // gives false and the second drawable.
            allSelected = adapter.getSelectedCount() == adapter.detectItemCount;

            allSelectResultCheckbox.setBackgroundResource(allSelected ? 2131231093 : 2131231092);
            int selectedCount = adapter.getSelectedCount();
            int selectableCount = adapter.totalDetectCount;
            // Passes the selected count and totalDetectCount to the runnable, which runs on a
            // later pass of the main loop rather than inline.
            resultHandler.post(new BatchDetectResultNumRunnable(BatchDetectResultActivity.this, selectedCount, selectableCount));

        } else if (eventCallback.getId() == 214) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        EventCallback event = new EventCallback(214);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_back_home, R.id.re_detect, R.id.all_select_result_checkbox, R.id.not_detect_result_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                // Opens the home screen without finishing this one.
                startActivity(new Intent(BatchDetectResultActivity.this, MainHomeActivity.class));
                break;
            case R.id.not_detect_result_tv:
                // This path sends every uninspected item id, whatever the user selected. With no
                // adapter or no uninspected ids, the presenter gets an empty id list and null
                // action ids.
                selectedIdList.clear();
                if (loadingDialog10 != null && !loadingDialog10.isShowing()) {
                    loadingDialog10.show();
                }

                ArrayList<String> actionIds = null;
                if (adapter != null) {
                    ArrayList<String> notDetectIds = adapter.getNotDetectItemIds();
                    if (notDetectIds.size() > 0) {
                        for (int i = 0; i < notDetectIds.size(); i++) {
                            // Each id string must parse as a decimal integer; anything else throws
                            // NumberFormatException.
                            selectedIdList.add(Integer.valueOf(notDetectIds.get(i)));
                        }
                        // This is the adapter's own list; only a non-empty one is replaced by a
                        // copy, so an empty list passes through by reference.
                        actionIds = adapter.actionIds;
                        if (actionIds.size() > 0) {
                            // LinkedHashSet drops duplicates but keeps first-seen order, e.g.
                            // ["4","7","4"] becomes ["4","7"].
                            LinkedHashSet<String> set = new LinkedHashSet<>();
                            set.addAll(actionIds);
                            actionIds = new ArrayList<>(set);
                            set.clear();
                        }
                    }
                }

                getPresenter().batchContinueRequest(selectedIdList, actionIds);
                break;
            case R.id.re_detect:          //复检
                // Re-inspection sends only the ids the user ticked, and the loading dialog appears
                // only when there is at least one to send.
                if (adapter != null) {
                    ArrayList<String> checkboxItemIds = adapter.getSelectedItemIds();
                    if (checkboxItemIds.size() > 0) {
                        if (loadingDialog10 != null && !loadingDialog10.isShowing()) {
                            loadingDialog10.show();
                        }
                        ArrayList<String> actionIds1 = adapter.actionIds;
                        if (actionIds1.size() > 0) {
                            LinkedHashSet<String> set = new LinkedHashSet<>();
                            set.addAll(actionIds1);
                            actionIds1 = new ArrayList<>(set);
                            set.clear();
                        }

                        ArrayList<Integer> functionList = new ArrayList<>();
                        for (int i = 0; i < checkboxItemIds.size(); i++) {
                            functionList.add(Integer.valueOf(checkboxItemIds.get(i)));
                        }

                        getPresenter().batchContinueRequest(functionList, actionIds1);
                        // This break sits inside the non-empty branch; with no adapter or no
                        // selection, control falls through to the hint below.
                        break;
                    }
                }
                // hintShown throttles the toast: a tap sets it and message 1 clears it 3000 ms
                // later, so repeated taps within 3 s show one toast.
                if (!hintShown) {
                    hintShown = true;
                    Toast.makeText(this, "请选中复检项，再进行复检！", Toast.LENGTH_SHORT).show();
                    // 发送延迟消息以在3秒后重置hintShown
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Zeroes the static counters so they do not survive into the next screen, ends the
        // EventBus registration and dismisses the dialog.
        super.onDestroy();
        //初始化置为0
        Constants.sAbnormal = 0;
        Constants.sTotality = 0;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (loadingDialog10 != null)
            loadingDialog10.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts 214 and finishes, then still returns the superclass result so default
        // key handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventCallback event1 = new EventCallback(214);
            org.greenrobot.eventbus.EventBus.getDefault().post(event1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测结果列表
     */
    @Override
    public void onDetectResultLoaded(ResultBean<MachineDetectResultBean> result) {
        // Dismissed before the code check so the dialog closes on both success and failure.
        if (loadingDialog10 != null && loadingDialog10.isShowing()) {
            loadingDialog10.dismiss();
        }

        if (result.getCode() == 200) {
            // Clears the shared batch list held by MainModel in place before a new adapter is
            // built for this result.
            List<String> actionIdList = ((MainModel) ModelProvider.getModel()).getBatchDetectResultList();
            if (actionIdList != null) {
                if (actionIdList != null && actionIdList.size() > 0) {
                    actionIdList.clear();
                }
            }

            detectResultBean = result.getData();
            // Built even when the data is null, since the bean is passed to the adapter as it is.
            adapter = new MachineDetectResultAdapter(BatchDetectResultActivity.this, detectResultBean);
            //0：无数据，1：含异常项，2：不含异常项
            int itemType = 0;
            // itemType stays 0 when the data or its list is null and becomes 2 for any non-null
            // list, even an empty one. It becomes 1 once an entry is named 异常项, and the scan stops
            // there.
            if (detectResultBean != null) {
                if (detectResultBean.getDetectFunctionResultList() != null) {
                    itemType = 2;
                    for (int i = 0; i < detectResultBean.getDetectFunctionResultList().size(); i++) {
                        DetectFunctionResultList bean = detectResultBean.getDetectFunctionResultList().get(i);
                        if (!TextUtils.isEmpty(bean.getName())) {
                            if (bean.getName().equals("异常项")) {
                                itemType = 1;
                                break;
                            }
                        }
                    }
                }
            }
            // Set after construction but before the adapter is attached to the RecyclerView.
            adapter.normalHidden = itemType;
            mRv.setAdapter(adapter);

            int abnormalCount = 0;
            abnormalCount = abnormalCount + adapter.abnormalCount;
            int totalDetectCount = adapter.totalDetectCount;
            // abnormalCount starts at 0 and adds adapter.abnormalCount, so the posted pair is
            // abnormal then total, e.g. 3 and 10.
            resultHandler.post(new BatchDetectResultNumRunnable(BatchDetectResultActivity.this, abnormalCount, totalDetectCount));
        } else {
            Toast.makeText(this, getString(2131886285), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public so the static handler can clear it through its weak reference.
     */
    public boolean hintShown = false; // 用于跟踪是否显示了提示

    /**
     * Static, so all instances share it; initData reassigns it each time the screen starts.
     */
    public static BatchDetectResultHandler resultHandler;

    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished activity
     * alive; only message 1 is acted on.
     */
    public static final class BatchDetectResultHandler extends Handler {
        public final WeakReference<BatchDetectResultActivity> activityRef;

        public BatchDetectResultHandler(BatchDetectResultActivity activity) {
            activityRef = new WeakReference<>(activity);    // 创建弱引用
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 获取活动实例以访问 hintShown
                BatchDetectResultActivity activity = activityRef.get();
                // The activity may already be collected when the 3 s message fires, and then
                // nothing happens.
                if (activity != null) {
                    activity.hintShown = false; // 可以安全地进行写操作
                }
            }
        }
    }

    /**
     * 检测汇总列表
     */
    @Override
    public void onDetectTotalListLoaded(ResultBean<DetectTotalListBean> result) {
        // Dismissed before branching so the dialog closes on every outcome.
        if (loadingDialog10 != null && loadingDialog10.isShowing()) {
            loadingDialog10.dismiss();
        }

        if (result.getCode() == 200) {
            if (result.getData() != null) {
                // Both stored sub-lists are blanked before the new total is saved, so values from
                // an earlier batch are not left beside it.
                SpUtil.put(BatchDetectResultActivity.this, "key_batch_total_not_detect_list", "");
                SpUtil.put(BatchDetectResultActivity.this, "key_batch_total_finish_detect_list", "");

                //返回未质检汇总列表和已质检汇总列表
                DetectTotalListBean bean = result.getData();
                SpUtil.put(BatchDetectResultActivity.this, "key_batch_detect_total_list", GsonUtil.toJson(bean));
                ((MainModel) ModelProvider.getModel()).setBatchDetectTotalListBean(bean);

                // Started only after the bean has been saved to SpUtil and MainModel.
                startActivity(new Intent(BatchDetectResultActivity.this, BatchDetectListTotalityActivity.class));
            } else {
                Toast.makeText(BatchDetectResultActivity.this, "data为空！", Toast.LENGTH_LONG).show();
            }
        } else {
            Logger.d("requestDetectTotalListSccess,msg==" + result.getMsg() + ",error code==" + result.getErrorCode());
            // The error code is shown only when non-empty; the message itself is only logged.
            if (!TextUtils.isEmpty(result.getErrorCode())) {
                Toast.makeText(BatchDetectResultActivity.this, result.getErrorCode(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
