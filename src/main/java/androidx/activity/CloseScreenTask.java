package androidx.activity;

import android.app.Activity;

/** Closes the screen once its result event has been posted. */
public final class CloseScreenTask implements Runnable {

    public final Activity activity;
    public final int type;

    public CloseScreenTask(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
