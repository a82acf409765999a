/*
 * Finds the close button and the title text in the inflated layout and assigns them to the
 * activity. Clicks on the close button go through ViewClickDelegate, and unbind undoes all of
 * this.
 */
package com.dortavex.userrecycle.mainmvp.home.deliverystorage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DeliveryStorageActivity_ViewBinding implements Unbinder {
  public DeliveryStorageActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  public View titleBackView;

  @UiThread
  public DeliveryStorageActivity_ViewBinding(final DeliveryStorageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new ViewClickDelegate(target));
    target.mTvTitleCommon = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'mTvTitleCommon'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DeliveryStorageActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitleCommon = null;

    // Removing the listener drops the delegate, which holds the activity, from the view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
