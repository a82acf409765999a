/*
 * Click handler for the checklist page's open-camera button. It runs the same one-time submit as
 * SubmitClickListener through the activity's shared submitted flag, then finishes the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
  public final DisplayDetectManualActivity activity;

  public ConfirmClickListener(DisplayDetectManualActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    if (activity.submitted) return;
    activity.submitted = true;
    view.setEnabled(false);
    DisplayDetectManualActivity.uploadDetectResult(activity);
    activity.finish();
  }
}
