/*
 * Runnable that adjusts a text view's bottom margin and ModelDialog's mRlContent height for a
 * bottom navigation bar, following the same rules as the language dialog's layout task but using
 * ModelDialog's fields. While enabled is true, the first run stores the original margin in
 * selectedPosition and the measured content height in pageIndex, then clears enabled. Later runs
 * start from these stored values instead of stacking the bar height. It logs the heights under the
 * dialog's tag before choosing an outcome through the nested checks.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

public final class ModelLayoutTask implements Runnable {

    public final ModelDialog dialog;
    public final View view;

    public ModelLayoutTask(ModelDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.view = textView;
    }

    @Override
    public void run() {
        View tv = view;

        // This cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        ModelDialog dialog = this.dialog;
        //首次布局时记录原始底部边距和内容高度
        if (dialog.enabled) {
            int bottom = params.bottomMargin;
            dialog.enabled = false;
            dialog.selectedPosition = bottom;
            // pageIndex holds mRlContent's measured height in pixels here, or 0 if the view has
            // not been measured yet.
            dialog.pageIndex = dialog.mRlContent.getMeasuredHeight();
        }
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(dialog.tag).append("--屏幕高度=").append(DetectBotUtil.getScreenHeight(dialog.context))
                .append(",底部导航栏高度=").append(Constants.sBottomHeight)
                .append(",整个屏幕的高度（包括导航栏）="), UserRecycleApplication.screenHeight);
        // Phones matched by hasNotBottom2 skip every branch and keep their current layout.
        if (!DetectBotUtil.hasNotBottom2(Constants.phoneName)) {
            if (DetectBotUtil.hasNotBottom(Constants.phoneName, dialog.context)) {
                // Restoring the stored margin and height also undoes any bar space added by an
                // earlier run.
                params.bottomMargin = dialog.selectedPosition;
                tv.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
                params2.height = dialog.pageIndex;
                dialog.mRlContent.setLayoutParams(params2);
            } else {
                // Example: sBottomHeight 120 plus a reported height of 2300 is 2420, above a
                // screenHeight of 2400, so the stored values are restored. With 2280 the sum is
                // 2400, not above it, so the bar may be added below.
                if ((Constants.sBottomHeight + DetectBotUtil.getScreenHeight(dialog.context)) > UserRecycleApplication.screenHeight) {
                    params.bottomMargin = dialog.selectedPosition;
                    tv.setLayoutParams(params);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
                    params2.height = dialog.pageIndex;
                    dialog.mRlContent.setLayoutParams(params2);
                } else {
                    // When hasNotHandleBottom matches, the layout is left as it is.
                    if (!DetectBotUtil.hasNotHandleBottom(Constants.phoneName)) {
                        //为底部导航栏留出空间
                        params.bottomMargin = dialog.selectedPosition + Constants.sBottomHeight;
                        tv.setLayoutParams(params);
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
                        // The margin and height both grow by sBottomHeight, e.g. 30 and 500 with a
                        // 120 bar become 150 and 620.
                        params2.height = dialog.pageIndex + Constants.sBottomHeight;
                        dialog.mRlContent.setLayoutParams(params2);
                    }
                }
            }
        }
    }
}
