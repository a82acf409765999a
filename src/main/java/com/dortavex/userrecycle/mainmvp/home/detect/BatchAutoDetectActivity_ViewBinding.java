/*
 * Fills the view fields of a BatchAutoDetectActivity from its layout, wires two click targets to
 * the activity's onClick, and clears everything again in unbind. The constructor looks up each id
 * under source through Utils, which throws with a message naming the field or method when a view
 * is missing or has another type. The two clicked views are kept in this binding's own fields so
 * unbind can detach their listeners. unbind is valid only once per binding, after the constructor
 * has run.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class BatchAutoDetectActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  public BatchAutoDetectActivity target;

  public View viewMoreSet;


  public View viewClick;

  @UiThread
  public BatchAutoDetectActivity_ViewBinding(final BatchAutoDetectActivity target, View source) {
    this.target = target;

    View view;
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", NoScrollRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mRlStartDetectOrContinue = Utils.findRequiredView(source, R.id.rl_start_detect_or_continue, "field 'mRlStartDetectOrContinue'");
    target.mRlPauseDetectOrFinishDetect = Utils.findRequiredView(source, R.id.rl_pause_detect_or_finish_detect, "field 'mRlPauseDetectOrFinishDetect'");
    // iv_more_set is both a field and a click target, so it is looked up once, cast to ImageView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more_set, "field 'mIvMoreSet' and method 'onClick'");
    target.mIvMoreSet = Utils.castView(view, R.id.iv_more_set, "field 'mIvMoreSet'", ImageView.class);
    viewMoreSet = view;
    view.setOnClickListener(new BatchAutoDetectActivity_ViewBinding$MoreSetListener(target));
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvHint2_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_1, "field 'mTvHint2_1'", TextView.class);
    target.mTvHint2_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_2, "field 'mTvHint2_2'", TextView.class);
    target.mTvHInt1_1 = Utils.findRequiredViewAsType(source, R.id.tv_hInt1_1, "field 'mTvHInt1_1'", TextView.class);
    target.mTvHInt1_2 = Utils.findRequiredViewAsType(source, R.id.tv_hInt1_2, "field 'mTvHInt1_2'", TextView.class);
    // The click view has no field on the activity, so only this binding holds it, which lets
    // unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    viewClick = view;
    view.setOnClickListener(new BatchAutoDetectActivity_ViewBinding$ClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchAutoDetectActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.tvTitle = null;
    target.mTvDeviceName = null;
    target.mRlStartDetectOrContinue = null;
    target.mRlPauseDetectOrFinishDetect = null;
    target.mIvMoreSet = null;
    target.mLine = null;
    target.mTvHint2_1 = null;
    target.mTvHint2_2 = null;
    target.mTvHInt1_1 = null;
    target.mTvHInt1_2 = null;

    viewMoreSet.setOnClickListener(null);
    viewMoreSet = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}
