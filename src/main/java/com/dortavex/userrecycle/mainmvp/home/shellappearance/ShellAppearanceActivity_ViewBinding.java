/*
 * Binds the title, list and bottom bar into ShellAppearanceActivity and attaches debounced
 * listeners to the bottom bar and the close icon, both of which call the activity's onClick.
 * unbind may run once; it nulls the fields and detaches both listeners.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class ShellAppearanceActivity_ViewBinding implements Unbinder{
  public ShellAppearanceActivity target;

  /**
   * These are kept only for unbind, which removes each listener before dropping the reference.
   */
  public View bottomView;
  public View closeView;

  @UiThread
  public ShellAppearanceActivity_ViewBinding(final ShellAppearanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // The bottom bar is found once as a View, cast for the mRlBottom field, and reused as a click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new ShellAppearanceBottomClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new ShellAppearanceCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShellAppearanceActivity target = this.target;
    // A repeated unbind throws here, before the listener references, which are already null, are
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
