/*
 * Binds the views of UploadFailActivity's layout to its fields and wires their clicks. The close
 * icon gets a BackClickListener and the upload button an UploadClickListener, and both call
 * activity.onClick. The two clicked views are kept so unbind can remove their listeners. unbind
 * clears every reference and may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.uploadfail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class UploadFailActivity_ViewBinding implements Unbinder {
  public UploadFailActivity target;

  public View view7f0a044b;

  public View view7f0a04f6;

  @UiThread
  public UploadFailActivity_ViewBinding(final UploadFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    view7f0a044b = view;
    view.setOnClickListener(new BackClickListener(target));
    target.mTvTitleCommon = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'mTvTitleCommon'", TextView.class);
    // The upload button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_uploadFail, "method 'onClick'");
    view7f0a04f6 = view;
    view.setOnClickListener(new UploadClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    UploadFailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitleCommon = null;

    view7f0a044b.setOnClickListener(null);
    view7f0a044b = null;
    view7f0a04f6.setOnClickListener(null);
    view7f0a04f6 = null;
  }
}
