/*
 * Forwards a click on the first upload slot's close view (iv_upload1_close) to the activity's
 * shared onClick(View), after debouncing rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProblemCommitActivityUpload1CloseListener extends DebouncingOnClickListener {
  public final ProblemCommitActivity activity;

  public ProblemCommitActivityUpload1CloseListener(ProblemCommitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
