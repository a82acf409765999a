/*
 * ButterKnife binding for QRCodeActivity. The constructor looks up every view field from the
 * inflated source view. It also wires the connect-Wi-Fi text and the title back icon to the
 * activity's onClick through debouncing listeners. unbind later nulls those fields and detaches
 * the listeners. Each instance can be unbound once; a second call throws.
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

public class QRCodeActivity_ViewBinding implements Unbinder {
  public QRCodeActivity target;

  /**
   * Kept apart from target.mTitleBackIv because unbind nulls the target fields before it removes
   * listeners, and it still needs this reference.
   */
  public View titleBackView;

  /**
   * Same role as titleBackView, for the connect-Wi-Fi text view.
   */
  public View connectWifiView;

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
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
    target.mTvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.mTvElectricQuantity, "field 'mTvElectricQuantity'", TextView.class);
    // Found as a plain View first, so the one reference can be stored for unbind and given a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.mTvConnectWifi, "field 'mTvConnectWifi' and method 'onClick'");
    target.mTvConnectWifi = Utils.castView(view, R.id.mTvConnectWifi, "field 'mTvConnectWifi'", TextView.class);
    connectWifiView = view;
    // Both clickable views call the same activity onClick, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new ConnectWifiClick(target));
    target.mIpPortTv = Utils.findRequiredViewAsType(source, R.id.mIpPortTv, "field 'mIpPortTv'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.mRlBottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvMachine = Utils.findRequiredViewAsType(source, R.id.mTvMachine, "field 'mTvMachine'", TextView.class);
    target.mLlMachine = Utils.findRequiredViewAsType(source, R.id.mLlMachine, "field 'mLlMachine'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleBackIv, "field 'mTitleBackIv' and method 'onClick'");
    target.mTitleBackIv = Utils.castView(view, R.id.mTitleBackIv, "field 'mTitleBackIv'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new TitleBackClick(target));
    target.mTvSim1 = Utils.findRequiredViewAsType(source, R.id.mTvSim1, "field 'mTvSim1'", TextView.class);
    target.mTvSim2 = Utils.findRequiredViewAsType(source, R.id.mTvSim2, "field 'mTvSim2'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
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
    target.mTvElectricQuantity = null;
    target.mTvConnectWifi = null;
    target.mIpPortTv = null;
    target.mRlBottom = null;
    target.mTvMachine = null;
    target.mLlMachine = null;
    target.mTvTitle = null;
    target.mTitleBackIv = null;
    target.mTvSim1 = null;
    target.mTvSim2 = null;
    target.llTitle = null;

    // The listeners hold the activity, so removing them drops the views' reference to it.
    connectWifiView.setOnClickListener(null);
    connectWifiView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }

  /**
   * DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
   * double tap reaches onClick only once.
   */
  private static final class ConnectWifiClick extends DebouncingOnClickListener {
    private final QRCodeActivity activity;

    ConnectWifiClick(QRCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static final class TitleBackClick extends DebouncingOnClickListener {
    private final QRCodeActivity activity;

    TitleBackClick(QRCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
