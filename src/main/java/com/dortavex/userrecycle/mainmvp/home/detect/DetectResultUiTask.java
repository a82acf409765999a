/*
 * Applies one finished detection to a BatchAutoDetectActivity on the UI thread. It records the
 * position, refreshes the result list, and then either moves on to the next item or stops.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

public final class DetectResultUiTask implements Runnable {


    public final DetectStatusCallback statusCallback;
    public final int position; // 保存传入的值

    public DetectResultUiTask(DetectStatusCallback statusCallback, int position) {
        this.statusCallback = statusCallback;
        this.position = position;
    }

    @Override
    public void run() {

        // The activity is reached through the callback that created this task. The result is
        // stored under "key" plus the position, so position 3 becomes key3 mapped to 3. This task
        // already runs on the UI thread, so the nested runOnUiThread executes at once.
        BatchAutoDetectActivity activity = statusCallback.activity;

        // 将检测结果存入 detectedResults
        activity.detectedResults.put("key" + position, position);
        // 更新检测结果 UI
        activity.runOnUiThread(() -> activity.resultAdapter.notifyDataSetChanged());

        // Only the auto-detection literal chains straight into the next item, by raising
        // currentIndex and calling autoDetectNext. Any other detectTypeName ends the run, redraws
        // the progress and asks the helper, if there is one, for data.
        if (activity.detectTypeName.equals("自动检测")) {
            activity.currentIndex++;
            activity.setDetecting(true);
            activity.autoDetectNext();
        } else {
            activity.setDetecting(false);
            activity.updateProgressView();
            if (activity.detectHelper != null) activity.detectHelper.requestData();
        }
    }
}
