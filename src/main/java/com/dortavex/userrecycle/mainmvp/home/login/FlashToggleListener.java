/*
 * Toggles the scan view's flashlight, then updates the flash icon and label to match.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.view.View;

public final class FlashToggleListener implements View.OnClickListener {
  public final LoginActivity target;

  public FlashToggleListener(LoginActivity p0) {
  		this.target = p0;
  		}

  @Override
  public void onClick(View p0) {
    LoginActivity target = this.target;
    target.scanView.switchLight();
    // The state is read back after switchLight, so the icon follows the light's real state;
    // flashIcons and flashTexts each need at least two entries.
    boolean lightStatus = target.scanView.getLightStatus();
    // 0: 关闭, 1: 打开
    int index = 1;
    if (!lightStatus) {
      index = 0;
    }
    target.ivFlash.setImageResource(target.flashIcons[index]);
    target.tvFlash.setText(target.flashTexts[index]);
  }
}
