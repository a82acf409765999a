/*
 * Guides a manual fingerprint check in which the user starts a scan and then confirms success or
 * error. Clicks, EventBus events 156, 157 and 232, and lifecycle calls drive the screen through
 * ManualHandler messages. Messages 1 and 2 show an outcome and request a capture, 3 calls
 * dismissHintDialog and finishes, 4 unlocks start, 5 calls showD, and 6 hides the text and then
 * posts 2. Lock flags block repeated taps, and windowFocused and suppressHints gate the delayed
 * message 5. The helper's signal is cancelled on pause and stop, and the helper is released in
 * onDestroy.
 */
package com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.FingerprintManualDetect;
import com.dortavex.userrecycle.utils.Constants;

import annotation.ActivityRoute;

@ActivityRoute
public class FingerprintManualDetectActivity extends XActivity {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.rl_bottom)
    LinearLayout mRlBottom;

    /**
     * Nulled in onDestroy after its queue is cleared, which is why several posts check it first.
     */
    public ManualHandler uiHandler = null;
    public FingerprintManualDetect fingerprintManualDetect = null;

    /**
     * Set once success or error is tapped, or on devices below API 23, so further success and
     * error taps are ignored. It is reset in onDestroy.
     */
    public boolean actionLocked = false;
    /**
     * Blocks repeated close taps and is reset only in onDestroy.
     */
    public boolean closeLocked = false;
    /**
     * Locks start for one attempt. On API 23 and above, message 4, posted 3000 ms after the tap,
     * unlocks it.
     */
    public boolean startLocked = false;
    /**
     * Updated by onWindowFocusChanged and read by message 5 when it fires.
     */
    public boolean windowFocused = true;
    /**
     * Set by event 232 to block the delayed message 5, and cleared again in every onResume.
     */
    public boolean suppressHints = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fingerprint_manual;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(R.string.sd_title2);

        if (fingerprintManualDetect == null) {
            fingerprintManualDetect = new FingerprintManualDetect(this);
        }
        if (uiHandler == null) {
            uiHandler = new ManualHandler();
        }

        // Only the exact value "0" swaps the bars, showing ll_buttom and hiding rl_bottom. Null,
        // empty or any other value keeps the layout's defaults.
        if (!TextUtils.isEmpty(Constants.sAllowManualSelection) && Constants.sAllowManualSelection.equals("0")) {
            mLlButtom.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @OnClick({R.id.iv_close, R.id.tv_start, R.id.rl_success, R.id.tv_set, R.id.rl_bottom, R.id.img_capture, R.id.rl_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                if (closeLocked) {
                    return;
                }
                closeLocked = true;
                sendCloseEvent(true);
                break;
            }
            case R.id.tv_start: {
                if (startLocked) {
                    return;
                }
                startLocked = true;

                // Fingerprint APIs need API 23 (M). On those devices message 5 is due at 600 ms,
                // start unlocks at 3000 ms, and the scan begins immediately.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessageDelayed(5, 600);
                        uiHandler.sendEmptyMessageDelayed(4, 3000);
                    }
                    if (fingerprintManualDetect != null) {
                        fingerprintManualDetect.detectFingerprint();
                    }
                } else {
                    // Below API 23 the success and error taps are locked and sd_fail_content4 is
                    // shown. Message 6 then fires after 3000 ms and moves the screen to the error
                    // path of message 2.
                    actionLocked = true;
                    mTv.setText(R.string.sd_fail_content4);
                    mTv.setVisibility(View.VISIBLE);
                    if (uiHandler != null) {
                        uiHandler.sendEmptyMessageDelayed(6, 3000);
                    }
                }
                break;
            }
            case R.id.rl_success:
            case R.id.rl_error: {
                if (actionLocked) {
                    return;
                }
                actionLocked = true;
                // Success posts message 1, error message 2; uiHandler is not null-checked here.
                uiHandler.sendEmptyMessage(v.getId() == R.id.rl_success ? 1 : 2);
                break;
            }
            case R.id.img_capture: {
                // The button is disabled before requesting the capture so this button sends the
                // request only once. The request uses code 182, the same as message 1.
                v.setEnabled(false);
                sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 182);
                break;
            }
            case R.id.tv_set: {
                // Opens system Settings. Returning runs onResume, which resumes the helper and
                // clears suppressHints.
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mLlButtom);

        if (fingerprintManualDetect != null) {
            fingerprintManualDetect.onResume();
        }

        // Cleared here so that a hint blocked by event 232 can appear again after the next start
        // tap.
        suppressHints = false;
    }

    // Runs the delayed UI steps of the manual check, posted by clicks and event callbacks
    public final class ManualHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cases 1 and 2 show the recognised or the failure text, disable start and request
                // a screen capture; they differ only in text and the last code, 182 or 183.
                case 1: {
                    mTv.setVisibility(View.VISIBLE);
                    mTv.setText(R.string.sd_fail_content);
                    mTvStart.setEnabled(false);
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 182);
                    break;
                }
                case 2: {
                    mTv.setVisibility(View.VISIBLE);
                    mTv.setText(R.string.sd_fail_content3);
                    mTvStart.setEnabled(false);
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 183);
                    break;
                }
                case 3: {
                    if (fingerprintManualDetect != null) {
                        fingerprintManualDetect.dismissHintDialog();
                    }
                    finish();
                    break;
                }
                case 4: {
                    // Only the API 23 and above branch posts this message, so below that start
                    // stays locked.
                    startLocked = false;
                    break;
                }
                case 5: {
                    // Fires 600 ms after start and is skipped if the window lost focus, event 232
                    // arrived, or the helper was released.
                    if (windowFocused && !suppressHints && fingerprintManualDetect != null) {
                        fingerprintManualDetect.showD();
                    }
                    break;
                }
                case 6: {
                    mTv.setVisibility(View.INVISIBLE);
                    // Hides the text, then message 2 makes it visible again with sd_fail_content3
                    // and requests capture code 183.
                    sendEmptyMessage(2);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (fingerprintManualDetect != null) {
            // Cancelled on both pause and stop. onResume calls the helper's onResume when the
            // screen returns.
            fingerprintManualDetect.cancelCancellationSignal();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Removing every message before nulling keeps delayed messages 4, 5 and 6 from
            // touching views after destroy.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        closeLocked = false;
        actionLocked = false;
        if (fingerprintManualDetect != null) {
            fingerprintManualDetect.onDestroy();
            fingerprintManualDetect = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through sendCloseEvent like the close icon, but without closeLocked. It
            // returns true so the default back handling does not also run.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Event 156 leads to message 1. Event 157 first cancels the helper's signal and then leads
        // to message 2. Event 232 sets suppressHints and drops any pending message 5.
        if (eventCallback.getId() == 156) {
            uiHandler.sendEmptyMessage(1);
        } else if (eventCallback.getId() == 157) {
            if (fingerprintManualDetect != null) {
                fingerprintManualDetect.cancelCancellationSignal();
            }
            uiHandler.sendEmptyMessage(2);
        } else if (eventCallback.getId() == 232) {
            suppressHints = true;
            if (uiHandler != null) {
                uiHandler.removeMessages(5);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (fingerprintManualDetect != null) {
            fingerprintManualDetect.cancelCancellationSignal();
        }
    }

    @Override
    public final void checkFaceIdState() {

    }

}
