/*
 * Binds the three ImageView fields and the notDetected click of AcceleratorDetectActivity from a
 * source view, and throws an error naming the field or method if an id is missing. unbind reverses
 * this once: it clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratordetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AcceleratorDetectActivity_ViewBinding implements Unbinder {
  public AcceleratorDetectActivity target;

  public View viewNotDetected;

  @UiThread
  public AcceleratorDetectActivity_ViewBinding(final AcceleratorDetectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    // Only the view is kept, in viewNotDetected, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.notDetected, "method 'onClick'");
    viewNotDetected = view;
    view.setOnClickListener(new AcceleratorDetectActivity_ViewBinding$ClickListener2(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceleratorDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;

    viewNotDetected.setOnClickListener(null);
    viewNotDetected = null;
  }
}
