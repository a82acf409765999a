/*
 * Passes clicks on the confirm view, after ButterKnife's debouncing, to
 * LightDetectActivity.onClick, which branches on the clicked view's id.
 */
package com.dortavex.userrecycle.mainmvp.home.lightdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActionClickListener extends DebouncingOnClickListener {
  public final LightDetectActivity activity;

  public ActionClickListener(LightDetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
