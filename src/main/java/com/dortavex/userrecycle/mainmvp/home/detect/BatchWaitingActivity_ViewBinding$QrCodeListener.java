/*
 * Forwards debounced clicks on ll_qrcode to BatchWaitingActivity.onClick, which opens the batch QR
 * code screen and then finishes the waiting screen.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BatchWaitingActivity_ViewBinding$QrCodeListener extends DebouncingOnClickListener {
  public final BatchWaitingActivity activity;

  public BatchWaitingActivity_ViewBinding$QrCodeListener(BatchWaitingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
