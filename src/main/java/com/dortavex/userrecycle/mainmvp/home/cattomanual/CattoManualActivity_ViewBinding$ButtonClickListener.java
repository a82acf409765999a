/*
 * Debounced click listener attached to the close icon. It passes the view to
 * CattoManualActivity.onClick, which sends the close event because the view id is iv_close.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CattoManualActivity_ViewBinding$ButtonClickListener extends DebouncingOnClickListener {
  public final CattoManualActivity target;

  public CattoManualActivity_ViewBinding$ButtonClickListener(CattoManualActivity target) {
    super();
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onClick(p0);
  }
}
