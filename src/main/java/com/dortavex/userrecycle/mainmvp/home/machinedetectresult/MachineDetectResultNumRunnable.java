/*
 * Holds a selected count and a total count, and when run writes "需复核检测项：已选择 N个（共M个）" into
 * MachineDetectResultActivity's count text view. The activity posts it through its handler after
 * results load and on event 511, so it runs on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

public final class MachineDetectResultNumRunnable implements Runnable {
    public final MachineDetectResultActivity activity;
    public final int selectedCount;
    public final int totalCount;

    public MachineDetectResultNumRunnable(MachineDetectResultActivity activity, int selectedCount, int totalCount) {
        this.activity = activity;
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
    }

    @Override
    public void run() {
        String str = "需复核检测项：已选择 " + selectedCount + "个"
                + "（共" + totalCount + "个）";
        activity.detectResultNumTv.setText(str);
    }
}
