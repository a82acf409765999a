/*
 * Binds the six views of a KeyFunctionAdapter.KeyFunctionViewHolder, including its nested
 * RecyclerView, from the inflated row, and clears them on unbind. The constructor writes each
 * looked-up view into the holder's package-private fields. unbind drops its target and then sets
 * those fields back to null.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KeyFunctionAdapter$KeyFunctionViewHolder_ViewBinding implements Unbinder {
  public KeyFunctionAdapter.KeyFunctionViewHolder target;

  @UiThread
  public KeyFunctionAdapter$KeyFunctionViewHolder_ViewBinding(
      KeyFunctionAdapter.KeyFunctionViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the field, when the id is absent or the view has another type. A
    // row layout lacking any of these six ids therefore fails as soon as the holder is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTvTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field 'ivInfo'", ImageView.class);
    target.mIv = Utils.findRequiredViewAsType(source, 2131362303, "field 'mIv'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, 2131362988, "field 'mTvHint'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    KeyFunctionAdapter.KeyFunctionViewHolder target = this.target;
    // A null target marks an unbind that already ran, so calling it again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivInfo = null;
    target.mIv = null;
    target.mTvHint = null;
    target.mLlParent = null;
    target.mRv = null;
  }
}
