package event;

import com.dortavex.userrecycle.eventbus.Event;

/**
 * An event as StateListener receives it.
 */
public class Event2 extends Event<Object> {
}
