/*
 * Connects ChargeManualDetectActivity to its layout for Butterknife. The constructor looks up
 * eight views by id in the source view and stores them in the activity's fields. It also hooks the
 * back icon and the abnormal text to the activity's onClick, and unbind reverses all of this. The
 * layout must already be in place when the constructor runs. unbind may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.chargemanualdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ChargeManualDetectActivity_ViewBinding implements Unbinder {
  public ChargeManualDetectActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon after the activity's own
   * field has been nulled.
   */
  public View backView;

  public View abnormalView;

  @UiThread
  public ChargeManualDetectActivity_ViewBinding(final ChargeManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once as a plain View so that the same object serves as the field
    // value, the saved backView and the click source; a layout without iv_back fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Both clickable views call the same onClick and pass the clicked view, so that view is all
    // that tells the two taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "field 'mTvAbnormal' and method 'onClick'");
    target.mTvAbnormal = Utils.castView(view, R.id.tv_abnormal, "field 'mTvAbnormal'", TextView.class);
    abnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mRlAbnormal = Utils.findRequiredView(source, R.id.rl_abnormal, "field 'mRlAbnormal'");
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
    target.mRlParent = Utils.findRequiredView(source, R.id.rl_parent, "field 'mRlParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeManualDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTvAbnormal = null;
    target.mTv = null;
    target.mRlAbnormal = null;
    target.mTvHint = null;
    target.mTvHint2 = null;
    target.mRlParent = null;

    // The listeners are detached as well as the fields, because each anonymous listener holds the
    // captured activity.
    backView.setOnClickListener(null);
    backView = null;
    abnormalView.setOnClickListener(null);
    abnormalView = null;
  }
}
