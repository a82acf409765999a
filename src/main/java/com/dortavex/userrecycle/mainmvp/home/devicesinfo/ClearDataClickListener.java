/*
 * Forwards a debounced click on the clear-data icon to DevicesInfoActivity.onClick, which opens
 * the confirmation dialog for that view id.
 */
package com.dortavex.userrecycle.mainmvp.home.devicesinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClearDataClickListener extends DebouncingOnClickListener {
  public final DevicesInfoActivity activity;

  public ClearDataClickListener(DevicesInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
