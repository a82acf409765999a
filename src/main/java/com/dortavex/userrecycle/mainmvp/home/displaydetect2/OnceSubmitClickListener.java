/*
 * Do-again handler with the same body as OnceConfirmClickListener. It shares the submitted flag,
 * so once either button has submitted, taps on both return at once.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import android.view.View;

//上传检测结果并关闭界面
public final class OnceSubmitClickListener implements View.OnClickListener {
  public final DisplayDetectActivity2 activity;

  public OnceSubmitClickListener(DisplayDetectActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.submitted) return;
    activity.submitted = true;
    v.setEnabled(false);
    DisplayDetectActivity2.submitDetectResult(activity);
    activity.finish();
  }
}
