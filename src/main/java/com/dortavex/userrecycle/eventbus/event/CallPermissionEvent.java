/*
 * Data-free Event subclass whose type alone is the signal to subscribers.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

public class CallPermissionEvent extends Event {

    public CallPermissionEvent() {
    }
}
