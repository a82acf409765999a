package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.KeyEvent;

import com.dortavex.userrecycle.mainmvp.home.chargedetect.ChargeDetectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wired-charge check answers DetectHelper's request 117: 2 normal, 1 abnormal. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetectTest {

    @Test
    public void chargerPluggedInIsNormal() {
        ChargeDetectActivity activity = Robolectric.buildActivity(ChargeDetectActivity.class).setup().get();
        // The battery broadcast as the system sends it, handed to the screen's receiver.
        activity.receiver.onReceive(activity, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingWithoutChargerIsAbnormal() {
        ChargeDetectActivity activity = Robolectric.buildActivity(ChargeDetectActivity.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
