/*
 * Binds the login screen's views into LoginActivity's fields. It also attaches debounced click
 * listeners to the input, back and device buttons, and each listener forwards to the activity's
 * onClick. The constructor runs on the UI thread after the layout is inflated, because every
 * lookup searches source by id. unbind reverses the binding once: it nulls each bound field and
 * detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.BoxMaskView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewBtnInput;

  public View viewBack;

  public View viewDevice;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or of the wrong type, so every id here must
    // exist in the inflated layout.
    target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvQrcode'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mMaskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'mMaskLayout'", BoxMaskView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl'", FrameLayout.class);
    target.scanbar = Utils.findRequiredViewAsType(source, R.id.scanbar, "field 'scanbar'", ImageView.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    // btn_input is both a field and a click target, so it is found once as a View and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_input, "field 'mBtnInput' and method 'onClick'");
    target.mBtnInput = Utils.castView(view, R.id.btn_input, "field 'mBtnInput'", Button.class);
    viewBtnInput = view;
    view.setOnClickListener(new BtnInputClickListener(target));
    // The back and device buttons have no fields; only their views are kept, so unbind can remove
    // the listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_device, "method 'onClick'");
    viewDevice = view;
    view.setOnClickListener(new OtherClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a later call hits the check above.
    this.target = null;

    target.mTvQrcode = null;
    target.mRlTitle = null;
    target.mMaskLayout = null;
    target.fl = null;
    target.scanbar = null;
    target.ivFlash = null;
    target.tvFlash = null;
    target.llFlash = null;
    target.mBtnInput = null;

    viewBtnInput.setOnClickListener(null);
    viewBtnInput = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
  }
}
