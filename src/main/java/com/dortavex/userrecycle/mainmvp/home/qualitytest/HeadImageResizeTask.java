/*
 * Does the same resize as the height-only task and then sets the head image's background resource.
 * Height is heightRatio times the image's width before the resize, and width is mLlContent's
 * measured width. For example, ratio 0.75 at width 800 gives height 600.
 */
package com.dortavex.userrecycle.mainmvp.home.qualitytest;

import android.view.ViewGroup;

/**
 * 按比例调整头图高度并设置背景
 */
public final class HeadImageResizeTask implements Runnable {
  public final float heightRatio;

  public final int backgroundRes;

  public final NewQualityReportActivity activity;

  public HeadImageResizeTask(NewQualityReportActivity activity, float heightRatio, int backgroundRes) {
    this.activity = activity;
    this.heightRatio = heightRatio;
    this.backgroundRes = backgroundRes;
  }

  @Override
  public final void run() {
    NewQualityReportActivity activity = this.activity;
    ViewGroup.LayoutParams layoutParams = activity.ivHead.getLayoutParams();
    float width = activity.ivHead.getWidth();
    layoutParams.height = (int) (this.heightRatio * width);
    layoutParams.width = activity.mLlContent.getMeasuredWidth();
    activity.ivHead.setLayoutParams(layoutParams);
    activity.ivHead.setBackgroundResource(this.backgroundRes);
  }
}
