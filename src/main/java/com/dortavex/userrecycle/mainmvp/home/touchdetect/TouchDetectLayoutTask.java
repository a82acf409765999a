/*
 * Adapts TouchDetectActivity's touch grid to the device screen on the UI thread, then queues
 * positioning of the top hint. It picks one layout branch by testing Constants.phoneName against
 * the DetectBotUtil predicates in a fixed order, and falls back to the Constants.sHangs setting
 * when none matches. Each branch sizes the activity's covering view mView, through setViewHeight
 * or directly through its layout params, and then resets or restarts mTpv. The task reads and
 * writes state shared with the activity and with static UserRecycleApplication fields. Several
 * heights come from getMeasuredHeight, so it expects mTpv and mRlParent to be measured already.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.TextColorLogHelper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public final class TouchDetectLayoutTask implements Runnable {

    public final TouchDetectActivity activity;

    public TouchDetectLayoutTask(TouchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TouchDetectActivity checkActivity = activity;
        checkActivity.mRlParent.setVisibility(View.VISIBLE);
        // Logs the heights that the branches below compare, which helps when diagnosing a wrong
        // cover size on a given device.
        TextColorLogHelper.appendAndLog(new StringBuilder("TouchDetectActivity--MeasuredHeight=").append(checkActivity.mTpv.getMeasuredHeight())
                .append(",UserRecycleApplication.screenHeight=").append(UserRecycleApplication.screenHeight)
                .append(",UserRecycleApplication.spareIntA="), UserRecycleApplication.spareIntA);
        // Only the first matching predicate applies; later ones are skipped even if they would
        // also match.
        if (DetectBotUtil.hasNotch3(Constants.phoneName)) {
            // getCutout exists only from API 29, so on older levels this branch does nothing: no
            // cover and no grid reset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Display display = ((WindowManager) checkActivity.currentActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayCutout cutout = display.getCutout();
                // mNotchHeight holds a state code here, not a height: 1 when the display reports
                // no cutout, 2 when it reports one.
                if (cutout == null) {
                    checkActivity.mNotchHeight = 1;
                } else {
                    checkActivity.mNotchHeight = 2;
                }
                // Recomputing only on a change of state keeps repeated runs with the same state
                // from recomputing and resetting or restarting mTpv again.
                if (checkActivity.mLastIndex != checkActivity.mNotchHeight) {
                    checkActivity.mLastIndex = checkActivity.mNotchHeight;

                    // 需要重新计算一下原点、cell宽高
                    Utils.getInstance(checkActivity).compute(checkActivity);
                    checkActivity.mTpv.setWidth(UserRecycleApplication.spareIntB);
                    if (checkActivity.mNotchHeight == 1) {
                        Logger.d("TouchDetectActivity--折叠屏处于展开状态");
                        checkActivity.setViewHeight(0);
                        checkActivity.mTpv.restart();
                    } else if (checkActivity.mNotchHeight == 2) {
                        Logger.d("TouchDetectActivity--折叠屏处于折叠状态");
                        // The cover fills the gap between the screen and the grid: screenHeight
                        // 2400 with a measured grid of 2300 gives 100, and a grid as tall as the
                        // screen gives 0.
                        checkActivity.mPendingHeight = UserRecycleApplication.screenHeight - checkActivity.mTpv.getMeasuredHeight();
                        checkActivity.setViewHeight(checkActivity.mPendingHeight);
                        checkActivity.mTpv.reset();
                        Logger.d("TouchDetectActivity--MeasuredHeight 小于 屏幕高度就是有刘海屏");
                    }
                }
            }
        } else if (DetectBotUtil.hasNotch4(Constants.phoneName)) {
            // 处理折叠屏手机
            // 需要重新计算一下原点、cell宽高
            Utils.getInstance(checkActivity).compute(checkActivity);
            checkActivity.mTpv.setWidth(UserRecycleApplication.spareIntB);
            // The gap is subtracted from spareIntC on every run of this branch, not once; for
            // example, screenHeight 2400 and spareIntA 2300 lower it by 100 each time.
            UserRecycleApplication.spareIntC = UserRecycleApplication.spareIntC - (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            Logger.d("TouchDetectActivity--折叠屏手机，不管有没有展开折叠屏，都这样处理");
            // 高度统一根据mScreenHeight2来处理
            checkActivity.setViewHeight(UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            checkActivity.mTpv.restart();
        } else if (DetectBotUtil.hasNotch2(Constants.phoneName)) {
            // Only the grid is reset; the cover view keeps whatever size it had.
            checkActivity.mTpv.reset();
            Logger.d("TouchDetectActivity--特殊机型有刘海屏，啥都不用剪");
        } else if (DetectBotUtil.hasNotch5(Constants.phoneName)) {
            Logger.d("TouchDetectActivity--没有刘海屏，啥都不做");
        } else if (DetectBotUtil.hasNotch(Constants.phoneName)) {
            //给遮挡View重新设置高度，模拟刘海屏
            checkActivity.mPendingHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) checkActivity.mView.getLayoutParams();
            lp.height = checkActivity.mPendingHeight;
            checkActivity.mView.setLayoutParams(lp);
            checkActivity.mView.setVisibility(View.VISIBLE);
            checkActivity.mTpv.reset();
            Logger.d("TouchDetectActivity--其他特殊机型刘海屏");
        } else {
            if (Constants.sHangs) {  // 有刘海屏
                // Only a parent at least as tall as the screen gets a cover; otherwise just the
                // grid reset below runs.
                if (checkActivity.mRlParent.getMeasuredHeight() >= UserRecycleApplication.screenHeight) {
                    Logger.d("TouchDetectActivity--后台配置的刘海屏--View的高度小于屏幕高度");
                    // A zero spareIntA gives no gap to use, so the parent's overflow is used
                    // instead: a parent of 2460 on a 2400 screen gives 60.
                    if (UserRecycleApplication.spareIntA == 0) {
                        checkActivity.mPendingHeight = checkActivity.mRlParent.getMeasuredHeight() - UserRecycleApplication.screenHeight;
                    } else {
                        checkActivity.mPendingHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
                    }
                    checkActivity.setViewHeight(checkActivity.mPendingHeight);
                }
                checkActivity.mTpv.reset();

                Logger.d("TouchDetectActivity--后台配置的刘海屏");
            }
        }
        // One exact phoneName gets its own bar setup: dark status-bar text on white, fitted to
        // system windows, full screen, with the navigation bar hidden.
        if (Constants.phoneName.equals("REDMI 红米 Note 11 5G")) {
            ImmersionBar immersionBar = ImmersionBar.with(checkActivity);
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.white);
            immersionBar.fitsSystemWindows(true);
            immersionBar.fullScreen(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            immersionBar.init();
        } else {
            // Without sHangs the immersive bar is applied and mTpv is reset again, so branches
            // above that already reset it do so twice.
            if (!Constants.sHangs) {
                checkActivity.setImmersiveBar();
                checkActivity.mTpv.reset();
            }
        }
        // Posted to the hint view so the margin calculation runs in a later UI message, after the
        // layout changes queued above.
        checkActivity.mTvTopHint.post(new TouchHintPositionTask(checkActivity));
    }
}
