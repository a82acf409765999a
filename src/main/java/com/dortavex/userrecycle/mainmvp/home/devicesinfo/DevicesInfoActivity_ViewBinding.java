/*
 * Binds DevicesInfoActivity's views by hand. The constructor looks up the title, list and bottom
 * bar and assigns them to the activity. It then attaches debounced click listeners to the back and
 * clear-data icons and keeps those two views. unbind uses the kept views to detach the listeners
 * and then sets every bound field to null.
 */
package com.dortavex.userrecycle.mainmvp.home.devicesinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class DevicesInfoActivity_ViewBinding implements Unbinder {
  public DevicesInfoActivity target;

  public View backView;

  public View clearDataView;

  @UiThread
  public DevicesInfoActivity_ViewBinding(final DevicesInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is missing or has the wrong type, and the error
    // message names the field or method being bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.mLlBottom, "field 'mLlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.ivClearData, "method 'onClick'");
    clearDataView = view;
    view.setOnClickListener(new ClearDataClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    DevicesInfoActivity target = this.target;
    // A second call to unbind fails immediately instead of working on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlBottom = null;

    backView.setOnClickListener(null);
    backView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
  }
}
