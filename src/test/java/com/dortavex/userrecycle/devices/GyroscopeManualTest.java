package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.gyroscopemanualdetect.GyroscopeManualDetectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The manual gyroscope check passes (122) once the phone is turned 90 degrees left and right. */
@RunWith(RobolectricTestRunner.class)
public class GyroscopeManualTest {
    public final List<Integer> events = new ArrayList<>();
    private Sensor gyroscope;
    private ShadowSensorManager sensors;

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private GyroscopeManualDetectActivity start() {
        EventBusUtil.register(this);
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        return Robolectric.buildActivity(GyroscopeManualDetectActivity.class).setup().get();
    }

    /** A z rotation rate (rad/s) held for 0.1 s ending at the given tenth of a second. */
    private void turn(int tenth, double rate) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(gyroscope).setValues(new float[]{0, 0, (float) rate})
                .setTimestamp(1_000_000_000L + tenth * 100_000_000L).build());
    }

    @Test
    public void turnedLeftAndRightPasses() {
        GyroscopeManualDetectActivity activity = start();
        turn(0, 0);
        turn(1, 0);
        turn(2, Math.PI / 2 / 0.1);
        turn(3, -Math.PI / 0.1);
        assertTrue(events.contains(122));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingBackWithoutTurningIsNoPass() {
        GyroscopeManualDetectActivity activity = start();
        turn(0, 0);
        // The click handler itself: ButterKnife's click debounce is static and may be left off by an
        // earlier test.
        activity.findViewById(R.id.btn_go_back).performClick();
        assertEquals(List.of(137), events);
    }
}
