/*
 * Debounced click listener that forwards each click it accepts on its view to
 * AssistantDialog.onClick, which branches on the view id.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssistantSecondButtonListener extends DebouncingOnClickListener {
  public final AssistantDialog dialog;

  public AssistantSecondButtonListener(AssistantDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
