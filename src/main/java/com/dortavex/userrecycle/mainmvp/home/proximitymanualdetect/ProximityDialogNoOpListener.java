package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import com.dortavex.userrecycle.views.ProximityDialog;

/**
 * Does nothing on confirm: the dialog only closes.
 */
public final class ProximityDialogNoOpListener implements ProximityDialog.ProximityDialogListener {

    @Override
    public void onConfirm() {
    }
}
