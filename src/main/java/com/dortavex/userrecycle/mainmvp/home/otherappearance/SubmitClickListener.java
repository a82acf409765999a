/*
 * Sends debounced taps on the submit button to OtherAppearanceActivity.onClick, alongside the
 * activity's own submitting flag against repeat taps.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final OtherAppearanceActivity activity;

  public SubmitClickListener(OtherAppearanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
