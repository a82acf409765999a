/*
 * Resizes the head image when run: its height becomes heightRatio times the image's current width,
 * and its width matches mLlContent's measured width. Example: ratio 0.5 with width 720 gives
 * height 360.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.ViewGroup;

/**
 * 按比例调整头图高度
 */
public final class HeadImageHeightTask implements Runnable {
  public final float heightRatio;

  public final NewQualityReportActivity activity;

  public HeadImageHeightTask(NewQualityReportActivity activity, float heightRatio) {
    this.activity = activity;
    this.heightRatio = heightRatio;
  }

  @Override
  public final void run() {
    NewQualityReportActivity activity = this.activity;
    ViewGroup.LayoutParams layoutParams = activity.ivHead.getLayoutParams();
    float width = activity.ivHead.getWidth();
    layoutParams.height = (int) (this.heightRatio * width);
    layoutParams.width = activity.mLlContent.getMeasuredWidth();
    activity.ivHead.setLayoutParams(layoutParams);
  }
}
