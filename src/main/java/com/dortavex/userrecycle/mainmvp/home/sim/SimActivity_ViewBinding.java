/*
 * Binds SimActivity's four views from the inflated layout and attaches debounced listeners to the
 * close and submit views, both of which call onClick2. The constructor fails if a view is missing
 * or has the wrong type. unbind reverses the binding once, clearing the fields and the listeners,
 * and throws if it is called again.
 */
package com.dortavex.userrecycle.mainmvp.home.sim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class SimActivity_ViewBinding implements Unbinder {
  public SimActivity target;

  public View closeView;

  public View submitView;

  @UiThread
  public SimActivity_ViewBinding(final SimActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick2'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind can detach the listener after the target's fields are nulled.
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick2'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SimActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvSubmit = null;
    target.mRv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
