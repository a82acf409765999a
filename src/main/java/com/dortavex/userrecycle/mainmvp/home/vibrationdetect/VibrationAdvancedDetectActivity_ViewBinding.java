/*
 * Looks up the five views of the vibration test layout and assigns them to
 * VibrationAdvancedDetectActivity's fields. Butter Knife's Utils throws if a required view is
 * missing or of the wrong type. No click listeners are attached here, so the activity reacts only
 * to events and the back key. unbind nulls every field and may be called only once.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class VibrationAdvancedDetectActivity_ViewBinding implements Unbinder {
  public VibrationAdvancedDetectActivity target;

  @UiThread
  public VibrationAdvancedDetectActivity_ViewBinding(VibrationAdvancedDetectActivity target,
      View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'mTvTitle'", TextView.class);
    target.mBtnYes = Utils.findRequiredViewAsType(source, R.id.btn_ys, "field 'mBtnYes'", Button.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    VibrationAdvancedDetectActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mBtnYes = null;
    target.mLlButtom = null;
    target.mTvHint = null;
  }
}
