/*
 * Forwards clicks on the yes button of the vibration detect screen to
 * `VibrationDetectActivity.onClick`, with rapid repeat clicks suppressed by the debouncing base
 * class.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationDetectYesListener extends DebouncingOnClickListener {
  public final VibrationDetectActivity target;

  public VibrationDetectYesListener(VibrationDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
