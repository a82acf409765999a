/*
 * Fills and clears three fields of CallFunctionRecyclerViewAdapter.ViewHolder. The constructor
 * looks up the title TextView, the nested NoScrollRecyclerView and the parent LinearLayout by id
 * under the source view; unbind nulls all three and drops the target.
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

/**
 * @ClassName CallFunctionRecyclerViewAdapter.ViewHolder_ViewBinding
 */
public class CallFunctionRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a repeated call.
   */
  public CallFunctionRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CallFunctionRecyclerViewAdapter$ViewHolder_ViewBinding(CallFunctionRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has the wrong view type, so a layout change
    // shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallFunctionRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any views from the row.
    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
  }
}
