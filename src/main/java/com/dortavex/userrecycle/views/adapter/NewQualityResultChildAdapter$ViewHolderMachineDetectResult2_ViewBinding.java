/*
 * Looks up the three views of a result-group row inside the given source view and stores them in
 * the holder's fields, and clears them again on unbind. The constructor fills the fields, and
 * unbind may run only once after it.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class NewQualityResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  public NewQualityResultChildAdapter.ViewHolderMachineDetectResult2 target;

  @UiThread
  public NewQualityResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding(NewQualityResultChildAdapter.ViewHolderMachineDetectResult2 target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is of another type; the quoted field
    // name is used in that error.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", NoScrollRecyclerView.class);
    target.mItemGroupNameTv = Utils.findRequiredViewAsType(source, R.id.itemGroupName_tv, "field 'mItemGroupNameTv'", TextView.class);
    target.mRV2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRV2'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQualityResultChildAdapter.ViewHolderMachineDetectResult2 target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.mItemGroupNameTv = null;
    target.mRV2 = null;
  }
}
