/*
 * Passes clicks on the dial layout to the activity's shared onClick, and the debouncing base class
 * drops taps that arrive in quick succession.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RlAbnormalClickListener extends DebouncingOnClickListener {
    public final ProximityManualDetectActivity activity;

    public RlAbnormalClickListener(ProximityManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
