/*
 * Connects a LanguageDialog to the views inside a source view. It looks up four required children,
 * assigns them to the dialog's fields, and sends clicks on the ensure and close views to the
 * dialog's onClick. unbind reverses this once, clearing the fields and both click listeners; a
 * second call throws.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  public LanguageDialog target;

  public View ensureView;

  /**
   * The close view has no field on the dialog, so this is the only reference unbind can use to
   * remove its listener.
   */
  public View closeView;

  @UiThread
  public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
    this.target = target;

    View view;
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The ensure view is fetched as a plain View first because it is both the mTvEnsure field and
    // a click source; the typed cast follows.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
    target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    LanguageDialog target = this.target;
    // this.target is nulled right after this check, so any later unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mRv = null;
    target.mTvEnsure = null;
    target.mRlContent = null;

    ensureView.setOnClickListener(null);
    ensureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
