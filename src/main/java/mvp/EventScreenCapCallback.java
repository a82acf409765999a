package mvp;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

import screencap.ScreenCapCallback;

/**
 * Posts the captured file's path on EventBus under the given event id, with the payload as a
 * further argument when there is one.
 */
public final class EventScreenCapCallback implements ScreenCapCallback {
    public final Object payload;
    public final int eventId;

    public EventScreenCapCallback(Object payload, int eventId) {
        this.payload = payload;
        this.eventId = eventId;
    }

    @Override
    public final void onScreenCapSuccess(String path) {
        if (payload == null) {
            EventBus.getDefault().post(new EventCallback(eventId, path));
        } else {
            EventBus.getDefault().post(new EventCallback(eventId, path, payload));
        }
    }
}
