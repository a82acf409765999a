/*
 * Connects FaceRecognitionActivity's three annotated fields to views found under source and routes
 * close-view clicks to its onClick. The close view is kept in closeView so that unbind can remove
 * its listener. unbind works once: it nulls target, the fields and closeView, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.dortavex.userrecycle.mainmvp.home.facerecognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  public FaceRecognitionActivity target;

  public View closeView;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View because it serves both the mIvClose field and the click
    // binding; the description string only names them in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.title_iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.title_iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new FaceRecognitionActivity_ViewBinding$CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mLlButtom = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
