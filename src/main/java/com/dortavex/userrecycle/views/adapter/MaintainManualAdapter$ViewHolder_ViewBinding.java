/*
 * Looks up six views in a MaintainManualAdapter row by id and stores them in the matching fields
 * of its ViewHolder, then clears them again on unbind. The constructor must run first. unbind
 * works only once, because it nulls the stored holder and a second call then finds nothing to
 * clear.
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

public class MaintainManualAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MaintainManualAdapter.ViewHolder target;

  @UiThread
  public MaintainManualAdapter$ViewHolder_ViewBinding(MaintainManualAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a row layout that
    // lacks any of these six ids fails as soon as the holder is built.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MaintainManualAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
    target.mIv = null;
    target.mTvHint = null;
    target.ivInfo = null;
  }
}
