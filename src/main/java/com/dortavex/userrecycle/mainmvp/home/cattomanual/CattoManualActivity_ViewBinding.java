/*
 * Connects CattoManualActivity to its layout. The constructor looks up the title, list and bottom
 * bar by id; each required lookup throws if the view is missing, naming the field or method in the
 * message. It then attaches debounced listeners to the bottom bar and close icon and keeps both
 * views so unbind can detach them. unbind clears the activity's view fields and the listeners, and
 * can run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CattoManualActivity_ViewBinding implements Unbinder {
  public CattoManualActivity target;

  public View bottomView;

  public View closeView;

  @UiThread
  public CattoManualActivity_ViewBinding(final CattoManualActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // One lookup serves both the mRlBottom field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new CattoManualActivity_ViewBinding$BottomClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new CattoManualActivity_ViewBinding$ButtonClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    CattoManualActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching views
    // that were already cleared.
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
