/*
 * Binds MachineDetectListTotalityActivity's views from a layout root and later unbinds them. The
 * constructor looks up each view by id and stores it in the activity's fields. It also attaches a
 * forwarding click listener to each clickable view, and every one of these listeners calls the
 * activity's single onClick. The clickable views are also kept in this object so unbind can detach
 * their listeners. unbind must be called at most once: it clears the activity's view fields and
 * the listeners, then drops this object's own references.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class MachineDetectListTotalityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and a second unbind detects that null.
   */
  public MachineDetectListTotalityActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  public View startOrContinueView;

  public View abnormalView;

  public View retestView;

  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View btn4View;

  public View btn5View;

  /**
   * Must run on the UI thread. Each findRequired lookup throws if the id is missing from source,
   * and castView also throws if the view is not of the requested type. The quoted string only
   * names the field or method in that error.
   */
  @UiThread
  public MachineDetectListTotalityActivity_ViewBinding(final MachineDetectListTotalityActivity target,
          View source) {
    this.target = target;
    View view;
    // Lookups run in source order, so the first missing id stops every binding after it.
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", NoScrollRecyclerView.class);
    target.mFinishRvResult = Utils.findRequiredViewAsType(source, R.id.finish_rv_result, "field 'mFinishRvResult'", NoScrollRecyclerView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mRlStartDetectOrContinue = Utils.findRequiredView(source, R.id.rl_start_detect_or_continue, "field 'mRlStartDetectOrContinue'");
    target.mRlPauseDetectOrFinishDetect = Utils.findRequiredView(source, R.id.rl_pause_detect_or_finish_detect, "field 'mRlPauseDetectOrFinishDetect'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    // Each clickable view is looked up once, then cast for its activity field, stored for unbind
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_or_continue, "field 'mTvStartOrContinue' and method 'onClick'");
    target.mTvStartOrContinue = Utils.castView(view, R.id.tv_start_or_continue, "field 'mTvStartOrContinue'", TextView.class);
    startOrContinueView = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$StartOrContinueClickListener(target));
    target.mLlResetAndNext = Utils.findRequiredView(source, R.id.ll_reset_and_next, "field 'mLlResetAndNext'");
    target.mLLBottomRefenceSubstanc = Utils.findRequiredView(source, R.id.ll_bottom_refence_substanc, "field 'mLLBottomRefenceSubstanc'");
    target.normalItemNumTv = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normalItemNumTv'", TextView.class);
    target.exceptionItemNumTv = Utils.findRequiredViewAsType(source, R.id.abnormal_num, "field 'exceptionItemNumTv'", TextView.class);
    // ll_abnormal is cast to LinearLayout, so the layout must declare that id as a LinearLayout or
    // a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_abnormal, "field 'mLlAbnormal' and method 'onClick'");
    target.mLlAbnormal = Utils.castView(view, R.id.ll_abnormal, "field 'mLlAbnormal'", LinearLayout.class);
    abnormalView = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$AbnormalClickListener(target));
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_submit_succeed, "field 'mIvShow'", ImageView.class);
    target.mTvHint2_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2_1, "field 'mTvHint2_1'", TextView.class);
    target.mTvHint2_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2_2, "field 'mTvHint2_2'", TextView.class);
    target.mTvHInt1_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHInt1_1'", TextView.class);
    target.mTvHInt1_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1_2, "field 'mTvHInt1_2'", TextView.class);
    target.mDetectItemNameTv = Utils.findRequiredViewAsType(source, R.id.detect_item_name, "field 'mDetectItemNameTv'", TextView.class);
    target.mIvMoreSet = Utils.findRequiredViewAsType(source, R.id.iv_more_set, "field 'mIvMoreSet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_retest, "field 'mTvRetest' and method 'onClick'");
    target.mTvRetest = Utils.castView(view, R.id.tv_retest, "field 'mTvRetest'", TextView.class);
    retestView = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$RetestClickListener(target));
    target.mLineInterval = Utils.findRequiredView(source, R.id.view_line_interval, "field 'mLineInterval'");
    // mRlTitle and mLlTitleRoot are the views MachineTitleHeightRunnable reads and resizes.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlTitleRoot = Utils.findRequiredViewAsType(source, R.id.ll_title_root, "field 'mLlTitleRoot'", LinearLayout.class);
    // The five views bound from here on get listeners but no activity field, so btn1View to
    // btn5View hold the only binding references to them.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$FirstButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btn2View = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$SecondButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.av_button, "method 'onClick'");
    btn3View = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$ThirdButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.av_top, "method 'onClick'");
    btn4View = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$FourthButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_pause_detect, "method 'onClick'");
    btn5View = view;
    view.setOnClickListener(new MachineDetectListTotalityActivity_ViewBinding$FifthButtonClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Reads target into a local so the field can be set to null before the views are cleared. Any
    // later call then fails the null check instead of touching fields that were already cleared.
    MachineDetectListTotalityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every activity view field to null so the activity no longer references the layout.
    target.mRvResult = null;
    target.mFinishRvResult = null;
    target.mTvDeviceName = null;
    target.mRlStartDetectOrContinue = null;
    target.mRlPauseDetectOrFinishDetect = null;
    target.mLlBottom = null;
    target.mTvStartOrContinue = null;
    target.mLlResetAndNext = null;
    target.mLLBottomRefenceSubstanc = null;
    target.normalItemNumTv = null;
    target.exceptionItemNumTv = null;
    target.mLlAbnormal = null;
    target.mIvShow = null;
    target.mTvHint2_1 = null;
    target.mTvHint2_2 = null;
    target.mTvHInt1_1 = null;
    target.mTvHInt1_2 = null;
    target.mDetectItemNameTv = null;
    target.mIvMoreSet = null;
    target.mTvRetest = null;
    target.mLineInterval = null;
    target.mRlTitle = null;
    target.mLlTitleRoot = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    startOrContinueView.setOnClickListener(null);
    startOrContinueView = null;
    abnormalView.setOnClickListener(null);
    abnormalView = null;
    retestView.setOnClickListener(null);
    retestView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
