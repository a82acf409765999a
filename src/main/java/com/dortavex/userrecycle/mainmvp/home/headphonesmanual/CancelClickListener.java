/*
 * Forwards clicks on the tv_cancel view to HeadphonesManualActivity.onClick, while the ButterKnife
 * base class ignores further clicks until the current one is handled.
 */
package com.dortavex.userrecycle.mainmvp.home.headphonesmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final HeadphonesManualActivity target;

  public CancelClickListener(HeadphonesManualActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
