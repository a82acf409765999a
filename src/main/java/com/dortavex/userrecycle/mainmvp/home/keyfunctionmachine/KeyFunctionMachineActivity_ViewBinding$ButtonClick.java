/*
 * Click listener that the view binding attaches to back_iv; doClick runs only for clicks that the
 * ButterKnife debouncing base class lets through.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KeyFunctionMachineActivity_ViewBinding$ButtonClick extends DebouncingOnClickListener {
  public final KeyFunctionMachineActivity activity;

  public KeyFunctionMachineActivity_ViewBinding$ButtonClick(KeyFunctionMachineActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // Passes the view on, so onClick can switch on its id.
    activity.onClick(view);
  }
}
