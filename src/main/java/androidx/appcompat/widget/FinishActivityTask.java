package androidx.appcompat.widget;

import android.app.Activity;

/** Closes the screen once its result event has been posted. */
public final class FinishActivityTask implements Runnable {

    public final Activity activity;
    public final int type;

    public FinishActivityTask(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
