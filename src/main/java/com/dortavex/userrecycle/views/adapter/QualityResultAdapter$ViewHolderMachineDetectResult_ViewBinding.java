/*
 * Looks up the seven views of a detect-result row in its inflated layout, stores them in the
 * holder's fields, and clears them again on unbind. The constructor runs on the UI thread with the
 * row's root view. Each lookup is required, so a layout missing one of the ids, or holding a view
 * of another type, fails while the holder is built rather than at first use. unbind may be called
 * once; a second call throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class QualityResultAdapter$ViewHolderMachineDetectResult_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public QualityResultAdapter.ViewHolderMachineDetectResult target;

  @UiThread
  public QualityResultAdapter$ViewHolderMachineDetectResult_ViewBinding(
      QualityResultAdapter.ViewHolderMachineDetectResult target, View source) {
    this.target = target;

    target.mRV = Utils.findRequiredViewAsType(source, R.id.mRV, "field 'mRV'", NoScrollRecyclerView.class);
    target.mDetectItemNameTv = Utils.findRequiredViewAsType(source, R.id.mDetectItemNameTv, "field 'mDetectItemNameTv'", TextView.class);
    target.mItemNumTv = Utils.findRequiredViewAsType(source, R.id.mItemNumTv, "field 'mItemNumTv'", TextView.class);
    target.itemDetectIv = Utils.findRequiredViewAsType(source, R.id.itemDetectIv, "field 'itemDetectIv'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.mIvShow, "field 'mIvShow'", ImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.mLlItem, "field 'mLlItem'", LinearLayout.class);
    target.mLlItemParen = Utils.findRequiredViewAsType(source, R.id.mLlItemParen, "field 'mLlItemParen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QualityResultAdapter.ViewHolderMachineDetectResult target = this.target;
    // target is null only after an earlier unbind, so this turns a double release into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.mDetectItemNameTv = null;
    target.mItemNumTv = null;
    target.itemDetectIv = null;
    target.mIvShow = null;
    target.mLlItem = null;
    target.mLlItemParen = null;
  }
}
