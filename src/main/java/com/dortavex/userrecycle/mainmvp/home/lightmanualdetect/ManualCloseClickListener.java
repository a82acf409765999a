/*
 * Passes clicks on the close view, after ButterKnife's debouncing, to
 * LightManualDetectActivity.onClick, which branches on the clicked view's id.
 */
package com.dortavex.userrecycle.mainmvp.home.lightmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManualCloseClickListener extends DebouncingOnClickListener {
  public final LightManualDetectActivity activity;

  public ManualCloseClickListener(LightManualDetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
