/*
 * Sends debounced clicks on the bottom ensure view to NfcManualActivity.onClick, passing the view
 * so the activity can switch on its id.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BottomClickListener extends DebouncingOnClickListener {
  public final NfcManualActivity activity;

  public BottomClickListener(NfcManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
