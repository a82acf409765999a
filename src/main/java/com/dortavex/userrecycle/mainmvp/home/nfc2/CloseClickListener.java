/*
 * Sends debounced clicks on the close icon to NfcManualActivity.onClick; the debouncing base class
 * drops rapid repeat taps before doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final NfcManualActivity activity;

  public CloseClickListener(NfcManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
