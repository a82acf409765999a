/*
 * Wires the five views of a permission row into RecyclerViewAdapter2ViewHolder and releases them
 * again. The constructor looks each view up by id and throws if one is missing or has the wrong
 * type. unbind clears the saved target first, so a second call throws, and then nulls all five
 * fields.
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

public class PermissAdapter$RecyclerViewAdapter2ViewHolder_ViewBinding implements Unbinder {
  public PermissAdapter.RecyclerViewAdapter2ViewHolder target;

  @UiThread
  public PermissAdapter$RecyclerViewAdapter2ViewHolder_ViewBinding(
      PermissAdapter.RecyclerViewAdapter2ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so if one fails, the constructor stops and the fields after it
    // are left unset.
    target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, 2131362407, "field 'mLl'", LinearLayout.class);
    target.mIv = Utils.findRequiredViewAsType(source, 2131362303, "field 'mIv'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, 2131362988, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PermissAdapter.RecyclerViewAdapter2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
    target.mTv = null;
    target.mLl = null;
    target.mIv = null;
    target.mTvHint = null;
  }
}
