/*
 * Set by DetectActivity_ViewBinding on tv_h_int1. The activity holds no field for that view, so
 * the binding keeps it only to detach this listener in unbind.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for tv_h_int1; it forwards to activity.onClick.
 */
public final class DetectActivity_ViewBinding$NextListener extends DebouncingOnClickListener {
  public final DetectActivity activity;

  public DetectActivity_ViewBinding$NextListener(DetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
