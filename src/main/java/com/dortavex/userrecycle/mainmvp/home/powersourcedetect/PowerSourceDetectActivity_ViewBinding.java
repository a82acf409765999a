/*
 * Butter Knife binder for PowerSourceDetectActivity. It assigns the close image and the title text
 * from the source view, and sends clicks on the close image through a debouncing listener to the
 * activity's onClick. unbind nulls the fields and detaches the listener.
 */
package com.dortavex.userrecycle.mainmvp.home.powersourcedetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class PowerSourceDetectActivity_ViewBinding implements Unbinder {
  public PowerSourceDetectActivity target;

  /**
   * Held so that unbind can remove the listener set on the close image.
   */
  public View closeView;

  @UiThread
  public PowerSourceDetectActivity_ViewBinding(final PowerSourceDetectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.title_back_iv, "field 'mIvClose'", ImageView.class);
    closeView = view;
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
  public void unbind() {
    PowerSourceDetectActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
