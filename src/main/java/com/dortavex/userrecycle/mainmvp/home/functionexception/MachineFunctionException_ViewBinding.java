/*
 * Binds the two views of MachineFunctionException by id when the screen is created, and clears
 * them again on unbind.
 */
package com.dortavex.userrecycle.mainmvp.home.functionexception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MachineFunctionException_ViewBinding implements Unbinder {
  public MachineFunctionException target;

  @UiThread
  public MachineFunctionException_ViewBinding(MachineFunctionException target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change that drops either one fails here at startup.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_back_onto_item, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MachineFunctionException target = this.target;
    // A second unbind call throws instead of doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
  }
}
