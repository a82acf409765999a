/*
 * Butter Knife binding for DisplayDetectActivity2. The constructor fills mVp, mIvClose and
 * mRlTitle from source and wires the close icon to the activity's onClick through a debounced
 * ViewBindingClickListener; unbind reverses both steps.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.CustomViewPager;

public class DisplayDetectActivity2_ViewBinding implements Unbinder {
  public DisplayDetectActivity2 target;

  /**
   * Kept so unbind can detach the listener from the close icon after the activity's fields are
   * nulled.
   */
  public View closeView;

  @UiThread
  public DisplayDetectActivity2_ViewBinding(final DisplayDetectActivity2 target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mVp'", CustomViewPager.class);
    // The required lookups throw if the layout lacks these ids, so a missing view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ViewBindingClickListener(target));
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayDetectActivity2 target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mIvClose = null;
    target.mRlTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
