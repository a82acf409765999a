/*
 * Binds CompassManualDetectActivity's three image views and routes clicks on the skip text to its
 * onClick. unbind clears the fields and removes the skip listener, and throws if called a second
 * time.
 */
package com.dortavex.userrecycle.mainmvp.home.compassmanualdetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class CompassManualDetectActivity_ViewBinding implements Unbinder {
  public CompassManualDetectActivity target;

  /**
   * The skip view is held only here, since the activity has no field for it; this lets unbind
   * remove its listener.
   */
  public View skipView;

  @UiThread
  public CompassManualDetectActivity_ViewBinding(final CompassManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    skipView = view;
    // Butterknife's debouncing listener drops a click that follows right after another, then
    // passes the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompassManualDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
