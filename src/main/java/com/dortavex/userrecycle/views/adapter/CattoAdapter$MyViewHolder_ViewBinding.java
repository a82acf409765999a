/*
 * Looks up CattoAdapter.MyViewHolder's title TextView, NoScrollRecyclerView and LinearLayout in
 * the row view and stores them on the holder. unbind() clears the three fields and the target.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CattoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CattoAdapter.MyViewHolder target;

  /**
   * Each lookup throws IllegalStateException when source lacks the id or holds a different view
   * type.
   */
  @UiThread
  public CattoAdapter$MyViewHolder_ViewBinding(CattoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, 2131362467, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CattoAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind(), so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
  }
}
