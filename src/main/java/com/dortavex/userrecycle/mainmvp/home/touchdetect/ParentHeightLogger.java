/*
 * Logs the measured height of the given view when run; TouchDetectActivity posts it to the decor
 * view, so the reading happens after initData returns rather than during it.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.support.v4.media.NumberLogHelper;
import android.view.View;

public final class ParentHeightLogger implements Runnable {

    public final View view;

    public ParentHeightLogger(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        NumberLogHelper.log("TouchDetectActivity--父元素的高度=", view.getMeasuredHeight());
    }
}
