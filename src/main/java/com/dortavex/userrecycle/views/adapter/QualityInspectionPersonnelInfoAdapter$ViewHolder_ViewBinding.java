/*
 * Wires a personnel info row's divider and its left and right texts into
 * QualityInspectionPersonnelInfoAdapter.ViewHolder and clears them again. The divider is found as
 * a plain View through R.id.line, and the two texts are found by numeric id as TextViews. A
 * missing or mistyped view makes the constructor throw. unbind nulls the saved target first, so
 * calling it twice throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class QualityInspectionPersonnelInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QualityInspectionPersonnelInfoAdapter.ViewHolder target;

  @UiThread
  public QualityInspectionPersonnelInfoAdapter$ViewHolder_ViewBinding(
      QualityInspectionPersonnelInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, 2131363006, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, 2131363054, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QualityInspectionPersonnelInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
    target.mTvLeft = null;
    target.mTvRight = null;
  }
}
