/*
 * Debounced click listener that hands the clicked view to MaintainManualActivity.onClick, which
 * decides what to do from the view's id.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickListener extends DebouncingOnClickListener {
  public final MaintainManualActivity activity;

  public ButtonClickListener(MaintainManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
