package com.dortavex.userrecycle.mainmvp.home.shellappearance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the shell appearance bottom bar: ButterKnife's base class drops
 * rapid repeat clicks, and each accepted click reaches the activity's onClick.
 */
public final class ShellAppearanceBottomClickListener extends DebouncingOnClickListener {
  public final ShellAppearanceActivity target;

  public ShellAppearanceBottomClickListener(ShellAppearanceActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
