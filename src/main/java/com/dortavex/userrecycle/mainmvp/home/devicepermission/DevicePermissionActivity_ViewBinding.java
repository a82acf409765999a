/*
 * Binds DevicePermissionActivity's title texts and two NoScrollRecyclerViews from the inflated
 * root and gives the back view a debounced relay; unbind clears those fields and the listener.
 * Each lookup throws if its id is absent or the view has another type, so a layout mismatch fails
 * at construction. A second unbind throws because the activity reference is cleared first.
 */
package com.dortavex.userrecycle.mainmvp.home.devicepermission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class DevicePermissionActivity_ViewBinding implements Unbinder {
  public DevicePermissionActivity activity;

  public View view2;

  @UiThread
  public DevicePermissionActivity_ViewBinding(final DevicePermissionActivity activity,
      View source) {
    this.activity = activity;

    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mRv = Utils.findRequiredViewAsType(source, 2131362727, "field 'mRv'", NoScrollRecyclerView.class);
    activity.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
    activity.mTvTitleTop2 = Utils.findRequiredViewAsType(source, R.id.tv_title_top2, "field 'mTvTitleTop2'", TextView.class);
    activity.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", NoScrollRecyclerView.class);
    // v_back is bound only for its click, so view2 alone keeps it so unbind can remove the
    // listener.
    view2 = Utils.findRequiredView(source, R.id.v_back, "method 'onClick'");
    view2.setOnClickListener(new DevicePermissionActivity_ViewBinding$BackClickListener(activity));
  }

  @Override
  @CallSuper
  public final void unbind() {
    DevicePermissionActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mTvTitleTop = null;
    target.mTvTitleTop2 = null;
    target.mRv2 = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
