package com.dortavex.userrecycle.mainmvp.home.screenappearance2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机屏幕尺寸和外观 (screenAppearanceRecognitionSpecialSwitch): the screen-appearance checklist for
 * one detect result, built from the passed DetectResultBean or restored from the local cache; on
 * submit it reports the outcome (event 275 normal, 276 abnormal) and starts the upload. Mode 1 is
 * the manual list, mode 2 the machine list.
 */
public class ScreenAppearanceActivity2 extends XActivity implements View.OnClickListener {
    TextView mTvTitle;
    NoScrollRecyclerView mRv;
    RelativeLayout mRlBottom;

    public List<CameraShootBean> cameraShootList = new ArrayList<>();
    public DetectResultBean detectResult;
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
        mTvTitle = findViewById(R.id.tv_title);
        mRv = findViewById(R.id.rv);
        mRlBottom = findViewById(R.id.rl_bottom);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        mTvTitle.setText(R.string.screenAppearanceDetection);
        detectResult = (DetectResultBean) getIntent().getSerializableExtra("ScreenAppearanceActivity2_key");
        mode = getIntent().getIntExtra("ScreenAppearanceActivity2_key_2", 1);
        String name = detectResult.getTitle();
        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name);
        }
        new LayoutManagerTool.Builder(ScreenAppearanceActivity2.this, mRv)
                .canScroll(false)
                .size(1).build().linearLayoutMgr();
        //缓存键：质检码_标题_模式 + 日志标记
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + mode + logTag;
        String json = (String) SpUtil.get(ScreenAppearanceActivity2.this, cacheKey, "");
        if (!TextUtils.isEmpty(json)) {
            cameraShootList = GsonUtil.fromJson(json, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            cameraShootList = Utils.createList(detectResult);
        }
        ScreenAppearanceManualAdapter adapter = new ScreenAppearanceManualAdapter(ScreenAppearanceActivity2.this, cameraShootList);
        mRv.setAdapter(adapter);
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    public final void postEvent(int tag, Object... values) {
        EventCallback eventCallback = new EventCallback(tag, values);
        EventBus.getDefault().post(eventCallback);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            view.setEnabled(false);
            sendCloseEvent(true);
        } else if (view.getId() == R.id.tv_submit) {
            view.setEnabled(false);
            SpUtil.put(ScreenAppearanceActivity2.this, cacheKey, GsonUtil.toJson(cameraShootList));
            if ((mode == 1 || mode == 2) && cameraShootList.size() > 0) {
                boolean isNormal = Utils.isNormal(cameraShootList);
                //标记屏幕外观结果待上传
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("screenAppearanceRecognitionSpecialSwitch", 1);
                }
                if (isNormal) {
                    postEvent(275, 1, cameraShootList, false, "");//事件回调，屏幕外观正常
                } else {
                    postEvent(276, 0, cameraShootList, false, "");//事件回调，屏幕外观异常
                }
                if (mode == 1) {
                    RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ScreenAppearanceCallback(), cameraShootList, mode, 0);
                } else {
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("screenAppearanceRecognitionSpecialSwitch", -1);
                    RequestUploadDetectResultHelper.requestMultiDetectResult3(logTag, new ScreenAppearanceResetCallback(), cameraShootList, mode, 0);
                }
            }
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }
}
