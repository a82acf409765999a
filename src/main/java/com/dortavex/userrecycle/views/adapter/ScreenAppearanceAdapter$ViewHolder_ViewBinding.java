/*
 * Binds the four views of a ScreenAppearanceAdapter.ViewHolder by id and clears them again on
 * unbind. The constructor must run before unbind. unbind can run only once: target is nulled on
 * the first call, so a second call throws IllegalStateException.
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

public class ScreenAppearanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScreenAppearanceAdapter.ViewHolder target;

  @UiThread
  public ScreenAppearanceAdapter$ViewHolder_ViewBinding(ScreenAppearanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv'", NoScrollRecyclerView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ScreenAppearanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
    target.ivInfo = null;
  }
}
