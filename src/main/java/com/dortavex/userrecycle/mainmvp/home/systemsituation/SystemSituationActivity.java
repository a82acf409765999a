package com.dortavex.userrecycle.mainmvp.home.systemsituation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.databinding.ActivitySystemSituationBinding;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MaintainManualAdapter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统情况（systemSituationSwitch）人工检测：列出该项的问题和选项，操作员选定后提交。
 * "SystemSituationActivity_key" 带检测项，"SystemSituationActivity_key_2" 说明从哪里打开：1 人工检测、
 * 2 检测列表、3 批量检测。全部正常发 260，否则 261，结果随后上传。
 */
public class SystemSituationActivity extends XActivity {

    public static final String KEY = "systemSituationSwitch";

    public ActivitySystemSituationBinding binding;
    public TextView mTvTitle;
    public NoScrollRecyclerView mRv;
    public View mRlBottom;

    public DetectResultBean detectResult;
    public List<CameraShootBean> shootItems = new ArrayList<>();
    public int mode = 1;
    /**
     * 本地保存选择用的 key：质检码_标题_打开方式
     */
    public String spKey = "";

    @Override
    public int getLayoutId() {
        // The view binding sets the content itself in initData.
        return 0;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = ActivitySystemSituationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View root = binding.getRoot();
        mTvTitle = root.findViewById(R.id.tv_title);
        mRv = root.findViewById(R.id.rv);
        mRlBottom = root.findViewById(R.id.rl_bottom);
        mRlBottom.setOnClickListener(this::onClick);
        root.findViewById(R.id.iv_back).setOnClickListener(this::onClick);

        detectResult = (DetectResultBean) getIntent().getSerializableExtra("SystemSituationActivity_key");
        mode = getIntent().getIntExtra("SystemSituationActivity_key_2", 1);
        if (!TextUtils.isEmpty(detectResult.getTitle())) {
            mTvTitle.setText(detectResult.getTitle());
        }
        new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build().linearLayoutMgr();
        spKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + mode;
        // Choices saved on an earlier visit win over a fresh list.
        String json = (String) SpUtil.get(this, spKey, "");
        if (!TextUtils.isEmpty(json)) {
            shootItems = GsonUtil.fromJson(json, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            shootItems = Utils.createList(detectResult);
        }
        mRv.setAdapter(new MaintainManualAdapter(this, shootItems));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            v.setEnabled(false);
            sendCloseEvent(true);
            return;
        }
        // rl_bottom: submit once
        v.setEnabled(false);
        SpUtil.put(this, spKey, GsonUtil.toJson(shootItems));
        if (shootItems.size() > 0 && mode >= 1 && mode <= 3) {
            boolean isNormal = Utils.isNormal(shootItems);
            MainModel model = (MainModel) ModelProvider.getModel();
            if (model.getSavaDetectItemsUploadResult() != null) {
                model.getSavaDetectItemsUploadResult().put(KEY, 1);
            }
            if (mode != 1) {
                model.putSavaDetectItemsUploadResult2(KEY, -1);
            }
            EventBus.getDefault().post(new EventCallback(isNormal ? 260 : 261, isNormal ? 1 : 0, shootItems, false, ""));
            RequestUploadDetectResultHelper.CallBack callBack = new RequestUploadDetectResultHelper.CallBack() {
                @Override
                public void onSuccess() {
                    if (model.getSavaDetectItemsUploadResult() != null) {
                        model.getSavaDetectItemsUploadResult().remove(KEY);
                    }
                    model.removeSavaDetectItemsUploadResult2(KEY);
                }

                @Override
                public void onFail(int errNo) {
                    if (model.getSavaDetectItemsUploadResult() != null) {
                        model.getSavaDetectItemsUploadResult().put(KEY, 0);
                    }
                    model.putSavaDetectItemsUploadResult2(KEY, 0);
                }
            };
            if (mode == 3) {
                RequestUploadDetectResultHelper.requestMultiDetectResult10Batch(logTag, callBack, shootItems, mode, 0);
            } else {
                RequestUploadDetectResultHelper.requestMultiDetectResult10(logTag, callBack, shootItems, mode, 0);
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public void checkFaceIdState() {
    }
}
