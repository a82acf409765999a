package tasks;

import com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect.ProximityManualDetectActivity;

/**
 * Posted 500 ms after the manual proximity screen reported its normal result (kind 1): closes
 * the screen.
 */
public final class DelayedFinishCallback implements Runnable {
    public final ProximityManualDetectActivity activity;
    public final int kind;

    public DelayedFinishCallback(ProximityManualDetectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
