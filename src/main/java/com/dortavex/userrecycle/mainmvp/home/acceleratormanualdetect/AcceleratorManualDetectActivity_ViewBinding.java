/*
 * Binds the three ImageView fields and the notDetected click of AcceleratorManualDetectActivity
 * from a source view. The lookups throw, naming the field or method, if an id is missing, and the
 * ImageView lookups also throw if the view has another type. unbind undoes this once, and a second
 * call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AcceleratorManualDetectActivity_ViewBinding implements Unbinder {
  public AcceleratorManualDetectActivity target;

  public View viewNotDetected;

  @UiThread
  public AcceleratorManualDetectActivity_ViewBinding(final AcceleratorManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    // The bound view is kept in viewNotDetected so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.notDetected, "method 'onClick'");
    viewNotDetected = view;
    view.setOnClickListener(new AcceleratorManualDetectActivity_ViewBinding$ClickListener2(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceleratorManualDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;

    viewNotDetected.setOnClickListener(null);
    viewNotDetected = null;
  }
}
