/*
 * Binds GyroscopeManualDetectActivity's views. The constructor looks up the three required image
 * views and the go-back button, then attaches a GyroscopeClickListener to the button that routes
 * clicks to the activity's onClick. unbind reverses this only once: it clears target first, so a
 * second call throws IllegalStateException, and then it nulls the activity's view fields and
 * detaches the listener.
 */
package com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class GyroscopeManualDetectActivity_ViewBinding implements Unbinder {
  public GyroscopeManualDetectActivity target;

  public View goBackView;

  @UiThread
  public GyroscopeManualDetectActivity_ViewBinding(final GyroscopeManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout edits must keep these ids.
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new GyroscopeClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GyroscopeManualDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
