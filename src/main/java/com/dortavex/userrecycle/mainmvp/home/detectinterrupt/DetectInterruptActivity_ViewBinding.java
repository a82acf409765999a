/*
 * Binds the reason TextView and the three buttons of DetectInterruptActivity from a source view
 * and sends each button's click to the activity's onClick through its own debouncing listener;
 * unbind reverses all of this.
 */
package com.dortavex.userrecycle.mainmvp.home.detectinterrupt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DetectInterruptActivity_ViewBinding implements Unbinder {
  public DetectInterruptActivity target;

  public View uploadView;

  public View qrCodeView;

  public View homeView;

  @UiThread
  public DetectInterruptActivity_ViewBinding(final DetectInterruptActivity target, View source) {
    this.target = target;

    View view;
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // Each required lookup throws when the id is missing from the source view, with the quoted
    // member name in the message.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
    // Each button view is kept so that unbind can remove its listener.
    uploadView = view;
    view.setOnClickListener(new DetectInterruptActivity_ViewBinding$UploadClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_qr_code, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DetectInterruptActivity_ViewBinding$QrCodeClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DetectInterruptActivity_ViewBinding$HomeClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectInterruptActivity target = this.target;
    // unbind can succeed only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
