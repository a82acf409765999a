/*
 * Click handler that the view binding puts on the submit button; each click passing the debounce
 * goes to the activity's onClick, which uploads and finishes.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final LiquidCrystalShowManualActivity activity;

  public SubmitClickListener(LiquidCrystalShowManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClick(p0);
  }
}
