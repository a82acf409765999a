/*
 * Forwards clicks on the third action view of the vibration detect screen to
 * `VibrationDetectActivity.onClick`, with rapid repeat clicks debounced by the ButterKnife base
 * class.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VibrationDetectAction3Listener extends DebouncingOnClickListener {
  public final VibrationDetectActivity target;

  public VibrationDetectAction3Listener(VibrationDetectActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
