/*
 * Forwards debounced clicks on the exit view to the headphone playback activity's shared onClick,
 * where the view's id selects the exit branch.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExitClickListener extends DebouncingOnClickListener {
  private final HeadphonePlayAudioManualActivity activity;

  public ExitClickListener(HeadphonePlayAudioManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
