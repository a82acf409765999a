package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.mainmvp.home.bluetoothlist.BlueToothListActivity;
import com.dortavex.userrecycle.mainmvp.home.nfc.NfcActivity;
import com.dortavex.userrecycle.mainmvp.home.sim.SimActivity;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import stub.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The SIM card screen (264 all normal / 265 fault), the NFC screen and the Bluetooth device list. */
@RunWith(RobolectricTestRunner.class)
public class RadiosTest extends Rig {

    @Test
    public void simInSlotOneIsTickedAndSubmittedNormal() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperatorName("CMCC");
        Intent intent = new Intent(app, SimActivity.class).putExtra("SimActivity_KEY", item(child("simCard1Switch", 11, 12)));
        SimActivity screen = start(SimActivity.class, intent);
        for (int i = 0; i < 20 && !screen.submitEnable; i++) {
            idle(500);
            Thread.sleep(50);
        }
        assertTrue(screen.submitEnable);
        screen.findViewById(R.id.tv_submit).performClick();
        List<DetectResultChildBean> items = (List<DetectResultChildBean>) posted(264)[0];
        assertTrue(items.get(0).getData().get(0).ismIsSelect());
    }

    @Test
    public void secondSimOfAnotherCarrierKeepsItsOwnOperatorName() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperatorName("CMCC"); // the default subscription, in slot 0
        TelephonyManager second = Shadow.newInstanceOf(TelephonyManager.class);
        shadowOf(second).setSimOperatorName("CHN-UNICOM");
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(2, second);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        assertTrue(DetectBotUtil.detectSim(1));
        assertEquals("CHN-UNICOM", Constants.networkOperatorName2);
    }

    @Test
    public void missingSimChosenAsFaultIsSubmittedAbnormal() {
        Intent intent = new Intent(app, SimActivity.class).putExtra("SimActivity_KEY", item(child("simCard1Switch", 11, 12)));
        SimActivity screen = start(SimActivity.class, intent);
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "option 12", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        posted(265);
    }

    @Test
    public void nfcTagReadThenClosedKeepsTheNormalResult() throws Exception {
        signIn("nfcSensorSwitch");
        NfcActivity screen = start(NfcActivity.class, null);
        screen.onNewIntent(new Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED));
        assertEquals("正常", posted(111)[0]);
        assertEquals("11", uploaded("nfcSensorSwitch"));
        screen.findViewById(R.id.iv_close).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(screen.isFinishing());
        assertEquals("11", BackendServer.order("500101").getAsJsonObject("results").get("nfcSensorSwitch").getAsString());
    }

    @Test
    public void foundDeviceIsListed() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BlueToothListActivity screen = start(BlueToothListActivity.class, null);
        assertTrue(adapter.isDiscovering());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Pods");
        screen.receiver.onReceive(screen, new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals("Pods - 00:11:22:33:44:55", screen.adapter.getItem(0));
    }
}
