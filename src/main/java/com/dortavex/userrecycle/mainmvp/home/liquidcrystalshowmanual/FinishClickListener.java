/*
 * Click handler that the view binding puts on the back button; each click that passes the debounce
 * is forwarded to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FinishClickListener extends DebouncingOnClickListener {
  public final LiquidCrystalShowManualActivity activity;

  public FinishClickListener(LiquidCrystalShowManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClick(p0);
  }
}
