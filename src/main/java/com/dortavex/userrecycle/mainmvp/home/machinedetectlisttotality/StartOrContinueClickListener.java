/*
 * Forwards taps on the start-or-continue text view to the activity's shared onClick handler; the
 * debouncing base class first drops rapid repeat taps.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartOrContinueClickListener extends DebouncingOnClickListener {
  public final BatchDetectListTotalityActivity target;

  public StartOrContinueClickListener(BatchDetectListTotalityActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
