/*
 * Binds the activity's views from the inflated layout and wires the close icon and confirm button
 * to its onClick through debouncing listeners. The constructor looks up each required view by id.
 * unbind clears those fields and listeners and can run only once, since it throws when the target
 * is already cleared.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.DashedLine;

public class VolumeUpDetectActivity_ViewBinding implements Unbinder {
  public VolumeUpDetectActivity target;

  public View closeView;

  public View confirmView;

  @UiThread
  public VolumeUpDetectActivity_ViewBinding(final VolumeUpDetectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // The close icon is fetched as a plain view first because it is both assigned to mIvClose and
    // given a listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlNormalAdd = Utils.findRequiredViewAsType(source, R.id.ll_normal_add, "field 'mLlNormalAdd'", LinearLayout.class);
    target.mTvDetectAdd = Utils.findRequiredViewAsType(source, R.id.tv_detect_add, "field 'mTvDetectAdd'", TextView.class);
    target.mTvDetectDecrease = Utils.findRequiredViewAsType(source, R.id.tv_detect_decrease, "field 'mTvDetectDecrease'", TextView.class);
    target.mLlNormalSecrease = Utils.findRequiredViewAsType(source, R.id.ll_normal_secrease, "field 'mLlNormalSecrease'", LinearLayout.class);
    target.mDl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'mDl'", DashedLine.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    // The confirm button has no field in the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeUpDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mTvHint = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mLlNormalAdd = null;
    target.mTvDetectAdd = null;
    target.mTvDetectDecrease = null;
    target.mLlNormalSecrease = null;
    target.mDl = null;
    target.mLl2 = null;
    target.mLl1 = null;

    // Listeners are removed from the kept views so they stop calling into the activity after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
