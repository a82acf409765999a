/*
 * Does for a ChildViewHolder what the card binding does for a card. It looks up the name, result,
 * edit-icon and edit-tag views under the inflated child row and fails fast if any is absent or of
 * another type. On unbind it nulls those four fields.
 */
package com.dortavex.userrecycle.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AppearanceDetectResultViewHelper$ChildViewHolder_ViewBinding implements Unbinder {
  private AppearanceDetectResultViewHelper.ChildViewHolder target;

  @UiThread
  public AppearanceDetectResultViewHelper$ChildViewHolder_ViewBinding(AppearanceDetectResultViewHelper.ChildViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvEditTag = Utils.findRequiredViewAsType(source, R.id.tv_edit_tag, "field 'tvEditTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppearanceDetectResultViewHelper.ChildViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvResult = null;
    target.ivEdit = null;
    target.tvEditTag = null;
  }
}
