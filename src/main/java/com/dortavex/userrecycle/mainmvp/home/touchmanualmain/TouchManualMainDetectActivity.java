/*
 * Runs a full-screen portrait touch test around TouchPadView5 with a 40 second countdown. initData
 * creates DetectHandler, which ticks the countdown (message 4) and polls mTpv.isAllTouched
 * (message 5) every second. Completion comes from the poll or from event 133 and sends message 1.
 * Cancel, timeout and the dialog's abnormal action send message 2. The actionRunning flag lets
 * only the first of messages 1 and 2 call sendScreenCapMessage. The first onResume posts
 * TouchManualMainLayoutRunnable, while message 3 and onRestoreInstanceState handle foldable
 * states. onDestroy clears the handler and the dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualmain;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AssistantDialog;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public class TouchManualMainDetectActivity extends XActivity {
    @BindView(R.id.mTpv)
    TouchPadView5 mTpv;
    @BindView(R.id.mRlParent)
    RelativeLayout mRlParent;

    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mTvTimeHint)
    TextView mTvTimeHint;

    @BindView(R.id.mTv)
    TextView mTv;

    @BindView(R.id.mRlButtom)
    RelativeLayout mRlButtom;

    public AssistantDialog dialog;

    /**
     * Null until initData and again after onDestroy, which is why several callers check it.
     */
    public DetectHandler handler;
    /**
     * Set by the first completion or by the timeout, so message 1 is sent at most once from the
     * poll and the event path.
     */
    public boolean detectFinished = false;

    /**
     * Only true on the first onResume, which posts the layout runnable and sets pendingLayout so
     * later resumes reapply the immersive bar.
     */
    public boolean firstResume4 = true;
    public boolean pendingLayout = false;

    /**
     * Shared by the cancel click and the timeout, so only one of them sends message 2.
     */
    public boolean clicked = false;
    /**
     * Message 4 shows this value and then decrements it, so the screen shows 40 down to 0 and the
     * timeout fires about 40 seconds after the first tick.
     */
    public int countdown = 40;
    /**
     * Set by the first of messages 1 or 2 and never cleared, so later ones return early.
     */
    public boolean actionRunning = false;
    /**
     * Read from the launch intent in initData and reset by onRestoreInstanceState.
     */
    public boolean unfolded = false;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_touch_manual_main_detect;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void adjustFoldableLayout() {
        Utils.getInstance(this).compute(this);
        mTpv.setWidth(UserRecycleApplication.spareIntB);
        if (unfolded) {
            Logger.d(logTag + "--折叠屏处于展开状态");
            setViewHeight(0, false);
            mTpv.resizeGrid();
        } else {
            Logger.d(logTag + "--折叠屏处于折叠状态");
            setViewHeight(0, true);
            // When folded, spareIntC loses the screen height not covered by mTpv: a 2400 screen
            // with a 2200 pad takes 200 off.
            UserRecycleApplication.spareIntC = UserRecycleApplication.spareIntC - (UserRecycleApplication.screenHeight - mTpv.getMeasuredHeight());
            mTpv.resizeGrid();
        }
    }

    /**
     * The bar is applied before the spacer height is set. The cast needs mView's parent to be a
     * RelativeLayout.
     */
    public void setViewHeight(int height, boolean isFold) {
        setImmersiveBar(isFold);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);
        mView.setVisibility(View.VISIBLE);
    }

    public void setImmersiveBar(boolean isFold) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(R.color.transparent);
        // Only fitsSystemWindows follows the fold state; full screen and the hidden navigation bar
        // apply in every case.
        bar.fitsSystemWindows(isFold);
        bar.fullScreen(true);
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        bar.init();
    }

    @Override
    public void checkFaceIdState() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveBar();
        unfolded = getIntent().getBooleanExtra("TouchManualMainDetectActivity_key", false);
        if (handler == null) {
            handler = new DetectHandler();
        }
        // Starts the countdown tick at 50 ms and the completion poll at 1 s; each message then
        // schedules its own repeat.
        handler.sendEmptyMessageDelayed(4, 50);
        handler.sendEmptyMessageDelayed(5, 1000);
        // Posted so the bottom bar's measured height is available when the margin is worked out.
        mRlButtom.post(new Runnable() {
            @Override
            public void run() {
                int height = mRlButtom.getMeasuredHeight();
                int interval = mTpv.rowCount;
                // With rowCount 60 and a bar 120 tall: 180 - 120 = 60, so the margin is 60 + 30 =
                // 90. A bar 180 or taller leaves the margin at rowCount.
                int bottomMargin = 3 * interval - height;
                if (bottomMargin / 2 > 0) {
                    interval = interval + bottomMargin / 2;
                }
                ConstraintLayout.LayoutParams layoutParamsButtom = (ConstraintLayout.LayoutParams) mRlButtom.getLayoutParams();
                layoutParamsButtom.bottomMargin = interval;
                mRlButtom.setLayoutParams(layoutParamsButtom);
                mRlButtom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLayout) {
            setImmersiveBar();
        }
        if (firstResume4) {
            firstResume4 = false;
            pendingLayout = true;
            mTpv.post(new TouchManualMainLayoutRunnable(this));
        }
        Logger.d(logTag + "--MeasuredHeight2=" + mTpv.getMeasuredHeight());
    }


    @Override
    public void onEventCallback(EventCallback event) {
        if (event.getId() == 133) {
            DetectBotUtil.log(logTag, "触摸已完成--");
            if (!detectFinished) {
                if (handler != null) {
                    // Removing pending poll messages stops the poll once the event has reported
                    // completion.
                    handler.removeMessages(5);
                }
                detectFinished = true;
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges and under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void setupStatusBar() {
        setImmersiveBar(true);
    }

    @OnClick(R.id.mBtnCancel)
    public void onClick(View v) {
        if (clicked) {
            return;
        }
        clicked = true;
        handler.sendEmptyMessage(2);
    }

    /**
     * Has no Looper argument, so it uses the looper of the thread that builds it in initData. Its
     * cases read and write the activity's flags directly.
     */
    public final class DetectHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (actionRunning) {
                        return;
                    }
                    actionRunning = true;
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 229);
                    break;
                case 2:
                    if (actionRunning) {
                        return;
                    }
                    actionRunning = true;
                    sendScreenCapMessage(6, 50, Constants.PATH_SCREEN_CAP, 228);
                    break;
                case 3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        adjustFoldableLayout();
                    }
                    break;
                case 4:
                    // The text is set before the decrement, so the value shown is the one before
                    // this tick.
                    mTvTimeHint.setText(countdown + getString(R.string.ds_second));
                    countdown = countdown - 1;
                    // After 0 is shown, countdown becomes -1 and the timeout runs in the same
                    // tick, sending message 2 instead of another tick.
                    if (countdown < 0) {
                        if (clicked) {
                            return;
                        }
                        clicked = true;
                        detectFinished = true;//超时时，设置finished为true
                        sendEmptyMessage(2);
                    } else {
                        sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                case 5:
                    // The poll reschedules only while the pad is not fully touched; a null mTpv
                    // ends it.
                    if (mTpv != null) {
                        if (mTpv.isAllTouched()) {
                            if (!detectFinished) {
                                detectFinished = true;
                                handler.sendEmptyMessage(1);
                            }
                        } else {
                            sendEmptyMessageDelayed(5, 1000);
                        }
                    }
                    break;
                case 6:
                    // The dialog is made once and reused. It is shown only while the activity is
                    // resumed and only if it is not already showing.
                    if (dialog == null) {
                        dialog = new AssistantDialog(TouchManualMainDetectActivity.this);
                        dialog.listener = new AssistantDialogListener(TouchManualMainDetectActivity.this);
                    }
                    if (resumed  && !dialog.isShowing()) {
                        dialog.show();
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d(logTag + "--执行--onRestoreInstanceState");
        //折叠屏兼容
        Utils.getInstance(this).compute(this);
        // At 1800 or more the screen counts as unfolded and the dialog is closed; below that,
        // message 6 shows it again after 500 ms.
        if (UserRecycleApplication.spareIntB >= 1800) {
            unfolded = true;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            unfolded = false;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(6, 500);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every pending message stops the tick, poll and dialog messages from running
            // after destroy; nulling handler makes the null checks skip later posts.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        clicked = false;
        if (dialog != null) {
            // The listener is cleared before dismiss, so the dialog can no longer call back into
            // this activity.
            dialog.listener = null;
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        DetectBotUtil.log(logTag, "禁止左右滑动");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the back key never reaches the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
