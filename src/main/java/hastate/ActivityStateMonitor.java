package hastate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows which activity is in front and whether the app is in the foreground.
 */
public final class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStateMonitor INSTANCE = new ActivityStateMonitor();

    public String currentActivity;
    public int startedCount;

    public static ActivityStateMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
