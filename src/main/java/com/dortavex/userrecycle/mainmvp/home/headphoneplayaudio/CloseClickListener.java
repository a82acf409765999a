/*
 * Routes debounced clicks on the close icon to HeadphonePlayAudioActivity.onClick, which uploads
 * the finish report and closes after a delay.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final HeadphonePlayAudioActivity target;

  public CloseClickListener(HeadphonePlayAudioActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
