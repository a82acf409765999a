/*
 * Forwards each debounced click on its view to the held CameraSelectActivity's onClick, passing
 * the clicked view unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final CameraSelectActivity activity;

  public CloseClickListener(CameraSelectActivity activity) { 
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view); 
  }
}
