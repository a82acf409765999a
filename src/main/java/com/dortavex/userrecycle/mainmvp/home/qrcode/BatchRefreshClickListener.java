/*
 * Click handler that asks the batch QR code activity it was built with to connect to its WiFi
 * networks one after another again.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;

/** 刷新点击监听器 - 重新顺序连接WiFi */
public final class BatchRefreshClickListener implements View.OnClickListener {
    public final QRCodeBatchActivity activity;

    public BatchRefreshClickListener(QRCodeBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String wifiSsid = QRCodeBatchActivity.wifiSsid;
        activity.connectWifiSequentially();
    }
}
