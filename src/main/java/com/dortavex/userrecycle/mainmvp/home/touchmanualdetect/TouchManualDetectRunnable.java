/*
 * Sets up the touch-detect screen's layout once it has been measured, choosing one device branch
 * from the DetectBotUtil phone-name checks on Constants.phoneName. The checks run in a fixed order
 * and only the first match acts, so a phone matching several is handled by the earliest. Branches
 * change the touch pad view (mTpv), the spacer view (mView), the activity's foldedHeight and the
 * shared static UserRecycleApplication.spareIntC. After any branch, the parent is shown and, when
 * Constants.sHangs is false, the bar and grid are set again.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualdetect;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.TextColorLogHelper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.orhanobut.logger.Logger;

public final class TouchManualDetectRunnable implements Runnable {
    public final TouchManualDetectActivity activity;

    public TouchManualDetectRunnable(TouchManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int DEFAULT_STATE = TouchManualDetectActivity.DEFAULT_STATE;
        TouchManualDetectActivity activity = this.activity;
        // Runs before any UserRecycleApplication size field is read below, so the log and every
        // branch see values taken after this call.
        Utils.getInstance(activity).compute(activity);

        activity.mRlParent.setVisibility(View.VISIBLE);
        // The status bar height is read only for the log line below and drives no branch.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        TextColorLogHelper.appendAndLog(new StringBuilder("TouchManualDetectActivity--MeasuredHeight=").append(activity.mTpv.getMeasuredHeight()).append(",UserRecycleApplication.screenHeight=").append(UserRecycleApplication.screenHeight).append(",UserRecycleApplication.spareIntA=").append(UserRecycleApplication.spareIntA).append(",statusBarHeight=").append(statusBarHeight).append("UserRecycleApplication.spareIntC="), UserRecycleApplication.spareIntC);
        if (DetectBotUtil.hasNotch3(Constants.phoneName)) {
            //折叠屏手机，兼容折叠屏展开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.adjustForCutout();
            }
        } else if (DetectBotUtil.hasNotch4(Constants.phoneName)) {
            //折叠屏手机，不管有没有展开折叠屏，都这样处理
            Utils.getInstance(activity).compute(activity);
            activity.mTpv.setWidth(UserRecycleApplication.spareIntB);
            // spareIntC is a shared static and each run subtracts again: with screenHeight 2400,
            // spareIntA 2300 and spareIntC 2000 it becomes 2000 - 100 = 1900.
            UserRecycleApplication.spareIntC = UserRecycleApplication.spareIntC - (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            Logger.d("TouchManualDetectActivity--折叠屏手机，不管有没有展开折叠屏，都这样处理");
            // The spacer gets the same difference just taken from spareIntC, so with the numbers
            // above it is 100 pixels tall.
            activity.setViewHeight(UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            activity.mTpv.resizeGrid();
        } else if (DetectBotUtil.hasNotch2(Constants.phoneName)) {
            //特殊机型，有刘海屏挖孔屏
            activity.mTpv.layoutGrid();
            Logger.d("TouchManualDetectActivity--特殊机型有刘海屏，啥都不用剪");
        } else if (DetectBotUtil.hasNotch5(Constants.phoneName)) {
            //其他不需要配适的机型
            Logger.d("TouchManualDetectActivity--没有刘海屏，啥都不做");
        } else if (DetectBotUtil.hasNotch(Constants.phoneName)) {
            //特殊机型，有刘海屏
            activity.foldedHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
            // The cast needs mView's parent to be a RelativeLayout, or a ClassCastException is
            // thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.mView.getLayoutParams();
            layoutParams.height = activity.foldedHeight;
            activity.mView.setLayoutParams(layoutParams);
            activity.mView.setVisibility(View.VISIBLE);
            activity.mTpv.layoutGrid();
            Logger.d("TouchManualDetectActivity--" + "其他特殊机型刘海屏");
        } else if (Constants.sHangs) {
            //其他有刘海屏的机型，刘海屏由后台配置
            if (activity.mRlParent.getMeasuredHeight() >= UserRecycleApplication.screenHeight) {
                Logger.d("TouchManualDetectActivity--" + "后台配置的刘海屏--View的高度小于屏幕高度");
                // A spareIntA of 0 falls back to the parent's excess height: a 2460 pixel parent
                // on a 2400 pixel screen gives a spacer of 60.
                if (UserRecycleApplication.spareIntA == 0) {
                    activity.foldedHeight = activity.mRlParent.getMeasuredHeight() - UserRecycleApplication.screenHeight;
                } else {
                    activity.foldedHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
                }
                activity.setViewHeight(activity.foldedHeight);
            }
            activity.mTpv.layoutGrid();
            Logger.d("TouchManualDetectActivity--" + "后台配置的刘海屏");
        }
        activity.mRlParent.setVisibility(View.VISIBLE);
        //如果不是刘海屏，需要隐藏导航栏
        if (!Constants.sHangs) {
            activity.setImmersiveBar();
            activity.mTpv.layoutGrid();
        }
    }
}
