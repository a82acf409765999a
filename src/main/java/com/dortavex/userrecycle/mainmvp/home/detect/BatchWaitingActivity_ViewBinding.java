/*
 * Binds four display views of BatchWaitingActivity and gives btn_result, ll_qrcode and tv_home one
 * debounced listener each, all routed to the activity's onClick. If a view is missing or has the
 * wrong type, the constructor fails with a message naming the field or method. unbind clears the
 * fields and listeners and may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class BatchWaitingActivity_ViewBinding implements Unbinder {
  public BatchWaitingActivity target;

  public View viewResult;

  public View viewQrCode;

  public View viewHome;

  @UiThread
  public BatchWaitingActivity_ViewBinding(final BatchWaitingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
    // The activity has no fields for the three click targets, so only this binding keeps them,
    // which lets unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_result, "method 'onClick'");
    viewResult = view;
    view.setOnClickListener(new BatchWaitingActivity_ViewBinding$ResultListener(target));
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onClick'");
    viewQrCode = view;
    view.setOnClickListener(new BatchWaitingActivity_ViewBinding$QrCodeListener(target));
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new BatchWaitingActivity_ViewBinding$HomeListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchWaitingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.imageView = null;
    target.tvType = null;
    target.llBottom = null;

    viewResult.setOnClickListener(null);
    viewResult = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
