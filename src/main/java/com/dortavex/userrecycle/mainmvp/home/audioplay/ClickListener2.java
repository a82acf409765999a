/*
 * Forwards debounced clicks from the close icon to AudioSourcePlayActivity.onClick, which acts
 * only on the close icon's id.
 */
package com.dortavex.userrecycle.mainmvp.home.audioplay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener2 extends DebouncingOnClickListener {
  private final AudioSourcePlayActivity activity;

  public ClickListener2(AudioSourcePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
