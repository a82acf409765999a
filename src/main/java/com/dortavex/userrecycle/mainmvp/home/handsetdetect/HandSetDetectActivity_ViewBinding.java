/*
 * Binds HandSetDetectActivity's close icon. A single lookup of iv_close both fills mTitleBackIv
 * and becomes the click source for a HandSetClickListener. unbind runs only once: it clears target
 * before nulling the field and detaching the listener, so a second call throws
 * IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.handsetdetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HandSetDetectActivity_ViewBinding implements Unbinder {
  public HandSetDetectActivity target;

  public View closeView;

  @UiThread
  public HandSetDetectActivity_ViewBinding(final HandSetDetectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mTitleBackIv' and method 'onClick'");
    // castView throws if the view found under iv_close is not an ImageView.
    target.mTitleBackIv = Utils.castView(view, R.id.iv_close, "field 'mTitleBackIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new HandSetClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HandSetDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBackIv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
