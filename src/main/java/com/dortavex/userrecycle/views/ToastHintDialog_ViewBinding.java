/*
 * Butter Knife binder for ToastHintDialog. The constructor requires a TextView with id tv and
 * stores it in mTv. unbind nulls mTv and the target, so a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToastHintDialog_ViewBinding implements Unbinder {
  public ToastHintDialog target;

  @UiThread
  public ToastHintDialog_ViewBinding(ToastHintDialog target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    ToastHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
