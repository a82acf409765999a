/*
 * Butter Knife binding for the activity. The constructor looks up the pager, the close icon and
 * the title layout in the source view, and throws if any is missing or of the wrong type. It
 * routes close icon clicks to onClick; unbind reverses all of this exactly once.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.CustomViewPager;

public class SecondDisplayDetectManualActivity_ViewBinding implements Unbinder {
  public SecondDisplayDetectManualActivity target;

  /**
   * Keeps the close icon so unbind can remove its click listener.
   */
  public View view2131362322;

  @UiThread
  public SecondDisplayDetectManualActivity_ViewBinding(final SecondDisplayDetectManualActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131362322 = view;
    view.setOnClickListener(new ViewBindingClickListener(target));
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SecondDisplayDetectManualActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mIvClose = null;
    target.mRlTitle = null;

    view2131362322.setOnClickListener(null);
    view2131362322 = null;
  }
}
