/*
 * Binds the KeyFunctionActivity views by id and wires the close and submit buttons to debounced
 * listeners that call onClick2 and onClick. The constructor throws if a required view is missing
 * or has the wrong type, and the message names the field. unbind must be called at most once: it
 * clears the bound fields and both listeners.
 */
package com.dortavex.userrecycle.mainmvp.home.Keyfunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class KeyFunctionActivity_ViewBinding implements Unbinder {
  public KeyFunctionActivity target;

  public View closeView;

  public View submitView;

  @UiThread
  public KeyFunctionActivity_ViewBinding(final KeyFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick2'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mIvClose = null;
    target.mTvSubmit = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
