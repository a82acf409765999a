/*
 * Shows a machine's detection results so the user can pick items to re-check or skip, then fetches
 * the full detection list and opens the totality screen. initData records page state in
 * preferences, registers with EventBus, shows a loading dialog and requests the results on an IO
 * thread with delivery on the main thread. onMachineDetectResult builds the photo strip and the
 * result adapter, then posts the selection summary. The two action buttons in onClick turn adapter
 * selections into a requestDetectTotalList call, and onDetectTotalList stores the reply and moves
 * on. Constants.sAbnormal and sTotality are shared static counters, reset when the screen opens
 * and when it is destroyed.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presenter.DelayedRefreshRunnable;
import presenter.DetectResultConsumer;
import presenter.MachineDetectResultPresenter;
import presenter.MachineDetectResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MachineDetectResultAdapter;
import com.dortavex.userrecycle.views.adapter.PhotoAndVideoAdapter;
import com.orhanobut.logger.Logger;

import dialog.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class MachineDetectResultActivity extends XActivity<MachineDetectResultPresenter> implements MachineDetectResultView {

    /**
     * Static and reassigned by every initData, so the most recently initialised instance owns it.
     * It refers to that activity only through a weak reference.
     */
    public static ActivityHandler activityHandler;
    /**
     * Non-cancelable loading dialog, shown before each network request and dismissed when the
     * reply arrives or in onDestroy.
     */
    public LoadingDialog2 loadingDialog11;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;

    @BindView(R.id.all_select_result_checkbox)
    ImageView allSelectResultCheckbox;

    @BindView(R.id.tv_detect_result_num)
    TextView detectResultNumTv;

    @BindView(R.id.tv_not_detect_result)
    TextView notDetectResultTv;

    /**
     * Reused as the item-id list for the skip-recheck request. It is cleared before each fill so
     * ids from earlier clicks do not carry over.
     */
    public final ArrayList<Integer> checkedIds = new ArrayList<>();
    /**
     * Null until the first successful result arrives; the click handlers check for null and do
     * nothing useful before then.
     */
    public MachineDetectResultAdapter adapter;
    /**
     * Toggled by the select-all checkbox and recomputed from the adapter when event 511 arrives.
     */
    public boolean allSelected = false;
    /**
     * True for three seconds after the "select an item first" toast, so repeated taps in that
     * window show it only once.
     */
    public boolean toastPending = false;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.cl_photo_video)
    ConstraintLayout clPhotoVideo;
    @BindView(R.id.rv_photo_and_video)
    RecyclerView mRvPhotoAndVideo;
    /**
     * Starts as an empty bean and is replaced by the payload of each successful result.
     */
    private MachineDetectResultBean machineDetectResultBean = new MachineDetectResultBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_detect_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Marks this page as open and clears the two related page keys, so only this page's key is
        // set while it is shown.
        UserRecycleApplication.putStringPref(
                "machine_detect_result_activity_page", Constants.MACHINE_DETECT_RESULT_ACTIVITY_PAGE_OPEN);
        UserRecycleApplication.putStringPref(
                "machine_detect_list_totality_activity_page", "");
        UserRecycleApplication.putStringPref(
                "quality_report_activity_page", "");



        activityHandler = new ActivityHandler(this);

        mTvTitle.setText(R.string.quality_report);

        // Must stay paired with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog11 = builder.create();
        loadingDialog11.setCancelable(false);
        loadingDialog11.setCanceledOnTouchOutside(false);

        // Select-all toggles the flag and posts event 509 to select or 510 to clear. It sets the
        // shared abnormal count to the adapter's total or to zero, and queues a refresh 200 ms
        // later. The checkbox icon changes only when event 511 comes back. Setting this listener
        // replaces any click listener already on the view, such as one from the view binding if
        // that ran first.
        allSelectResultCheckbox.setOnClickListener(v -> {
            if (adapter == null) {
                return;
            }
            allSelected = !allSelected;
            if (allSelected) {
                EventCallback eventCallback = new EventCallback(509);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
                Constants.sAbnormal = adapter.totalDetectCount;
                activityHandler.postDelayed(new DelayedRefreshRunnable(), 200);
            } else {
                EventCallback eventCallback = new EventCallback(510);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
                Constants.sAbnormal = 0;
                activityHandler.postDelayed(new DelayedRefreshRunnable(), 200);
            }
        });

        //初始化数值
        Constants.sAbnormal = 0;
        Constants.sTotality = 0;

        LayoutManagerTool.Builder layoutBuilder = new LayoutManagerTool.Builder(this, mRv);
        androidx.fragment.app.ListLogHelper.setLinearList(layoutBuilder, false, 1);

        // The dialog stays up until onMachineDetectResult dismisses it.
        if (loadingDialog11 != null && !loadingDialog11.isShowing()) {
            loadingDialog11.show();
        }
        MachineDetectResultPresenter presenter = getPresenter();
        String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
        // The request runs on an IO thread. Its result is observed on the main thread, where a
        // DetectResultConsumer built with the presenter receives it, because the resulting UI
        // updates need that thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.appGetDetectResult(qualityInspectionCode, 1))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DetectResultConsumer(presenter));
    }

    @Override
    public MachineDetectResultPresenter createPresenter() {
        return new MachineDetectResultPresenter();
    }

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public void checkFaceIdState() {

    }

    /**
     * Handles back, re-check and skip-recheck. The select-all checkbox is listed but has no case
     * in the switch, so a click routed here for it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_detect, R.id.all_select_result_checkbox, R.id.tv_not_detect_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Event 214 is posted before finishing; onEventCallback also finishes on that id.
                EventCallback eventCallback = new EventCallback(214);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
                finish();
                break;

            case R.id.tv_detect:
                android.support.v4.media.TagLogHelper.log(logTag, "--点击了复检按钮");
                if (adapter != null) {
                    //被选中的Items id集合
                    List<String> secItemIds = adapter.getSelectedItemIds();
                    // With nothing selected, control falls out of these ifs to the throttled toast
                    // below.
                    if (secItemIds.size() > 0) {

                        if (loadingDialog11 != null && !loadingDialog11.isShowing()) {
                            loadingDialog11.show();
                        }

                        // Action ids can repeat. Copying through a LinkedHashSet drops duplicates
                        // and keeps first-seen order, e.g. [a, b, a] becomes [a, b]. An empty list
                        // is passed on unchanged.
                        ArrayList<String> checkedPhotos = adapter.actionIds;

                        List<String> newCheckIds = checkedPhotos;
                        if (checkedPhotos.size() > 0) {
                            newCheckIds = new ArrayList<String>(new LinkedHashSet<String>(checkedPhotos));
                        }

                        // Item ids arrive as strings; Integer.valueOf throws NumberFormatException
                        // on any non-numeric id.
                        List<Integer> channelSecItemIds = new ArrayList<>();
                        for (int i = 0; i < secItemIds.size(); i++) {
                            channelSecItemIds.add(Integer.valueOf(secItemIds.get(i)));
                        }
                        getPresenter().requestDetectTotalList(channelSecItemIds, newCheckIds);
                        // Returning here skips the no-selection toast below.
                        return;
                    }
                }
                //上面判断没通过，就会执行下面代码
                if (!toastPending) {
                    toastPending = true;
                    Toast.makeText(this, "请选中复检项，再进行复检！", Toast.LENGTH_SHORT).show();
                    if (activityHandler != null) {
                        activityHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                }

                break;

            case R.id.tv_not_detect_result:
                android.support.v4.media.TagLogHelper.log(logTag, "--点击了不复检按钮");

                // The shared list is emptied first so this request carries only the current
                // skipped items.
                checkedIds.clear();

                if (loadingDialog11 != null && !loadingDialog11.isShowing()) {
                    loadingDialog11.show();
                }

                // Stays null when there is no adapter or no skipped item. The request is still
                // sent in that case, with an empty id list.
                ArrayList<String> newCheckIds = null;
                if (adapter != null) {
                    //不复检项，集合itemId
                    List<String> unSelectedIds = adapter.getNotDetectItemIds();
                    if (unSelectedIds.size() > 0) {
                        for (int i = 0; i < unSelectedIds.size(); i++) {

                            checkedIds.add(Integer.valueOf(unSelectedIds.get(i)));
                        }

                        // Duplicates are dropped in the same way as in the re-check branch,
                        // keeping first-seen order.
                        ArrayList<String> checkedPhotos = adapter.actionIds;

                        newCheckIds = checkedPhotos;
                        if (checkedPhotos.size() > 0) {
                            newCheckIds = new ArrayList<String>(new LinkedHashSet<String>(checkedPhotos));
                        }
                    }
                }

                // onDetectTotalList dismisses the dialog shown above.
                getPresenter().requestDetectTotalList(checkedIds, newCheckIds);
                break;
        }
    }

    /**
     * For event 511, all-selected is true only when the selected count equals the adapter's
     * detectable item count, e.g. 5 of 5 but not 4 of 5. The icon and the summary text follow from
     * that. Event 214 closes this screen, the same id that back handling posts.
     */
    @Override
    public void onEventCallback(EventCallback eventCallback) {
        int eventId = eventCallback.getId();
        if (eventId == 511) {
            boolean allSelected = adapter.getSelectedCount() == adapter.detectItemCount;
            this.allSelected = allSelected;
            int resId = allSelected ? R.mipmap.ic_select_all : R.mipmap.ic_unselect_all;
            allSelectResultCheckbox.setBackgroundResource(resId);

            int selectedCount = adapter.getSelectedCount();
            int totalCount = adapter.totalDetectCount;

            // The summary text is posted through the handler, so it is set on a later turn of the
            // main thread's queue.
            activityHandler.post(new MachineDetectResultNumRunnable(this, selectedCount, totalCount));
        } else if (eventId == 214) {
            finish();
        }
    }


    /**
     * Posts 214 and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // 在此处处理按系统返回按钮的事件
        EventCallback eventCallback = new EventCallback(214);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
        finish();
        super.onBackPressed();
    }

    /**
     * Resets the shared counters so the next use starts from zero, drops the EventBus
     * registration, and dismisses the dialog so it does not outlive the window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //初始化数值
        Constants.sAbnormal = 0;
        Constants.sTotality = 0;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // 释放资源
        if (loadingDialog11 != null) {
            loadingDialog11.dismiss();
        }
    }

    /**
     * The back key is also handled here. Returning super's result keeps normal key dispatch, which
     * can also lead to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventCallback eventCallback = new EventCallback(214);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * On code 200 this clears the model's cached result list, stores the payload, shows the photo
     * strip only when photos exist, and installs a new result adapter. Any other code shows a
     * server-error toast.
     */
    @Override
    public void onMachineDetectResult(ResultBean<MachineDetectResultBean> result) {

        if (loadingDialog11 != null && loadingDialog11.isShowing()) {
            loadingDialog11.dismiss();
        }
        if (result.getCode() == 200) {

            List<String> machineDetectResultList = ((MainModel) ModelProvider.getModel()).getMachineDetectResultList();
            if (machineDetectResultList != null && machineDetectResultList.size() > 0) {
                machineDetectResultList.clear();
            }

            machineDetectResultBean = result.getData();

            Logger.d("photoList:" + GsonUtil.toJson(machineDetectResultBean.getPhotoList()));
            // For example, 4 photos produce a horizontal strip with the count label showing 4. A
            // null or empty photo list hides the strip.
            if (machineDetectResultBean.getPhotoList() != null && machineDetectResultBean.getPhotoList().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false);
                mRvPhotoAndVideo.setLayoutManager(layoutManager);
                clPhotoVideo.setVisibility(View.VISIBLE);
                PhotoAndVideoAdapter photoAndVideoAdapter = new PhotoAndVideoAdapter(this, machineDetectResultBean.getPhotoList());
                tvPhotoCount.setVisibility(View.VISIBLE);
                tvPhotoCount.setText("共"+machineDetectResultBean.getPhotoList().size()+"张");
                mRvPhotoAndVideo.setAdapter(photoAndVideoAdapter);
                mRvPhotoAndVideo.setVisibility(View.VISIBLE);
            } else {
                clPhotoVideo.setVisibility(View.GONE);
                mRvPhotoAndVideo.setVisibility(View.GONE);
            }

            adapter = new MachineDetectResultAdapter(this, machineDetectResultBean);

            // Mode for adapter.normalHidden. It is 0 when the function result list is null. It is
            // 1 when an item named 异常项 is found. It is 2 when the whole list is scanned with no
            // match, including an empty list. For example, names [A, 异常项, B] stop at index 1 with
            // the value 1.
            int result2 = 0; // default
            if (machineDetectResultBean.getDetectFunctionResultList() != null) {
                int i = 0;
                while (true) {
                    if (i >= machineDetectResultBean.getDetectFunctionResultList().size()) {
                        result2 = 2;   // end of loop
                        break;
                    }
                    DetectFunctionResultList item = machineDetectResultBean.getDetectFunctionResultList().get(i);
                    // isEmpty first rejects null or empty names before equals is called.
                    if (!TextUtils.isEmpty(item.getName()) && item.getName().equals("异常项")) {
                        result2 = 1; // break with 1
                        break;
                    }
                    i++;
                }
            }
            // Set before setAdapter so the adapter holds the mode when the list is first bound.
            adapter.normalHidden = result2;
            mRv.setAdapter(adapter);

            int abnormalCount = adapter.abnormalCount;
            // The initial selection equals the adapter's abnormal count; e.g. 3 abnormal items out
            // of 20 shows 3 selected of 20.
            int selectedCount = 0 + abnormalCount;
            int totalCount = adapter.totalDetectCount;

            activityHandler.post(new MachineDetectResultNumRunnable(this, selectedCount, totalCount));

        } else {
            Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog. On code 200 with data present, it stores the list and hands
     * off to the next screen; otherwise it shows a toast.
     */
    @Override
    public void onDetectTotalList(ResultBean<DetectTotalListBean> detectTotalListBeanResultBean) {
        if (loadingDialog11 != null && loadingDialog11.isShowing()) {
            loadingDialog11.dismiss();
        }
        if (detectTotalListBeanResultBean.getCode() == 200) {
            if (detectTotalListBeanResultBean.getData() != null) {
                //初始化全部检测列表
                SpUtil.put(this, "key_machine_total_not_detect_list", "");
                SpUtil.put(this, "key_machine_total_finish_detect_list", "");

                DetectTotalListBean detectTotalListBean = detectTotalListBeanResultBean.getData();
                SpUtil.put(this, "key_machine_detect_total_list", GsonUtil.toJson(detectTotalListBean));
                ((MainModel) ModelProvider.getModel()).setDetectTotalListBean(detectTotalListBean);

                Intent intent = new Intent(this, MachineDetectListTotalityActivity.class);
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(this, "data为空！", Toast.LENGTH_LONG).show();
            }

        } else {
            // Only a non-empty error code is shown, so a failure without one gives no toast.
            Logger.d("requestDetectTotalListSccess,msg==" + detectTotalListBeanResultBean.getMsg() + ",error code==" + detectTotalListBeanResultBean.getErrorCode());
            if (!TextUtils.isEmpty(detectTotalListBeanResultBean.getErrorCode())) {
                Toast.makeText(this, detectTotalListBeanResultBean.getErrorCode(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Message 1 ends the toast throttle. The weak reference lets a destroyed activity be collected
     * while a delayed message is still pending. Such a message then finds null and is ignored.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<MachineDetectResultActivity> activityRef;

        public ActivityHandler(MachineDetectResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                MachineDetectResultActivity activity = activityRef.get();
                if (activity != null) {
                    activity.toastPending = false;
                }
            }
        }
    }
}
