/*
 * Wires the three images of GyroscopeDetectActivity and the click handler of the skip row by id,
 * and undoes both on unbind.
 */
package com.dortavex.userrecycle.mainmvp.home.gyroscopedetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class GyroscopeDetectActivity_ViewBinding implements Unbinder {
  public GyroscopeDetectActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  public View skipDetectItemView;

  @UiThread
  public GyroscopeDetectActivity_ViewBinding(final GyroscopeDetectActivity target, View source) {
    this.target = target;

    View view;
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout; the message names the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.ll_skip_detect_item, "method 'onClick'");
    skipDetectItemView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    GyroscopeDetectActivity target = this.target;
    // Calling unbind twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;

    // Removing the listener stops a click on the released view from reaching the old activity.
    skipDetectItemView.setOnClickListener(null);
    skipDetectItemView = null;
  }
}
