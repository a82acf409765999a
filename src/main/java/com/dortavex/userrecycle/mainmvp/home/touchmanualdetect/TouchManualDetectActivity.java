/*
 * Runs a manual touch-screen check in which the user touches every cell of mTpv within a 30-second
 * countdown, or reports abnormal points through a dialog, and the result goes to
 * sendScreenCapMessage. UiHandler is the hub: message 4 ticks the countdown, 5 polls
 * mTpv.checkAllTouched once a second, and 3 adapts the layout to the display cutout. Messages 1
 * and 2 request a capture, and 2 also carries an option list. A finish can come from the touch
 * event, the poll, countdown expiry or a dialog choice, and touchFinished, resultSent and
 * capturing keep each of these from firing twice. initData creates the handler before anything
 * sends to it, and onDestroy drops every pending message.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualdetect;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.DisplayCutout;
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
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.AbnormalSelectDialog;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.List;

import app.upload2.OptionSelectListener;
import route.ActivityRoute;

@ActivityRoute
public class TouchManualDetectActivity extends XActivity {

    public static final int DEFAULT_STATE = 0;              // 默认状态
    @BindView(R.id.tpv)
    TouchPadView5 mTpv;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.cl)
    ConstraintLayout mCl;
    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;
    @BindView(R.id.tv_time_hint)
    TextView mTvTimeHint;

    /**
     * Null before initData and after onDestroy; code that may run at those times checks it first.
     */
    public UiHandler mHandler;
    public boolean touchFinished = false;                   // 触摸屏是否完成
    public boolean needsLayout = true;                   // onResume是多次执行，需要控制一下
    public int foldedHeight = 0;               // 折叠屏手机的高度
    public boolean resultSent = false;               // 确保只会发送一次
    /**
     * Set to 1 when the default display reports no cutout and 2 when it reports one; it stays 0
     * until adjustForCutout runs.
     */
    public int cutoutState = 0;
    /**
     * Starts at -1, which matches neither state, so the first adjustForCutout always recomputes
     * the layout.
     */
    public int lastCutoutState = -1;
    public AbnormalSelectDialog abnormalSelectDialog;//异常点选择弹窗
    public List<ResponseOptionDBean> optionList;//弹窗选项
    /**
     * Reset to 30 when the dialog is cancelled; it reaches -1 when the countdown expires.
     */
    public int secondsLeft = 30;//剩余秒数
    /**
     * While this is true, messages 1 and 2 are ignored, so only the first capture request is sent.
     */
    public boolean capturing = false;  // 使用一个变量跟踪截图状态
    public OptionSelectListener optionSelectListener;//选择回调

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_touch_manual_detect;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (mHandler == null) {
            mHandler = new UiHandler();
        }
        // The first countdown tick comes after 50 ms and the first touch poll after one second.
        mHandler.sendEmptyMessageDelayed(4, 50L);
        mHandler.sendEmptyMessageDelayed(5, 1000L);

        //计算展示底部提示框的坐标
        mRlButtom.post(new Runnable() {
            @Override
            public void run() {
                int rlButtomHeight = mRlButtom.getMeasuredHeight();
                int cellHeight = mTpv.cellHeight;
                int bottomMargin = (cellHeight * 3 - rlButtomHeight) / 2;
                // A bar of three cells' height or more gives zero or a negative offset, so the
                // margin falls back to exactly one cell.
                if (bottomMargin > 0) {
                    bottomMargin = bottomMargin + cellHeight;
                } else {
                    bottomMargin = cellHeight;
                }
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mRlButtom.getLayoutParams();
                lp.bottomMargin = bottomMargin;
                mRlButtom.setLayoutParams(lp);
                mRlButtom.setVisibility(View.VISIBLE);
            }
        });

        // 通过DecorView来获取高度
        View decorView = getWindow().getDecorView();
        decorView.post(new ParentHeightLogger(decorView));

        //获取前一页传过来的数据
        DetectResultBean detectResultBean = (DetectResultBean) getIntent().getSerializableExtra("TouchManualDetectActivity_KEY2");
        // Without the extra, optionList stays null, and both the dialog and countdown expiry pass
        // null on.
        if (detectResultBean != null) {
            optionList = detectResultBean.getData();
        }

        optionSelectListener = new OptionSelectListener() {
            @Override
            public void onOptionsLoaded(List<ResponseOptionDBean> optionBeanList) {
                // Cleared before the resultSent check, so the next dialog opens with resetFlags
                // false even when a result was already sent.
                Constants.sFirstStartTouch = false;
                if (resultSent) {
                    return;
                }
                // Marking the result as sent here stops countdown expiry, which checks the same
                // flag, from sending a second one.
                resultSent = true;
                Message message = Message.obtain();
                message.what = 2;
                message.obj = optionBeanList;
                mHandler.sendMessage(message);
            }

            @Override
            public void cancel() {
                // Cancelling restarts a full 30-second countdown; onClick removed the pending
                // tick, so message 4 resumes it at once.
                secondsLeft = 30;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(4);
                }
            }
        };
    }

    public final void initData() {
    }

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void onEventCallback(EventCallback event) {
        if (event.getId() == 133) {  // 触摸屏完成
            DetectBotUtil.log("TouchManualDetectActivity", "触摸已完成--");
            // The pending poll is removed so it cannot also report completion, and touchFinished
            // blocks a repeat from a second event.
            if (!touchFinished) {
                if (mHandler != null) {
                    mHandler.removeMessages(5);
                }
                touchFinished = true;
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the normal screen bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public final void setupStatusBar() {
        // Phones matched by isLocationAdapterPhone go fully immersive; otherwise sHangs gets a
        // white status bar with dark text and a hidden navigation bar; with neither, the bars are
        // left as they are.
        if (DetectBotUtil.isLocationAdapterPhone()) {
            Logger.d("TouchManualDetectActivity执行隐藏虚拟按键，并且全屏--");
            setImmersiveBar();
        } else if (Constants.sHangs) {
            Logger.d("TouchManualDetectActivity执行隐藏虚拟按键，显示状态栏--");
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.white);
            immersionBar.fitsSystemWindows(true);
            immersionBar.fullScreen(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            immersionBar.init();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void adjustForCutout() {
        Display display = ((WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayCutout cutout = display.getCutout();
        if (cutout == null) {
            cutoutState = 1;
        } else {
            cutoutState = 2;
        }
        if (lastCutoutState != cutoutState) {
            lastCutoutState = cutoutState;
            // 重新计算原点、cell宽高
            Utils.getInstance(this).compute(this);
            mTpv.setWidth(UserRecycleApplication.spareIntB);
            // When unfolded, the cover shrinks to 0 and the grid restarts; when folded, the cover
            // takes the gap and the grid resets.
            if (cutoutState == 1) {
                Logger.d("TouchManualDetectActivity--折叠屏处于展开状态");
                setViewHeight(0);
                mTpv.restart();
            } else if (cutoutState == 2) {
                Logger.d("TouchManualDetectActivity--折叠屏处于折叠状态");
                // The folded height is the gap below the grid when the screen is taller, for
                // example 2400 - 2300 = 100; otherwise it is the gap between screenHeight and
                // spareIntA.
                if (UserRecycleApplication.screenHeight > mTpv.getMeasuredHeight()) {
                    foldedHeight = UserRecycleApplication.screenHeight - mTpv.getMeasuredHeight();
                } else {
                    foldedHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
                }
                setViewHeight(foldedHeight);
                mTpv.reset();
            }
        }
    }

    public final void setViewHeight(int pendingHeight) {
        // Calls the base class setupStatusBar, not this class's override, before resizing mView;
        // the cover is made visible even at height 0.
        super.setupStatusBar();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        lp.height = pendingHeight;
        mView.setLayoutParams(lp);
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Back only logs, and onKeyDown consumes KEYCODE_BACK, so the user cannot leave the check
        // with the back key.
        DetectBotUtil.log("TouchManualDetectActivity", "禁止左右滑动");
    }

    @OnClick({R.id.tv_popu_window})
    public void onClick(View view) {
        // Created once and reused; the label is set only at creation.
        if (abnormalSelectDialog == null) {
            abnormalSelectDialog = new AbnormalSelectDialog(this);
            abnormalSelectDialog.tag2 = "触摸异常选择弹窗";
        }
        // While the dialog is shown, clicks are ignored; each new show reattaches the callback,
        // the current flag and the options.
        if (!abnormalSelectDialog.isShowing()) {
            abnormalSelectDialog.callback = optionSelectListener;
            abnormalSelectDialog.resetFlags = Constants.sFirstStartTouch;
            abnormalSelectDialog.options = optionList;
            if (mHandler != null) {
                // Removing the pending tick pauses the countdown while the dialog is open; cancel
                // restarts it.
                mHandler.removeMessages(4);
            }
            mTvTimeHint.setText("");
            abnormalSelectDialog.show();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears every pending tick, poll and capture request so none runs on the destroyed
            // activity; nulling the handler makes the null checks in cancel and onClick skip it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        resultSent = false;
        optionSelectListener = null;
        if (abnormalSelectDialog != null) {
            // Dismissed so the dialog window is not left attached to the destroyed activity.
            abnormalSelectDialog.dismiss();
        }
        abnormalSelectDialog = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag lets the post happen once; posting to mTpv runs the task after queued UI work
        // rather than inline.
        if (needsLayout) {
            needsLayout = false;
            mTpv.post(new TouchManualDetectRunnable(this));
        }
        Logger.d("TouchManualDetectActivity--MeasuredHeight2=" + mTpv.getMeasuredHeight());
        // Reapplied on each resume, not only in setupStatusBar, for phones matching
        // isLocationAdapterPhone.
        if (DetectBotUtil.isLocationAdapterPhone()) {
            setImmersiveBar();
        }

    }

    /**
     * Built without a Looper, so it binds to the Looper of the thread that constructs it in
     * initData, and it holds a reference to the enclosing activity.
     */
    public final class UiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 follows touch completion and requests the capture with code 105
                    // and no options.
                    if (capturing) {
                        return;
                    }
                    capturing = true;
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 105);
                    break;
                case 2:
                    if (capturing) {
                        return;
                    }
                    capturing = true;
                    // Message 2 carries the option list from the dialog or from countdown expiry
                    // and passes it on with code 104.
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 104, msg.obj);
                    break;
                case 3:
                    // getCutout exists only from API 29, so older devices skip the cutout
                    // adjustment entirely.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        adjustForCutout();
                    }
                    break;
                case 4:
                    //倒计时
                    mTvTimeHint.setText(secondsLeft + getString(R.string.rs));
                    // Counting from 30, the ticks show 30 down to 0; after the 0 tick secondsLeft
                    // becomes -1 and the result is sent, about 30.05 s after initData.
                    secondsLeft--;
                    if (secondsLeft < 0) {
                        // If a dialog choice already sent a result, the countdown stops without
                        // rescheduling.
                        if (resultSent) {
                            return;
                        }
                        resultSent = true;
                        // touchFinished is set so a later poll or touch event does not also
                        // request message 1.
                        touchFinished = true;
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = optionList;
                        sendMessage(message);
                    } else {
                        sendEmptyMessageDelayed(4, 1000L);
                    }
                    break;
                case 5:
                    //检查是否已经触摸完成
                    if (mTpv == null) {
                        return;
                    }
                    if (mTpv.checkAllTouched()) {
                        if (!touchFinished) {
                            touchFinished = true;
                            mHandler.sendEmptyMessage(1);
                        }
                    } else {
                        // Polls each second until every cell is touched or the message is removed.
                        sendEmptyMessageDelayed(5, 1000L);
                    }
                    break;
            }
        }
    }
}
