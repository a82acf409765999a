package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards ensure taps to the dialog; the debounce stops rapid repeat taps.
 */
public final class EnsureClickListener extends DebouncingOnClickListener {
  public final ModelDialog dialog;

  public EnsureClickListener(ModelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}
