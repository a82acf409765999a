/*
 * Adjusts the touch-test screen of a TouchBatchDetectActivity to the phone's display when run. It
 * recomputes screen sizes through Utils, shows the parent layout and logs the measured sizes. It
 * then picks exactly one branch by testing Constants.phoneName against the DetectBotUtil notch
 * checks in a fixed order, so the first match wins. Each branch sets the top spacer height, the
 * pad width or the shared UserRecycleApplication sizes, and resets or restarts the pad.
 * Afterwards, when Constants.sHangs is false, it also applies the immersive bar and resets the
 * pad.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.TextColorLogHelper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.orhanobut.logger.Logger;

public final class LayoutAdjustTask implements Runnable {

    public final TouchBatchDetectActivity activity;

    public LayoutAdjustTask(TouchBatchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Utils.getInstance(activity).compute(activity);
        activity.mRlParent.setVisibility(View.VISIBLE);
        int statusBarheight = 0;
        // 获取status_bar_height的值
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is looked up by name among the platform's dimen resources and is
        // used only in the log line below.
        statusBarheight = activity.getResources().getDimensionPixelSize(resourceId);

        TextColorLogHelper.appendAndLog(new StringBuilder("TouchBatchDetectActivity--MeasuredHeight=").append(activity.mTpv.getMeasuredHeight())
                .append(",UserRecycleApplication.screenHeight=").append(UserRecycleApplication.screenHeight)
                .append(",UserRecycleApplication.spareIntA=").append(UserRecycleApplication.spareIntA)
                .append(",statusBarHeight=").append(statusBarheight).append("UserRecycleApplication.spareIntC="),
                UserRecycleApplication.spareIntC);


        // The checks are chained with else-if, so a phone on several lists gets only the first
        // matching handling: hasNotch3, then hasNotch4, hasNotch2, hasNotch5, hasNotch, and
        // otherwise the sHangs path.
        if (DetectBotUtil.hasNotch3(Constants.phoneName)) {
            // updateCutoutState is called only on API 29 and above; on older versions this branch
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.updateCutoutState();
            }
        } else if (DetectBotUtil.hasNotch4(Constants.phoneName)) {
            //折叠屏手机，不管有没有展开折叠屏，都这样处理
            Utils.getInstance(activity).compute(activity);
            activity.mTpv.setWidth(UserRecycleApplication.spareIntB);
            // The shared spareIntC shrinks by the gap between screenHeight and spareIntA, which is
            // also the spacer height set below; for example, 2400 and 2300 reduce spareIntC by 100
            // and give a spacer of 100.
            UserRecycleApplication.spareIntC -= UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
            Logger.d("TouchBatchDetectActivity--折叠屏手机，不管有没有展开折叠屏，都这样处理");
            int notchHeight = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
            activity.setViewHeight(notchHeight);
            activity.mTpv.restart();//重新生成
        } else if (DetectBotUtil.hasNotch2(Constants.phoneName)) {
            activity.mTpv.reset();
            Logger.d("TouchBatchDetectActivity--特殊机型有刘海屏，啥都不用剪");
        } else if (DetectBotUtil.hasNotch5(Constants.phoneName)) {
            Logger.d("TouchBatchDetectActivity--没有刘海屏，啥都不做");
        } else if (DetectBotUtil.hasNotch(Constants.phoneName)) {
            // Here the spacer height is written straight into mView's layout params instead of
            // going through setViewHeight, and topOffset keeps the same value.
            activity.topOffset = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.mView.getLayoutParams();
            layoutParams.height = activity.topOffset;
            activity.mView.setLayoutParams(layoutParams);
            activity.mView.setVisibility(View.VISIBLE);

            activity.mTpv.reset();
            Logger.d("TouchBatchDetectActivity--其他特殊机型刘海屏");
        } else {
            if (Constants.sHangs) {
                // A spacer is added only when the parent is at least as tall as the screen. With
                // spareIntA at 0 the excess is used, so a 2460 parent on a 2400 screen gives
                // topOffset 60; otherwise it is screenHeight minus spareIntA.
                if (activity.mRlParent.getMeasuredHeight() >= UserRecycleApplication.screenHeight) {
                    Logger.d("TouchBatchDetectActivity--后台配置的刘海屏--View的高度小于屏幕高度");
                    if (UserRecycleApplication.spareIntA == 0) {
                        activity.topOffset = activity.mRlParent.getMeasuredHeight() - UserRecycleApplication.screenHeight;
                    } else {
                        activity.topOffset = UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA;
                    }
                    activity.setViewHeight(activity.topOffset);
                }
                activity.mTpv.reset();
                Logger.d("TouchBatchDetectActivity--后台配置的刘海屏");
            }
        }

        // mRlParent is made visible again after the branch, and reset() below runs even if a
        // branch above already reset the pad.
        activity.mRlParent.setVisibility(View.VISIBLE);
        if (!Constants.sHangs) {
            activity.setImmersiveBar();
            activity.mTpv.reset();
        }
    }
}
