/*
 * Binds HeadphonePlayAudioActivity's views and its three click sources. The constructor fills five
 * view fields with required, type-checked lookups. It gives the close icon, retest button and
 * loudspeaker text each their own debouncing listener class, and all three call the same onClick,
 * which tells the views apart by id. unbind runs only once: it clears target first, so a repeat
 * call throws IllegalStateException, and then it nulls the view fields and detaches all three
 * listeners.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HeadphonePlayAudioActivity_ViewBinding implements Unbinder {
  public HeadphonePlayAudioActivity target;

  public View closeView;

  public View retestView;

  public View loudspeakerView;

  @UiThread
  public HeadphonePlayAudioActivity_ViewBinding(final HeadphonePlayAudioActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_close is looked up once and serves both as the mIvClose field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLoudspeaker = Utils.findRequiredViewAsType(source, R.id.tv_loudspeaker, "field 'mTvLoudspeaker'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retest, "method 'onClick'");
    retestView = view;
    view.setOnClickListener(new ActionClickListener(target));
    // tv_loudspeaker is looked up again here even though it already filled mTvLoudspeaker; both
    // lookups return the same view, which receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_loudspeaker, "method 'onClick'");
    loudspeakerView = view;
    view.setOnClickListener(new LoudspeakerClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadphonePlayAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvLoudspeaker = null;
    target.mLlButtom = null;
    target.mTvHint = null;

    closeView.setOnClickListener(null);
    closeView = null;
    retestView.setOnClickListener(null);
    retestView = null;
    loudspeakerView.setOnClickListener(null);
    loudspeakerView = null;
  }
}
