/*
 * Debounced click handler bound to the settings close icon; each accepted click is passed
 * unchanged to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetCloseClickListener extends DebouncingOnClickListener {
  public final SetActivity target;

  public SetCloseClickListener(SetActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
