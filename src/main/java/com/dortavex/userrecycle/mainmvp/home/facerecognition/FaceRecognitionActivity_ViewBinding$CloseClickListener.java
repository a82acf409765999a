/*
 * Forwards each click on the close view to FaceRecognitionActivity.onClick, after ButterKnife's
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FaceRecognitionActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final FaceRecognitionActivity target;

  public FaceRecognitionActivity_ViewBinding$CloseClickListener(FaceRecognitionActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
