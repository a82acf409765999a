/*
 * Binds the activity's views by id and wires the close and upload-fail buttons to debounced
 * listeners that call the activity's onClick. Each lookup is required, so a layout missing one of
 * these ids fails during construction rather than leaving a null field. unbind clears the
 * activity's view fields and both click listeners. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitydetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ProximityDetectActivity_ViewBinding implements Unbinder {
  public ProximityDetectActivity target;

  public View closeView;
  public View uploadFailView;

  @UiThread
  public ProximityDetectActivity_ViewBinding(ProximityDetectActivity target, View source) {
    this.target = target;

    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mIvLeftSign = Utils.findRequiredViewAsType(source, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
    target.mIvRightSign = Utils.findRequiredViewAsType(source, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The close view is kept both as the activity's mIvClose and in closeView, so unbind can
    // detach its listener after the activity field is cleared.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_fail, "method 'onClick'");
    uploadFailView = view;
    view.setOnClickListener(new UploadFailClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProximityDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetection = null;
    target.mIvLeftSign = null;
    target.mIvRightSign = null;
    target.tips = null;
    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
    uploadFailView.setOnClickListener(null);
    uploadFailView = null;
  }
}
