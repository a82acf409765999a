/*
 * Passes clicks on the close icon to the activity's shared onClick, and the debouncing base class
 * drops taps that arrive in quick succession.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvCloseClickListener extends DebouncingOnClickListener {
    public final ProximityManualDetectActivity activity;

    public IvCloseClickListener(ProximityManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
