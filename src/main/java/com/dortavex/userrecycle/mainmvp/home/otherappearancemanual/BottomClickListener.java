/*
 * Debounced click listener that hands bottom-area taps to the activity's onClick, which chooses
 * its work by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BottomClickListener extends DebouncingOnClickListener {

    public final OtherAppearanceManualActivity activity;

    public BottomClickListener(OtherAppearanceManualActivity activity){
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The view is passed unchanged so onClick can switch on its id.
        activity.onClick(view);
    }
}
