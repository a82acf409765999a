/*
 * Resets a MachineDetectListTotalityActivity detection run when confirm is called, returning the
 * list to its first item with no results.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import com.dortavex.userrecycle.views.ClearCheckDialog;

public final class MachineResetConfirm implements ClearCheckDialog.ConfirmCallback {
    public final MachineDetectListTotalityActivity activity;

    public MachineResetConfirm(MachineDetectListTotalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm() {
        //  清楚检测数据
        activity.detectItemMap.clear();
        activity.setDetecting(false);
        // The index is rewound before updateCircleProgress so the redrawn progress reflects the
        // empty state.
        activity.currentIndex = 0;
        activity.updateCircleProgress();
        if (activity.detectHelper != null) {
            activity.detectHelper.resetDetectResult2();
        }
        if (activity.totalAdapter != null) {
            activity.totalAdapter.notifyDataSetChanged();
        }

        // Queued last so it follows the reset of the map, index and adapter.
        activity.sendDelayedMessage(1, null, 50L);
    }
}
