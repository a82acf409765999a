/*
 * Shows a non-scrolling list of camera-shot entries for one detect item. On submit it caches the
 * list, reports a normal or abnormal verdict over the event bus and uploads the list. initData
 * must run first: it reads the item and mode from the intent, builds the cache key, and either
 * restores a saved list or builds a fresh one from the item. Before starting the upload, submit
 * writes pending markers into the model's result stores. The callback it passes,
 * AppearanceCallback for mode 1 or AppearanceResetCallback for mode 2, later removes those markers
 * or sets them to 0.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearance2;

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
import com.dortavex.userrecycle.views.adapter.ShellAppearanceManualAdapter;

import dispatch.EventBus;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShellAppearanceActivity2 extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * The same list instance is handed to the adapter and later serialized to the cache and
     * uploaded. When it is empty, submit skips the marker, the event and the upload.
     */
    public List<CameraShootBean> cameraShootList = new ArrayList<>();
    public DetectResultBean detectResult;
    /**
     * Read from the intent and defaults to 1. Values 1 and 2 pick a submit branch, and any other
     * value only saves the cache. The mode is also part of cacheKey.
     */
    public int mode = 1;
    public String cacheKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shell_appearance2;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle bundle) {
        mTvTitle.setText(R.string.label_shell_appeance);
        // If the extra is missing, detectResult stays null and the getTitle call below throws, so
        // callers must pass it.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("ShellAppearanceActivity2_key");
        mode = getIntent().getIntExtra("ShellAppearanceActivity2_key_2", 1);
        String name = detectResult.getTitle();
        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name);
        }
        new LayoutManagerTool.Builder(ShellAppearanceActivity2.this, mRv)
                .canScroll(false)
                .size(1).build().linearLayoutMgr();
        //缓存键：质检码_标题_模式 + 日志标记
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + mode + logTag;
        // For inspection code A7, title Back and mode 2 the key begins A7_Back_2, followed by
        // logTag, so each item and mode keeps its own saved list.
        String json = (String) SpUtil.get(ShellAppearanceActivity2.this, cacheKey, "");
        // An empty string means nothing was saved under this key, so the list is built from the
        // detect item instead.
        if (!TextUtils.isEmpty(json)) {
            cameraShootList = GsonUtil.fromJson(json, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            cameraShootList = Utils.createList(detectResult);
        }
        ShellAppearanceManualAdapter adapter = new ShellAppearanceManualAdapter(ShellAppearanceActivity2.this, cameraShootList);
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
     * Wraps the tag and the values, in the order given, into one EventCallback and posts it on the
     * default bus.
     */
    public final void postEvent(int tag, Object... values) {
        EventCallback eventCallback = new EventCallback(tag, values);
        EventBus.getDefault().post(eventCallback);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The view is disabled before anything else so that a further tap on it is not
                // handled while the screen closes.
                view.setEnabled(false);
                sendCloseEvent(true);
                break;
            case R.id.tv_submit:
                view.setEnabled(false);
                // The cache is written for every mode, including modes with no branch below, so
                // reopening the same item restores these entries.
                SpUtil.put(ShellAppearanceActivity2.this, cacheKey, GsonUtil.toJson(cameraShootList));
                if (mode == 1) {
                    // With an empty list nothing is marked, posted or uploaded, but the screen
                    // still finishes.
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShootList);
                        //标记外观识别结果待上传
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSpecialSwitch", 1);
                        }
                        // Tag 273 carries 1 when the entries are normal and 274 carries 0
                        // otherwise. Both are followed by the list, false and an empty string.
                        if (isNormal) {
                            postEvent(273, 1, cameraShootList, false, "");//事件回调，外观正常
                        } else {
                            postEvent(274, 0, cameraShootList, false, "");//事件回调，外观异常
                        }
                        // AppearanceCallback later removes the 1 written above on success or
                        // replaces it with 0 on failure.
                        RequestUploadDetectResultHelper.requestMultiDetectResult7(logTag, new AppearanceCallback(), cameraShootList, mode, 0);
                    }

                } else if (mode == 2) {
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShootList);
                        //标记外观识别结果待上传
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSpecialSwitch", 1);
                        }
                        if (isNormal) {
                            postEvent(273, 1, cameraShootList, false, "");//事件回调，外观正常
                        } else {
                            postEvent(274, 0, cameraShootList, false, "");//事件回调，外观异常
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSpecialSwitch", -1);
                        // The -1 is written before the request starts, so the removal or 0 from
                        // AppearanceResetCallback is the last write to the second store.
                        RequestUploadDetectResultHelper.requestMultiDetectResult7(logTag, new AppearanceResetCallback(), cameraShootList, mode, 0);
                    }

                }
                // The screen finishes right after the upload is started; its result reaches the
                // model only through the callback.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not run. Closing goes
        // through sendCloseEvent, as the cancel button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bottom bar height is re-applied on every resume, not only at creation.
        adjustBottomHeight(mRlBottom);
    }
}
