/*
 * Runs an automatic fingerprint check. initData builds a FingerprintDetect helper, registers for
 * EventBus callbacks, uploads an initial detection record and schedules DetectHandler to start the
 * scan after a delay. When the outcome arrives as event 17, onEventCallback uploads pass or fail,
 * sets the activity result and finishes. The close icon and the back key both post event 130
 * before leaving. onDestroy unregisters from EventBus, cancels the helper's signal and clears the
 * static handler only if it still points back to this instance.
 */
package com.dortavex.userrecycle.mainmvp.home.fingerprintdetect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.DetectMessageHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.FingerprintDetect;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.lang.ref.WeakReference;

public class FingerprintDetectActivity extends XActivity {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Static, so only one live handler is held at a time; each initData replaces it and onDestroy
     * clears it while it still belongs to that screen.
     */
    public static DetectHandler detectHandler = null;
    /**
     * Created once in initData and reused. onDestroy nulls it, so a late handler message that
     * still reaches this activity finds null and starts nothing.
     */
    public FingerprintDetect fingerprintDetect = null;
    /**
     * Set on the first close tap so that repeated taps post event 130 only once. The shown code
     * never resets it.
     */
    public boolean clickLocked = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fingerprint_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(R.string.gz_fp);

        // An existing helper is kept if initData runs again on the same instance.
        if (fingerprintDetect == null) {
            fingerprintDetect = new FingerprintDetect(this);
        }

        // Start the automatic detection one second after the screen is shown
        detectHandler = new DetectHandler(this);
        // handleMessage does not inspect the what value 0; any message on this handler starts
        // detection.
        detectHandler.sendEmptyMessageDelayed(0, 1000);

        // Paired with the unregister call in onDestroy. EventBus rejects a second registration of
        // the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        DetectBean bean = new DetectBean();
        // Fills the record with the check's key, its display label and a category name. It is then
        // serialised and uploaded with this class given as the source.
        DetectMessageHelper.fillRobotMessage(bean, "fingerprintInitialSwitch", "指纹功能初检", "AppFingerprintInitial");
        DetectBotUtil.upload(DetectBotUtil.toJson(bean, true), this.getClass());

    }

    /**
     * 17: FingerprintDetect's outcome (1 failed, 2 passed), uploaded as the fingerprint item and
     * handed back to the run as this screen's result, which DetectHelper reads for request 108.
     */
    @Override
    public final void onEventCallback(EventCallback event) {
        if (event.getId() == 17) {
            // The first message element must be a boxed Integer. Another type or an empty array
            // throws here. Result 2 uploads 1, and any other result, such as 1, uploads 0. The raw
            // result is still what setResult receives.
            int result = (int) event.getMessage()[0];
            RequestUploadDetectResultHelper.requestUploadDetectResult(result == 2 ? 1 : 0, logTag, "fingerprintSwitch", null);
            setResult(result);
            finish();
        }
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                if (clickLocked) {
                    return;
                }
                // The lock is taken before posting, so a second tap returns early.
                // finishWithCloseEvents then leaves the screen.
                clickLocked = true;
                EventCallback eventCallback = new EventCallback(130);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
                finishWithCloseEvents();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static handler in its own initData.
        // Comparing the weak reference with this keeps that newer handler and its pending start
        // message intact.
        if (detectHandler != null && detectHandler.activityRef.get() == this) {
            detectHandler.removeCallbacksAndMessages(null);
            detectHandler = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (fingerprintDetect != null) {
            // Asks the helper to cancel its signal before the reference is dropped.
            fingerprintDetect.cancelCancellationSignal();
            fingerprintDetect = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts event 130 like the close icon but calls finish directly. It returns true so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventCallback callback = new EventCallback(130);
            org.greenrobot.eventbus.EventBus.getDefault().post(callback);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final class DetectHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a destroyed activity reachable.
         */
        public final WeakReference<FingerprintDetectActivity> activityRef;

        public DetectHandler(FingerprintDetectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            FingerprintDetectActivity activity = activityRef.get();
            // Starts a scan only while the helper has not been released by onDestroy.
            if (activity.fingerprintDetect != null) {
                activity.fingerprintDetect.detectFingerprint();
            }
        }
    }

}
