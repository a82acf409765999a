/*
 * Binds HeadphonesActivity to its layout. The constructor assigns the activity's close image,
 * title and bottom-layout fields, then attaches a click delegate to iv_close and to btn_first,
 * btn_second and btn_third, and each delegate forwards to the activity's onClick. The four clicked
 * views are kept so unbind can remove their listeners, and unbind clears everything and can run
 * only once.
 */
package com.dortavex.userrecycle.mainmvp.home.headphones;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HeadphonesActivity_ViewBinding implements Unbinder {
  public HeadphonesActivity target;

  public View view;

  public View view2;

  public View view3;

  public View view4;

  @UiThread
  public HeadphonesActivity_ViewBinding(final HeadphonesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException, and castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new HeadphonesActivity_ViewBinding$CloseClickDelegate(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_first, "method 'onClick'");
    this.view2 = view;
    view.setOnClickListener(new HeadphonesActivity_ViewBinding$FirstClickDelegate(target));
    view = Utils.findRequiredView(source, R.id.btn_second, "method 'onClick'");
    this.view3 = view;
    view.setOnClickListener(new HeadphonesActivity_ViewBinding$SecondClickDelegate(target));
    view = Utils.findRequiredView(source, R.id.btn_third, "method 'onClick'");
    this.view4 = view;
    view.setOnClickListener(new HeadphonesActivity_ViewBinding$ThirdClickDelegate(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    HeadphonesActivity target = this.target;
    // target doubles as a once-only flag, so a second unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mLlButtom = null;

    // Removing listeners drops the delegates, which hold the activity, so the views no longer keep
    // it reachable.
    view.setOnClickListener(null);
    this.view = null;
    view2.setOnClickListener(null);
    this.view2 = null;
    view3.setOnClickListener(null);
    this.view3 = null;
    view4.setOnClickListener(null);
    this.view4 = null;
  }
}
