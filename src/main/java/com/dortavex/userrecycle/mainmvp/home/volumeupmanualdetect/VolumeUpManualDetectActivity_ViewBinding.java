/*
 * Binds a VolumeUpManualDetectActivity to its inflated layout. The constructor looks up the close
 * button, title, list and hint views by id and stores them in the activity's fields. It also
 * routes close-button clicks to the activity's onClick, and unbind reverses all of this. The
 * constructor must run first, and unbind may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupmanualdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class VolumeUpManualDetectActivity_ViewBinding implements Unbinder {
  public VolumeUpManualDetectActivity target;

  public View closeView;

  @UiThread
  public VolumeUpManualDetectActivity_ViewBinding(final VolumeUpManualDetectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind can still detach the listener after the activity's field has been cleared.
    closeView = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    VolumeUpManualDetectActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mTvHint = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
