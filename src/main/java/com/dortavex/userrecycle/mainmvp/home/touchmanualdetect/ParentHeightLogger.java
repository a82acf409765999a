/*
 * Logs the measured height of the view it wraps when run; the activity posts it to the decor view,
 * so the height is read in a later message.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualdetect;

import android.view.View;

import android.support.v4.media.NumberLogHelper;

public final class ParentHeightLogger implements Runnable {
    public final View view;

    public ParentHeightLogger(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        NumberLogHelper.log("TouchManualDetectActivity--父元素的高度=", view.getMeasuredHeight());

    }
}
