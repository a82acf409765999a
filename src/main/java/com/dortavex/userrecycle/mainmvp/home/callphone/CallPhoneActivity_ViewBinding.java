package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * Binds the title bar of CallPhoneActivity and wires the back view (0x7f0a0474) and the two call
 * buttons to its onClick.
 */
public class CallPhoneActivity_ViewBinding implements Unbinder {
  public CallPhoneActivity target;

  public View backView;

  public View gotoCallView;

  public View gotoSenderView;

  @UiThread
  public CallPhoneActivity_ViewBinding(final CallPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131362932, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCall, "method 'onClick'");
    gotoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSender, "method 'onClick'");
    gotoSenderView = view;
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
    CallPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    gotoCallView.setOnClickListener(null);
    gotoCallView = null;
    gotoSenderView.setOnClickListener(null);
    gotoSenderView = null;
  }
}
