package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.nfc2.NfcManualActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manual NFC check: the operator confirms the tag was read (70) and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class NfcManualTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        // ButterKnife's click debounce is static: it lets the next tap through once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        EventBusUtil.unregister(this);
    }

    @Test
    public void confirmedReadingIsReportedAndTheScreenCloses() {
        EventBusUtil.register(this);
        NfcManualActivity activity = Robolectric.buildActivity(NfcManualActivity.class).setup().get();
        activity.findViewById(R.id.tv_ensure).performClick();
        assertTrue(events.contains(70));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingReportsNoReading() {
        EventBusUtil.register(this);
        NfcManualActivity activity = Robolectric.buildActivity(NfcManualActivity.class).setup().get();
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(events.contains(145));
        assertTrue(!events.contains(70));
    }
}
