/*
 * Handles a successful screen capture: it posts an EventCallback on the default EventBus with the
 * given event id, the saved path and the payload when there is one. It then schedules the owning
 * XActivity to finish half a second later on that activity's screenCapHandler.
 */
package com.dortavex.userrecycle.basemvp;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

import screencap.ScreenCapCallback2;

public final class ScreenCapCallback implements ScreenCapCallback2 {
    public final XActivity activity;
    public final Object payload;
    public final int eventId;

    public ScreenCapCallback(XActivity activity, Object payload, int eventId) {
        this.activity = activity;
        this.payload = payload;
        this.eventId = eventId;
    }

    @Override
    public final void onScreenCapSuccess(String internalPath) {
        // Only the EventCallback constructor differs between the two branches; both post to the
        // same default bus before the delayed finish is queued.
        if (payload == null) {
            EventCallback eventCallback = new EventCallback(eventId, internalPath);
            EventBus.getDefault().post(eventCallback);
        } else {
            EventCallback eventCallback = new EventCallback(eventId, internalPath, payload);
            EventBus.getDefault().post(eventCallback);
        }
        // The screen closes 500 ms after the event; the delayed close is skipped once the activity
        // has been destroyed and its handler nulled.
        if (activity.screenCapHandler != null) {
            activity.screenCapHandler.postDelayed(activity::finish, 500L);
        }
    }
}
