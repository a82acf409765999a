/*
 * Bridges the binding to the activity: Butter Knife's debouncing base filters rapid repeat taps
 * before doClick forwards the view to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingClickListener extends DebouncingOnClickListener {
  public final SecondDisplayDetectManualActivity activity;

  public ViewBindingClickListener(SecondDisplayDetectManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
