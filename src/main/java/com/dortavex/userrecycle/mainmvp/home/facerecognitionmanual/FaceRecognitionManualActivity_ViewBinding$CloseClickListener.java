/*
 * Forwards close-view clicks to FaceRecognitionManualActivity.onClick once ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognitionmanual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FaceRecognitionManualActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final FaceRecognitionManualActivity target;

  public FaceRecognitionManualActivity_ViewBinding$CloseClickListener(FaceRecognitionManualActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
