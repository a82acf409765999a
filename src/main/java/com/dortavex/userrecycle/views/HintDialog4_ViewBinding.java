/*
 * Binds the single text view of a HintDialog4 from the source view and clears it again in unbind.
 * unbind throws if called a second time, because target is then null.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HintDialog4_ViewBinding implements Unbinder {
  public HintDialog4 target;

  @UiThread
  public HintDialog4_ViewBinding(HintDialog4 target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintDialog4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
