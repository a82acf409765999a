/*
 * Fills the five view fields of an item-result row from its inflated layout, including a
 * RoundCornerImageView for the fault photo, and nulls them on unbind. Each lookup is required, so
 * a missing id or a view of another type throws while the holder is created. unbind clears target
 * first, so a repeated call throws IllegalStateException.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.RoundCornerImageView;

public class QualityResultTextAdapter$ViewHolderMachineDetectResult_ViewBinding implements Unbinder {
  public QualityResultTextAdapter.ViewHolderMachineDetectResult target;

  @UiThread
  public QualityResultTextAdapter$ViewHolderMachineDetectResult_ViewBinding(
      QualityResultTextAdapter.ViewHolderMachineDetectResult target, View source) {
    this.target = target;

    target.mOptionNameTv = Utils.findRequiredViewAsType(source, R.id.mOptionNameTv, "field 'mOptionNameTv'", TextView.class);
    target.itemDetectResultCheckbox = Utils.findRequiredViewAsType(source, R.id.itemDetectResultCheckbox, "field 'itemDetectResultCheckbox'", ImageView.class);
    target.detectResultIv = Utils.findRequiredViewAsType(source, R.id.detectResultIv, "field 'detectResultIv'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.mTvResult, "field 'mTvResult'", TextView.class);
    // ivFault is looked up as RoundCornerImageView, so the layout view with this id must be of
    // that class or a subclass.
    target.ivFault = Utils.findRequiredViewAsType(source, R.id.ivFault, "field 'ivFault'", RoundCornerImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QualityResultTextAdapter.ViewHolderMachineDetectResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionNameTv = null;
    target.itemDetectResultCheckbox = null;
    target.detectResultIv = null;
    target.mTvResult = null;
    target.ivFault = null;
  }
}
