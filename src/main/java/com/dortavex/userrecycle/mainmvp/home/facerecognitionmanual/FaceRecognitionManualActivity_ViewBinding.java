/*
 * Fills FaceRecognitionManualActivity's mIvClose and mTvTitle with views found under source and
 * sends close-view clicks to its onClick. The close view is kept in closeView so that unbind can
 * detach its listener. unbind works once, nulling target, both fields and closeView, and any later
 * call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognitionmanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FaceRecognitionManualActivity_ViewBinding implements Unbinder {
  public FaceRecognitionManualActivity target;

  public View closeView;

  @UiThread
  public FaceRecognitionManualActivity_ViewBinding(final FaceRecognitionManualActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View because the same view fills mIvClose and carries the click
    // binding.
    view = Utils.findRequiredView(source, R.id.title_iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.title_iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new FaceRecognitionManualActivity_ViewBinding$CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
