/*
 * Forwards taps on the back image view to the activity's shared onClick handler, after the
 * debouncing base class has dropped rapid repeat taps.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondActionClickListener extends DebouncingOnClickListener {
  public final BatchDetectListTotalityActivity target;

  public SecondActionClickListener(BatchDetectListTotalityActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
