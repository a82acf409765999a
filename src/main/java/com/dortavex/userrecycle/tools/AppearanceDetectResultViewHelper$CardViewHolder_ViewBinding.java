/*
 * Binds the six views of one result-card layout to a CardViewHolder's public fields, and later
 * clears them. ButterKnife.bind in the holder's constructor creates this object. The constructor
 * looks up each id under the inflated card view and fails at once if a view is missing or has the
 * wrong type. unbind nulls the same fields so the holder no longer references the views.
 */
package com.dortavex.userrecycle.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AppearanceDetectResultViewHelper$CardViewHolder_ViewBinding implements Unbinder {
  private AppearanceDetectResultViewHelper.CardViewHolder target;

  @UiThread
  public AppearanceDetectResultViewHelper$CardViewHolder_ViewBinding(AppearanceDetectResultViewHelper.CardViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAbnormalCount = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_count, "field 'tvAbnormalCount'", TextView.class);
    target.tvNormalCount = Utils.findRequiredViewAsType(source, R.id.tv_normal_count, "field 'tvNormalCount'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppearanceDetectResultViewHelper.CardViewHolder target = this.target;
    // Nulling target first makes unbind single-use: a second call finds null here and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAbnormalCount = null;
    target.tvNormalCount = null;
    target.ivShow = null;
    target.llContent = null;
    target.llItem = null;
  }
}
