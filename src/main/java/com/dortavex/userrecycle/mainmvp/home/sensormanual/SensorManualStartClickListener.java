/*
 * Debounced click handler for the sensor manual start prompt: ButterKnife's base class drops rapid
 * repeat clicks, and each accepted click goes to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.sensormanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SensorManualStartClickListener extends DebouncingOnClickListener {
  public final SensorManualActivity target;

  public SensorManualStartClickListener(SensorManualActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
