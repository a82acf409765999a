/*
 * Binds the pager, close icon and title bar from the given root view into the activity's fields.
 * It also sends close icon clicks through a debouncing listener to the activity's onClick. unbind
 * reverses this by clearing the fields and the click listener, and a second call throws because
 * target is already null.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetectmanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.CustomViewPager;

public class DisplayDetectManualActivity_ViewBinding implements Unbinder {
  public DisplayDetectManualActivity target;

  public View viewClose;

  @UiThread
  public DisplayDetectManualActivity_ViewBinding(final DisplayDetectManualActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomViewPager.class);
    // One view serves both the mIvClose field and the click handler, so it is kept in viewClose
    // for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_closeLiquid, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_closeLiquid, "field 'mIvClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new ViewClickListener(target));
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_titleBg, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DisplayDetectManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mIvClose = null;
    target.mRlTitle = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
