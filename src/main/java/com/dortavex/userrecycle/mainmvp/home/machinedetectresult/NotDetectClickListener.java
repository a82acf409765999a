package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to onClick, which sends the ids of not-inspected items.
 */
public final class NotDetectClickListener extends DebouncingOnClickListener {
  private final BatchDetectResultActivity target;

  public NotDetectClickListener(BatchDetectResultActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
