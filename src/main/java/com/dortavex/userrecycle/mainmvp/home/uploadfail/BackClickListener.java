/*
 * Forwards a click on the bound view to UploadFailActivity.onClick. The Butter Knife debouncing
 * base class filters rapid repeat taps before they reach the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.uploadfail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  /**
   * The activity that receives the click. It is fixed at construction.
   */
  public final UploadFailActivity activity;

  public BackClickListener(UploadFailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
