/*
 * When the NFC dialog is cancelled, the flow skips NFC and carries on with the activity's
 * lock-screen check.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.views.NfcDialog;

public final class NfcCancelHandler implements NfcDialog.CancelCallback {
    public final QRCodeActivity activity;

    public NfcCancelHandler(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void cancelCallback() {
        String str = QRCodeActivity.wifiSsid;
        activity.checkLockScreen();
    }
}
