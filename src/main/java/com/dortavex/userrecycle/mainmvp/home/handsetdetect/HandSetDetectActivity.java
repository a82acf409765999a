/*
 * Shows the activity_handset_detect screen with no presenter and no data setup; its only behaviour
 * is to finish when the bound close icon is clicked.
 */
package com.dortavex.userrecycle.mainmvp.home.handsetdetect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

/**
 * 通话检测
 */

public class HandSetDetectActivity extends XActivity {
    @BindView(R.id.iv_close)
    ImageView mTitleBackIv;
    @Override
    public int getLayoutId() {
        return R.layout.activity_handset_detect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Only iv_close is bound, so the switch has one case; clicks arrive here through
     * HandSetClickListener.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
