/*
 * Resets a batch detection run when confirm is called, clearing the detected results on
 * BatchDetectListTotalityActivity and returning it to the first item.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import com.dortavex.userrecycle.views.ClearCheckDialog;

public final class BatchResetConfirm implements ClearCheckDialog.ConfirmCallback {
    public final BatchDetectListTotalityActivity activity;

    public BatchResetConfirm(BatchDetectListTotalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        activity.detectedItemMap.clear();
        activity.setDetecting(false);
        // The index is rewound before updateProgress so the redrawn progress reflects the emptied
        // map.
        activity.currentIndex = 0;
        activity.updateProgress();
        if (activity.batchDetectHelper != null)
            activity.batchDetectHelper.resetDetectResult2();

        if (activity.totalAdapter != null) {
            activity.totalAdapter.notifyDataSetChanged();
        }

        // Queued last, after the map, index and adapter are reset.
        activity.sendDelayedMessage(1, null, 50L);
    }
}
