/*
 * Assigns MicrophoneDetectView's five view fields from the source view. It fails if any of icon,
 * tv_content, tv_status, btn_redetect or progress_bar is missing or of the wrong type. No click
 * listeners are set here, since the view registers its own in initView. unbind nulls all five
 * fields once and throws on a second call.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MicrophoneDetectView_ViewBinding implements Unbinder {
  public MicrophoneDetectView target;

  @UiThread
  public MicrophoneDetectView_ViewBinding(MicrophoneDetectView target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mBtnReDetect = Utils.findRequiredViewAsType(source, R.id.btn_redetect, "field 'mBtnReDetect'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MicrophoneDetectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes any later unbind throw at the check above.
    this.target = null;

    target.mIcon = null;
    target.mTvContent = null;
    target.mTvStatus = null;
    target.mBtnReDetect = null;
    target.mProgressBar = null;
  }
}
