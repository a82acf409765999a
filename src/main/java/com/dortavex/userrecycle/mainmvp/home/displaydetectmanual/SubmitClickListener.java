/*
 * Submit button handler for the checklist page. The activity's submitted flag makes it run
 * uploadDetectResult and finish only once, even if the open-camera button was pressed first.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
  public final DisplayDetectManualActivity activity;

  public SubmitClickListener(DisplayDetectManualActivity activity) {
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
