/*
 * Looks up a question row's title, choice grid, outer container and info icon from the source view
 * and stores them in the holder. Unbind nulls all four fields and target, so a second unbind
 * throws IllegalStateException.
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

public class OtherAppearanceManualAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public OtherAppearanceManualAdapter.ViewHolder target;

  @UiThread
  public OtherAppearanceManualAdapter$ViewHolder_ViewBinding(
      OtherAppearanceManualAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, using the quoted
    // field name in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAppearanceManualAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
    target.ivInfo = null;
  }
}
