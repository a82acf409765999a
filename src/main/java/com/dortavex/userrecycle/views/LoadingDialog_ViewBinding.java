/*
 * Binds LoadingDialog's mTvContent to the required tv_content TextView in the source view. unbind
 * detaches the target and then nulls that field, so any later unbind throws IllegalStateException.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
