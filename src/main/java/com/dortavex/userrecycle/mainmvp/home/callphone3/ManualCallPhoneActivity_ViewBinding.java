package com.dortavex.userrecycle.mainmvp.home.callphone3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * Binds the views of ManualCallPhoneActivity and wires the call, abnormal, skip and close clicks to
 * its onClick.
 */
public class ManualCallPhoneActivity_ViewBinding implements Unbinder {
  public ManualCallPhoneActivity target;

  public View callPhoneView;

  public View abnormalView;

  public View skipView;

  public View closeView;

  @UiThread
  public ManualCallPhoneActivity_ViewBinding(final ManualCallPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "method 'onClick'");
    abnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualCallPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.mLlButtom = null;

    closeView.setOnClickListener(null);
    closeView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    abnormalView.setOnClickListener(null);
    abnormalView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
