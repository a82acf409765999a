/*
 * Forwards clicks on the yes button of the manual vibration screen to
 * `VibrationManualDetectActivity.onClick`, with rapid repeat clicks suppressed by the debouncing
 * base class.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationManualYesListener extends DebouncingOnClickListener {
  public final VibrationManualDetectActivity target;

  public VibrationManualYesListener(VibrationManualDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
