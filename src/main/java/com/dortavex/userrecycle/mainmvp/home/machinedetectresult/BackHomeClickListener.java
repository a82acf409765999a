/*
 * Debounced click listener for the back-home button that hands each accepted tap to
 * BatchDetectResultActivity.onClick with the same view.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackHomeClickListener extends DebouncingOnClickListener {
  private final BatchDetectResultActivity target;

  public BackHomeClickListener(BatchDetectResultActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
