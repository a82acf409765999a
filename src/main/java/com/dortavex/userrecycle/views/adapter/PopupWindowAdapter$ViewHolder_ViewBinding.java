/*
 * Wires the popup row's divider, label and clickable container into PopupWindowAdapter.ViewHolder
 * and clears them again. The divider is found as a plain View through R.id.line, and the other two
 * are found by numeric id with a type check. A missing view makes the constructor throw. unbind
 * nulls the saved target first, so a second call throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class PopupWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PopupWindowAdapter.ViewHolder target;

  @UiThread
  public PopupWindowAdapter$ViewHolder_ViewBinding(PopupWindowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    target.mRlItemParent = Utils.findRequiredViewAsType(source, 2131362689, "field 'mRlItemParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PopupWindowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
    target.mTv = null;
    target.mRlItemParent = null;
  }
}
