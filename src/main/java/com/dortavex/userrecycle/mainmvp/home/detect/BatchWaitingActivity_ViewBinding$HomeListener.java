/*
 * Forwards debounced clicks on tv_home to BatchWaitingActivity.onClick, which opens home or shows
 * the batch exit dialog, depending on the batch state.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BatchWaitingActivity_ViewBinding$HomeListener extends DebouncingOnClickListener {
  public final BatchWaitingActivity activity;

  public BatchWaitingActivity_ViewBinding$HomeListener(BatchWaitingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
