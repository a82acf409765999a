/*
 * Sends debounced taps on the close icon to OtherAppearanceActivity.onClick, which matches the
 * view id against iv_close.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final OtherAppearanceActivity activity;

  public CloseClickListener(OtherAppearanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
