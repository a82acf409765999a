package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimCardHintDialog_ViewBinding implements Unbinder {
  /**
   * The required lookup runs first, so a layout without tv_title fails inside Butter Knife before
   * the throw below.
   */
  @UiThread
  public SimCardHintDialog_ViewBinding(SimCardHintDialog target, View source) {
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The target keeps no field for the bound view, so binding always fails.
    throw null;
  }

  @CallSuper
  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
