/*
 * Rapid repeat clicks are dropped before doClick runs, and onClick then disables the icon, so a
 * double tap cannot send the close event twice.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 关闭按钮的防抖点击监听，转交给DisplayDetectActivity2的onClick
public final class ViewBindingClickListener extends DebouncingOnClickListener {
  public final DisplayDetectActivity2 activity;

  public ViewBindingClickListener(DisplayDetectActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
