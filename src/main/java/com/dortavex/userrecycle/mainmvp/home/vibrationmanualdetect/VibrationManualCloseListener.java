/*
 * Forwards clicks on the close view of the manual vibration screen to
 * `VibrationManualDetectActivity.onClick`, where batch state decides between exit dialog and
 * close, debounced.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationManualCloseListener extends DebouncingOnClickListener {
  public final VibrationManualDetectActivity target;

  public VibrationManualCloseListener(VibrationManualDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
