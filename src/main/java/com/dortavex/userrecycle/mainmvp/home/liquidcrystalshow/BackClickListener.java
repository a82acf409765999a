/*
 * Forwards a debounced click on the result screen's back button to
 * LiquidCrystalShowActivity.onClick, which picks its action from the view id.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final LiquidCrystalShowActivity activity;

    public BackClickListener(LiquidCrystalShowActivity liquidCrystalShowActivity) {
        this.activity = liquidCrystalShowActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
