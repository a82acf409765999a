/*
 * Copies the title bar's measured height onto the title root, as a Runnable for deferred
 * execution.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.widget.LinearLayout;

/**
 * Makes the title root as tall as the measured title bar.
 */
public final class BatchTitleHeightRunnable implements Runnable {
    public final BatchDetectListTotalityActivity activity;

    public BatchTitleHeightRunnable(BatchDetectListTotalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This reads 0 if no measure pass has run yet, so the runnable must run after layout.
        int height = activity.mRlTitle.getMeasuredHeight();
        // The cast requires the title root's parent to be a LinearLayout.
        LinearLayout.LayoutParams mLayoutParames = (LinearLayout.LayoutParams) activity.mLlTitleRoot.getLayoutParams();
        mLayoutParames.height = height;
        activity.mLlTitleRoot.setLayoutParams(mLayoutParames);
    }
}
