/*
 * Sends each debounced click on its view to the held PrimaryCameraActivity's onClick, so that
 * handler serves this view as well.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final PrimaryCameraActivity activity;

  public CloseClickListener(PrimaryCameraActivity activity) { 
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view); 
  }
}
