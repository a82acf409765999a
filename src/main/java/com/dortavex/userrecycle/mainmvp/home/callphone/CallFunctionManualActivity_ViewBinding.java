/*
 * Connects CallFunctionManualActivity's title and recycler fields to views under the source view.
 * Clicks on the close and submit views are routed to its onClick through debouncing listeners.
 * unbind reverses all of this, and a second call to it throws.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CallFunctionManualActivity_ViewBinding implements Unbinder {
  public CallFunctionManualActivity target;

  /**
   * Keeps the close view so that unbind can detach its listener.
   */
  public View view2131362891;

  /**
   * Keeps the submit view for the same reason.
   */
  public View view2131362677;

  @UiThread
  public CallFunctionManualActivity_ViewBinding(CallFunctionManualActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is missing or has
    // the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131362891 = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view2131362677 = view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    CallFunctionManualActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    view2131362891.setOnClickListener(null);
    view2131362891 = null;
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
  }
}
