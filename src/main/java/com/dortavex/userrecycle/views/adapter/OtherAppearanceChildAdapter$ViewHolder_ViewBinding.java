/*
 * Finds the single choice TextView in a row and stores it in the holder. Unbind clears it and sets
 * target to null, after which another unbind throws IllegalStateException.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class OtherAppearanceChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OtherAppearanceChildAdapter.ViewHolder target;

  @UiThread
  public OtherAppearanceChildAdapter$ViewHolder_ViewBinding(OtherAppearanceChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming field 'mTv' if the id is missing or the view is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAppearanceChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
