/*
 * Passes each click, after DebouncingOnClickListener has filtered rapid repeats, to the held
 * PrimaryCameraActivity's onClick with the clicked view unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickListener extends DebouncingOnClickListener {
  public final PrimaryCameraActivity activity;

  public ButtonClickListener(PrimaryCameraActivity activity) { 
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view); 
  }
}
