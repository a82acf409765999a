/*
 * Finds the activity's views inside a given root view, stores them in the activity's fields, and
 * attaches click listeners to eight views. All eight listeners call the activity's single onClick,
 * so that method must tell the taps apart by the view it receives. The constructor does all of the
 * binding in one pass. It also keeps each clickable view in a field of its own, which lets unbind
 * detach that view's listener later. unbind then clears the activity's fields and those listeners,
 * and it may be called only once for each binding.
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

public class BatchDetectListTotalityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public BatchDetectListTotalityActivity target;

  /**
   * These eight view fields exist only so unbind can remove the listeners set in the constructor;
   * each listener holds the activity, so a view left with its listener keeps the activity
   * reachable.
   */
  public View startOrContinueView;

  public View retestView;

  public View abnormalView;

  public View firstActionView;

  public View secondActionView;

  public View thirdActionView;

  public View fourthActionView;

  public View fifthActionView;

  /**
   * Must run on the UI thread before the activity reads any of these fields, which stay unset
   * until then. Each required lookup throws if source lacks the id, and the quoted text names the
   * field or method in that error, so the layout must contain every id used here.
   */
  @UiThread
  public BatchDetectListTotalityActivity_ViewBinding(final BatchDetectListTotalityActivity target,
      View source) {
    this.target = target;

    // A single local is reused for each clickable view, so the same object can be cast into a
    // field, remembered for unbind and given its listener.
    View view;
    target.mRvResult = Utils.findRequiredViewAsType(source, 2131362727, "field 'mRvResult'", NoScrollRecyclerView.class);
    target.mFinishRvResult = Utils.findRequiredViewAsType(source, 2131362729, "field 'mFinishRvResult'", NoScrollRecyclerView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, 2131362975, "field 'mTvDeviceName'", TextView.class);
    target.mRlStartDetectOrContinue = Utils.findRequiredView(source, 2131362681, "field 'mRlStartDetectOrContinue'");
    target.mRlPauseDetectOrFinishDetect = Utils.findRequiredView(source, 2131362682, "field 'mRlPauseDetectOrFinishDetect'");
    target.mLlBottom = Utils.findRequiredView(source, 2131362424, "field 'mLlBottom'");
    // This view is both an activity field and a click target, so it is found once, cast, stored
    // and then given its listener.
    view = Utils.findRequiredView(source, 2131363062, "field 'mTvStartOrContinue' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout type must match the field
    // type.
    target.mTvStartOrContinue = Utils.castView(view, 2131363062, "field 'mTvStartOrContinue'", TextView.class);
    startOrContinueView = view;
    view.setOnClickListener(new StartOrContinueClickListener(target));
    target.mLlResetAndNext = Utils.findRequiredView(source, 2131362478, "field 'mLlResetAndNext'");
    view = Utils.findRequiredView(source, 2131361981, "field 'mTvRetest' and method 'onClick'");
    target.mTvRetest = Utils.castView(view, 2131361981, "field 'mTvRetest'", TextView.class);
    retestView = view;
    view.setOnClickListener(new RetestClickListener(target));
    target.mLineInterval = Utils.findRequiredView(source, 2131362395, "field 'mLineInterval'");
    target.mLLBottomRefenceSubstanc = Utils.findRequiredView(source, 2131362427, "field 'mLLBottomRefenceSubstanc'");
    target.normalItemNumTv = Utils.findRequiredViewAsType(source, 2131362590, "field 'normalItemNumTv'", TextView.class);
    target.exceptionItemNumTv = Utils.findRequiredViewAsType(source, 2131362123, "field 'exceptionItemNumTv'", TextView.class);
    // Unlike the two text click targets above, this one is bound as a LinearLayout, and the whole
    // layout receives the tap.
    view = Utils.findRequiredView(source, 2131362411, "field 'mLlAbnormal' and method 'onClick'");
    target.mLlAbnormal = Utils.castView(view, 2131362411, "field 'mLlAbnormal'", LinearLayout.class);
    abnormalView = view;
    view.setOnClickListener(new AbnormalClickListener(target));
    target.mIvShow = Utils.findRequiredViewAsType(source, 2131362359, "field 'mIvShow'", ImageView.class);
    target.mTvHint2_1 = Utils.findRequiredViewAsType(source, 2131362994, "field 'mTvHint2_1'", TextView.class);
    target.mTvHint2_2 = Utils.findRequiredViewAsType(source, 2131362995, "field 'mTvHint2_2'", TextView.class);
    target.mTvHInt1_1 = Utils.findRequiredViewAsType(source, 2131362991, "field 'mTvHInt1_1'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, 2131362699, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlTitleRoot = Utils.findRequiredViewAsType(source, 2131362484, "field 'mLlTitleRoot'", LinearLayout.class);
    target.mTvHInt1_2 = Utils.findRequiredViewAsType(source, 2131362992, "field 'mTvHInt1_2'", TextView.class);
    target.mDetectItemNameTv = Utils.findRequiredViewAsType(source, 2131362075, "field 'mDetectItemNameTv'", TextView.class);
    target.mIvMoreSet = Utils.findRequiredViewAsType(source, 2131362344, "field 'mIvMoreSet'", ImageView.class);
    // From here on the views are only click targets with no activity field, and they are looked up
    // by named R.id constants rather than raw numbers.
    view = Utils.findRequiredView(source, R.id.tv_view_generate_report, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new FirstActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new SecondActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.annulusView_start, "method 'onClick'");
    thirdActionView = view;
    view.setOnClickListener(new ThirdActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.annulusView_pause, "method 'onClick'");
    fourthActionView = view;
    view.setOnClickListener(new FourthActionClickListener(target));
    // The fifth action target is looked up by a raw id, as the field lookups are, rather than by a
    // named constant.
    view = Utils.findRequiredView(source, 2131362912, "method 'onClick'");
    fifthActionView = view;
    view.setOnClickListener(new FifthActionClickListener(target));
  }

  /**
   * Clears target before anything else, so a repeated call throws instead of running again;
   * afterwards every bound activity field is null and must not be read.
   */
  @Override
  @CallSuper
  public final void unbind() {
    BatchDetectListTotalityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
    target.mFinishRvResult = null;
    target.mTvDeviceName = null;
    target.mRlStartDetectOrContinue = null;
    target.mRlPauseDetectOrFinishDetect = null;
    target.mLlBottom = null;
    target.mTvStartOrContinue = null;
    target.mLlResetAndNext = null;
    target.mTvRetest = null;
    target.mLineInterval = null;
    target.mLLBottomRefenceSubstanc = null;
    target.normalItemNumTv = null;
    target.exceptionItemNumTv = null;
    target.mLlAbnormal = null;
    target.mIvShow = null;
    target.mTvHint2_1 = null;
    target.mTvHint2_2 = null;
    target.mTvHInt1_1 = null;
    target.mRlTitle = null;
    target.mLlTitleRoot = null;
    target.mTvHInt1_2 = null;
    target.mDetectItemNameTv = null;
    target.mIvMoreSet = null;

    // Listeners are removed from the views themselves because the views can outlive this binding,
    // and each listener still refers to the activity.
    startOrContinueView.setOnClickListener(null);
    startOrContinueView = null;
    retestView.setOnClickListener(null);
    retestView = null;
    abnormalView.setOnClickListener(null);
    abnormalView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
    fourthActionView.setOnClickListener(null);
    fourthActionView = null;
    fifthActionView.setOnClickListener(null);
    fifthActionView = null;
  }
}
