/*
 * Looks up the four views this screen needs in the inflated layout and assigns them to the
 * activity's fields. unbind clears those fields again.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AppearanceWaitingActivity_ViewBinding implements Unbinder {
  public AppearanceWaitingActivity target;

  @UiThread
  public AppearanceWaitingActivity_ViewBinding(AppearanceWaitingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AppearanceWaitingActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mTvHint = null;
    target.imageView = null;
    target.tvType = null;
    target.llBottom = null;
  }
}
