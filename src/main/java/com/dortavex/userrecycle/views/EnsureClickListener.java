/*
 * Debounced click handler that forwards a click to the onClick of the dialog it was built with,
 * checking the ElectricQuantityDialog first, then the ModelDialog, then the NfcDialog.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EnsureClickListener extends DebouncingOnClickListener {
  public final ElectricQuantityDialog dialog;
  public final ModelDialog modelDialog;
  public final NfcDialog nfcDialog;

  /**
   * Each constructor sets exactly one dialog field. Its argument must not be null: with all three
   * fields null, doClick reaches nfcDialog and throws NullPointerException.
   */
  public EnsureClickListener(ElectricQuantityDialog dialog) {
    this.dialog = dialog;
    this.modelDialog = null;
    this.nfcDialog = null;
  }

  public EnsureClickListener(ModelDialog dialog) {
    this.dialog = null;
    this.modelDialog = dialog;
    this.nfcDialog = null;
  }

  public EnsureClickListener(NfcDialog dialog) {
    this.dialog = null;
    this.modelDialog = null;
    this.nfcDialog = dialog;
  }

  @Override
  public final void doClick(View p0) {
    if (this.dialog != null) {
      this.dialog.onClick(p0);
    } else if (this.modelDialog != null) {
      modelDialog.onClick(p0);
    } else {
      nfcDialog.onClick(p0);
    }
  }
}
