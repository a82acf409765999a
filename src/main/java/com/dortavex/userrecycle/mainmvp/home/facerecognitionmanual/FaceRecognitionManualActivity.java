/*
 * Shows a close icon and a title on its own layout, with no bottom layout to adjust and no resume
 * override. The close icon and the back key both call sendCloseEvent(true), and the back press is
 * consumed instead of being passed to super.onKeyDown. checkFaceIdState is overridden with an
 * empty body, so a call to it does nothing here.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognitionmanual;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;

public class FaceRecognitionManualActivity extends XActivity {
    @BindView(R.id.title_iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_recognition_manual;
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
    public void checkFaceIdState() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
