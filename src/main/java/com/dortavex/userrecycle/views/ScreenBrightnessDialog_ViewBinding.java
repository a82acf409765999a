/*
 * Connects ScreenBrightnessDialog to its layout: it assigns mParent and mTvHint directly into the
 * dialog's fields and gives mParent a debounced click listener that calls the dialog's onClick.
 * unbind reverses all of this.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ScreenBrightnessDialog_ViewBinding implements Unbinder {
  public ScreenBrightnessDialog target;

  public View parentView;

  @UiThread
  public ScreenBrightnessDialog_ViewBinding(final ScreenBrightnessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mParent, "field 'mParent' and method 'onClick'");
    // mParent serves as both a bound field and a click target, so the same view is stored on the
    // dialog and kept here for unbind.
    target.mParent = view;
    parentView = view;
    view.setOnClickListener(new ParentClickListener(target));
    // Throws if tvHint is missing or is not a TextView.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenBrightnessDialog target = this.target;
    // The target is read into a local first because the field is nulled next. A second unbind call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mTvHint = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
