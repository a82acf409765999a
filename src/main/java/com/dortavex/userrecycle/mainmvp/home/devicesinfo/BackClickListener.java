/*
 * Forwards a debounced click on the back icon to DevicesInfoActivity.onClick, which tells the two
 * icons apart by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.devicesinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final DevicesInfoActivity activity;

  public BackClickListener(DevicesInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
