/*
 * Passes clicks on the close icon to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener, which calls doClick only for accepted clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final VolumeUpDetectActivity activity;

  public CloseClickListener(VolumeUpDetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
