/*
 * Debounced click handler that forwards a submit-button click to KeyFunctionActivity.onClick and
 * ignores rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.Keyfunction;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final KeyFunctionActivity activity;

  public SubmitClickListener(KeyFunctionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
