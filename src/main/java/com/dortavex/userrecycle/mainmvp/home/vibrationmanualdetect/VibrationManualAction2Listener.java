/*
 * Forwards clicks on the `tv_option2` view of the manual vibration screen to
 * `VibrationManualDetectActivity.onClick`, where they open the multi-choose dialog, with clicks
 * debounced.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationManualAction2Listener extends DebouncingOnClickListener {
  public final VibrationManualDetectActivity target;

  public VibrationManualAction2Listener(VibrationManualDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
