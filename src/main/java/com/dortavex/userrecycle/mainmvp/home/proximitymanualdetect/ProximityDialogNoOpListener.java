package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import com.dortavex.userrecycle.views.ProximityDialog;

/**
 * Supplies no overrides, so the dialog listener's default behaviour is used.
 */
public final class ProximityDialogNoOpListener implements ProximityDialog.ProximityDialogListener {
}
