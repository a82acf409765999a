/*
 * Forwards a click on the rl_other row to the activity's shared onClick(View), after ButterKnife's
 * debouncing base class filters out rapid repeat clicks, keeping the activity as handler.
 */
package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProblemCommitActivityOtherListener extends DebouncingOnClickListener {
  public final ProblemCommitActivity activity;

  public ProblemCommitActivityOtherListener(ProblemCommitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
