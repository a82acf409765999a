/*
 * A one-time hint screen. On open it shows a HintDialog4 with the air_recognition_point text and
 * records a boolean preference flag. Its two buttons either close the screen or replace it with
 * MachineDetectResultActivity, and each tap passes both the binding's debounce and a 2000 ms
 * ButtonUtils check.
 */
package com.dortavex.userrecycle.mainmvp.home.airecognition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.utils.ButtonUtils;
import com.dortavex.userrecycle.views.HintDialog4;

public class AirecognitionActivity extends XActivity {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title_common)
    TextView mTvtitleCommon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_airecognition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shared title view is blanked, so this screen shows no title text.
        mTvtitleCommon.setText("");
        mIvTitleBack.setBackgroundResource(R.drawable.back_black);
        HintDialog4 hintDialog4 = new HintDialog4(AirecognitionActivity.this);
        hintDialog4.content = getString(R.string.air_recognition_point);
        hintDialog4.show();
        // The flag is written on every open, not only the first, and nothing here reads it back.
        UserRecycleApplication.putBooleanPref("AIRECOGNITION_ACTIVITY_SP", true);
    }

    @Override
    public Object createPresenter() {
        // No presenter is created, so this screen has no presenter-side logic.
        return null;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_next})
    public void onClick(View view) {
        // ButtonUtils keys the check on the view id, so a second tap on the same button within
        // 2000 ms of the last accepted one is dropped.
        if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000L)) {
            switch (view.getId()) {
                case R.id.iv_title_back:
                    finish();
                    break;
                case R.id.tv_next:
                    Intent intent = new Intent(AirecognitionActivity.this, MachineDetectResultActivity.class);
                    startActivity(intent);
                    // Finishing after the start means back from the next screen does not return
                    // here.
                    finish();
                    break;
            }
        }
    }
}
