/*
 * Debounced click handler that forwards a close-button click to KeyFunctionActivity.onClick2 and
 * ignores rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.Keyfunction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final KeyFunctionActivity activity;

  public CloseClickListener(KeyFunctionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick2(p0);
  }
}
