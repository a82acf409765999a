/*
 * Binds an InputJobNumberDialog: the constructor stores the EditText in mEt and attaches debounced
 * click listeners to the cancel, ensure and root views. All three call the dialog's single
 * onClick, which tells them apart by view id. The views are kept here only so unbind can remove
 * their listeners. unbind clears mEt and the listeners and throws if called twice.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class InputJobNumberDialog_ViewBinding implements Unbinder {
  public InputJobNumberDialog target;

  public View cancelView;

  public View ensureView;

  public View rootView;

  @UiThread
  public InputJobNumberDialog_ViewBinding(final InputJobNumberDialog target, View source) {
    this.target = target;

    View view;
    target.mEt = Utils.findRequiredViewAsType(source, R.id.mEt, "field 'mEt'", EditText.class);
    // The buttons and root have no fields in the dialog; a missing id fails here with an error
    // mentioning onClick.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvEnsure, "method 'onClick'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlRoot, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputJobNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
