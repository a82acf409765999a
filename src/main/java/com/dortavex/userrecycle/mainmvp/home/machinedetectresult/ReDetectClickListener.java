/*
 * Debounced click listener for the re-inspect button that forwards each accepted tap to
 * BatchDetectResultActivity.onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReDetectClickListener extends DebouncingOnClickListener {
  private final BatchDetectResultActivity target;

  public ReDetectClickListener(BatchDetectResultActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
