/*
 * Shows a screen with a close icon and a title whose views ButterKnife fills from the fields
 * marked with @BindView. The close icon and the back key both call sendCloseEvent(true), so either
 * one ends the screen the same way. Each resume passes the bottom layout to adjustBottomHeight
 * after the base class resume has run.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognition;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

public class FaceRecognitionActivity extends XActivity {
    @BindView(R.id.title_iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.icon_x);
        mTvTitle.setText(R.string.project_face_recognize);
    }

    @Override
    public Object createPresenter() {
        return null;
    }



    @OnClick(R.id.title_iv_close)
    public void onClick(View v) {
        if (v.getId() == R.id.title_iv_close) {
            sendCloseEvent(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            // Returning true consumes the back press here instead of passing it on to
            // super.onKeyDown.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustBottomHeight(mLlButtom);
    }
}
