/*
 * Wires the sensor manual activity's views for ButterKnife. The constructor finds each required
 * child of the source view, stores it in the matching activity field, and attaches debounced click
 * listeners to the close icon and the start prompt; both listeners forward to the activity's
 * single onClick. unbind undoes the same work, can run only after the constructor, and may run
 * only once, since a second call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.sensormanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class SensorManualActivity_ViewBinding implements Unbinder{
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects
   * that the bindings were already released.
   */
  public SensorManualActivity target;

  /**
   * These are kept only so unbind can detach their listeners; the start view has no field on the
   * activity.
   */
  public View closeView;
  public View startView;

  @UiThread
  public SensorManualActivity_ViewBinding(final SensorManualActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up by a raw numeric id rather than an R constant. Like every
    // findRequired call, it throws if the view is missing or has another type.
    target.mRv = Utils.findRequiredViewAsType(source, 2131362727, "field 'mRv'", NoScrollRecyclerView.class);
    // The close icon is both a field and a click source, so it is found once as a plain View and
    // then cast, and that one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new SensorManualCloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvX = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'mTvX'", TextView.class);
    target.mTvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'mTvY'", TextView.class);
    target.mTvZ = Utils.findRequiredViewAsType(source, R.id.tv_z, "field 'mTvZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_please_start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new SensorManualStartClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorManualActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here before it reaches
    // the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIv3 = null;
    target.mIv2 = null;
    target.mIv1 = null;
    target.mLl3 = null;
    target.mLl2 = null;
    target.mLl1 = null;
    target.mIvDetection = null;
    target.mTvHint = null;
    target.mTvX = null;
    target.mTvY = null;
    target.mTvZ = null;

    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
