/*
 * Binds CompassDetectActivity's three image views from the layout by id in the constructor and
 * clears them again in unbind. unbind may be called only once; a second call finds target null and
 * throws IllegalStateException. No click listeners are set, so unbind has nothing to detach.
 */
package com.dortavex.userrecycle.mainmvp.home.compassdetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class CompassDetectActivity_ViewBinding implements Unbinder {
  public CompassDetectActivity target;

  @UiThread
  public CompassDetectActivity_ViewBinding(CompassDetectActivity target, View source) {
    this.target = target;

    // Each lookup fails if the source view has no child with that id, or if the child is not an
    // ImageView.
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompassDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;
  }
}
