/*
 * Finds the close button and title views in the given root view and stores them on the activity.
 * It routes close-button clicks to the activity through a debouncing listener. unbind clears those
 * fields and the listener, and a second unbind throws because target is already null.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HeadphonePlayAudioActivity2_ViewBinding implements Unbinder {
  public HeadphonePlayAudioActivity2 target;
  public View closeView;

  @UiThread
  public HeadphonePlayAudioActivity2_ViewBinding(HeadphonePlayAudioActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ViewBindingClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public final void unbind() {
    HeadphonePlayAudioActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
