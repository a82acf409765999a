/*
 * Holds a selected count and a total count. When run, it writes "需复核检测项：已选择 N个（共M个）" into the
 * given BatchDetectResultActivity's result-count text view. Because it touches a view, it has to
 * run on the UI thread, for example by posting it to a main-thread handler.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

public final class BatchDetectResultNumRunnable implements Runnable {
    public final BatchDetectResultActivity activity;
    public final int selectedCount;
    public final int totalCount;

    public BatchDetectResultNumRunnable(BatchDetectResultActivity activity, int selectedCount, int totalCount) {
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
