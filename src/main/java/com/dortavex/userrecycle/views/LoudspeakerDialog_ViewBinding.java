/*
 * Implements ButterKnife's Unbinder for LoudspeakerDialog. The constructor requires the source
 * view to contain rv as a RecyclerView, and the lookup throws if rv is absent or of another type;
 * no field of the dialog is assigned.
 */
package com.dortavex.userrecycle.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class LoudspeakerDialog_ViewBinding implements Unbinder {

  @UiThread
  public LoudspeakerDialog_ViewBinding(LoudspeakerDialog target, View source) {
    RecyclerView rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    throw null;
  }

  @Override
  @CallSuper
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
