/*
 * Data-free Event subclass; subscribers react to its type alone.
 */
package com.dortavex.userrecycle.eventbus.event;

import com.dortavex.userrecycle.eventbus.Event;

public class ForegroundServiceDestroyEvent extends Event {

    public ForegroundServiceDestroyEvent() {
    }

}
