/*
 * Cancel listener for the lock-screen dialog; its onCancel performs no action at all.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.views.LockScreenDialog;

public final class LockScreenCallback implements LockScreenDialog.CancelListener {

    @Override
    public void onCancel() {
    }
}
