/*
 * Connects a DetectActivity to its layout. The constructor stores fifteen views in the activity's
 * fields and gives eight views a debounced listener that calls the activity's onClick. Each lookup
 * goes through Utils, which throws with a message naming the field or method when an id is absent
 * or the view has another type. Every clicked view is also held in this binding's own fields so
 * that unbind can take its listener off. unbind nulls the activity's fields as well and is valid
 * only once, after construction.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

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

public class DetectActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null value afterwards marks the binding as spent.
   */
  public DetectActivity target;

  public View viewStartOrContinue;

  public View viewMoreSet;

  public View viewReset;

  public View viewNext;

  public View viewClick;

  public View viewLeft;

  public View viewRight;

  public View viewTitle;

  @UiThread
  public DetectActivity_ViewBinding(final DetectActivity target, View source) {
    this.target = target;

    View view;
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", NoScrollRecyclerView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    // Views bound with findRequiredView alone keep the plain View type and get no cast check.
    target.mRlStartDetectOrContinue = Utils.findRequiredView(source, R.id.rl_start_detect_or_continue, "field 'mRlStartDetectOrContinue'");
    target.mRlPauseDetectOrFinishDetect = Utils.findRequiredView(source, R.id.rl_pause_detect_or_finish_detect, "field 'mRlPauseDetectOrFinishDetect'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    // tv_start_or_continue is both a field and a click target, so one lookup feeds the cast, the
    // stored view and the listener. The description names both uses so the failure message covers
    // either one.
    view = Utils.findRequiredView(source, R.id.tv_start_or_continue, "field 'mTvStartOrContinue' and method 'onClick'");
    target.mTvStartOrContinue = Utils.castView(view, R.id.tv_start_or_continue, "field 'mTvStartOrContinue'", TextView.class);
    viewStartOrContinue = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$StartOrContinueListener(target));
    target.mLlResetAndNext = Utils.findRequiredView(source, R.id.ll_reset_and_next, "field 'mLlResetAndNext'");
    target.mLLBottomRefenceSubstanc = Utils.findRequiredView(source, R.id.ll_bottom_refence_substanc, "field 'mLLBottomRefenceSubstanc'");
    view = Utils.findRequiredView(source, R.id.iv_more_set, "field 'mIvMoreSet' and method 'onClick'");
    target.mIvMoreSet = Utils.castView(view, R.id.iv_more_set, "field 'mIvMoreSet'", ImageView.class);
    viewMoreSet = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$MoreSetListener(target));
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvHint2_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_1, "field 'mTvHint2_1'", TextView.class);
    target.mLlButtom2 = Utils.findRequiredViewAsType(source, R.id.ll_buttom2, "field 'mLlButtom2'", LinearLayout.class);
    target.mTvHint2_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_2, "field 'mTvHint2_2'", TextView.class);
    target.mTvHInt1_1 = Utils.findRequiredViewAsType(source, R.id.tv_hInt1_1, "field 'mTvHInt1_1'", TextView.class);
    target.mTvHInt1_2 = Utils.findRequiredViewAsType(source, R.id.tv_hInt1_2, "field 'mTvHInt1_2'", TextView.class);
    // From here on the views have no activity field. Each one is found by id, kept in a binding
    // field and given its own listener class, and all of those listeners call the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$ResetListener(target));
    view = Utils.findRequiredView(source, R.id.tv_h_int1, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$NextListener(target));
    view = Utils.findRequiredView(source, R.id.circle_progress, "method 'onClick'");
    viewClick = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$ClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$LeftListener(target));
    view = Utils.findRequiredView(source, R.id.right_icon_view, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$RightListener(target));
    // Here tv_title is bound only as a click target. BatchAutoDetectActivity_ViewBinding, by
    // contrast, stores it in a field.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DetectActivity_ViewBinding$TitleListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectActivity target = this.target;
    // Copying target into a local before nulling the field lets the rest of unbind clear the
    // activity while the binding already reads as cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.mTvDeviceName = null;
    target.mRlStartDetectOrContinue = null;
    target.mRlPauseDetectOrFinishDetect = null;
    target.mLlBottom = null;
    target.mTvStartOrContinue = null;
    target.mLlResetAndNext = null;
    target.mLLBottomRefenceSubstanc = null;
    target.mIvMoreSet = null;
    target.mLine = null;
    target.mTvHint2_1 = null;
    target.mLlButtom2 = null;
    target.mTvHint2_2 = null;
    target.mTvHInt1_1 = null;
    target.mTvHInt1_2 = null;

    // Each stored view has its listener set to null and is then dropped, for all eight click
    // targets.
    viewStartOrContinue.setOnClickListener(null);
    viewStartOrContinue = null;
    viewMoreSet.setOnClickListener(null);
    viewMoreSet = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
