/*
 * ButterKnife binding for QRCodeAppearanceActivity, built like the other QR-code bindings but with
 * fewer fields: it binds no mTvElectricQuantity, mTvSim1 or mTvSim2. The constructor fills the
 * activity's view fields from source. It also sends connect-Wi-Fi and back-icon clicks to the
 * activity's onClick through debouncing listeners. unbind reverses this once and throws if called
 * again.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dortavex.userrecycle.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeAppearanceActivity_ViewBinding implements Unbinder {
  public QRCodeAppearanceActivity target;

  /**
   * Held so unbind can detach the back icon's listener after target.mTitleBackIv is already null.
   */
  public View titleBackView;

  /**
   * Held for the same reason for the connect-Wi-Fi view.
   */
  public View connectWifiView;

  @UiThread
  public QRCodeAppearanceActivity_ViewBinding(final QRCodeAppearanceActivity target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.mIv, "field 'mIv'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.mIv2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.mIv3, "field 'mIv3'", ImageView.class);
    target.mIv4 = Utils.findRequiredViewAsType(source, R.id.mIv4, "field 'mIv4'", ImageView.class);
    target.mIv5 = Utils.findRequiredViewAsType(source, R.id.mIv5, "field 'mIv5'", ImageView.class);
    target.mIv6 = Utils.findRequiredViewAsType(source, R.id.mIv6, "field 'mIv6'", ImageView.class);
    target.mTvWifi = Utils.findRequiredViewAsType(source, R.id.mTvWifi, "field 'mTvWifi'", TextView.class);
    target.mTvMac = Utils.findRequiredViewAsType(source, R.id.mTvMac, "field 'mTvMac'", TextView.class);
    target.mTvQualityInspection = Utils.findRequiredViewAsType(source, R.id.mTvQualityInspection, "field 'mTvQualityInspection'", TextView.class);
    // Looked up untyped so this same View is saved, cast and given a listener; the cast is checked
    // against TextView.
    view = Utils.findRequiredView(source, R.id.mTvConnectWifi, "field 'mTvConnectWifi' and method 'onClick'");
    target.mTvConnectWifi = Utils.castView(view, R.id.mTvConnectWifi, "field 'mTvConnectWifi'", TextView.class);
    connectWifiView = view;
    view.setOnClickListener(new ConnectWifiClick(target));
    target.mIpPortTv = Utils.findRequiredViewAsType(source, R.id.mIpPortTv, "field 'mIpPortTv'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.mRlBottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvMachine = Utils.findRequiredViewAsType(source, R.id.mTvMachine, "field 'mTvMachine'", TextView.class);
    target.mLlMachine = Utils.findRequiredViewAsType(source, R.id.mLlMachine, "field 'mLlMachine'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleBackIv, "field 'mTitleBackIv' and method 'onClick'");
    target.mTitleBackIv = Utils.castView(view, R.id.mTitleBackIv, "field 'mTitleBackIv'", ImageView.class);
    titleBackView = view;
    // Both listeners forward to the activity's single onClick, which distinguishes the two views
    // by the argument.
    view.setOnClickListener(new TitleBackClick(target));
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QRCodeAppearanceActivity target = this.target;
    // Guards against unbinding twice; target is cleared on the next line, so a repeat call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mIv6 = null;
    target.mTvWifi = null;
    target.mTvMac = null;
    target.mTvQualityInspection = null;
    target.mTvConnectWifi = null;
    target.mIpPortTv = null;
    target.mRlBottom = null;
    target.mTvMachine = null;
    target.mLlMachine = null;
    target.mTvTitle = null;
    target.mTitleBackIv = null;
    target.llTitle = null;

    // Detaching the listeners removes the views' hold on the activity through the listener
    // objects.
    connectWifiView.setOnClickListener(null);
    connectWifiView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }

  /**
   * Forwards a click only when the debouncer is enabled; a second click before its re-enable is
   * posted back is dropped.
   */
  private static final class ConnectWifiClick extends DebouncingOnClickListener {
    private final QRCodeAppearanceActivity activity;

    ConnectWifiClick(QRCodeAppearanceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static final class TitleBackClick extends DebouncingOnClickListener {
    private final QRCodeAppearanceActivity activity;

    TitleBackClick(QRCodeAppearanceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
