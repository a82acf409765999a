/*
 * Debounced listener for the close view that calls the activity's onClick and then onClick2 on
 * each click, matching the two methods bound to that view.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener
{
    private final FlashlightDetectActivity target;

    public CloseClickListener(FlashlightDetectActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
        this.target.onClick2(view);
    }
}
