/*
 * Runs a timed touch-screen test: the user touches a pad view, and the test ends when the pad
 * reports every area touched, when a countdown from 40 runs out, or when the jump button is
 * pressed. All timing goes through the inner DetectHandler, created on the main thread in
 * initData, which starts a one-second countdown and a one-second touch poll. An event-bus event
 * can also report completion. Every outcome ends in a single screen-capture request, guarded by
 * isCaptureImage. The first onResume posts the notch/fold layout task, and restoring state after a
 * fold change recomputes sizes and then shows or dismisses the hint dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dortavex.userrecycle.views.ProtagonistDialog;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public class TouchManualSecondDetectActivity extends XActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in initData and nulled in onDestroy; the dialog callback and the restore path check
     * for null because they can run after destruction.
     */
    public DetectHandler handler;
    /**
     * Set once the result is decided, by touch completion or countdown expiry, so the touch poll
     * and the touch event cannot both send a pass.
     */
    public boolean isDetectFinish = false;

    @BindView(R.id.tpv)
    TouchPadView5 mTpv;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;
    @BindView(R.id.tv_time_hint)
    TextView mTvTimeHint;

    /**
     * Makes onResume post the layout task only on its first call; later resumes just reapply the
     * immersive bar through isNeedNotchLayout.
     */
    public boolean isFirstOnResume = true;
    public boolean isNeedNotchLayout = false;
    /**
     * Shared by the jump button and countdown expiry so only the first of them triggers the next
     * step.
     */
    public boolean isClick=false;
    /**
     * Each tick shows this value and then decrements it: starting at 40, the hint reads 40 down to
     * 0, and the 41st tick, at -1, ends the test.
     */
    public int detectDownTime = 40;

    /**
     * Set before the screen capture is requested so the next-step and pass messages cannot both
     * capture.
     */
    public boolean isCaptureImage=false;

    //是否是折叠屏
    public boolean foldedscreenFlag = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removing all pending messages stops the countdown and the touch poll from updating views
        // after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        isClick=false;

        //释放内存
        if (protagonistDialog != null) {
            // Clearing the callback before dismissing drops the dialog's link back to this
            // activity.
            protagonistDialog.setCallback(null);
            protagonistDialog.dismiss();
            protagonistDialog = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        //适配挖孔屏
        if (isNeedNotchLayout) {
            //适配刘海屏幕
            setImmersiveBar();
        }
        //执行一次适配挖孔屏幕的任务
        if (isFirstOnResume) {
            // From now on every resume reapplies the immersive bar; on this first pass the posted
            // task applies it itself.
            isFirstOnResume = false;
            isNeedNotchLayout = true;
            mTpv.post(new NotchLayoutTask(this));
        }

        Logger.d(logTag+"--MeasuredHeight2="+mTpv.getMeasuredHeight());
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Logger.d(logTag+"--执行--onRestoreInstanceState");

        // Sizes are recomputed first because the branch below reads spareIntB after the
        // configuration change.
        Utils.getInstance(this).compute(this);

        // spareIntB, also used as the pad width, decides the state: 2200 counts as unfolded and
        // shows the dialog after 500 ms, 1080 counts as folded and dismisses it.
        if (UserRecycleApplication.spareIntB >= 1800) {//展开手机
            foldedscreenFlag = false;
            //弹出提示框
            if (handler != null) {
                handler.sendEmptyMessageDelayed(DetectHandler.SHOW_HINT_DIALOG, 500);
            }
        } else {//合上手机
            foldedscreenFlag = true;
            if (protagonistDialog != null) {
                protagonistDialog.dismiss();
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Does not call super, so the back key never leaves this screen; it only logs.
        DetectBotUtil.log(logTag, "禁止左右滑动");
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        setImmersiveBar();

        // Seeds the folded state that setSpecialLayout reads; it is false (unfolded) when the
        // extra is missing.
        foldedscreenFlag = getIntent().getBooleanExtra("TouchManualMainDetectActivity_key", false);

        if (handler == null) {
            handler = new DetectHandler();
        }

        // The countdown starts after 50 ms and the touch poll after 1000 ms; each then reschedules
        // itself every second.
        handler.sendEmptyMessageDelayed(DetectHandler.BROADCAST_COUNT_DOWN, 50);
        //使用倒数计数器去判断结果
        handler.sendEmptyMessageDelayed(DetectHandler.BROADCAST_CHECK_TOUCH, 1000);

        // Posted so the bottom bar has been measured before its margin is computed.
        mRlButtom.post(new Runnable() {
            @Override
            public void run() {
                int parentHeight = mRlButtom.getMeasuredHeight();
                // Integer math: with rowCount 100 and height 240, (300-240)/2 = 30 gives a margin
                // of 130; with height 320 the result is negative and the margin is just 100.
                int marginBottom = (3 * mTpv.getRowCount() - parentHeight) / 2;
                marginBottom = marginBottom > 0 ? mTpv.getRowCount() + marginBottom : mTpv.getRowCount();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRlButtom.getLayoutParams();
                layoutParams.bottomMargin = marginBottom;
                mRlButtom.setLayoutParams(layoutParams);
                mRlButtom.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {}

    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Lets the window extend under the system bars, which the immersive settings rely on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public final void setupStatusBar() {
        setImmersiveMode(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_touch_manual_second_detect;
    }


    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void setSpecialLayout() {

        // Sizes are recomputed before the pad width is set from spareIntB.
        Utils.getInstance(this).compute(this);

        mTpv.setWidth(UserRecycleApplication.spareIntB);

        // Both states set the spacer to zero height; only the folded one passes true, which
        // fitsSystemWindows receives, and reduces spareIntC.
        if (!foldedscreenFlag) {
            Logger.d(logTag+"--折叠屏处于展开状态");
            setBottomViewHeight(0, false);
            mTpv.init();
        } else {//处于折叠状态下
            Logger.d(logTag+"--折叠屏处于折叠状态");
            setBottomViewHeight(0, true);//重新设置高度

            // Reduced before mTpv.init, in the same order as the fold branch of NotchLayoutTask.
            UserRecycleApplication.spareIntC -= (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            mTpv.init();
            Logger.d(logTag+"--MeasuredHeight 小于 屏幕高度就是有刘海屏");

        }

    }


    //设置底部高度和状态样式（仅针对适配手机顶部挖孔屏）
    public final void setBottomViewHeight(int height, boolean isHideSpaceBar) {

        //适配刘海屏幕
        setImmersiveMode(isHideSpaceBar);

        // mView acts as a spacer whose height is set directly; a height of 0 collapses it even
        // though it is made visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);
        mView.setVisibility(View.VISIBLE);

    }

    //设置沉浸式 （兼容刘海屏幕）
    public final void setImmersiveMode(boolean isHideSpaceBar) {
        // Builds a fresh bar setup on each call: dark status icons on white, full screen,
        // navigation bar hidden; only fitsSystemWindows follows the argument.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.white);

        //兼容刘海屏幕
        mImmersionBar.fitsSystemWindows(isHideSpaceBar);
        mImmersionBar.fullScreen(true);
        //隐藏虚拟按键
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        mImmersionBar.init();
    }



    @OnClick({R.id.btn_jump})
    public void onClick(View view) {
        // Whichever comes first, a button press or the countdown expiry, sets isClick and the
        // other is ignored.
        if(isClick){
            return;
        }
        isClick = true;

        // The handler is non-null here because it lives from initData until onDestroy.
        handler.sendEmptyMessage(DetectHandler.NORMAL_NEXT_STEP);
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        int msgId = eventCallback.getId();
        //触摸完成的事件
        if(msgId == 133){
            DetectBotUtil.log(logTag, "触摸已完成--");
            if (!isDetectFinish) {
                if (handler != null) {
                    // The poll is stopped since the event already reports completion;
                    // isDetectFinish stops a second pass if the poll decided first.
                    handler.removeMessages(DetectHandler.BROADCAST_CHECK_TOUCH);
                }
                isDetectFinish = true;
                handler.sendEmptyMessage(DetectHandler.DETECT_PASS);
            }
        }
    }


    /**
     * An inner handler, so it reads and writes the activity's fields directly; the message codes
     * below only mean something to it.
     */
    public final class DetectHandler extends Handler {

        //直接跳到下一步
        static final int NORMAL_NEXT_STEP = 2;

        //弹出是否使用者的对话框
        private static final int SHOW_HINT_DIALOG=6;
        //自动识别触摸事件
        private static final int DETECT_PASS=1;
        //通过计时器去倒数计算触摸结果
        private static final int BROADCAST_COUNT_DOWN=4;
        private static final int BROADCAST_CHECK_TOUCH=5;
        //适配折叠屏布局
        private static final int SET_SPECIAL_LAYOUT=3;

        //处理所有非屏幕操作事件
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NORMAL_NEXT_STEP://正常下一步
                    // Both outcomes make one capture request that differs only in the last
                    // argument, 226 for next step and 227 for pass.
                    if(isCaptureImage){
                        return;
                    }
                    isCaptureImage = true;
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 226);
                    break;
                case DETECT_PASS://识别成功
                    if(isCaptureImage){
                        return;
                    }
                    isCaptureImage = true;
                    sendScreenCapMessage(6, 50L, Constants.PATH_SCREEN_CAP, 227);
                    break;

                case SHOW_HINT_DIALOG://弹出提示框
                    // The dialog is created once and reused, so repeated unfolds do not build new
                    // instances.
                    if (protagonistDialog == null) {
                        protagonistDialog = new ProtagonistDialog(TouchManualSecondDetectActivity.this);
                        protagonistDialog.setCallback(new ActivityDialogCallback(TouchManualSecondDetectActivity.this));
                    }

                    // Shows only while the activity is resumed and the dialog is not already up,
                    // so repeated messages do not show it twice.
                    if (resumed && !protagonistDialog.isShowing()) {
                        protagonistDialog.show();
                    }

                    break;

                case BROADCAST_COUNT_DOWN:

                    mTvTimeHint.setText(detectDownTime+getString(R.string.detect_finish_hint2));

                    detectDownTime--;
                    // On expiry the test skips ahead the same way the button does, after first
                    // claiming isClick.
                    if(detectDownTime < 0){
                        if(isClick){
                            return;
                        }
                        isClick = true;
                        //设置正常跳过状态，是要跳到下一个检测内容
                        isDetectFinish=true;
                        sendEmptyMessage(DetectHandler.NORMAL_NEXT_STEP);
                    }else{
                        sendEmptyMessageDelayed(BROADCAST_COUNT_DOWN, 1000);
                    }

                    break;
                    //使用倒数计数器去判断是否触摸完
                case BROADCAST_CHECK_TOUCH:
                    // Polls the pad once a second until it reports all touched, then stops
                    // rescheduling and sends a single pass.
                    if(mTpv!=null) {
                        //已经触摸完
                        if (mTpv.checkAllTouched()) {
                            if (!isDetectFinish) {
                                isDetectFinish = true;
                                handler.sendEmptyMessage(DetectHandler.DETECT_PASS);
                            }
                        } else {
                            sendEmptyMessageDelayed(BROADCAST_CHECK_TOUCH, 1000);
                        }
                    }
                    break;
                case SET_SPECIAL_LAYOUT:
                    // setSpecialLayout needs Android 10, so older versions ignore this message.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return;
                    }
                    setSpecialLayout();
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Created lazily by the handler, dismissed when the phone folds, and released in onDestroy.
     */
    public ProtagonistDialog protagonistDialog;
}
