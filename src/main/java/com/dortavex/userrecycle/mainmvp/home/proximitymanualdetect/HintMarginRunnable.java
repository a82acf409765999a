/*
 * Gives mTvHint2, mTvHint3 and mTvHint4 the same left margin, equal to mLine's measured width in
 * pixels, so the three start at one shared offset. It is queued by HintLayoutChecker after the
 * hint texts have been shrunk.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;

public final class HintMarginRunnable implements Runnable {
    public final ProximityManualDetectActivity activity;

    public HintMarginRunnable(ProximityManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProximityManualDetectActivity act = activity;
        // If mLine has not been measured yet this is 0, and all three margins become 0.
        int leftm = act.mLine.getMeasuredWidth();
        // The cast holds only while these views sit in a LinearLayout; other parent params throw
        // ClassCastException. Passing the params back through setLayoutParams is what requests a
        // new layout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) act.mTvHint2.getLayoutParams();
        params1.leftMargin = leftm;
        act.mTvHint2.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) act.mTvHint3.getLayoutParams();
        params2.leftMargin = leftm;
        act.mTvHint3.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) act.mTvHint4.getLayoutParams();
        params3.leftMargin = leftm;
        act.mTvHint4.setLayoutParams(params3);
        Logger.d(act.logTag + "--setViewLeft--leftm=" + leftm);
    }
}
