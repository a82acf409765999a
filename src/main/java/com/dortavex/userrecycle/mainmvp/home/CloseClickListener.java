/*
 * Forwards debounced clicks on the close icon to the headphone playback activity's shared onClick,
 * which picks its branch from the view's id.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  private final HeadphonePlayAudioManualActivity activity;

  public CloseClickListener(HeadphonePlayAudioManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
