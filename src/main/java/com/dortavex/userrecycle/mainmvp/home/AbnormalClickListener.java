/*
 * Forwards each click on its view to the headphone playback activity's shared onClick.
 * ButterKnife's DebouncingOnClickListener drops a second click made before the first has been
 * handled.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AbnormalClickListener extends DebouncingOnClickListener {
  private final HeadphonePlayAudioManualActivity activity;

  public AbnormalClickListener(HeadphonePlayAudioManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
