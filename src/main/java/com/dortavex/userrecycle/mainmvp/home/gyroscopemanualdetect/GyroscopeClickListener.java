/*
 * Passes each click that gets past ButterKnife's debouncing to
 * GyroscopeManualDetectActivity.onClick; the view binding attaches it to the go-back button.
 */
package com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GyroscopeClickListener extends DebouncingOnClickListener {
  public final GyroscopeManualDetectActivity target;

  public GyroscopeClickListener(GyroscopeManualDetectActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
