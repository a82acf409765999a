package batchdetectresult;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

/**
 * Posts event 511 so the batch result screen recounts the selected items after a select-all
 * change.
 */
public final class DelayedRefreshTask implements Runnable {
    @Override
    public final void run() {
        z6.c_2.b().e(new EventCallback(511));
    }
}
