/*
 * Forwards clicks on the iv_close view to InputImeiActivity.onClick; the ButterKnife base class
 * ignores further clicks until the current one is handled.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimei;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final InputImeiActivity target;

  public CloseClickListener(InputImeiActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
