/*
 * Binds the activity's view fields from the inflated layout and attaches a debounced click
 * listener to each of its four clickable views. The constructor does the binding, and unbind
 * reverses it by nulling the fields and detaching the listeners. The clickable views are kept in
 * fields so that unbind can reach them.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class MachineDetectResultActivity_ViewBinding implements Unbinder {
  public MachineDetectResultActivity target;

  public View checkboxView;

  public View notDetectView;

  public View backView;

  public View detectView;

  /**
   * The findRequiredView helpers throw when an id is missing or a view has the wrong type, and
   * they name the field or method in the message. The checkbox and skip-recheck views are bound
   * both as fields and as click targets.
   */
  @UiThread
  public MachineDetectResultActivity_ViewBinding(final MachineDetectResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_select_result_checkbox, "field 'allSelectResultCheckbox' and method 'onClick'");
    target.allSelectResultCheckbox = Utils.castView(view, R.id.all_select_result_checkbox, "field 'allSelectResultCheckbox'", ImageView.class);
    checkboxView = view;
    // Replaces any listener already on the checkbox, and any later setOnClickListener on the same
    // view replaces this one.
    view.setOnClickListener(new CheckboxClickListener(target));
    target.detectResultNumTv = Utils.findRequiredViewAsType(source, R.id.tv_detect_result_num, "field 'detectResultNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_detect_result, "field 'notDetectResultTv' and method 'onClick'");
    target.notDetectResultTv = Utils.castView(view, R.id.tv_not_detect_result, "field 'notDetectResultTv'", TextView.class);
    notDetectView = view;
    // The skip-recheck view gets its own listener type, built with the same target.
    view.setOnClickListener(new NotDetectClickListener(target));
    target.clPhotoVideo = Utils.findRequiredViewAsType(source, R.id.cl_photo_video, "field 'clPhotoVideo'", ConstraintLayout.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.mRvPhotoAndVideo = Utils.findRequiredViewAsType(source, R.id.rv_photo_and_video, "field 'mRvPhotoAndVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_detect, "method 'onClick'");
    detectView = view;
    view.setOnClickListener(new DetectClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineDetectResultActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.allSelectResultCheckbox = null;
    target.detectResultNumTv = null;
    target.notDetectResultTv = null;
    target.clPhotoVideo = null;
    target.tvPhotoCount = null;
    target.mRvPhotoAndVideo = null;

    // Detaching listeners stops the views from holding the activity through them once unbound.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    notDetectView.setOnClickListener(null);
    notDetectView = null;
    backView.setOnClickListener(null);
    backView = null;
    detectView.setOnClickListener(null);
    detectView = null;
  }
}
