/*
 * Binds SpeakerPlayAudioManualActivity to its layout. The constructor looks up the close image,
 * title, bottom layout and hint views by id and stores them in the activity's fields. It attaches
 * a click delegate to the close view and to btn_second and btn_third, and each delegate forwards
 * to the activity's onClick. The clicked views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once, after which those activity fields are null.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class SpeakerPlayAudioManualActivity_ViewBinding implements Unbinder {
  public SpeakerPlayAudioManualActivity target;

  public View view;

  public View view2;

  public View view3;

  @UiThread
  public SpeakerPlayAudioManualActivity_ViewBinding(final SpeakerPlayAudioManualActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from the layout; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    this.view = view;
    // The close view is both a field and a click target, so one lookup serves both the castView
    // and the listener.
    view.setOnClickListener(new SpeakerPlayAudioManualActivity_ViewBinding$CloseClickDelegate(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_second, "method 'onClick'");
    this.view2 = view;
    view.setOnClickListener(new SpeakerPlayAudioManualActivity_ViewBinding$SecondClickDelegate(target));
    view = Utils.findRequiredView(source, R.id.btn_third, "method 'onClick'");
    this.view3 = view;
    view.setOnClickListener(new SpeakerPlayAudioManualActivity_ViewBinding$ThirdClickDelegate(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SpeakerPlayAudioManualActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mLlButtom = null;
    target.mTvHint2 = null;

    // Clearing listeners lets the views stop holding delegates that reference the activity.
    view.setOnClickListener(null);
    this.view = null;
    view2.setOnClickListener(null);
    this.view2 = null;
    view3.setOnClickListener(null);
    this.view3 = null;
  }
}
