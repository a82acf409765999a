/*
 * Finds the option button in a row view and stores it in the holder, then clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class OptionChooseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public OptionChooseAdapter.MyViewHolder target;

  @UiThread
  public OptionChooseAdapter$MyViewHolder_ViewBinding(OptionChooseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a Button; the quoted
    // field name is used in the error.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionChooseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
  }
}
