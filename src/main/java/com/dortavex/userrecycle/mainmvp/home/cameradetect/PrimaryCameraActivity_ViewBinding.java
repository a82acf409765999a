/*
 * Connects a PrimaryCameraActivity's layout to the activity and later disconnects it. The
 * constructor looks up each view by id in source, through Butter Knife's required-view lookups,
 * and assigns five of them to activity fields. It stores the five clickable views here and gives
 * each its own debounced listener, and every one of those listeners ends in the activity's
 * onClick. unbind clears the fields and listeners once; a second call throws because activity is
 * cleared first.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrimaryCameraActivity_ViewBinding implements Unbinder {
  public PrimaryCameraActivity activity;

  public View closeView;

  public View yesView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  @UiThread
  public PrimaryCameraActivity_ViewBinding(final PrimaryCameraActivity activity, View source) {
    this.activity = activity;

    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast, so the field and the listener share one instance.
    View view = Utils.findRequiredView(source, 2131362891, "field 'mIvClose' and method 'onClick'");
    activity.mIvClose = Utils.castView(view, 2131362891, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(activity));
    activity.mTvTitle = Utils.findRequiredViewAsType(source, 2131363076, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131361985, "field 'mBtnYes' and method 'onClick'");
    activity.mBtnYes = Utils.castView(view, 2131361985, "field 'mBtnYes'", Button.class);
    yesView = view;
    view.setOnClickListener(new YesClickListener(activity));
    activity.mLlButtom = Utils.findRequiredViewAsType(source, 2131362429, "field 'mLlButtom'", LinearLayout.class);
    activity.mTvHint = Utils.findRequiredViewAsType(source, 2131362996, "field 'mTvHint'", TextView.class);
    // These three views get no activity field, so the only references to them are kept here, for
    // unbind.
    view = Utils.findRequiredView(source, 2131361972, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new ButtonClickListener(activity));
    view = Utils.findRequiredView(source, 2131362917, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new SecondButtonClickListener(activity));
    view = Utils.findRequiredView(source, 2131363018, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new ThirdButtonClickListener(activity));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PrimaryCameraActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mBtnYes = null;
    target.mLlButtom = null;
    target.mTvHint = null;

    // Each listener holds the activity, so detaching them keeps the views from holding the
    // activity after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
