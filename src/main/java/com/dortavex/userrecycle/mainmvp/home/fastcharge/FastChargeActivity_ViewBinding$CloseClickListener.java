/*
 * Forwards clicks on the close icon to FastChargeActivity.onClick once DebouncingOnClickListener
 * has dropped rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.fastcharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FastChargeActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final FastChargeActivity target;

  public FastChargeActivity_ViewBinding$CloseClickListener(FastChargeActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
