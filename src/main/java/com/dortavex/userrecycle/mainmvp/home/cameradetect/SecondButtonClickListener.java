/*
 * Forwards each click that passes DebouncingOnClickListener to the held PrimaryCameraActivity's
 * onClick, along with the view that was clicked.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondButtonClickListener extends DebouncingOnClickListener {
  public final PrimaryCameraActivity activity;

  public SecondButtonClickListener(PrimaryCameraActivity activity) { 
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view); 
  }
}
