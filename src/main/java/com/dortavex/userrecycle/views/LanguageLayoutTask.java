/*
 * Runnable that moves a text view and LanguageDialog's mRlContent so they make room for a bottom
 * navigation bar. The first run stores the view's bottom margin in selectedPosition and
 * mRlContent's measured height in defaultPosition, then clears isFirstLayout. Later runs start
 * from these stored values, so repeated runs never add the bar height twice. Depending on
 * DetectBotUtil's checks for Constants.phoneName and on the screen heights, it restores the stored
 * values, adds sBottomHeight to both, or leaves the layout alone.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

public final class LanguageLayoutTask implements Runnable {

    public final LanguageDialog dialog;
    public final View view;

    public LanguageLayoutTask(LanguageDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.view = textView;
    }

    @Override
    public void run() {
        View tv = view;

        // The view's parent must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        LanguageDialog dialog = this.dialog;
        //首次布局时记录原始底部边距和内容高度
        if (dialog.isFirstLayout) {
            int bottom = params.bottomMargin;
            dialog.isFirstLayout = false;
            dialog.selectedPosition = bottom;
            // If mRlContent has not been measured yet, getMeasuredHeight gives 0, and that 0
            // becomes the stored base height.
            dialog.defaultPosition = dialog.mRlContent.getMeasuredHeight();
        }
        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("LanguageDialog--屏幕高度=").append(DetectBotUtil.getScreenHeight(dialog.context))
                .append(",底部导航栏高度=").append(Constants.sBottomHeight)
                .append(",整个屏幕的高度（包括导航栏）="), UserRecycleApplication.screenHeight);
        // When hasNotBottom2 matches the phone name, nothing is changed.
        if (DetectBotUtil.hasNotBottom2(Constants.phoneName)) {
        } else if (DetectBotUtil.hasNotBottom(Constants.phoneName, dialog.context)) {
            // In the hasNotBottom case, the stored margin and height are restored unchanged.
            params.bottomMargin = dialog.selectedPosition;
            tv.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
            params2.height = dialog.defaultPosition;
            dialog.mRlContent.setLayoutParams(params2);
        } else {
            // Example: a reported screen height of 2300 plus a 126 bar is 2426, above a
            // screenHeight of 2400, so the stored values are restored. With 2274 the sum is
            // exactly 2400, which is not above it, so the next branch may add the bar space.
            if ((Constants.sBottomHeight + DetectBotUtil.getScreenHeight(dialog.context)) > UserRecycleApplication.screenHeight) {
                params.bottomMargin = dialog.selectedPosition;
                tv.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
                params2.height = dialog.defaultPosition;
                dialog.mRlContent.setLayoutParams(params2);
            } else if (!DetectBotUtil.hasNotHandleBottom(Constants.phoneName)) {
                //为底部导航栏留出空间
                params.bottomMargin = dialog.selectedPosition + Constants.sBottomHeight;
                tv.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) dialog.mRlContent.getLayoutParams();
                // The height grows by the same amount as the margin, e.g. a stored margin of 40
                // and height of 600 with a 126 bar become 166 and 726.
                params2.height = dialog.defaultPosition + Constants.sBottomHeight;
                dialog.mRlContent.setLayoutParams(params2);
            }
        }
    }
}
