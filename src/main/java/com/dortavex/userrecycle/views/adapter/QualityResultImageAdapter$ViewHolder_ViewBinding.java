/*
 * Binds the single image view of a photo cell to its holder and clears it on unbind. The lookup
 * fails while the holder is built if the layout lacks that id or the view is not an ImageView, and
 * a second unbind throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class QualityResultImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QualityResultImageAdapter.ViewHolder target;

  @UiThread
  public QualityResultImageAdapter$ViewHolder_ViewBinding(QualityResultImageAdapter.ViewHolder target,
                                                          View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.mIv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QualityResultImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
  }
}
