package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.vibrationdetect.VibrationDetectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The vibration screen of the automatic run: felt (117) or not (152). */
@RunWith(RobolectricTestRunner.class)
public class VibrationAutoTest {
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

    private VibrationDetectActivity start() {
        EventBusUtil.register(this);
        return Robolectric.buildActivity(VibrationDetectActivity.class).setup().get();
    }

    @Test
    public void vibrationFeltIsNormal() {
        VibrationDetectActivity activity = start();
        activity.findViewById(R.id.btn_yes).performClick();
        assertEquals(List.of(117), events);
    }

    @Test
    public void noVibrationIsAbnormal() {
        VibrationDetectActivity activity = start();
        activity.findViewById(R.id.btn_action1).performClick();
        assertEquals(List.of(152), events);
    }
}
