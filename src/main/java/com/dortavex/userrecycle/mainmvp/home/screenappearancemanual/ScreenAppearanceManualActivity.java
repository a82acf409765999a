/*
 * Shows a one-page checklist for screen appearance inspection and reports the result. initData
 * reads the detect item and source type from the intent. It then restores earlier selections from
 * shared preferences under a key built from the inspection code, the title and the source type, or
 * builds a fresh list, and hands that same list object to the adapter. Tapping the bottom bar
 * saves the list under that key, derives an all-normal flag, marks the switch key as 1 in the
 * model, posts event 159 or 160, starts the upload whose callback matches the source type, and
 * finishes. Back, from the toolbar or the key, sends a close event instead.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.ScreenAppearanceManualAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 屏幕外观检测
 */
public class ScreenAppearanceManualActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * Checklist groups, each holding CameraShootBean2 items with a select flag and an isNormal
     * value. initData replaces this list, and it is the object given to the adapter, saved as JSON
     * and uploaded on confirm.
     */
    public List<CameraShootBean> shootBeans = new ArrayList<>();
    /**
     * The item passed in the intent. Its title can replace the page title and forms part of spKey.
     * initData reads it without a null check, so the extra must be present.
     */
    public DetectResultBean detectResultBean;
    /**
     * Selects the confirm route: 1, 2 and 3 each use their own callback, and 3 also uses the batch
     * request. Any other value only saves the list and finishes. It defaults to 1 when the intent
     * has no extra.
     */
    public int sourceType = 1;

    private Map<Integer, String> codeMap = new HashMap<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_screen_appearance_manual;
    }



    /**
     * Preferences key for this checklist. For example, code "Q1", title "Screen" and source 2 give
     * "Q1_Screen_2", so each inspection, item and source keeps its own saved list.
     */
    public String spKey = "";
    @Override
    public final void initData(Bundle savedInstanceState) {

        // Default title, which is replaced below when the item carries a non-empty title.
        mTvTitle.setText(R.string.screenAppearanceDetection);

        detectResultBean = (DetectResultBean) getIntent().getSerializableExtra("ScreenAppearanceManualActivity_key");
        sourceType = getIntent().getIntExtra("ScreenAppearanceManualActivity_key_2", 1);
        String title = detectResultBean.getTitle();


        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // Gives the list view a non-scrolling linear layout before the adapter is attached.
        new LayoutManagerTool
                .Builder(this, mRv)
                .canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();
        spKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResultBean.getTitle()+"_"+sourceType;
        // Non-empty saved JSON means this key was confirmed before, so restoring it brings back
        // the earlier selections instead of a fresh list.
        String msg = (String) SpUtil.get(ScreenAppearanceManualActivity.this, spKey, "");
        if (!TextUtils.isEmpty(msg)) {
            shootBeans = GsonUtil.fromJson(msg, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            //先添加所有对应选择项目
            shootBeans = Utils.createList(detectResultBean);
        }

        ScreenAppearanceManualAdapter adapter = new ScreenAppearanceManualAdapter(ScreenAppearanceManualActivity.this, shootBeans);
        mRv.setAdapter(adapter);


    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }


    /**
     * Decides whether the checklist counts as all normal. With one group, it returns true as soon
     * as any selected item has isNormal 1. With several groups, every group needs at least one
     * selected item with isNormal 1, and the first group without one returns false. For example,
     * if group A has a selected item with isNormal 1 and group B's selected items are all 0, the
     * result is false. A null or empty list gives false.
     */
    public final boolean isAllSelectedNormal() {
        if (shootBeans != null && shootBeans.size() > 0) {
            if (shootBeans.size() == 1) {
                for (int i = 0; i < shootBeans.size(); i++) {
                    CameraShootBean shootBean = shootBeans.get(i);
                    List<CameraShootBean.CameraShootBean2> shootBean2List = shootBean.getContent();
                    for (int j = 0; j < shootBean2List.size(); j++) {
                        CameraShootBean.CameraShootBean2 cameraShootBean2 = shootBean2List.get(j);
                        boolean isSelect = cameraShootBean2.isSelect();
                        if (isSelect) {
                            if (cameraShootBean2.getIsNormal() == 1) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                int totalselect = 0;

                for (int i = 0; i < shootBeans.size(); i++) {
                    CameraShootBean shootBean = shootBeans.get(i);
                    List<CameraShootBean.CameraShootBean2> shootBean2List = shootBean.getContent();
                    boolean normalTemp = true;
                    for (int j = 0; j < shootBean2List.size(); j++) {
                        CameraShootBean.CameraShootBean2 cameraShootBean2 = shootBean2List.get(j);
                        boolean isSelect = cameraShootBean2.isSelect();
                        if (isSelect) {

                            if (cameraShootBean2.getIsNormal() == 1) {
                                normalTemp = false;
                                break;
                            }
                        }
                    }
                    if (normalTemp) {
                        return false;
                    } else {
                        totalselect++;
                    }
                }
                // This is reached only when no group returned false, so totalselect equals the
                // size and the result is true.
                if (totalselect == shootBeans.size()) {
                    return true;
                }


            }

        }
        return false;
    }

    /**
     * Wraps the status and payload in an EventCallback and posts it on the default EventBus, where
     * any subscriber for that event type receives it.
     */
    public final void postEvent(int status, Object... msg) {
        EventCallback event = new EventCallback(status, msg);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }


    /**
     * Each handled view disables itself first, so a repeated tap cannot run close or confirm twice
     * while the page is going away.
     */
    @OnClick({R.id.ll_left, R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                v.setEnabled(false);
                sendCloseEvent(true);
                break;
            case R.id.rl_bottom:
                v.setEnabled(false);

                // The list is saved before any upload, so the selections come back on the next
                // visit whatever the upload outcome.
                SpUtil.put(ScreenAppearanceManualActivity.this, spKey, GsonUtil.toJson(shootBeans));

                if (sourceType == 1) {

                    if (shootBeans.size() > 0) {
                        boolean status = isAllSelectedNormal();
                        // The switch key is marked 1 before the request. The callback later
                        // removes it on success or sets it to 0 on failure.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSwitch", 1);
                        }
                        // Event 159 carries 1 for all normal and 160 carries 0 otherwise. Both
                        // also carry the list, false and an empty string.
                        if (status) {
                            postEvent(159, 1,
                                    shootBeans, false, "");
                        } else {

                            postEvent(160, 0,
                                    shootBeans, false, "");
                        }

                        // Source type 1 uses the callback that updates only the model's first
                        // upload-result map.
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ScreenAppearanceSwitchCallback(),
                                shootBeans, sourceType, 0);

                    }
                } else if (sourceType == 2) {
                    if (shootBeans.size() > 0) {

                        boolean status = isAllSelectedNormal();
                        if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(),
                                "screenAppearanceRecognitionSwitch")).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSwitch", 1);
                        }
                        if (status) {
                            postEvent(159, 1,
                                    shootBeans, false, "");
                        } else {

                            postEvent(160, 0,
                                    shootBeans, false, "");
                        }

                        // Source type 2 uses the callback that also records a failure in the
                        // model's second store.
                        RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ScreenAppearanceMultiSwitchCallback(),
                                shootBeans, sourceType, 0);

                    }

                } else if (sourceType == 3) {
                    if (shootBeans.size() > 0) {
                        boolean status = isAllSelectedNormal();
                        if (((MainModel) androidx.recyclerview.widget.UploadStateRecorder.record(-1, (MainModel) ModelProvider.getModel(),
                                "screenAppearanceRecognitionSwitch")).getSavaDetectItemsUploadResult() != null)
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSwitch", 1);

                        if (status) {
                            postEvent(159, 1,
                                    shootBeans, false, "");
                        } else {

                            postEvent(160, 0,
                                    shootBeans, false, "");
                        }

                        // Source type 3 sends the list through the batch request, with a callback
                        // that updates both stores.
                        RequestUploadDetectResultHelper.requestMultiDetectResult3Batch(logTag, new ScreenAppearanceBatchSwitchCallback(),
                                shootBeans, sourceType, 0);

                    }
                }
                // Runs for every source type, including an empty list where nothing was posted or
                // uploaded.
                finish();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Adjusts the bottom bar each time the page resumes.
        adjustBottomHeight(mRlBottom);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the toolbar back button. Returning true keeps the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final Object createPresenter() {
        // There is no presenter; this page works directly with the model and the upload helper.
        return null;
    }
}
