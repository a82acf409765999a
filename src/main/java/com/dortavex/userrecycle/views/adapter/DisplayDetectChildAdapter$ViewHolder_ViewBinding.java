/*
 * Fills the single text field of a DisplayDetectChildAdapter.ViewHolder from its inflated option
 * view, and nulls it again on unbind.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayDetectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DisplayDetectChildAdapter.ViewHolder target;

  @UiThread
  public DisplayDetectChildAdapter$ViewHolder_ViewBinding(DisplayDetectChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DisplayDetectChildAdapter.ViewHolder target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
