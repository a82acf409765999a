/*
 * Bridges ButterKnife's debouncing click listener, which drops rapid repeat clicks, to the
 * activity's onClick for the close icon.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ViewClickListener extends DebouncingOnClickListener {
  private final DisplayDetectManualActivity activity;

  ViewClickListener(DisplayDetectManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
