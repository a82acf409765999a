/*
 * Debounced listener on the solve view; each click that gets through goes to the activity's
 * onClick, where solve toggles the torch.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwitchClickListener extends DebouncingOnClickListener
{
    private final FlashlightDetectActivity activity;

    public SwitchClickListener(FlashlightDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onClick(v);
    }
}
