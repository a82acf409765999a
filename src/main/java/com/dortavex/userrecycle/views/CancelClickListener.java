/*
 * Forwards clicks to the dialog's onClick through ButterKnife's debouncing listener, which drops
 * taps until its debounce resets.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final NfcDialog dialog;

  public CancelClickListener(NfcDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}
