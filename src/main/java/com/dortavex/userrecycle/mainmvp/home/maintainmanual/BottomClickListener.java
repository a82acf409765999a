/*
 * Passes a click on whatever view it is attached to on to MaintainManualActivity.onClick, after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BottomClickListener extends DebouncingOnClickListener {
  public final MaintainManualActivity activity;

  public BottomClickListener(MaintainManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
