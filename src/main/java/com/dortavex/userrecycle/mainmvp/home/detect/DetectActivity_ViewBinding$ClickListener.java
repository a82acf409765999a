/*
 * DetectActivity_ViewBinding creates one instance and unbind detaches it. The view passed to
 * doClick is the clicked view itself, so onClick receives which view was clicked.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for circle_progress; it forwards to activity.onClick.
 */
public final class DetectActivity_ViewBinding$ClickListener extends DebouncingOnClickListener {
  public final DetectActivity activity;

  public DetectActivity_ViewBinding$ClickListener(DetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
