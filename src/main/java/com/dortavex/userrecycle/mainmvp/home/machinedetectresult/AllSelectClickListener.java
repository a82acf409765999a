/*
 * Debounced click listener that passes each accepted tap on to BatchDetectResultActivity.onClick,
 * along with the view that was clicked.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AllSelectClickListener extends DebouncingOnClickListener {
  private final BatchDetectResultActivity target;

  public AllSelectClickListener(BatchDetectResultActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
