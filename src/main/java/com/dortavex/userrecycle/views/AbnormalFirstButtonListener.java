/*
 * Debounced click listener that forwards each click it accepts on its view, unchanged, to
 * AbnormalSelectDialog.onClick, which branches on the view id.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AbnormalFirstButtonListener extends DebouncingOnClickListener {
  public final AbnormalSelectDialog dialog;

  public AbnormalFirstButtonListener(AbnormalSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
