/*
 * Binds the headphone test activity's views and clicks. The constructor finds each required view
 * in source, stores the title, bottom bar and close icon in the activity's fields, and gives four
 * clickable views a debouncing listener that forwards to the activity's onClick. It keeps those
 * clickable views so unbind can detach their listeners and clear the activity's fields.
 */
package com.dortavex.userrecycle.mainmvp.home.headphonesmanual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HeadphonesManualActivity_ViewBinding implements Unbinder {
  public HeadphonesManualActivity target;

  public View view2131362891;

  public View view2131362917;

  public View view2131363018;

  public View view2131362303;

  @UiThread
  public HeadphonesManualActivity_ViewBinding(final HeadphonesManualActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so every id bound here must stay in
    // the layout. iv_close is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131362891 = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131362917 = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131363018 = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onClick'");
    view2131362303 = view;
    view.setOnClickListener(new PlayClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    HeadphonesManualActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mLlButtom = null;

    view2131362891.setOnClickListener(null);
    view2131362891 = null;
    view2131362917.setOnClickListener(null);
    view2131362917 = null;
    view2131363018.setOnClickListener(null);
    view2131363018 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
  }
}
