/*
 * Attaches debounced click listeners to the cancel and OK views of AssistantDialog, routing both
 * to its onClick, and detaches them on unbind.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AssistantDialog_ViewBinding implements Unbinder {
  public AssistantDialog target;

  public View cancelView;

  public View okView;

  @UiThread
  public AssistantDialog_ViewBinding(AssistantDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_cancel or tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new AssistantFirstButtonListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new AssistantSecondButtonListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    AssistantDialog target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
