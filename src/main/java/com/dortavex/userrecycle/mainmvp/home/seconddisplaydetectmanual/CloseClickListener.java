/*
 * Click handler for the detail page's close icon: it disables the icon so a second tap cannot send
 * again, then asks the activity to send its close event.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final SecondDisplayDetectManualActivity activity;

    public CloseClickListener(SecondDisplayDetectManualActivity secondDisplayDetectManualActivity) {
        this.activity = secondDisplayDetectManualActivity;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        activity.sendCloseEvent(true);
    }
}
