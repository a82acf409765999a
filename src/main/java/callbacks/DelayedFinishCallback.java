package callbacks;

import com.dortavex.userrecycle.tools.DetectHelper;

/**
 * Started once the detect page is shown: starts the manual front microphone check.
 */
public final class DelayedFinishCallback implements Runnable {
    public final DetectHelper helper;
    public final int kind;

    public DelayedFinishCallback(DetectHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DetectHelper.dispatchManualMicrophone(helper);
    }
}
