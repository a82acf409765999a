/*
 * Binds the row's text view into OtherAppearanceManualChildAdapter.ViewHolder and releases it
 * again. The constructor looks the view up by id and throws if it is missing or is not a TextView,
 * while unbind clears the field.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OtherAppearanceManualChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OtherAppearanceManualChildAdapter.ViewHolder target;

  @UiThread
  public OtherAppearanceManualChildAdapter$ViewHolder_ViewBinding(OtherAppearanceManualChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    OtherAppearanceManualChildAdapter.ViewHolder target = this.target;
    // The saved target is nulled before the field, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
