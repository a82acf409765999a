/*
 * Connects an NfcDialog to its inflated layout. The constructor looks up the four text views,
 * assigns them to the dialog's fields and attaches click listeners to the confirm and cancel
 * views. unbind reverses all of this.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NfcDialog_ViewBinding implements Unbinder {
  public NfcDialog target;

  public View ensureView;

  public View cancelView;

  @UiThread
  public NfcDialog_ViewBinding(final NfcDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the source view, so a layout without any of
    // these ids fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MediumBoldTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
    target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    ensureView = view;
    view.setOnClickListener(new EnsureClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", MediumBoldTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    NfcDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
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
