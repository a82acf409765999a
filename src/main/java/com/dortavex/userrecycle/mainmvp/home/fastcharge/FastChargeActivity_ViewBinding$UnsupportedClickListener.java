/*
 * Forwards tv5 clicks to FastChargeActivity.onClick, where they post 206 through
 * postResultAndFinish, after DebouncingOnClickListener drops rapid repeats.
 */
package com.dortavex.userrecycle.mainmvp.home.fastcharge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FastChargeActivity_ViewBinding$UnsupportedClickListener extends DebouncingOnClickListener {
  public final FastChargeActivity target;

  public FastChargeActivity_ViewBinding$UnsupportedClickListener(FastChargeActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
