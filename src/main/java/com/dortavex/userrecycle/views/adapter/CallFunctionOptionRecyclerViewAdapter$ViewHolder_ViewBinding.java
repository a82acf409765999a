/*
 * Fills and clears the mTv field of CallFunctionOptionRecyclerViewAdapter.ViewHolder. The
 * constructor looks up R.id.tv under the source view as a TextView and stores it on the target;
 * unbind nulls that field and drops the target.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * @ClassName CallFunctionOptionRecyclerViewAdapter.ViewHolder_ViewBinding
 */
public class CallFunctionOptionRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  public CallFunctionOptionRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CallFunctionOptionRecyclerViewAdapter$ViewHolder_ViewBinding(CallFunctionOptionRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or is not a TextView, naming the field
    // in its message.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallFunctionOptionRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
