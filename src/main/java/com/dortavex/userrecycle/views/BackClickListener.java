/*
 * Passes back-button clicks, once the debouncing base class has filtered quick repeats, to
 * ModelDialog.onClick.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final ModelDialog dialog;

  public BackClickListener(ModelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}
