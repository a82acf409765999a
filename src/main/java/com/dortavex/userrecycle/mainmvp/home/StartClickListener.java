/*
 * Forwards debounced clicks on the home screen's start button to the home activity's onClick,
 * passing the clicked view.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {
  private final HomeActivity activity;

  public StartClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
