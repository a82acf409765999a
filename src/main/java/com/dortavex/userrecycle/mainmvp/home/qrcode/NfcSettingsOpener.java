/*
 * Confirm action of the NFC dialog: it starts the system NFC settings screen, then dismisses the
 * dialog held in the activity's nfcDialog field.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.content.Intent;

import com.dortavex.userrecycle.views.NfcDialog;

public final class NfcSettingsOpener implements NfcDialog.ConfirmCallback {
    public final QRCodeActivity activity;

    public NfcSettingsOpener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback() {
        QRCodeActivity act = this.activity;
        act.startActivity(new Intent("android.settings.NFC_SETTINGS"));
        act.nfcDialog.dismiss();
    }
}
