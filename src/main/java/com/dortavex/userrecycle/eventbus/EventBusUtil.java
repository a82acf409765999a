/*
 * Thin static wrappers around the default EventBus instance for registering, unregistering,
 * posting and sticky posting.
 */
package com.dortavex.userrecycle.eventbus;

import eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Event event) {
        EventBus eventBus = EventBus.getDefault();
        // The sticky map is keyed by concrete class, so a newer event of the same class replaces
        // the stored one. It is written under the map's lock before the normal post.
        synchronized (eventBus.stickyEvents) {
            eventBus.stickyEvents.put(event.getClass(), event);
        }
        eventBus.post(event);
    }
}
