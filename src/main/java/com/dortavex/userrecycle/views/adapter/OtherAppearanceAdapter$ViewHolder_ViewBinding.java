/*
 * Looks up a question row's title, option grid, outer container and info icon from the source view
 * and stores them in the holder. Unbind drops all four references and sets target to null, so a
 * second unbind throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class OtherAppearanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until the first unbind.
   */
  public OtherAppearanceAdapter.ViewHolder target;

  @UiThread
  public OtherAppearanceAdapter$ViewHolder_ViewBinding(OtherAppearanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // The adapter later casts this container's layout params to RecyclerView.LayoutParams.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAppearanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
    target.ivInfo = null;
  }
}
