/*
 * Forwards taps on the retest text view to the activity's shared onClick handler; the debouncing
 * base class drops rapid repeat taps before doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RetestClickListener extends DebouncingOnClickListener {
  public final BatchDetectListTotalityActivity target;

  public RetestClickListener(BatchDetectListTotalityActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
