/*
 * Routes debounced clicks to HeadphonePlayAudioActivity.onClick; the view binding attaches this
 * one to the retest button, which onClick treats like close.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActionClickListener extends DebouncingOnClickListener {
  public final HeadphonePlayAudioActivity target;

  public ActionClickListener(HeadphonePlayAudioActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
