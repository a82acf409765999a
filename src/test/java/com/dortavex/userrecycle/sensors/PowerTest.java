package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fastcharge.FastChargeActivity;
import com.dortavex.userrecycle.mainmvp.home.powersourcedetect.PowerSourceDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargedetect.WirelessChargeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.wirelesschargemanualdetect.WirelessChargeManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Wireless charging, fast charging and power key screens, fed the battery and screen broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PowerTest extends Rig {

    private static Intent battery(int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_VOLTAGE, 5000);
    }

    @Test
    public void chargingOnAPadPassesTheWirelessCheck() {
        WirelessChargeDetectActivity screen = start(WirelessChargeDetectActivity.class, null);
        screen.receiver.onReceive(screen, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        idle(200);
        posted(125);
        assertEquals("wirelessChargingSwitch", posted(1)[1]);
    }

    @Test
    public void operatorSeeingNoChargeFailsTheManualWirelessCheck() {
        WirelessChargeManualDetectActivity screen = start(WirelessChargeManualDetectActivity.class, null);
        screen.findViewById(R.id.btn_action).performClick();
        idle(200);
        posted(151);
    }

    @Test
    public void mainsChargerFillingTheBatterySupportsFastCharge() {
        FastChargeActivity screen = start(FastChargeActivity.class, null);
        screen.chargeReceiver.onReceive(screen, battery(BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC));
        posted(205);
    }

    @After
    public void closeRun() {
        ManualRunTest.closeManualRun();
    }

    @Test
    public void screenTurnedOnOnTheManualRunPassesThePowerKeyItem() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("powerKeySwitch", 3, 4));
        PowerSourceDetectActivity screen = start(PowerSourceDetectActivity.class, ManualRunTest.tapRow(manual, 0));
        screen.screenReceiver.onReceive(screen, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals("3", ManualRunTest.uploaded("powerKeySwitch"));
        assertEquals("正常", ManualRunTest.status(0));
    }

    @Test
    public void closingWithoutAPressOnTheManualRunFailsThePowerKeyItem() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("powerKeySwitch", 3, 4));
        ActivityController<PowerSourceDetectActivity> screen =
                Robolectric.buildActivity(PowerSourceDetectActivity.class, ManualRunTest.tapRow(manual, 0)).setup();
        screen.get().findViewById(R.id.title_back_iv).performClick();
        ManualRunTest.uploaded("powerKeySwitch");
        // the screen finished once its fault was sent: Android pauses it then
        screen.pause().stop().destroy();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals("4", ManualRunTest.uploaded("powerKeySwitch"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

    @Test
    public void screenTurnedOnByThePowerKeyIsUploadedNormal() throws Exception {
        signIn("powerKeySwitch");
        PowerSourceDetectActivity screen = start(PowerSourceDetectActivity.class, null);
        screen.screenReceiver.onReceive(screen, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals("11", uploaded("powerKeySwitch"));
        posted(109);
    }
}
