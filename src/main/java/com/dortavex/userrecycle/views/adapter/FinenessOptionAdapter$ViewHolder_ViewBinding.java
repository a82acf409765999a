/*
 * Fills the Button field of a FinenessOptionAdapter.ViewHolder from its inflated option view, and
 * nulls it again on unbind.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FinenessOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FinenessOptionAdapter.ViewHolder target;

  @UiThread
  public FinenessOptionAdapter$ViewHolder_ViewBinding(FinenessOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a Button.
    target.mButton = Utils.findRequiredViewAsType(source, 2131361952, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FinenessOptionAdapter.ViewHolder target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
