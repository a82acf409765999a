/*
 * Forwards each click on the close view to CallPhoneActivity2.onClick; the Butter Knife base class
 * it extends handles the debouncing.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActivityClickListener extends DebouncingOnClickListener {

  public final CallPhoneActivity2 activity;

  public ActivityClickListener(CallPhoneActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    this.activity.onClick(p0);
  }

}
