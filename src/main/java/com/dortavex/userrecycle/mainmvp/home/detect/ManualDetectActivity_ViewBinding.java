/*
 * Butter Knife view binding for ManualDetectActivity: it stores required views into the activity's
 * fields and wires eight views so their clicks reach target.onClick. Each listener is a
 * DebouncingOnClickListener, which drops extra clicks that arrive before the previous one has been
 * dispatched. The binding keeps its own reference to every clickable view, so unbind can detach
 * the listeners after nulling the activity's fields. A second unbind call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ManualDetectActivity_ViewBinding implements Unbinder {
  public ManualDetectActivity target;

  /**
   * These eight references exist only so unbind can remove the click listeners. Some of the views
   * (btn_reset, circle_progress_start, iv_back, circle_progress_main, tv_finish_detect,
   * tv_find_refence_web) have no field in the activity.
   */
  public View startOrContinueView;
  public View moreSetView;
  public View retryView;
  public View continueView;
  public View backButtonView;
  public View keepDetectView;
  public View finishDetectView;
  public View findReferenceWebView;

  @UiThread
  public ManualDetectActivity_ViewBinding(ManualDetectActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that needs a click listener.
    View view;
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    // findRequiredView returns a plain View, so these three fields receive it without a type
    // check.
    target.mRlStartDetectOrContinue = Utils.findRequiredView(source, R.id.rl_start_detect_or_continue, "field 'mRlStartDetectOrContinue'");
    target.mRlPauseDetectOrFinishDetect = Utils.findRequiredView(source, R.id.rl_pause_detect_or_finish_detect, "field 'mRlPauseDetectOrFinishDetect'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    // The description names both the field and the method, so a missing view produces an error
    // that says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_start_or_continue, "field 'mTvStartOrContinue' and method 'onClick'");
    // castView checks the already-found view against TextView before storing it.
    target.mTvStartOrContinue = Utils.castView(view, R.id.tv_start_or_continue, "field 'mTvStartOrContinue'", TextView.class);
    startOrContinueView = view;
    // Every listener forwards to the same target.onClick with the clicked view, so that one method
    // has to tell the eight sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlButtom2 = Utils.findRequiredViewAsType(source, R.id.ll_buttom2, "field 'mLlButtom2'", LinearLayout.class);
    target.mLlResetAndNext = Utils.findRequiredView(source, R.id.ll_reset_and_next, "field 'mLlResetAndNext'");
    target.mLLBottomRefenceSubstanc = Utils.findRequiredView(source, R.id.ll_bottom_refence_substanc, "field 'mLLBottomRefenceSubstanc'");
    view = Utils.findRequiredView(source, R.id.iv_more_set, "field 'mIvMoreSet' and method 'onClick'");
    target.mIvMoreSet = Utils.castView(view, R.id.iv_more_set, "field 'mIvMoreSet'", ImageView.class);
    moreSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvHint2_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_1, "field 'mTvHint2_1'", TextView.class);
    target.mTvHint2_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2_2, "field 'mTvHint2_2'", TextView.class);
    target.mTvHInt1_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1_1, "field 'mTvHInt1_1'", TextView.class);
    target.mTvHInt1_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint1_2, "field 'mTvHInt1_2'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", RelativeLayout.class);
    // btn_reset is bound only for its click, so nothing is written into the activity for it.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_progress_start, "method 'onClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_progress_main, "method 'onClick'");
    keepDetectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_detect, "method 'onClick'");
    finishDetectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_refence_web, "method 'onClick'");
    findReferenceWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    ManualDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled in the activity first; the listeners are detached from the binding's
    // own references afterwards.
    target.mRvResult = null;
    target.mTvDeviceName = null;
    target.mRlStartDetectOrContinue = null;
    target.mRlPauseDetectOrFinishDetect = null;
    target.mLlBottom = null;
    target.mTvStartOrContinue = null;
    target.mLlButtom2 = null;
    target.mLlResetAndNext = null;
    target.mLLBottomRefenceSubstanc = null;
    target.mIvMoreSet = null;
    target.mLine = null;
    target.mTvHint2_1 = null;
    target.mTvHint2_2 = null;
    target.mTvHInt1_1 = null;
    target.mTvHInt1_2 = null;
    target.mLlTitle = null;

    // The anonymous listeners capture target, so clearing them removes each view's reference back
    // to the activity.
    startOrContinueView.setOnClickListener(null);
    startOrContinueView = null;
    moreSetView.setOnClickListener(null);
    moreSetView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    keepDetectView.setOnClickListener(null);
    keepDetectView = null;
    finishDetectView.setOnClickListener(null);
    finishDetectView = null;
    findReferenceWebView.setOnClickListener(null);
    findReferenceWebView = null;
  }
}
