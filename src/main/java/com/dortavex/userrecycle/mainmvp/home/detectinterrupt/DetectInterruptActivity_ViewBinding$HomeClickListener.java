/*
 * Passes a click on btn_home, once the debouncing base class lets it through, to the activity's
 * shared onClick, which dispatches on the view id.
 */
package com.dortavex.userrecycle.mainmvp.home.detectinterrupt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DetectInterruptActivity_ViewBinding$HomeClickListener extends DebouncingOnClickListener {
  public final DetectInterruptActivity target;

  public DetectInterruptActivity_ViewBinding$HomeClickListener(DetectInterruptActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
