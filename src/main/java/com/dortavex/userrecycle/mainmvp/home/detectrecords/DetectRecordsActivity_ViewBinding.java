/*
 * Looks up the detect-records screen's views in the given root, stores them in the activity's
 * fields and gives four views click relays that all call the activity's onClick; unbind undoes
 * both. ButterKnife's findRequiredView throws when an id is absent or the view has another type,
 * using the description string in the message, so a layout mismatch fails at construction. The
 * view2 to view5 fields keep the clickable views so unbind can detach their listeners. Build one
 * binding per inflated layout and call unbind at most once.
 */
package com.dortavex.userrecycle.mainmvp.home.detectrecords;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DetectRecordsActivity_ViewBinding implements Unbinder {
  public DetectRecordsActivity activity;

  /**
   * Each of view2 to view5 holds a view that received a click relay, so unbind can remove its
   * listener even for views the activity keeps no field for.
   */
  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public DetectRecordsActivity_ViewBinding(final DetectRecordsActivity activity, View source) {
    this.activity = activity;

    activity.mTvDetectRecords = Utils.findRequiredViewAsType(source, R.id.tv_detect_records, "field 'mTvDetectRecords'", TextView.class);
    activity.mLineDetectRecords = Utils.findRequiredView(source, R.id.line_detect_records, "field 'mLineDetectRecords'");
    activity.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    activity.mLineDetail = Utils.findRequiredView(source, R.id.line_detail, "field 'mLineDetail'");
    activity.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    activity.mLlDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'mLlDetailContent'", LinearLayout.class);
    activity.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    activity.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // ll_detail is both stored in mLLDetail and given a click relay, which is why its description
    // names both the field and the method.
    view2 = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLLDetail' and method 'onClick'");
    activity.mLLDetail = view2;
    view2.setOnClickListener(new DetectRecordsActivity_ViewBinding$LLDetailClickListener(activity));
    activity.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    activity.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // v_back, v2 and ll_detect_records are bound only for their clicks; the activity gets no field
    // for them, so only view3 to view5 reference them.
    view3 = Utils.findRequiredView(source, R.id.v_back, "method 'onClick'");
    view3.setOnClickListener(new DetectRecordsActivity_ViewBinding$BackClickListener(activity));
    view4 = Utils.findRequiredView(source, R.id.v2, "method 'onClick'");
    view4.setOnClickListener(new DetectRecordsActivity_ViewBinding$SecondClickListener(activity));
    view5 = Utils.findRequiredView(source, R.id.ll_detect_records, "method 'onClick'");
    view5.setOnClickListener(new DetectRecordsActivity_ViewBinding$ThirdClickListener(activity));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Clearing activity before anything else makes a second unbind throw rather than run again
    // over already nulled fields.
    DetectRecordsActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvDetectRecords = null;
    target.mLineDetectRecords = null;
    target.mTvDetail = null;
    target.mLineDetail = null;
    target.mRv = null;
    target.mLlDetailContent = null;
    target.mRvTitle = null;
    target.mRvContent = null;
    target.mLLDetail = null;
    target.mIv = null;
    target.mTvHint = null;

    // Each relay holds a strong reference to the activity, so removing the listeners stops these
    // views from keeping it reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
