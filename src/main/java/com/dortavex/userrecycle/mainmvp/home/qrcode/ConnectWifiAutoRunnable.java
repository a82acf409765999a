/*
 * Checks whether the device is now on one of the activity's listed Wi-Fi networks. It stores the
 * current SSID on the activity first. On a match it resets wifiIndex to 0, refreshes the shown
 * name and goes on to checkBluetooth2. Otherwise it calls connectNextWifi to try the next entry.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.utils.WifiUtil;
import com.orhanobut.logger.Logger;

public final class ConnectWifiAutoRunnable implements Runnable {
    public final QRCodeActivity activity;

    public ConnectWifiAutoRunnable(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        QRCodeActivity qRCodeActivity = this.activity;
        String connectWifiSsid = WifiUtil.getConnectWifiSsid(qRCodeActivity);
        qRCodeActivity.currentSsid = connectWifiSsid;
        Logger.d(qRCodeActivity.logTag + "--connectWifiAuto4==mCurrentSSID=" + connectWifiSsid);
        if (qRCodeActivity.isCurrentWifiInList()) {
            Logger.d(qRCodeActivity.logTag + "--connectWifiAuto4==去打开蓝牙");
            qRCodeActivity.wifiIndex = 0;
            qRCodeActivity.updateWifiName();
            qRCodeActivity.checkBluetooth2();
            // The return keeps the retry call below from also running after a match.
            return;
        }
        Logger.d(qRCodeActivity.logTag + "--connectWifiAuto4==再次执行 Auto4");
        qRCodeActivity.connectNextWifi();
    }
}
