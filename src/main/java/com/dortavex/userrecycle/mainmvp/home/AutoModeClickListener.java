/*
 * Routes debounced clicks on its view to the home activity's onClickAutoMode, passing the clicked
 * view through unchanged.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AutoModeClickListener extends DebouncingOnClickListener {
  private final HomeActivity activity;

  public AutoModeClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickAutoMode(view);
  }
}
