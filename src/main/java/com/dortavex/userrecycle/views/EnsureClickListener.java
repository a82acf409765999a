package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to the dialog's onClick. The ButterKnife base class debounces repeated taps.
 */
public final class EnsureClickListener extends DebouncingOnClickListener {
  public final ElectricQuantityDialog dialog;

  public EnsureClickListener(ElectricQuantityDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View p0) {
    this.dialog.onClick(p0);
  }
}
