/*
 * Passes a debounced click on the upload button to UploadFailActivity.onClick. The base class
 * drops rapid repeat taps, so a double tap reaches the activity once.
 */
package com.dortavex.userrecycle.mainmvp.home.uploadfail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UploadClickListener extends DebouncingOnClickListener {
  public final UploadFailActivity activity;

  public UploadClickListener(UploadFailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
