/*
 * Centers the top hint inside a three-cell square of mTpv's grid, one cell in from the top and
 * right edges, by setting its RelativeLayout margins. For example, cellHeight 100 with a hint
 * height of 40 gives topMargin (300 - 40) / 2 + 100 = 230. A hint taller than three cells pushes
 * the margin below one cell.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.widget.RelativeLayout;

/**
 * 重新调整顶部提示布局位置
 */
public final class TouchHintPositionTask implements Runnable {

    public final TouchDetectActivity activity;

    public TouchHintPositionTask(TouchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int topHintWidth = activity.mTvTopHint.getMeasuredWidth();
        int topHintHeight = activity.mTvTopHint.getMeasuredHeight();
        int topMargin = (activity.mTpv.cellHeight * 3 - topHintHeight) / 2 + activity.mTpv.cellHeight;
        int rightMargin = (activity.mTpv.cellWidth * 3 - topHintWidth) / 2 + activity.mTpv.cellWidth;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.mTvTopHint.getLayoutParams();
        lp.topMargin = topMargin;
        lp.rightMargin = rightMargin;
        activity.mTvTopHint.setLayoutParams(lp);
    }
}
