/*
 * Binds the microphone screen's views by id into its fields, wires the close icon to its click
 * handler, and undoes all of this on unbind. The constructor needs the inflated layout as its
 * source. Each lookup is required, so a missing id throws with the field's name in the message.
 * unbind may run only once: it clears target first, so a second call fails the null check and
 * throws.
 */
package com.dortavex.userrecycle.mainmvp.home.audioplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AudioSourcePlayActivity_ViewBinding implements Unbinder {
  public AudioSourcePlayActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  public View closeView;

  @UiThread
  public AudioSourcePlayActivity_ViewBinding(final AudioSourcePlayActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the mIvClose field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // ClickListener2 debounces clicks before it calls target.onClick.
    view.setOnClickListener(new ClickListener2(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetectBack = Utils.findRequiredViewAsType(source, R.id.tv_detect_microphone_back, "field 'mTvDetectBack'", TextView.class);
    target.mTvDetectButtom = Utils.findRequiredViewAsType(source, R.id.tv_detect_microphone_buttom, "field 'mTvDetectButtom'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_microphone_hint, "field 'mTvHint'", TextView.class);
    target.mLlAbnormalBack = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_microphone_back, "field 'mLlAbnormalBack'", LinearLayout.class);
    target.mLlNormalBack = Utils.findRequiredViewAsType(source, R.id.ll_normal_microphone_back, "field 'mLlNormalBack'", LinearLayout.class);
    target.mLlAbnormalButtom = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_microphone_buttom, "field 'mLlAbnormalButtom'", LinearLayout.class);
    target.mLlNormalButtom = Utils.findRequiredViewAsType(source, R.id.ll_normal_microphone_buttom, "field 'mLlNormalButtom'", LinearLayout.class);
    target.mTvDetectFront = Utils.findRequiredViewAsType(source, R.id.tv_detect_microphone_front, "field 'mTvDetectFront'", TextView.class);
    target.mLlAbnormalFront = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_microphone_front, "field 'mLlAbnormalFront'", LinearLayout.class);
    target.mLlNormalFront = Utils.findRequiredViewAsType(source, R.id.ll_normal_microphone_front, "field 'mLlNormalFront'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSourcePlayActivity target = this.target;
    // Nulling target before clearing the fields is what makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvDetectBack = null;
    target.mTvDetectButtom = null;
    target.mTvHint = null;
    target.mLlAbnormalBack = null;
    target.mLlNormalBack = null;
    target.mLlAbnormalButtom = null;
    target.mLlNormalButtom = null;
    target.mTvDetectFront = null;
    target.mLlAbnormalFront = null;
    target.mLlNormalFront = null;

    // Removing the listener drops the activity reference that ClickListener2 holds.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
