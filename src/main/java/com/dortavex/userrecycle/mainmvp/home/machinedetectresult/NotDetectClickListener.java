/*
 * Debounced click listener that forwards a tap to the onClick of whichever screen built it,
 * BatchDetectResultActivity or MachineDetectResultActivity. Each constructor sets one target and
 * leaves the other null, and doClick checks the batch target first.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NotDetectClickListener extends DebouncingOnClickListener {
  private final BatchDetectResultActivity target;

    public final MachineDetectResultActivity activity;

  public NotDetectClickListener(BatchDetectResultActivity target) {
    this.target = target;
    this.activity = null;
  }

    public NotDetectClickListener(MachineDetectResultActivity activity) {
        this.target = null;
        this.activity = activity;
    }

  @Override
  public void doClick(View view) {
    if (target != null) {
      target.onClick(view);
    } else {
        activity.onClick(view);
    }
  }
}
