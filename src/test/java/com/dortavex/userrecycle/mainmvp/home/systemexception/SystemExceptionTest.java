package com.dortavex.userrecycle.mainmvp.home.systemexception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system-exception screen: a tap asks the login screen to retry (event 242) and closes. */
@RunWith(RobolectricTestRunner.class)
public class SystemExceptionTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @Test
    public void tapRetriesTheLogin() {
        EventBus.getDefault().register(this);
        SystemExceptionActivity screen = Robolectric.buildActivity(SystemExceptionActivity.class).setup().get();
        screen.binding.getRoot().performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(242, (int) events.get(0));
        assertTrue(screen.isFinishing());
    }
}
