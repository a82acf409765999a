/*
 * Lays out the activity once after mTpv's layout pass; the first onResume posts it, so it runs
 * once per activity instance. Only the hasNotch3 and hasNotch4 phones change the layout here;
 * every phone then gets its parent shown, a measurement log line and the immersive bar.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualmain;

import android.os.Build;
import android.support.v4.media.TagLogHelper;
import android.view.View;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.orhanobut.logger.Logger;

public final class TouchManualMainLayoutRunnable implements Runnable {
    public final TouchManualMainDetectActivity activity;

    public TouchManualMainLayoutRunnable(TouchManualMainDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int DEFAULT_FLAG = TouchManualMainDetectActivity.DEFAULT_FLAG;
        TouchManualMainDetectActivity activity = this.activity;
        if (DetectBotUtil.hasNotch3(Constants.phoneName)) {
            //折叠屏手机，兼容折叠屏展开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Takes the folded or unfolded path of adjustFoldableLayout from the unfolded flag
                // set in initData.
                activity.adjustFoldableLayout();
            }
        } else if (DetectBotUtil.hasNotch4(Constants.phoneName)) {
            //折叠屏手机，不管有没有展开折叠屏，都这样处理
            Utils.getInstance(activity).compute(activity);
            activity.mTpv.setWidth(UserRecycleApplication.spareIntB);
            // Subtracts from the shared static each time it runs: screenHeight 2400 and spareIntA
            // 2300 take 100 off spareIntC.
            UserRecycleApplication.spareIntC = UserRecycleApplication.spareIntC - (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            TagLogHelper.log(activity.logTag, "--折叠屏手机，不管有没有展开折叠屏，都这样处理");
            // Passes true for the fold flag, so the bar fits system windows whatever the hinge
            // state.
            activity.setViewHeight(UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA, true);
            activity.mTpv.resizeGrid();
        }
        // Shown for every phone, including those that match neither branch.
        activity.mRlParent.setVisibility(View.VISIBLE);
        Logger.d(activity.logTag + "--" + "MeasuredHeight=" + activity.mTpv.getMeasuredHeight() + ",UserRecycleApplication.screenHeight=" + UserRecycleApplication.screenHeight + ",UserRecycleApplication.spareIntA=" + UserRecycleApplication.spareIntA);
        activity.setImmersiveBar();
    }
}
