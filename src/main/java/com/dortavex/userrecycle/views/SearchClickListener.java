/*
 * Passes search-icon clicks, once the debouncing base class lets them through, to
 * ModelDialog.onClick.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SearchClickListener extends DebouncingOnClickListener {
  public final ModelDialog dialog;

  public SearchClickListener(ModelDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}
