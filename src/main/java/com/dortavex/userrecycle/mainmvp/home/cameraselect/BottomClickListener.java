/*
 * Forwards debounced clicks on the view it is attached to into the held CameraSelectActivity's
 * onClick, passing that view along unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BottomClickListener extends DebouncingOnClickListener {
  public final CameraSelectActivity activity;

  public BottomClickListener(CameraSelectActivity activity) { 
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view); 
  }
}
