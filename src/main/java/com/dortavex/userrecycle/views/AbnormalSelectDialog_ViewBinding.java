/*
 * Looks up the views of AbnormalSelectDialog in an inflated tree, assigns them, and attaches its
 * click handlers; this wiring can be undone exactly once.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AbnormalSelectDialog_ViewBinding implements Unbinder {
  public AbnormalSelectDialog target;

  public View cancelView;

  public View okView;

  @UiThread
  public AbnormalSelectDialog_ViewBinding(AbnormalSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain both views.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // Both buttons reach the same onClick through debouncing listeners, and the view id chooses
    // the branch.
    view.setOnClickListener(new AbnormalFirstButtonListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new AbnormalSecondButtonListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    AbnormalSelectDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;

    // Removing the click listeners drops their hold on the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
