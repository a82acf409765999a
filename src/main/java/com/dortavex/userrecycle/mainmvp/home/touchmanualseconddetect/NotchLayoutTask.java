/*
 * Adapts the screen layout to notched or folding phones. The activity posts this task to the touch
 * pad view on its first onResume, so it runs on the view's message queue after the view is
 * attached. For phones matching the first notch check it defers to setSpecialLayout on Android 10
 * and above. For phones matching the second check it recomputes sizes inline, reduces a shared
 * height value and sets the bottom spacer. Either way it then shows the parent layout and
 * reapplies the immersive bar.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect;

import android.os.Build;
import android.support.v4.media.TagLogHelper;
import android.view.View;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.orhanobut.logger.Logger;

public final class NotchLayoutTask implements Runnable {
    public final TouchManualSecondDetectActivity activity;

    public NotchLayoutTask(TouchManualSecondDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TouchManualSecondDetectActivity parent = this.activity;
        // The checks are exclusive: a phone matching both takes only the first branch, and there,
        // below Android 10, nothing is resized.
        if (DetectBotUtil.hasNotch3(Constants.phoneName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parent.setSpecialLayout();
            }
        } else if (DetectBotUtil.hasNotch4(Constants.phoneName)) {
            //折叠屏手机：重新计算尺寸，隐藏状态栏并按屏幕高度差设置底部高度
            Utils.getInstance(parent).compute(parent);
            parent.mTpv.setWidth(UserRecycleApplication.spareIntB);
            // Subtracts the gap between screenHeight and spareIntA from spareIntC before init;
            // setSpecialLayout does the same in its folded case.
            UserRecycleApplication.spareIntC -= (UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA);
            TagLogHelper.log(parent.logTag, "--折叠屏手机，不管有没有展开折叠屏，都这样处理");
            parent.setBottomViewHeight(UserRecycleApplication.screenHeight - UserRecycleApplication.spareIntA, true);
            parent.mTpv.init();
        }

        parent.mRlParent.setVisibility(View.VISIBLE);
        Logger.d(parent.logTag + "--MeasuredHeight=" + parent.mTpv.getMeasuredHeight() + ",UserRecycleApplication.screenHeight=" + UserRecycleApplication.screenHeight
                + ",UserRecycleApplication.spareIntA=" + UserRecycleApplication.spareIntA);

        parent.setImmersiveBar();
    }
}
