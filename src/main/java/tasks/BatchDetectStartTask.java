package tasks;

import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelper;

/**
 * Delayed start of a detection step: kind 1 runs the next batch detection on a BatchDetectHelper,
 * kind 2 starts the manual back microphone check on a DetectHelper.
 */
public final class BatchDetectStartTask implements Runnable {
    public final Object helper;
    public final int kind;

    public BatchDetectStartTask(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            BatchDetectHelper.runBatchDetection((BatchDetectHelper) helper);
        } else {
            DetectHelper.dispatchManualBackMicrophone((DetectHelper) helper);
        }
    }
}
