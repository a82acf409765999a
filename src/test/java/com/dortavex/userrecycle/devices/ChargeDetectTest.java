package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.chargedetect.ChargeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.chargemanualdetect.ChargeManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The wired-charge check answers DetectHelper's request 117: 2 normal, 1 abnormal; the manual one uploads the faults chosen. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetectTest {

    @After
    public void tearDown() {
        // ButterKnife's click debounce lets the next tap through once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        ManualRunTest.closeManualRun();
        BackendServer.stop();
    }

    @Test
    public void onlyTheFaultChosenOnTheManualRunIsUploaded() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("wiredCharging", 401, 402, 403));
        ChargeManualDetectActivity screen = Robolectric.buildActivity(ChargeManualDetectActivity.class,
                ManualRunTest.tapRow(manual, 0)).setup().get();
        screen.findViewById(R.id.tv_abnormal).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> found = new ArrayList<>();
        screen.abnormalDialog.getWindow().getDecorView().findViewsWithText(found, "option 402", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        screen.abnormalDialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("402", ManualRunTest.uploaded("wiredCharging"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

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
