/*
 * Screen for manually checking camera-shot items for another appearance check. It restores earlier
 * edits saved for the same inspection, title and mode, and on confirmation saves the list, posts
 * an EventBus result and starts an upload. initData reads the DetectResultBean and the mode from
 * the intent and fills shootList from the JSON cache in SpUtil or from Utils.createList. It then
 * hands the list to OtherAppearanceManualAdapter. onClick is wired through the debounced listeners
 * in the view binding. The mode picks the upload request, the callback and the MainModel store
 * that records the pending state.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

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
import com.dortavex.userrecycle.views.adapter.OtherAppearanceManualAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no presenter, so all work happens in initData and onClick using the public fields below.
 */
public class OtherAppearanceManualActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * detectResult and shootList are set in initData before any click can reach onClick. shootList
     * is the list the adapter edits and the one that is saved and uploaded.
     */
    public DetectResultBean detectResult;
    public List<CameraShootBean> shootList = new ArrayList<>();
    public int mode = 1; // 1、2 单项上传，3 批量上传
    /**
     * These flags stop a repeated tap from redoing the save, event and upload work, and only
     * onDestroy clears them.
     */
    public boolean bottomClicked = false;
    public boolean buttonClicked = false;
    public String cacheKey = "";


    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_other_appearance_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.qualify_check_manual);
        // The intent must carry a DetectResultBean under this key, because getTitle is called on
        // it directly.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra(OtherAppearanceManualActivity.class.getSimpleName() + "_key");
        // The mode defaults to 1 when the intent has no value, which selects the path that tracks
        // state in the first result map.
        mode = getIntent().getIntExtra(OtherAppearanceManualActivity.class.getSimpleName() + "_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        LayoutManagerTool build = new LayoutManagerTool.Builder(this, mRv)
                .canScroll(false)
                .size(1)
                .build();
        build.linearLayoutMgr();
        // Cache entries are keyed by inspection code, title and mode. For example, code QC1, title
        // Screen and mode 2 give QC1_Screen_2, so each mode keeps its own saved list.
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + mode;
        // A non-empty cached JSON array restores earlier edits; otherwise a fresh list is built
        // from the detect result.
        String cacheStr = (String) SpUtil.get(this, cacheKey, "");
        if (!TextUtils.isEmpty(cacheStr)) {
            shootList = GsonUtil.fromJson(cacheStr, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            shootList = Utils.createList(detectResult);
        }
        OtherAppearanceManualAdapter adapter = new OtherAppearanceManualAdapter(this, shootList);
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.rl_bottom, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
                if (bottomClicked) {
                    return;
                }
                bottomClicked = true;
                // The list is saved before the mode is checked, so it is kept even when it is
                // empty or the mode is not 1 to 3 and no upload runs.
                SpUtil.put(OtherAppearanceManualActivity.this, cacheKey, GsonUtil.toJson(shootList));
                switch (mode) {
                    case 1:
                        // An empty list posts no event and starts no upload, but the activity
                        // still finishes below.
                        if (shootList.size() > 0) {
                            boolean normal = Utils.isNormal(shootList);
                            // Mode 1 marks the entry as 1 in the first map, and
                            // ClearSwitchCallBack later removes it on success or sets it to 0 on
                            // failure.
                            if (((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult() != null) {
                                ((MainModel) (ModelProvider.getModel())).getSavaDetectItemsUploadResult().put("otherAppearancesSwitch", 1);
                            }
                            // Event 171 is posted when Utils.isNormal accepts the list and 172
                            // otherwise, both with the same params.
                            if (normal) {
                                postEvent(171, 1, shootList, false, "");
                            } else {
                                postEvent(172, 1, shootList, false, "");
                            }
                            RequestUploadDetectResultHelper.requestMultiDetectResult9(logTag, new ClearSwitchCallBack(), shootList, mode, 0);
                        }
                        break;
                    case 2:
                        if (shootList.size() > 0) {
                            if (Utils.isNormal(shootList)) {
                                postEvent(171, 1, shootList, false, "");
                            } else {
                                postEvent(172, 1, shootList, false, "");
                            }
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherAppearancesSwitch", -1);
                            // Modes 2 and 3 instead mark the second store with -1 just before the
                            // request, and their callbacks remove the entry or set it to 0.
                            RequestUploadDetectResultHelper.requestMultiDetectResult9(this.logTag, new SingleUploadCallBack(), shootList, mode, 0);
                        }
                        break;
                    case 3:
                        if (shootList.size() > 0) {
                            if (Utils.isNormal(shootList)) {
                                postEvent(171, 1, shootList, false, "");
                            } else {
                                postEvent(172, 1, shootList, false, "");
                            }
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherAppearancesSwitch", -1);
                            // Only mode 3 uses the batch request.
                            RequestUploadDetectResultHelper.requestMultiDetectResult9Batch(this.logTag, new BatchUploadCallBack(), shootList, mode, 0);
                        }
                        break;
                }
                // finish runs right after the request starts, so the callbacks may run after this
                // screen is gone and depend only on MainModel.
                finish();
                break;
            case R.id.btn:
                if (buttonClicked) {
                    return;
                }
                buttonClicked = true;
                // The close button and the back key both end in sendCloseEvent(true).
                sendCloseEvent(true);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        bottomClicked = false;
        buttonClicked = false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            // Returning true consumes the back key, so the superclass's default back handling does
            // not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    /**
     * Wraps the event id and params in an EventCallback and posts it on the default EventBus.
     * onClick always passes 1, the list, false and an empty string.
     */
    public final void postEvent(int event, Object... params) {
        EventCallback messageEvent = new EventCallback(event, params);
        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
    }

}
