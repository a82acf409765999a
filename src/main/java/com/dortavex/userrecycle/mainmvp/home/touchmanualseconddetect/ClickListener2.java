/*
 * Forwards taps on the jump button, as wired by the view binding, to the activity's onClick; the
 * debouncing base class drops rapid repeat taps before doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener2 extends DebouncingOnClickListener {
    private final TouchManualSecondDetectActivity activity;

    public ClickListener2(TouchManualSecondDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
