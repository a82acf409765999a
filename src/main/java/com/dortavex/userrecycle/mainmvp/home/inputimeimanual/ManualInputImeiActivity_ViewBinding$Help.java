/*
 * Click listener that the view binding attaches to tv_help. The ButterKnife base class filters out
 * rapid repeat clicks and passes each accepted click to doClick.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimeimanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManualInputImeiActivity_ViewBinding$Help extends DebouncingOnClickListener {
  public final ManualInputImeiActivity activity;

  public ManualInputImeiActivity_ViewBinding$Help(ManualInputImeiActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Forwards the clicked view itself, so the shared onClick receives the control that fired.
    activity.onClick(view);
  }
}
