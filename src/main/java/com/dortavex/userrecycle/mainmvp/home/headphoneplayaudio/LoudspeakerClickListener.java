/*
 * Routes debounced clicks on the loudspeaker text to HeadphonePlayAudioActivity.onClick; initData
 * makes that view visible when launchMode is 2.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoudspeakerClickListener extends DebouncingOnClickListener {
  public final HeadphonePlayAudioActivity target;

  public LoudspeakerClickListener(HeadphonePlayAudioActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
