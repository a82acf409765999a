/*
 * Binds an ImageDialog: the constructor stores the image view in the dialog's mIv and sends
 * debounced clicks on the mRl container to the dialog's onClick. The container is kept here so
 * unbind can detach its listener. unbind clears both and throws if it is run twice.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ImageDialog_ViewBinding implements Unbinder {
  public ImageDialog target;

  public View backgroundView;

  @UiThread
  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.mIv, "field 'mIv'", ImageView.class);
    // mRl has no field in the dialog; it is looked up only to attach the click handler, and a
    // missing id fails with an error mentioning onClick.
    view = Utils.findRequiredView(source, R.id.mRl, "method 'onClick'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
