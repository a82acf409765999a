/*
 * When the user confirms the clear dialog, resets a DetectActivity's detection state: it empties
 * the results map, turns the detecting flag off and sets the index back to 0. It then redraws the
 * progress and the list, resets the helper's results and posts a message with a 50 ms delay.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.views.ClearCheckDialog;

public final class DetectResetListener implements ClearCheckDialog.ConfirmCallback {

    public final DetectActivity activity;

    public DetectResetListener(DetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        activity.detectItemMap.clear();
        activity.setDetecting(false);
        activity.currentIndex = 0;
        // Runs after currentIndex is set to zero, so the progress view shows the cleared state.
        activity.updateProgressView();
        // The helper and the adapter can be null, and each is skipped in that case.
        if (activity.detectHelper != null) activity.detectHelper.resetDetectResult();
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
        activity.sendDelayedMessage(1, null, 50L);
    }
}
