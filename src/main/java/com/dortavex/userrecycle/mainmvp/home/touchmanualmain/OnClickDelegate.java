/*
 * Sends a click on the cancel button to the activity's onClick, after DebouncingOnClickListener
 * has filtered out rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualmain;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnClickDelegate extends DebouncingOnClickListener {
  public final TouchManualMainDetectActivity activity;

  public OnClickDelegate(TouchManualMainDetectActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
