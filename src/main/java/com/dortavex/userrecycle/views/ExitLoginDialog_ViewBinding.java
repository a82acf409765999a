/*
 * Connects ExitLoginDialog's confirm and cancel views to its onClick. The constructor looks up
 * both views and gives each a debouncing listener, and keeps the views in fields. unbind then
 * detaches the listeners exactly once.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ExitLoginDialog_ViewBinding implements Unbinder {
  public ExitLoginDialog target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public ExitLoginDialog_ViewBinding(final ExitLoginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the needing method in
    // its message.
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onClick'");
    confirmView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on confirm
    // does not run the logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onClick'");
    cancelView = view;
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
    // target doubles as the bound flag; after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
