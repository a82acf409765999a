package callbacks;

import com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect.ProximityManualDetectActivity;

/**
 * Posted 500 ms after the manual proximity screen reported its abnormal result (kind 0): closes
 * the screen.
 */
public final class BatchDetectStartTask implements Runnable {
    public final ProximityManualDetectActivity activity;
    public final int kind;

    public BatchDetectStartTask(ProximityManualDetectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
