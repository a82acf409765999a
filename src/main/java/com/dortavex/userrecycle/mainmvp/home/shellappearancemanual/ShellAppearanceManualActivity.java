/*
 * Lists camera-shot entries for one detect item. A tap anywhere on the bottom bar caches them,
 * reports a normal or abnormal verdict over the event bus and uploads them. initData must run
 * first: it reads the item and mode from the intent, then restores a list cached under inspection
 * code, title and mode, or builds a new one. Modes 1, 2 and 3 each write a pending 1 to the
 * model's first result store before uploading. Modes 2 and 3 also write -1 to the second store.
 * Each mode passes its own callback, which later removes those values or sets them to 0.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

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

public class ShellAppearanceManualActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * The same instance is given to the adapter and later cached and uploaded. An empty list skips
     * the markers, events and upload.
     */
    public List<CameraShootBean> cameraShootList = new ArrayList<>();

    public DetectResultBean detectResult;

    /**
     * Comes from the intent and defaults to 1. It selects one of three submit branches; any other
     * value only saves the cache. It also forms part of cacheKey.
     */
    public int mode = 1;

    /**
     * Built in initData; submit writes the list back under it.
     */
    public String cacheKey = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shell_appearance_2;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle bundle) {
        mTvTitle.setText(R.string.label_suspect);
        // Without this extra, detectResult is null and the getTitle call below throws, so every
        // caller must supply it.
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("ShellAppearanceManualActivity_key");
        mode = getIntent().getIntExtra("ShellAppearanceManualActivity_key_2", 1);
        String name = detectResult.getTitle();
        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name);
        }
        new LayoutManagerTool.Builder(ShellAppearanceManualActivity.this, mRv)
                .canScroll(false)
                .size(1).build().linearLayoutMgr();
        //缓存键：质检码_标题_模式
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + mode;
        // For code A7, title Back and mode 3 the key is A7_Back_3, so each item and mode keeps a
        // separate saved list.
        String json = (String) SpUtil.get(ShellAppearanceManualActivity.this, cacheKey, "");
        // An empty string means nothing is cached, so the list is generated from the detect item.
        if (!TextUtils.isEmpty(json)) {
            cameraShootList = GsonUtil.fromJson(json, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            cameraShootList = Utils.createList(detectResult);
        }
        ShellAppearanceManualAdapter adapter = new ShellAppearanceManualAdapter(ShellAppearanceManualActivity.this, cameraShootList);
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
     * Packs the tag and values, in call order, into one EventCallback and posts it on the default
     * bus.
     */
    public final void postEvent(int tag, Object... values) {
        EventCallback eventCallback = new EventCallback(tag, values);
        EventBus.getDefault().post(eventCallback);
    }

    @OnClick({R.id.tv_cancel, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The button is disabled first so that a repeated tap is not handled while the
                // close event goes out.
                view.setEnabled(false);
                sendCloseEvent(true);
                break;
            // The submit target is the whole bottom bar, the same view held in mRlBottom.
            // Disabling it blocks further taps until the screen finishes.
            case R.id.rl_bottom:
                view.setEnabled(false);
                // The cache is saved in every mode, even one with no branch below.
                SpUtil.put(ShellAppearanceManualActivity.this, cacheKey, GsonUtil.toJson(cameraShootList));
                if (mode == 1) {
                    // An empty list sends no event and starts no upload, yet the screen still
                    // finishes.
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShootList);
                        //标记外观识别结果待上传
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch", 1);
                        }
                        if (isNormal) {
                            // Tag 167 carries 1 for normal entries and 168 carries 0 otherwise,
                            // each followed by the list, false and an empty string.
                            postEvent(167, 1, cameraShootList, false, "");//事件回调，外观正常
                        } else {
                            postEvent(168, 0, cameraShootList, false, "");//事件回调，外观异常
                        }
                        // ManualAppearanceCallback later removes the 1 or replaces it with 0.
                        RequestUploadDetectResultHelper.requestMultiDetectResult7(logTag, new ManualAppearanceCallback(), cameraShootList, mode, 0);
                    }

                } else if (mode == 2) {
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShootList);
                        //标记外观识别结果待上传
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch", 1);
                        }
                        if (isNormal) {
                            postEvent(167, 1, cameraShootList, false, "");//事件回调，外观正常
                        } else {
                            postEvent(168, 0, cameraShootList, false, "");//事件回调，外观异常
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSwitch", -1);
                        // The -1 in the second store is written before this request, so the reset
                        // callback's removal or 0 always lands after it.
                        RequestUploadDetectResultHelper.requestMultiDetectResult7(logTag, new ManualAppearanceResetCallback(), cameraShootList, mode, 0);
                    }

                } else if (mode == 3) {
                    // Mode 3 writes the same markers and posts the same events as mode 2; only the
                    // request and its callback differ.
                    if (cameraShootList.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShootList);
                        //标记外观识别结果待上传
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("appearanceRecognitionSwitch", 1);
                        }
                        if (isNormal) {
                            postEvent(167, 1, cameraShootList, false, "");//事件回调，外观正常
                        } else {
                            postEvent(168, 0, cameraShootList, false, "");//事件回调，外观异常
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("appearanceRecognitionSwitch", -1);
                        // Mode 3 is the only mode that uses the batch request.
                        RequestUploadDetectResultHelper.requestMultiDetectResult7Batch(logTag, new AppearanceUploadCallback(), cameraShootList, mode, 0);
                    }
                }
                // The screen closes without waiting for the upload; its result reaches the model
                // only through the callback.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back so the default handling does not run. The screen closes
            // through sendCloseEvent, as cancel does.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bottom bar height is adjusted on every resume.
        adjustBottomHeight(mRlBottom);
    }
}
