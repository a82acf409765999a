/*
 * Shows a screen with close, QR-code, confirm, cancel and settings buttons, and reports the user's
 * choice to the rest of the app through the EventBus before finishing. initData swaps the button
 * row for an alternate bottom panel when Constants.sAllowManualSelection is "0". Each click branch
 * checks and sets its own boolean flag, so a repeated tap on the same action is ignored. onResume
 * clears only the settings flag, so that button works again after returning from system settings,
 * while onDestroy clears the other three.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;

import eventbus.EventBus;

public class FaceIdActivity extends XActivity {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_button)
    LinearLayout mLlButtom;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Guard flags, one per action: each is checked on entry and set on the first tap, so that
     * action runs once until its flag is cleared.
     */
    public boolean settingsClicked = false;
    public boolean confirmClicked = false;
    public boolean cancelClicked = false;
    public boolean closeClicked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faceid;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.icon_back);
        mTvTitle.setText(R.string.batch_detect_title);
        // The isEmpty check comes first, so a null or empty setting keeps the default layout; only
        // the exact string "0" switches panels.
        if (!TextUtils.isEmpty(Constants.sAllowManualSelection) && Constants.sAllowManualSelection.equals("0")) {
            mLlButtom.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.iv_close, R.id.btn_qr_code, R.id.btn_settings, R.id.ll_confirm, R.id.ll_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (closeClicked) {
                    return;
                }
                closeClicked = true;
                sendCloseEvent(true);
                break;
            case R.id.btn_qr_code:
            // QR-code and confirm share one path: both post event code 195 and close the screen.
            case R.id.ll_confirm:
                if (confirmClicked) {
                    return;
                }
                confirmClicked = true;
                // Disabling the view also blocks it from further taps while finish() is pending.
                view.setEnabled(false);
                EventCallback callback = new EventCallback(195);
                EventBus.getDefault().post(callback);
                finish();
                break;
            case R.id.ll_cancel:
                if (cancelClicked) {
                    return;
                }
                cancelClicked = true;
                view.setEnabled(false);
                EventCallback callback1 = new EventCallback(194);
                EventBus.getDefault().post(callback1);
                finish();
                break;
            case R.id.btn_settings:
                if (settingsClicked) {
                    return;
                }
                settingsClicked = true;
                // The system settings screen opens on top of this activity, which stays alive, so
                // settingsClicked is reset in onResume when the user comes back.
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        confirmClicked = false;
        cancelClicked = false;
        closeClicked = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; it is consumed and sent through sendCloseEvent, like the
        // close icon, instead of the default back handling.
        if (keyCode == 4) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        settingsClicked = false;
        // adjustBottomHeight from the base class is given the button row on every resume, not only
        // the first.
        adjustBottomHeight(mLlButtom);
    }
}
