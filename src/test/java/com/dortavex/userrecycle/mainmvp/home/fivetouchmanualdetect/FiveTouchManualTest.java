package com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manual multi-touch check: five points pass (event 106), skipping fails (107). */
@RunWith(RobolectricTestRunner.class)
public class FiveTouchManualTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void fivePointsPass() {
        FiveTouchManualDetectActivity screen = Robolectric.buildActivity(FiveTouchManualDetectActivity.class).setup().get();
        screen.mFivePointView.drawCount = 5;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.toString(), events.contains(106));
    }

    @Test
    public void skipFails() {
        FiveTouchManualDetectActivity screen = Robolectric.buildActivity(FiveTouchManualDetectActivity.class).setup().get();
        screen.onClick(screen.findViewById(R.id.tv_skip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events.toString(), events.contains(107) && !events.contains(106));
    }
}
