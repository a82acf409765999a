/*
 * Fills FastChargeActivity's eight @BindView fields with required views found under source, and
 * wires title_iv_close and tv5 to onClick through separate debounced listeners. unbind works once:
 * it nulls target and every field, detaches both listeners and drops the views, and a repeated
 * call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.fastcharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FastChargeActivity_ViewBinding implements Unbinder {
  public FastChargeActivity target;

  public View closeView;

  public View unsupportedView;

  @UiThread
  public FastChargeActivity_ViewBinding(final FastChargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these lookups throw, with the field named
    // in the message.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // Only the click is bound for these two ids, so no field is assigned; each view is kept so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new FastChargeActivity_ViewBinding$CloseClickListener(target));
    // tv5 gets its own listener instance, but both listeners forward to the same onClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onClick'");
    unsupportedView = view;
    view.setOnClickListener(new FastChargeActivity_ViewBinding$UnsupportedClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FastChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTvHint2 = null;
    target.mLlHint = null;
    target.mTvTitle = null;
    target.mRlBottom = null;

    closeView.setOnClickListener(null);
    closeView = null;
    unsupportedView.setOnClickListener(null);
    unsupportedView = null;
  }
}
