/*
 * Gives the NFC settings dialog a cancel callback with an empty body.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc2;

import com.dortavex.userrecycle.views.NfcDialog;

public final class NfcCancelCallback implements NfcDialog.CancelCallback {
    @Override
    public void cancelCallback() {
        // 取消时不做处理
    }
}
