/*
 * Binds the close icon and title view of NfcActivity into its fields, throwing if either is
 * missing from the layout, and routes clicks on the close icon through ViewClickDelegate to
 * NfcActivity.onClick. unbind reverses this by clearing both fields and the listener.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class NfcActivity_ViewBinding implements Unbinder {
  public NfcActivity target;

  public View closeView;

  @UiThread
  public NfcActivity_ViewBinding(final NfcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ViewClickDelegate(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NfcActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
