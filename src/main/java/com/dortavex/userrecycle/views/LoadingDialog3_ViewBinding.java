/*
 * Fills LoadingDialog3's mTvContent from the source view and clears it again in unbind. The lookup
 * fails if tv_content is missing or is not a TextView, and unbind throws if called a second time.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LoadingDialog3_ViewBinding implements Unbinder {
  public LoadingDialog3 target;

  @UiThread
  public LoadingDialog3_ViewBinding(LoadingDialog3 target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoadingDialog3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
