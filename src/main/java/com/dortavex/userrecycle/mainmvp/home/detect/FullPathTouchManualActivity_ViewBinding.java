/*
 * Butter Knife view binding for FullPathTouchManualActivity: the constructor looks up each
 * required view in source and stores it in the activity's fields. findRequiredViewAsType fails if
 * a view is missing or has the wrong type, and the quoted field name appears in that error. unbind
 * nulls every field it set.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchEraserView;

public class FullPathTouchManualActivity_ViewBinding implements Unbinder {
  public FullPathTouchManualActivity target;

  @UiThread
  public FullPathTouchManualActivity_ViewBinding(FullPathTouchManualActivity target, View source) {
    this.target = target;

    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363076, "field 'mTvTitle'", TextView.class);
    target.mClickTipsIcon = Utils.findRequiredViewAsType(source, R.id.iv_click_tips_icon, "field 'mClickTipsIcon'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.clMask = Utils.findRequiredViewAsType(source, R.id.cl_mask, "field 'clMask'", ConstraintLayout.class);
    target.touchEraserView = Utils.findRequiredViewAsType(source, R.id.te_back, "field 'touchEraserView'", TouchEraserView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FullPathTouchManualActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContain = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mClickTipsIcon = null;
    target.btnStart = null;
    target.clMask = null;
    target.touchEraserView = null;
  }
}
