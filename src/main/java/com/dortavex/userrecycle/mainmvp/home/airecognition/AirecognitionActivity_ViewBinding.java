/*
 * Butter Knife view binding for AirecognitionActivity. The constructor looks up the title text,
 * the back image and the next button in the given root view, stores them on the activity, and
 * routes clicks on the back image and the next button to its onClick. unbind undoes all of this
 * and may run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.airecognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AirecognitionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value marks the bindings as already cleared.
   */
  public AirecognitionActivity target;

  public View viewTitleBack;

  public View viewNext;

  @UiThread
  public AirecognitionActivity_ViewBinding(final AirecognitionActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id, so a missing view fails at bind time rather
    // than on first use.
    target.mTvtitleCommon = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'mTvtitleCommon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, before onClick's own time check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button has no activity field, so it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirecognitionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitleCommon = null;
    target.mIvTitleBack = null;

    // Removing the listeners breaks the link from the views back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
