/*
 * Forwards clicks on one bound view of the vibration detect screen to
 * `VibrationDetectActivity.onClick`, after ButterKnife's debouncing has filtered out rapid repeat
 * clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationDetectAction1Listener extends DebouncingOnClickListener {
  public final VibrationDetectActivity target;

  public VibrationDetectAction1Listener(VibrationDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
