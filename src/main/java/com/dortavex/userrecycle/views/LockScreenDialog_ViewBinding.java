/*
 * Wires a LockScreenDialog to its layout. Title and content text views are assigned directly;
 * ensure and cancel are assigned and also given debouncing click listeners that call the dialog's
 * onClick with the tapped view. unbind clears all four fields and both listeners once, and throws
 * on a repeat call.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LockScreenDialog_ViewBinding implements Unbinder {
  public LockScreenDialog target;

  /**
   * ensureView and cancelView keep the clickable views so unbind can remove their listeners after
   * the dialog's own fields are nulled.
   */
  public View ensureView;

  public View cancelView;

  @UiThread
  public LockScreenDialog_ViewBinding(final LockScreenDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
    target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    LockScreenDialog target = this.target;
    // this.target is nulled right after this check, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvEnsure = null;
    target.mTvCancel = null;

    ensureView.setOnClickListener(null);
    ensureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
