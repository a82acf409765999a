/*
 * Debounced click listener that hands close-button taps to the activity's onClick, which chooses
 * its work by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickListener extends DebouncingOnClickListener {
    public final OtherAppearanceManualActivity activity;

    public ButtonClickListener(OtherAppearanceManualActivity activity){
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The same onClick also handles the bottom area.
        activity.onClick(view);
    }
}
