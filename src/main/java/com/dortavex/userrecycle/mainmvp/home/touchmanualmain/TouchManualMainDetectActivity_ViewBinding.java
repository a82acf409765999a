/*
 * Binds TouchManualMainDetectActivity's view fields by id and connects the cancel button to an
 * OnClickDelegate. unbind clears the fields and the listener in the reverse order. A second unbind
 * throws IllegalStateException because target has already been set to null.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualmain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchPadView5;

public class TouchManualMainDetectActivity_ViewBinding implements Unbinder {
  public TouchManualMainDetectActivity target;

  public View clickView;

  @UiThread
  public TouchManualMainDetectActivity_ViewBinding(TouchManualMainDetectActivity target,
      View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, and the text passed in names
    // the field in that error.
    target.mTpv = Utils.findRequiredViewAsType(source, R.id.mTpv, "field 'mTpv'", TouchPadView5.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.mRlParent, "field 'mRlParent'", RelativeLayout.class);
    // mView is declared as a plain View, so it is looked up without a type check.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
    target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.mRlButtom, "field 'mRlButtom'", RelativeLayout.class);
    target.mTvTimeHint = Utils.findRequiredViewAsType(source, R.id.mTvTimeHint, "field 'mTvTimeHint'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.mBtnCancel, "method 'onClick'");
    // Kept so unbind can remove the click listener later.
    clickView = view;
    view.setOnClickListener(new OnClickDelegate(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchManualMainDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.mTpv = null;
    target.mRlParent = null;
    target.mView = null;
    target.mTv = null;
    target.mRlButtom = null;
    target.mTvTimeHint = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
