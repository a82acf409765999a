/*
 * Connects OtherFunctionActivity's fields to views in the given layout and routes taps on the
 * bottom bar and the camera button to its onClick. Each listener is a DebouncingOnClickListener,
 * which drops taps that arrive in quick succession. The bound views are kept so unbind can detach
 * their listeners. unbind clears the activity's view fields and throws if it is called a second
 * time.
 */
package com.dortavex.userrecycle.mainmvp.home.otherfunction;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class OtherFunctionActivity_ViewBinding implements Unbinder {
  public OtherFunctionActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  public View viewRlBottom;

  public View viewBtnCamera;

  @UiThread
  public OtherFunctionActivity_ViewBinding(final OtherFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // Looked up once and used both as the mRlBottom field and as a click target.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    // Only a click target; no field on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClick'");
    viewBtnCamera = view;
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
    OtherFunctionActivity target = this.target;
    // target is nulled after the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;
    target.mRl = null;

    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
  }
}
