/*
 * Receives detection-finished events from BatchDetectHelper and moves their handling onto the
 * activity's UI thread through a DetectResultUiTask.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.tools.BatchDetectHelper;

public final class DetectStatusCallback implements BatchDetectHelper.OnBatchDetectStatusChangeCallback {

    public final BatchAutoDetectActivity activity;

    public DetectStatusCallback(BatchAutoDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectFinish(DetectResultBean detectResultBean, int position) {
        // 处理检测完成回调
        DetectResultUiTask uiTask = new DetectResultUiTask(this, position);
        // Only the position is carried into the task; the result bean is not passed on.
        activity.runOnUiThread(uiTask);
    }

}
