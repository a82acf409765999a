/*
 * Manual five-touch check screen that polls a FivePointView every two seconds until the view
 * counts as complete, then calls sendScreenCapMessage with tag 106. The skip view calls it with
 * tag 107 instead. A static WeakActivityHandler carries three message kinds: 1 starts the
 * completion request, 2 starts the skip request and 3 reruns the completeness check. EventBus
 * event 181 cancels any pending poll and forces message 1. Two flags keep each request to one
 * call, and onDestroy empties and clears the handler so polling stops.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.FivePointView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiveTouchManualDetectActivity extends XActivity {


    @BindView(R.id.fiveview)
    FivePointView mFivePointView;
    /**
     * Static, so every instance shares one handler. initData replaces it and onDestroy empties its
     * queue and sets it to null, so every caller checks for null first.
     */
    public static WeakActivityHandler detectHandler;


    /**
     * Set by the first message 1. Later 1 messages, whether from polling or event 181, return
     * early, so the 106 request is made once per instance.
     */
    public boolean sequenceStarted = false;
    /**
     * Makes the skip request one-shot; onDestroy resets it to false.
     */
    public boolean clickSent = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_five_touch_manual_detect;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {


        // The handler has to exist before updateDetectState runs, because that call posts to it
        // straight away.
        detectHandler = new WeakActivityHandler(this);
        EventBus.getDefault().register(this);
        updateDetectState();
    }


    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    @Override
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature only takes effect before the content view is set, so this has to
        // run before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimaryDark);
        immersionBar.fitsSystemWindows(false);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();
    }

    public final class WeakActivityHandler extends Handler {
        public final WeakReference<FiveTouchManualDetectActivity> activityRef;

        public WeakActivityHandler(FiveTouchManualDetectActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 1 and 2 read the outer activity's fields directly; only message 3 goes
            // through the weak reference, and it skips the check if the activity is gone.
            switch (msg.what) {
                case 1:
                    if (sequenceStarted) {
                        return;
                    }
                    sequenceStarted = true;
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 106);
                    break;
                case 2:
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 107);
                    break;
                case 3:
                    FiveTouchManualDetectActivity activity = this.activityRef.get();
                    if (activity != null) {
                        activity.updateDetectState();
                    }
                    break;
            }
        }
    }

    public final void updateDetectState() {
        if (mFivePointView != null) {
            // Any one of three signals counts as done. Example: isFull false, four entries in
            // pointList and drawCount 3 gives false, so message 3 is posted and the check reruns
            // 2000 ms later.
            boolean complete = mFivePointView.isFull
                || (mFivePointView.pointList != null && mFivePointView.pointList.size() >= 5)
                || mFivePointView.drawCount >= 5;

            if (complete) {
                if (detectHandler != null) {
                    detectHandler.sendEmptyMessage(1);
                }
            } else if (detectHandler != null) {
                detectHandler.sendEmptyMessageDelayed(3, 2000);
            }
        }
    }

    @OnClick({R.id.tv_skip})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_skip:
                if (clickSent) {
                    return;
                }
                clickSent = true;
                if (detectHandler != null) {
                    detectHandler.sendEmptyMessage(2);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (detectHandler != null) {
            detectHandler.removeCallbacksAndMessages(null);
            detectHandler = null;
        }
        clickSent = false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback eventCallback) {
        switch (eventCallback.getId()) {
            // Clearing the queue first drops any scheduled message 3, so the polling loop ends
            // before message 1 is sent.
            case 181:

                if (detectHandler != null) {
                    detectHandler.removeCallbacksAndMessages(null);
                    detectHandler.sendEmptyMessage(1);
                }
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it is consumed and replaced by sendCloseEvent(true).
        if (keyCode == 4) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
