/*
 * Runnable that reads where mTvHint was laid out and, when its left edge is under 28 pixels,
 * shrinks all four hint texts and queues HintMarginRunnable to realign hints two to four. Before
 * layout getLeft() returns 0, which would also trigger the shrink, so it needs to run after
 * layout.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.util.TypedValue;

import com.orhanobut.logger.Logger;

public final class HintLayoutChecker implements Runnable {
    public final ProximityManualDetectActivity activity;

    public HintLayoutChecker(ProximityManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProximityManualDetectActivity act = activity;
        int leftw = act.mTvHint.getLeft();
        if (leftw < 28) {// hint sits too far left: shrink the texts and realign the other hints
            act.mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.8f);
            act.mTvHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            act.mTvHint3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            act.mTvHint4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            // Posted to mLine rather than run here, so it runs later on the UI thread;
            // HintMarginRunnable then reads mLine's measured width.
            act.mLine.post(new HintMarginRunnable(act));
        }
        Logger.d(act.logTag + "--left=" + leftw);
    }
}
