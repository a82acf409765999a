/*
 * Handler for the detail page's continue button, doing the same as the confirm handler. The shared
 * submitting flag admits one submission; the view is disabled, then submitDetectData runs and the
 * activity finishes.
 */
package com.dortavex.userrecycle.mainmvp.home.seconddisplaydetectmanual;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final SecondDisplayDetectManualActivity activity;

    public SubmitClickListener(SecondDisplayDetectManualActivity secondDisplayDetectManualActivity) {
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
