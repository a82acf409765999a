/*
 * Forwards clicks on the start view to TouchDetectActivity.onClick; the ButterKnife debouncing
 * base class drops repeat clicks that arrive before it re-enables itself on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {

    public final TouchDetectActivity activity;

    public StartClickListener(TouchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
