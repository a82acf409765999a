/*
 * Wires LiquidCrystalShowManualActivity to its layout: it assigns the title and list fields and
 * puts debounced listeners on the back and submit views, both routing to the activity's onClick.
 * Every lookup is required, so a missing or wrongly typed view fails in the constructor.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshowmanual;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class LiquidCrystalShowManualActivity_ViewBinding implements Unbinder {
  public LiquidCrystalShowManualActivity target;

  public View backView;

  public View submitView;

  @UiThread
  public LiquidCrystalShowManualActivity_ViewBinding(final LiquidCrystalShowManualActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onClick'");
    // The clickable views are kept so unbind can detach their listeners.
    backView = view;
    view.setOnClickListener(new FinishClickListener(target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    LiquidCrystalShowManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    // Detaching the listeners stops later clicks from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
