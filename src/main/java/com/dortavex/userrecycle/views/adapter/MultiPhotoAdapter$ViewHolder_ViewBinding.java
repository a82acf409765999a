/*
 * Finds the PhotoView of a MultiPhotoAdapter row by id, stores it in the holder and clears it on
 * unbind. A missing or wrongly typed view throws when the holder is built, and a second unbind
 * throws because the holder reference is already null.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.PhotoView;

public class MultiPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultiPhotoAdapter.ViewHolder target;

  @UiThread
  public MultiPhotoAdapter$ViewHolder_ViewBinding(MultiPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MultiPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
