package batchdetectresult;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

/**
 * Posts event 511 so the batch result screen recounts the selected items after a select-all
 * change.
 */
public final class DelayedRefreshTask implements Runnable {
    @Override
    public final void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(511));
    }
}
