/*
 * Binds WirelessChargeDetectActivity to its layout. The constructor fills mIvClose and mTvTitle by
 * id and sends debounced close-button clicks to the activity's onClick. unbind clears both fields
 * and the listener. unbind may be called only once, because a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.wirelesschargedetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class WirelessChargeDetectActivity_ViewBinding implements Unbinder {
  public WirelessChargeDetectActivity target;

  public View closeView;

  @UiThread
  public WirelessChargeDetectActivity_ViewBinding(final WirelessChargeDetectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Held so unbind can remove the listener from the same view after the activity field is
    // nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    WirelessChargeDetectActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
