/*
 * Forwards clicks on the `tv_confirm` view of the manual vibration screen to
 * `VibrationManualDetectActivity.onClick`, where they post the confirm event, with clicks
 * debounced.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationManualAction3Listener extends DebouncingOnClickListener {
  public final VibrationManualDetectActivity target;

  public VibrationManualAction3Listener(VibrationManualDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
