/*
 * Assigns MaintainActivity's title, list and bottom bar fields from views looked up by id under a
 * root view, and clears them on unbind. The constructor fails as soon as a required view is
 * missing or has the wrong type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.maintain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class MaintainActivity_ViewBinding implements Unbinder {
  public MaintainActivity target;

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    MaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;
  }
}
