package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Sensor;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.lightdetect.LightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.lightmanualdetect.LightManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.proximitydetect.ProximityDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect.ProximityManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.sensor.SensorActivity;
import com.dortavex.userrecycle.mainmvp.home.sensormanual.SensorManualActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Light, proximity and multi-sensor screens of the cabinet (automatic) and manual runs. */
@RunWith(RobolectricTestRunner.class)
public class LightProximitySensorsTest extends Rig {

    @Test
    public void changingLightPassesTheCabinetCheck() {
        Sensor light = sensor(Sensor.TYPE_LIGHT);
        start(LightDetectActivity.class, null);
        reading(light, 120);
        idle(200);
        assertEquals("lightSensorSwitch", posted(1)[1]);
    }

    @Test
    public void operatorSeeingNoLightFailsTheManualCheck() {
        sensor(Sensor.TYPE_LIGHT);
        LightManualDetectActivity screen = start(LightManualDetectActivity.class, null);
        screen.findViewById(R.id.tv_confirm).performClick();
        idle(200);
        posted(134);
    }

    @Test
    public void nearThenFarUploadsProximityNormal() throws Exception {
        signIn("proximitySensorSwitch");
        Sensor proximity = sensor(Sensor.TYPE_PROXIMITY);
        Intent intent = new Intent(app, ProximityDetectActivity.class).putExtra("ProximityDetectType", 1);
        start(ProximityDetectActivity.class, intent);
        reading(proximity, 0);
        reading(proximity, 5);
        EventBus.getDefault().post(new EventCallback(30, NEXT));
        idle(100);
        assertEquals("11", uploaded("proximitySensorSwitch"));
    }

    @Test
    public void coveredSensorPassesTheManualProximityCheck() {
        Sensor proximity = sensor(Sensor.TYPE_PROXIMITY);
        start(ProximityManualDetectActivity.class, null);
        reading(proximity, 3);
        idle(100);
        assertEquals("正常", posted(112)[0]);
    }

    @Test
    public void operatorEndingTheManualProximityCheckReportsAFault() {
        ProximityManualDetectActivity screen = start(ProximityManualDetectActivity.class, null);
        screen.findViewById(R.id.finish).performClick();
        assertEquals("不正常", posted(112)[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shakenAccelerometerIsUploadedByTheSensorScreen() throws Exception {
        signIn("accelerationSensorSwitch");
        ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(
                Arrays.asList(new AppKeyFuctionDetectItem("accelerationSensorSwitch", "加速度")));
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        start(SensorActivity.class, null);
        reading(accelerometer, 20, 9.8f, 0);
        EventBus.getDefault().post(new EventCallback(215, NEXT));
        assertEquals("11", uploaded("accelerationSensorSwitch"));
    }

    @Test
    public void missingGravitySensorFailsTheManualSensorCheck() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Intent intent = new Intent(app, SensorManualActivity.class).putExtra("SensorManualActivity_KEY",
                item(child("accelerationSensorSwitch", 31, 32), child("gravitySensorSwitch", 41, 42)));
        start(SensorManualActivity.class, intent);
        reading(accelerometer, 1, 2, 3);
        reading(accelerometer, 2, 3, 4);
        idle(1100);
        assertEquals(false, posted(155)[0]);
        assertEquals(List.of("accelerationSensorSwitch,31", "gravitySensorSwitch,42"), posted(155)[1]);
    }
}
