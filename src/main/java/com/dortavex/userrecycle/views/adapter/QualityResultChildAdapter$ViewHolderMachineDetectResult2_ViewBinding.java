/*
 * Binds the three views of a group row to the child adapter's holder fields and nulls them again
 * on unbind. Each id must exist and have the expected type. A second unbind call throws because
 * target is already cleared.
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

public class QualityResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  public QualityResultChildAdapter.ViewHolderMachineDetectResult2 target;

  @UiThread
  public QualityResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding(
      QualityResultChildAdapter.ViewHolderMachineDetectResult2 target, View source) {
    this.target = target;

    target.mRV = Utils.findRequiredViewAsType(source, R.id.mRV, "field 'mRV'", NoScrollRecyclerView.class);
    target.mItemGroupNameTv = Utils.findRequiredViewAsType(source, R.id.mItemGroupNameTv, "field 'mItemGroupNameTv'", TextView.class);
    target.mRV2 = Utils.findRequiredViewAsType(source, R.id.mRV2, "field 'mRV2'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QualityResultChildAdapter.ViewHolderMachineDetectResult2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.mItemGroupNameTv = null;
    target.mRV2 = null;
  }
}
