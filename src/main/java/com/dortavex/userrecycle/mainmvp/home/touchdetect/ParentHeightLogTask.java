/*
 * Runnable that logs a view's measured height under a FullPathTouchDetectActivity label. It is
 * posted so the value is read after layout.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;

public final class ParentHeightLogTask implements Runnable {
    private final View view;

    public ParentHeightLogTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        android.support.v4.media.NumberLogHelper.log("FullPathTouchDetectActivity--父元素的高度=", view.getMeasuredHeight());
    }
}
