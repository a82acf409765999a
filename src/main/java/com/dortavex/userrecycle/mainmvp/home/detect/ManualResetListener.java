/*
 * When the clear dialog is confirmed, resets a ManualDetectActivity. It empties the stored
 * results, clears the detecting flag and sets the count to 0. It then redraws the progress and the
 * list, resets the helper's results and sends a message with a 50 ms delay.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.views.ClearCheckDialog;

public final class ManualResetListener implements ClearCheckDialog.ConfirmCallback {

    public final ManualDetectActivity activity;

    public ManualResetListener(ManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.mDetectedResults.clear();
        activity.setDetecting(false);
        activity.mDetectedCount = 0;
        // Runs after mDetectedCount is zeroed, so the progress view shows the cleared count.
        activity.updateProgressView();
        // The helper and the adapter can be null, and each is skipped in that case.
        if (activity.mDetectHelper != null) activity.mDetectHelper.resetDetectResult3();
        if (activity.mAdapter != null) activity.mAdapter.notifyDataSetChanged();
        activity.sendMessage(1, null, 50L);
    }
}
