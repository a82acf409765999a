/*
 * Close-icon handler on the checklist page: it disables the icon so it fires only once, then asks
 * the activity to send a close event.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final DisplayDetectManualActivity activity;

  public DismissClickListener(DisplayDetectManualActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    view.setEnabled(false);
    activity.sendCloseEvent(true);
  }
}
