/*
 * Looks up mTv in the source view as a TextView and stores it on the dialog; unbind clears that
 * field and throws if called twice. findRequiredViewAsType throws if the id is missing or the view
 * is not a TextView.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HintCameraDialog_ViewBinding implements Unbinder {
  public HintCameraDialog target;

  @UiThread
  public HintCameraDialog_ViewBinding(HintCameraDialog target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The local copy lets this.target be nulled first while the dialog's mTv is still cleared.
    HintCameraDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
