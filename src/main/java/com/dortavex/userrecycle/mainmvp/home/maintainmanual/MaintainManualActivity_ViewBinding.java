/*
 * Wires MaintainManualActivity to its views: it assigns the title, list and bottom bar fields and
 * gives the bottom bar and back icon debounced listeners that call the activity's onClick. Both
 * clickable views are kept so that unbind can remove their listeners. unbind then clears
 * everything, and a second call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.maintainmanual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class MaintainManualActivity_ViewBinding implements Unbinder {
  public MaintainManualActivity target;

  public View bottomView;

  public View buttonView;

  @UiThread
  public MaintainManualActivity_ViewBinding(MaintainManualActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    View view;
    // The message names both the field and the method, so a missing rl_bottom is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new BottomClickListener(target));
    // iv_back has no field in the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new ButtonClickListener(target));
  }

  @CallSuper
  @Override
  public final void unbind() {
    MaintainManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
