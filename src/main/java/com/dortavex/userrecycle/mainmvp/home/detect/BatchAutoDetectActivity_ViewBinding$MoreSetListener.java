/*
 * Forwards debounced clicks on iv_more_set to BatchAutoDetectActivity.onClick. The binding sets it
 * on that view once, and unbind takes it off again with setOnClickListener(null).
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BatchAutoDetectActivity_ViewBinding$MoreSetListener extends DebouncingOnClickListener {
  public final BatchAutoDetectActivity activity;

  public BatchAutoDetectActivity_ViewBinding$MoreSetListener(BatchAutoDetectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
