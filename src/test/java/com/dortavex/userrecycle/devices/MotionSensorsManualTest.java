package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect.AcceleratorManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.compassmanualdetect.CompassManualDetectActivity;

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

/** The manual accelerometer (123 pass / 124 not detected) and compass (120 pass) checks. */
@RunWith(RobolectricTestRunner.class)
public class MotionSensorsManualTest {
    public final List<Integer> events = new ArrayList<>();
    private ShadowSensorManager sensors;

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private <T extends Activity> T start(Class<T> screen, int sensorType) {
        EventBusUtil.register(this);
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(sensorType));
        return Robolectric.buildActivity(screen).setup().get();
    }

    private void reading(int sensorType, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(sensorType)).setValues(values).build());
    }

    @Test
    public void shakingPassesTheAccelerometer() {
        AcceleratorManualDetectActivity activity = start(AcceleratorManualDetectActivity.class, Sensor.TYPE_ACCELEROMETER);
        reading(Sensor.TYPE_ACCELEROMETER, 0, 9.8f, 0);
        assertTrue(events.isEmpty());
        reading(Sensor.TYPE_ACCELEROMETER, 20, 9.8f, 0);
        assertEquals(List.of(123), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noShakeReportsNotDetected() {
        AcceleratorManualDetectActivity activity = start(AcceleratorManualDetectActivity.class, Sensor.TYPE_ACCELEROMETER);
        activity.findViewById(R.id.notDetected).performClick();
        assertEquals(List.of(124), events);
    }

    @Test
    public void turningToBothSidesPassesTheCompass() {
        start(CompassManualDetectActivity.class, Sensor.TYPE_ORIENTATION);
        reading(Sensor.TYPE_ORIENTATION, 90, 0, 0);
        reading(Sensor.TYPE_ORIENTATION, 270, 0, 0);
        assertTrue(events.contains(120));
    }
}
