/*
 * Forwards bottom-bar clicks that pass the debouncing base class to the activity's onClick. There,
 * the view id selects the confirm path that saves, posts and uploads.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingBottomClickListener extends DebouncingOnClickListener {
    private final ScreenAppearanceManualActivity activity;

    public ViewBindingBottomClickListener(ScreenAppearanceManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
