/*
 * Binds the KeyFunctionMachineActivity layout. The constructor finds each required view, assigns
 * the four view fields on the target, and wires buttonRl and back_iv to the activity's onClick
 * through debouncing listeners. Those two views are kept here so that unbind, which may run only
 * once, can remove their listeners and clear the activity fields.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class KeyFunctionMachineActivity_ViewBinding implements Unbinder {
  public KeyFunctionMachineActivity target;

  public View bottomView;

  public View backView;

  @UiThread
  public KeyFunctionMachineActivity_ViewBinding(final KeyFunctionMachineActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRv'", NoScrollRecyclerView.class);
    // buttonRl is both the mRlBottom field and a click target, so the view found here is cast to
    // RelativeLayout and also given a listener.
    view = Utils.findRequiredView(source, R.id.buttonRl, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.buttonRl, "field 'mRlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new KeyFunctionMachineActivity_ViewBinding$RlBottomClick(target));
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new KeyFunctionMachineActivity_ViewBinding$ButtonClick(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    KeyFunctionMachineActivity target = this.target;
    // Throws on a repeated unbind; target is set to null right after, so this check catches the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;
    target.mRl = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
