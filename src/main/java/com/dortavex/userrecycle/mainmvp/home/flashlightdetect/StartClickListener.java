/*
 * Debounced listener that the view binding attaches to the start view; each click that gets
 * through goes to the activity's onClick, which may post torchOffTask.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener
{
    private final FlashlightDetectActivity activity;

    public StartClickListener(FlashlightDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onClick(v);
    }
}
