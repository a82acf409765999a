/*
 * Submit handler for the detail page's confirm button. The activity's shared submitting flag lets
 * only the first click of either submit button run; that click saves and uploads the items, then
 * finishes the activity.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final SecondDisplayDetectManualActivity activity;

    public ConfirmClickListener(SecondDisplayDetectManualActivity secondDisplayDetectManualActivity) {
        this.activity = secondDisplayDetectManualActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.submitting) return;
        activity.submitting = true;
        v.setEnabled(false);
        SecondDisplayDetectManualActivity.submitDetectData(activity);
        activity.finish();
    }
}
