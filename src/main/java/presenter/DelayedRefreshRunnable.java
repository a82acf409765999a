package presenter;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

/**
 * Posts event 511 so the result screen recounts the selected items after a select-all change.
 */
public final class DelayedRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(511));
    }
}
