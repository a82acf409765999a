/*
 * Binds the close and title views into CallPhoneActivity2 and routes close clicks through
 * ActivityClickListener. unbind clears those fields and the click listener, and throws if it is
 * called a second time.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class CallPhoneActivity2_ViewBinding implements Unbinder {

  public CallPhoneActivity2 activity;
  public View closeView;

  @UiThread
  public CallPhoneActivity2_ViewBinding(CallPhoneActivity2 activity, View view) {
    this.activity = activity;
    View iv_close = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    activity.mIvClose = Utils.castView(iv_close, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The close view is kept here so unbind can detach its listener after the activity fields are
    // nulled.
    closeView = iv_close;
    iv_close.setOnClickListener(new ActivityClickListener(activity));
    activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CallPhoneActivity2 activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mIvClose = null;
    activity.mTvTitle = null;

    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }

}
