/*
 * Binds the single TextView of CameraShootingChildAdapter.MyViewHolder and clears it in unbind().
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class CameraShootingChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CameraShootingChildAdapter.MyViewHolder target;

  @UiThread
  public CameraShootingChildAdapter$MyViewHolder_ViewBinding(
      CameraShootingChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if item_tv is missing from source or is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CameraShootingChildAdapter.MyViewHolder target = this.target;
    // A second unbind() fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
