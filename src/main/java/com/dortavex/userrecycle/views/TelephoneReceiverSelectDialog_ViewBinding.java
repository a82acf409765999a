/*
 * Butter Knife binder for TelephoneReceiverSelectDialog. The constructor requires a RecyclerView
 * with id rv in the source view, and unbind throws IllegalStateException on every call because it
 * holds no target to clear.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TelephoneReceiverSelectDialog_ViewBinding implements Unbinder {
  @UiThread
  public TelephoneReceiverSelectDialog_ViewBinding(TelephoneReceiverSelectDialog target,
      View source) {
    RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The target keeps no field for the bound view, so binding always fails.
    throw null;
  }

  @CallSuper
  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
