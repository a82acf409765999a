/*
 * Debounced click listener for the close button; it passes the view to
 * ProximityDetectActivity.onClick, which uploads a fail result once and closes the screen when the
 * upload reports back.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitydetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final ProximityDetectActivity activity;
  public CloseClickListener(final ProximityDetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
