package com.dortavex.userrecycle.eventbus;

import static org.junit.Assert.assertEquals;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import subscriber.EventSubscribe;

/** Every bus name of the app reaches the same subscribers, and unregistering stops delivery. */
@RunWith(RobolectricTestRunner.class)
public class EventBusJoinTest {

    public static class Listener {
        final List<Integer> ids = new ArrayList<>();

        @EventSubscribe
        public void onEvent(EventCallback event) {
            ids.add(event.getId());
        }
    }

    @Test
    public void postsOnAnyBusReachOwnSubscribers() {
        Listener listener = new Listener();
        EventBusUtil.register(listener);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(145));
        events.EventDispatcher.getDefault().post(new EventCallback(146));
        bus.EventBus.getDefault().post(new EventCallback(147));
        EventBusUtil.unregister(listener);
        eventbus.EventBus.getDefault().post(new EventCallback(148));
        assertEquals(List.of(145, 146, 147), listener.ids);
    }

    public static class Failing {
        @EventSubscribe
        public void onEvent(EventCallback event) {
            throw new ArrayIndexOutOfBoundsException(0);
        }
    }

    @Test
    public void aSubscriberThatThrowsKeepsNoEventFromTheOthers() {
        // as a run's helper left on the bus fails on an event the manual list's helper waits for
        Failing failing = new Failing();
        Listener listener = new Listener();
        EventBusUtil.register(failing);
        EventBusUtil.register(listener);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCallback(163));
        EventBusUtil.unregister(failing);
        EventBusUtil.unregister(listener);
        assertEquals(List.of(163), listener.ids);
    }
}
