/*
 * Connects the batch result layout to BatchDetectResultActivity. The constructor looks up the
 * required views into the activity's fields and gives four clickable views a debounced listener
 * that forwards to the activity's onClick. unbind undoes both, nulling the activity fields and
 * detaching each listener, and works only once.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class BatchDetectResultActivity_ViewBinding implements Unbinder {
  public BatchDetectResultActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  public View allSelectView;

  public View notDetectView;

  public View backHomeView;

  public View reDetectView;

  @UiThread
  public BatchDetectResultActivity_ViewBinding(final BatchDetectResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.machine_detect_result_rv, "field 'mRv'", NoScrollRecyclerView.class);
    // A required lookup throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.all_select_result_checkbox, "field 'allSelectResultCheckbox' and method 'onClick'");
    target.allSelectResultCheckbox = Utils.castView(view, R.id.all_select_result_checkbox, "field 'allSelectResultCheckbox'", ImageView.class);
    allSelectView = view;
    view.setOnClickListener(new AllSelectClickListener(target));
    target.detectResultNumTv = Utils.findRequiredViewAsType(source, R.id.detect_result_num_tv, "field 'detectResultNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_detect_result_tv, "field 'notDetectResultTv' and method 'onClick'");
    target.notDetectResultTv = Utils.castView(view, R.id.not_detect_result_tv, "field 'notDetectResultTv'", TextView.class);
    notDetectView = view;
    view.setOnClickListener(new NotDetectClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClick'");
    backHomeView = view;
    view.setOnClickListener(new BackHomeClickListener(target));
    view = Utils.findRequiredView(source, R.id.re_detect, "method 'onClick'");
    reDetectView = view;
    view.setOnClickListener(new ReDetectClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchDetectResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.allSelectResultCheckbox = null;
    target.detectResultNumTv = null;
    target.notDetectResultTv = null;

    allSelectView.setOnClickListener(null);
    allSelectView = null;
    notDetectView.setOnClickListener(null);
    notDetectView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    reDetectView.setOnClickListener(null);
    reDetectView = null;
  }
}
