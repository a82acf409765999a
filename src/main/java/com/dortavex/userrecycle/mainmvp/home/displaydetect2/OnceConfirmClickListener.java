/*
 * Confirm handler on the last page. The activity's submitted flag is checked and set first, so
 * only the first tap across both submit buttons saves, uploads and finishes.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import android.view.View;

public final class OnceConfirmClickListener implements View.OnClickListener {
  public final DisplayDetectActivity2 activity;

  public OnceConfirmClickListener(DisplayDetectActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The flag is set before the submit work, so a second tap returns here even if the view is
    // still enabled.
    if (activity.submitted) return;
    activity.submitted = true;
    //保存
    v.setEnabled(false);
    DisplayDetectActivity2.submitDetectResult(activity);
    activity.finish();
  }
}
