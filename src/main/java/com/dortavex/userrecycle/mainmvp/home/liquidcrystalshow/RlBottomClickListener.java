/*
 * Forwards a debounced click on the result screen's bottom bar to
 * LiquidCrystalShowActivity.onClick, where the rl_bottom case runs the pass or fail check and the
 * upload.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RlBottomClickListener extends DebouncingOnClickListener {
    public final LiquidCrystalShowActivity activity;

    public RlBottomClickListener(LiquidCrystalShowActivity liquidCrystalShowActivity) {
        this.activity = liquidCrystalShowActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
