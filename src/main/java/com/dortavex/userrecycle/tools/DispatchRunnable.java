/*
 * Packs a deferred call into a Runnable. Mode 0 runs AudioRecorder.detectTimeout with the stored
 * recorder, flag and number. Any other mode tells a DRM session listener that a session was
 * acquired, using the dispatcher's window index and media period.
 */
package com.dortavex.userrecycle.tools;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final int arg;

    /**
     * Parameter order differs from field order: arg comes first, then mode.
     */
    public DispatchRunnable(int arg, int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                AudioRecorder.detectTimeout((AudioRecorder) target, (AtomicBoolean) payload, arg);
                return;
            default:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener listener = (DrmSessionEventListener) payload;
                // Both onDrmSessionAcquired overloads are called, the second also given arg, so a
                // listener overriding either one receives the event.
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, arg);
                return;
        }
    }
}
