/*
 * Binds WirelessChargeManualDetectActivity to its layout. The constructor fills mIvClose, mTvTitle
 * and mRlButtom by id and attaches debounced listeners to the close and action buttons. Both
 * listeners forward to the activity's onClick, which tells them apart by view id. unbind nulls the
 * fields and removes both listeners, and it throws if called a second time.
 */
package com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class WirelessChargeManualDetectActivity_ViewBinding implements Unbinder {
  public WirelessChargeManualDetectActivity target;

  public View closeView;

  public View actionView;

  @UiThread
  public WirelessChargeManualDetectActivity_ViewBinding(
      final WirelessChargeManualDetectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'mRlButtom'", RelativeLayout.class);
    // btn_action has no field in the activity, so it is looked up only for its click method and
    // kept in actionView.
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    WirelessChargeManualDetectActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // reaching the listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mRlButtom = null;

    closeView.setOnClickListener(null);
    closeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
