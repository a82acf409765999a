/*
 * Binds the light-check screen's views by id into the activity's fields and wires the close and
 * confirm views to debounced listeners that call onClick. Both clickable views are kept so unbind
 * can detach their listeners. Unbind clears the fields and may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.lightdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LightDetectActivity_ViewBinding implements Unbinder {
  public LightDetectActivity target;

  public View confirmView;

  public View closeView;

  @UiThread
  public LightDetectActivity_ViewBinding(final LightDetectActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // These lookups are required: ButterKnife throws if an id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
    target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'mRlButtom'", RelativeLayout.class);
    // tv_confirm has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ActionClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LightDetectActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvHint2 = null;
    target.mRlButtom = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
