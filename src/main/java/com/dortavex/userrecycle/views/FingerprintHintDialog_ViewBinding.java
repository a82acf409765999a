/*
 * Wires FingerprintHintDialog's cancel and ensure views to its onClick through debouncing
 * listeners, and keeps the views so unbind can detach them. Both ids must exist in the layout, or
 * findRequiredView throws during binding.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FingerprintHintDialog_ViewBinding implements Unbinder {
  public FingerprintHintDialog target;

  /**
   * Holds the mTvCancel view; ensureView below holds mTvEnsure.
   */
  public View cancelView;

  public View ensureView;

  @UiThread
  public FingerprintHintDialog_ViewBinding(final FingerprintHintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEnsure, "method 'onClick'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    // A null target marks bindings already cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops later taps from reaching a released dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
