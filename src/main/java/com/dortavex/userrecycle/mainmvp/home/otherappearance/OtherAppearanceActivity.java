/*
 * Shows a list of camera-shot items for one detection result and lets the user edit them through
 * OtherAppearanceAdapter. On submit it caches the list, posts an event and starts an upload whose
 * kind depends on mode. initData reads the DetectResultBean and the mode from the intent. It then
 * fills cameraShots from the SharedPreferences cache if an entry exists, or builds the list from
 * the result. Because onClick saves cameraShots under cacheKey, reopening the same item restores
 * the earlier edits. The upload callbacks update MainModel's result stores after the screen has
 * finished.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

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
import com.dortavex.userrecycle.views.adapter.OtherAppearanceAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OtherAppearanceActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * The intent must carry this under OtherAppearanceActivity_key, because initData calls
     * getTitle on it without a null check.
     */
    public DetectResultBean detectResult;

    /**
     * initData replaces this with the cached or freshly built list; submit serialises and uploads
     * whatever it holds at that moment.
     */
    public List<CameraShootBean> cameraShots = new ArrayList<>();

    /**
     * Values 1, 2 and 3 choose the upload path in onClick. Any other value still writes the cache
     * and finishes, but uploads nothing.
     */
    public int mode = 1;

    public String cacheKey = "";

    /**
     * Each flag is set on the first tap and never reset here, so later taps on the same button
     * return early.
     */
    public boolean submitting = false;
    public boolean closing = false;

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.other_appearance);
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("OtherAppearanceActivity_key");
        mode = getIntent().getIntExtra("OtherAppearanceActivity_key_2", 1);

        // A non-empty title replaces the default string-resource title.
        if (!TextUtils.isEmpty(detectResult.getTitle())) {
            mTvTitle.setText(detectResult.getTitle());
        }

        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(this, mRv);
        builder.canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();

        // Example: inspection code Q1, title Scratch and mode 2 give Q1_Scratch_2 followed by
        // logTag, so each title and mode gets its own cache entry.
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode()
                + "_" + detectResult.getTitle() + "_" + mode + logTag;

        // The empty default means there is no cached entry yet, and the list is then built by
        // Utils.createList.
        String cacheResult = (String) SpUtil.get(this, cacheKey, "");
        if (!TextUtils.isEmpty(cacheResult)) {
            cameraShots = (List<CameraShootBean>) GsonUtil.fromJson(cacheResult, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            cameraShots = Utils.createList(detectResult);
        }
        OtherAppearanceAdapter otherAppearanceAdapter = new OtherAppearanceAdapter(this, cameraShots);
        mRv.setAdapter(otherAppearanceAdapter);

        setImmersiveBar();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_other_appearance;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (closing) {
                    return;
                }
                closing = true;
                sendCloseEvent(true);
                break;

            case R.id.tv_submit:
                if (submitting) {
                    return;
                }
                submitting = true;

                // The cache is written before the mode and size checks, so an empty list or an
                // unknown mode still overwrites it.
                SpUtil.put(this, cacheKey, GsonUtil.toJson(cameraShots));

                // Mode 1 sets the special-switch entry to 1 in the first store before uploading.
                // SpecialSwitchResetCallback removes that entry on success or sets it to 0 on
                // failure, and leaves the second store alone.
                if (mode == 1) {
                    if (cameraShots.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShots);
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("otherAppearancesSpecialSwitch", 1);
                        }
                        if (isNormal) {
                            // Event 271 is posted when Utils.isNormal accepts the list and 272
                            // otherwise. Both carry 1, the list, false and an empty string.
                            postEvent(271, 1,
                                    cameraShots,
                                    false, "");
                        } else {
                            postEvent(272, 1,
                                    cameraShots,
                                    false, "");
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResult9(logTag,
                                new SpecialSwitchResetCallback(),
                                cameraShots,
                                mode,
                                0);
                    }
                } else if (mode == 2) {
                    // Mode 2 marks the second store with -1 before the single upload.
                    // UploadResultCallback clears both stores on success, or writes 0 to both on
                    // failure.
                    if (cameraShots.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShots);
                        if (isNormal) {
                            postEvent(271, 1,
                                    cameraShots,
                                    false, "");
                        } else {
                            postEvent(272, 1,
                                    cameraShots,
                                    false, "");
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherAppearancesSpecialSwitch", -1);
                        RequestUploadDetectResultHelper.requestMultiDetectResult9(logTag,
                                new UploadResultCallback(),
                                cameraShots,
                                mode,
                                0);
                    }
                } else if (mode == 3) {
                    // Mode 3 works like mode 2 but uses the batch upload and
                    // BatchUploadResultCallback, which updates the stores the same way.
                    if (cameraShots.size() > 0) {
                        boolean isNormal = Utils.isNormal(cameraShots);

                        if (isNormal) {
                            postEvent(271, 1,
                                    cameraShots,
                                    false, "");
                        } else {
                            postEvent(272, 1,
                                    cameraShots,
                                    false, "");
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("otherAppearancesSpecialSwitch", -1);
                        RequestUploadDetectResultHelper.requestMultiDetectResult9Batch(logTag,
                                new BatchUploadResultCallback(),
                                cameraShots,
                                mode,
                                0);
                    }
                }
                // finish does not wait for the upload, so results only reach MainModel through the
                // callbacks.
                finish();
                break;
        }
    }

    /**
     * Wraps the code and the varargs payload, received as an Object array, in an EventCallback and
     * posts it on the default EventBus.
     */
    public final void postEvent(int code, Object... object) {
        EventCallback eventCallback = new EventCallback(code, object);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sends the same close event as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adjustBottomHeight runs on the bottom bar at every resume, not just once.
        adjustBottomHeight(mRlBottom);
    }
}
