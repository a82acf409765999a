/*
 * Passes clicks that DebouncingOnClickListener lets through to NfcActivity.onClick, so rapid
 * repeat taps on the close icon are dropped.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickDelegate extends DebouncingOnClickListener {
  public final NfcActivity activity;

  public ViewClickDelegate(NfcActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
