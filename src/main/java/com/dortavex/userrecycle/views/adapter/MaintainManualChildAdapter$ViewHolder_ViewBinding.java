/*
 * Finds the single text view of a MaintainManualChildAdapter row by id, stores it in the holder
 * and clears it on unbind. A missing or wrongly typed view throws when the holder is built, and a
 * second unbind throws because the holder reference is already null.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MaintainManualChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MaintainManualChildAdapter.ViewHolder target;

  @UiThread
  public MaintainManualChildAdapter$ViewHolder_ViewBinding(MaintainManualChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MaintainManualChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
