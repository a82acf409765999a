/*
 * Debounced click listener attached to the bottom bar. It passes the view to
 * CattoManualActivity.onClick, which submits the checklist because the view id is rl_bottom.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CattoManualActivity_ViewBinding$BottomClickListener extends DebouncingOnClickListener {
  public final CattoManualActivity target;

  public CattoManualActivity_ViewBinding$BottomClickListener(CattoManualActivity target) {
    super();
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onClick(p0);
  }
}
