/*
 * Binds FivePointView and the tv_abnormal TextView into FiveTouchDetectActivity2 and forwards
 * clicks on the text view to target.onClick through a debouncing listener. unbind nulls both
 * fields, removes the listener and throws if it is called again.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchdetect2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.FivePointView;

public class FiveTouchDetectActivity2_ViewBinding implements Unbinder {
  public FiveTouchDetectActivity2 target;

  /**
   * Holds the tv_abnormal view so unbind can remove its click listener.
   */
  public View view2131362917;

  @UiThread
  public FiveTouchDetectActivity2_ViewBinding(final FiveTouchDetectActivity2 target, View source) {
    this.target = target;

    View view;
    target.mFivePointView = Utils.findRequiredViewAsType(source, R.id.five_point_view, "field 'mFivePointView'", FivePointView.class);
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "field 'mTvAbnormal' and method 'onClick'");
    target.mTvAbnormal = Utils.castView(view, R.id.tv_abnormal, "field 'mTvAbnormal'", TextView.class);
    view2131362917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    FiveTouchDetectActivity2 target = this.target;
    // Clearing target first makes a second unbind throw rather than work on nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFivePointView = null;
    target.mTvAbnormal = null;

    view2131362917.setOnClickListener(null);
    view2131362917 = null;
  }
}
