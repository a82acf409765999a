/*
 * Wires QualityInspectionInvalidDialog's two clickable views: it looks up layoutContainer and
 * tvConfirm in the source view and gives each a debounced listener that calls the dialog's
 * onClick. unbind detaches both listeners and drops every reference.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class QualityInspectionInvalidDialog_ViewBinding implements Unbinder {
  public QualityInspectionInvalidDialog target;

  public View layoutContainerView;

  public View confirmView;

  @UiThread
  public QualityInspectionInvalidDialog_ViewBinding(final QualityInspectionInvalidDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so both views must exist in the
    // dialog's layout.
    view = Utils.findRequiredView(source, R.id.layoutContainer, "method 'onClick'");
    layoutContainerView = view;
    view.setOnClickListener(new DismissClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind call throws here instead of clearing the
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutContainerView.setOnClickListener(null);
    layoutContainerView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
