/*
 * Debounced listener that the view binding attaches to the skip view; each click that gets through
 * goes unchanged to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActionClickListener extends DebouncingOnClickListener
{
    private final FlashlightDetectActivity target;

    public ActionClickListener(FlashlightDetectActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
