/*
 * Routes clicks on the manual screen's close view to CallFunctionManualActivity.onClick, with
 * ButterKnife's debouncing dropping rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final CallFunctionManualActivity activity;

  public CancelClickListener(CallFunctionManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
