/*
 * Forwards taps on the pause ring view to the activity's shared onClick handler, with the
 * debouncing base class first dropping rapid repeat taps.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FourthActionClickListener extends DebouncingOnClickListener {
  public final BatchDetectListTotalityActivity target;

  public FourthActionClickListener(BatchDetectListTotalityActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
