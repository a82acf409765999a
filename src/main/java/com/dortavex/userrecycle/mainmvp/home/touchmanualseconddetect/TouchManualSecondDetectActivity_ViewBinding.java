/*
 * Binds the activity's views to its fields and wires the jump button to the activity's onClick
 * through a debouncing listener. The constructor looks up each view by id under the given root and
 * throws when a required view is missing; the quoted field name goes into that error message.
 * unbind reverses this. It clears the target reference first, so a second call throws, then nulls
 * each of the six bound fields and removes the button's listener.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchPadView5;

public class TouchManualSecondDetectActivity_ViewBinding implements Unbinder {
  public TouchManualSecondDetectActivity target;

  public View jumpView;

  @UiThread
  public TouchManualSecondDetectActivity_ViewBinding(final TouchManualSecondDetectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTpv = Utils.findRequiredViewAsType(source, R.id.tpv, "field 'mTpv'", TouchPadView5.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'mRlButtom'", RelativeLayout.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onClick'");
    // The button is kept so unbind can detach its listener.
    jumpView = view;
    view.setOnClickListener(new ClickListener2(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    TouchManualSecondDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTpv = null;
    target.mRlParent = null;
    target.mView = null;
    target.mTv = null;
    target.mRlButtom = null;
    target.mTvTimeHint = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
