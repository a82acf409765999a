/*
 * Forwards left toolbar clicks that pass the debouncing base class to the activity's onClick.
 * There, the view id selects the path that sends the close event.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingButtonClickListener extends DebouncingOnClickListener {
    private final ScreenAppearanceManualActivity activity;

    public ViewBindingButtonClickListener(ScreenAppearanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
