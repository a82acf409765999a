package com.dortavex.userrecycle.mainmvp.home.volumeupmanualdetect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;

import java.util.List;

/**
 * 批量检测中的按键检测（人工）：与 KeyFunctionActivity 相同的检测，但没有提交按钮；每个按键都按过
 * （每个问题都有选中项）后自动截屏并上报。检测项由 "VolumeUpManualDetectActivity_key" 带入。
 */
public class VolumeUpManualDetectActivity extends KeyFunctionActivity {

    public TextView mTvHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volume_up_manual_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same screen as the key test, opened by the batch run (type 3).
        getIntent().putExtra("KeyFunctionActivity_key", getIntent().getSerializableExtra("VolumeUpManualDetectActivity_key"));
        getIntent().putExtra("KeyFunctionActivity_key2", 3);
        super.initData(savedInstanceState);
    }

    /**
     * Only the close icon is bound here.
     */
    @Override
    public void onClick(View v) {
        onClick2(v);
    }

    /**
     * With no submit button the result is reported as soon as every question has a selection.
     */
    @Override
    public void refreshSubmitState() {
        if (mChildList == null || mChildList.isEmpty() || mSubmitting) {
            return;
        }
        for (int i = 0; i < mChildList.size(); i++) {
            boolean selected = false;
            List<ResponseOptionDBean> list = mChildList.get(i).getData();
            for (int j = 0; list != null && j < list.size(); j++) {
                if (list.get(j).ismIsSelect()) {
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                return;
            }
        }
        mSubmitEnabled = true;
        mSubmitting = true;
        takeScreenshot();
    }
}
