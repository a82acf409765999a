/*
 * Debounced listener on the pass view; each click that gets through goes to the activity's
 * onClick, which toggles the torch for pass.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TorchClickListener extends DebouncingOnClickListener
{
    private final FlashlightDetectActivity target;

    public TorchClickListener(FlashlightDetectActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
