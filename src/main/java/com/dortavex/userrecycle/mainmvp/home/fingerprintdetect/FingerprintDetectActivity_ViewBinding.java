/*
 * Binds FingerprintDetectActivity's close icon and title views from a layout root and routes
 * close-icon clicks to the activity's onClick. unbind clears both fields and detaches the listener
 * again.
 */
package com.dortavex.userrecycle.mainmvp.home.fingerprintdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FingerprintDetectActivity_ViewBinding implements Unbinder {
  public FingerprintDetectActivity target;

  /**
   * Kept only so unbind can detach the close icon's click listener.
   */
  public View view2131362891;

  @UiThread
  public FingerprintDetectActivity_ViewBinding(final FingerprintDetectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131362891 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, adding to the activity's own
    // clickLocked guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FingerprintDetectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    view2131362891.setOnClickListener(null);
    view2131362891 = null;
  }
}
