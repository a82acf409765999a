/*
 * Relays debounced clicks on the ll_detect_records view to DetectRecordsActivity.onClick; it keeps
 * a strong activity reference until the binding's unbind removes it from the view.
 */
package com.dortavex.userrecycle.mainmvp.home.detectrecords;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DetectRecordsActivity_ViewBinding$ThirdClickListener extends DebouncingOnClickListener {
  public final DetectRecordsActivity activity;

  public DetectRecordsActivity_ViewBinding$ThirdClickListener(DetectRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
