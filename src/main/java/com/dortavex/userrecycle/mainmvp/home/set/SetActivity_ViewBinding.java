/*
 * Binds the settings activity's title, three text views and three lists, then hooks up four click
 * sources: the close icon and the first, second and third views. Each source gets its own
 * debounced listener, and every listener calls the activity's onClick. The click sources have no
 * activity fields, so their View references are held here for unbind. unbind throws if the
 * bindings were already cleared; otherwise it nulls the fields and removes each listener.
 */
package com.dortavex.userrecycle.mainmvp.home.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class SetActivity_ViewBinding implements Unbinder{
  public SetActivity target;

  /**
   * Each of these is set once in the constructor and nulled in unbind right after its listener is
   * removed.
   */
  public View closeView;
  public View firstView;
  public View secondView;
  public View thirdView;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mRv1'", NoScrollRecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'mRv2'", NoScrollRecyclerView.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'mRv3'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new SetCloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.first, "method 'onClick'");
    firstView = view;
    view.setOnClickListener(new SetFirstClickListener(target));
    view = Utils.findRequiredView(source, R.id.second, "method 'onClick'");
    secondView = view;
    view.setOnClickListener(new SetSecondClickListener(target));
    view = Utils.findRequiredView(source, R.id.third, "method 'onClick'");
    thirdView = view;
    view.setOnClickListener(new SetThirdClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind stops here, before it touches any listener view, because those references
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mRv3 = null;

    // Removing the listeners means the views no longer hold listener objects, and those objects
    // reference the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
  }
}
