/*
 * Passes each click that survives ButterKnife's debouncing to HandSetDetectActivity.onClick; the
 * view binding attaches it to the close icon.
 */
package com.dortavex.userrecycle.mainmvp.home.handsetdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HandSetClickListener extends DebouncingOnClickListener {
  public final HandSetDetectActivity target;

  public HandSetClickListener(HandSetDetectActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
