/*
 * Binds FingerprintManualDetectActivity's six view fields from a layout root and attaches click
 * listeners to seven views. All seven forward to the activity's single onClick, which tells them
 * apart by id. unbind clears the fields and removes each listener, so the constructor and unbind
 * must stay matched whenever a bound view is added or removed.
 */
package com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect;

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

public class FingerprintManualDetectActivity_ViewBinding implements Unbinder {
  public FingerprintManualDetectActivity target;

  /**
   * Each of these seven fields holds one clickable view so that unbind can detach its listener
   * later.
   */
  public View view2131362891;

  public View view2131363061;

  public View view2131362917;

  public View view2131362918;

  public View view2131363018;

  public View view2131362430;

  public View view2131362303;

  @UiThread
  public FingerprintManualDetectActivity_ViewBinding(final FingerprintManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131362891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvTitle and mTv are bound without listeners, so no view field keeps them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131363061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_buttom is bound by type only and has no click method.
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", LinearLayout.class);
    view2131362430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_success, tv_set, img_capture and rl_error get listeners only. No field on the activity
    // refers to them.
    view = Utils.findRequiredView(source, R.id.rl_success, "method 'onClick'");
    view2131362917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_capture, "method 'onClick'");
    view2131363018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error, "method 'onClick'");
    view2131362918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    FingerprintManualDetectActivity target = this.target;
    // target is already null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTv = null;
    target.mTvStart = null;
    target.mLlButtom = null;
    target.mRlBottom = null;

    // Every listener set in the constructor is removed here. A bound view added there needs a
    // matching pair of lines here.
    view2131362891.setOnClickListener(null);
    view2131362891 = null;
    view2131363061.setOnClickListener(null);
    view2131363061 = null;
    view2131362917.setOnClickListener(null);
    view2131362917 = null;
    view2131362918.setOnClickListener(null);
    view2131362918 = null;
    view2131363018.setOnClickListener(null);
    view2131363018 = null;
    view2131362430.setOnClickListener(null);
    view2131362430 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
  }
}
