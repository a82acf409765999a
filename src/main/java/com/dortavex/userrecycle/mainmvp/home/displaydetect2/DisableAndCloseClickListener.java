/*
 * Click handler for the last page's disable icon. It disables the tapped view first, so repeated
 * taps cannot send the close event again, and then asks the activity to send it.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import android.view.View;

//点击禁用自己，关闭界面
public final class DisableAndCloseClickListener implements View.OnClickListener {
  public final DisplayDetectActivity2 activity;

  public DisableAndCloseClickListener(DisplayDetectActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    v.setEnabled(false);
    activity.sendCloseEvent(true);
  }
}
