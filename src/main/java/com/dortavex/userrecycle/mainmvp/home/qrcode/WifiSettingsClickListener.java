/*
 * Click listener that sends the user from QRCodeAppearanceActivity to the system Wi-Fi settings
 * through WifiUtil.gotoWifiSettings; it ignores which view was clicked.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;

import com.dortavex.userrecycle.utils.WifiUtil;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final QRCodeAppearanceActivity activity;

    public WifiSettingsClickListener(QRCodeAppearanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WifiUtil.gotoWifiSettings(this.activity);
    }
}
