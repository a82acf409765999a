/*
 * Butter Knife binder for SimCardHintDialog. The constructor fills the title field from the source
 * view, and unbind clears that field and drops the target.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimCardHintDialog_ViewBinding implements Unbinder {
  public SimCardHintDialog target;

  /**
   * Binds the mTvTitle field of SimCardHintDialog; a layout without tv_title fails inside Butter
   * Knife.
   */
  @UiThread
  public SimCardHintDialog_ViewBinding(SimCardHintDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    SimCardHintDialog target = this.target;
    // Because the first unbind nulls target, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
