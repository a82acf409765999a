/*
 * Fills and clears the mButton and mIv fields of CameraMutliOptionAdapter.ViewHolder. The
 * constructor looks both up by id under the source view; unbind nulls them and drops the target.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * @ClassName CameraMutliOptionAdapter.ViewHolder_ViewBinding
 */
public class CameraMutliOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it as its guard.
   */
  public CameraMutliOptionAdapter.ViewHolder target;

  @UiThread
  public CameraMutliOptionAdapter$ViewHolder_ViewBinding(CameraMutliOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a Button; the same applies to the ImageView
    // below.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraMutliOptionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mIv = null;
  }
}
