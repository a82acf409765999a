/*
 * Connects a CameraSelectActivity's layout to the activity. The constructor looks up its views by
 * id in source and assigns three of them to activity fields. It gives the bottom view and the
 * close view their own debounced listeners, both of which call the activity's onClick. unbind
 * clears the fields and listeners and can run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CameraSelectActivity_ViewBinding implements Unbinder {
  public CameraSelectActivity activity;

  public View bottomView;

  public View closeView;

  @UiThread
  public CameraSelectActivity_ViewBinding(final CameraSelectActivity activity, View source) {
    this.activity = activity;

    activity.mTvTitle = Utils.findRequiredViewAsType(source, 2131363076, "field 'mTvTitle'", TextView.class);
    activity.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
    // mRlBottom is fetched once as a View and then cast, so the field and the submit listener
    // share one view.
    View view = Utils.findRequiredView(source, 2131362677, "field 'mRlBottom' and method 'onClick'");
    activity.mRlBottom = Utils.castView(view, 2131362677, "field 'mRlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new BottomClickListener(activity));
    // This id has no field on the activity; it is the id that the activity's onClick treats as
    // close.
    view = Utils.findRequiredView(source, 2131362891, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(activity));
  }

  @Override
  @CallSuper
  public final void unbind() {
    CameraSelectActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
