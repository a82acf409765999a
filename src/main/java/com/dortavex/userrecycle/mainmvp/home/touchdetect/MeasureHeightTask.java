/*
 * Runnable that logs a view's measured height under a TouchBatchDetectActivity label. It is posted
 * to the decor view so it runs after layout.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;

public final class MeasureHeightTask implements Runnable {

    private final View contentView;

    public MeasureHeightTask(View view) {
        contentView = view;
    }

    @Override
    public final void run() {
        android.support.v4.media.NumberLogHelper.log("TouchBatchDetectActivity--父元素的高度=",
            contentView.getMeasuredHeight());
    }
}
