package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchAutoDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.views.ConfirmDialog;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.server.BackendServer;

/** A batch run of order 500102: the cabinet hands over the record number, the batch list runs by itself and uploads, the batch result screen lists both items. */
@RunWith(RobolectricTestRunner.class)
public class BatchRunTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void batchListRunsAndUploadsEachItem() throws Exception {
        AutoRunTest.signIn("500102");
        QRCodeBatchActivity qr = Robolectric.buildActivity(QRCodeBatchActivity.class).setup().get();
        shadowOf(qr).clearNextStartedActivities();
        EventBus.getDefault().post(new EventCallback(4097));
        AutoRunTest.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent toBatch = shadowOf(qr).getNextStartedActivity();
        assertEquals(BatchAutoDetectActivity.class.getName(), toBatch.getComponent().getClassName());

        BatchAutoDetectActivity batch = Robolectric.buildActivity(BatchAutoDetectActivity.class, toBatch).setup().get();
        assertEquals(2, batch.totalCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AutoRunTest.waitFor(() -> !"null".equals(AutoRunTest.uploaded("mobileNetworkSwitch")));
        assertEquals("8", AutoRunTest.uploaded("mobileNetworkSwitch"));
        batch.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)); // says nothing of Wi-Fi
        shadowOf(Looper.getMainLooper()).idle();
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        batch.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        AutoRunTest.waitFor(() -> !"null".equals(AutoRunTest.uploaded("wifiSwitch")));
        assertEquals("9", AutoRunTest.uploaded("wifiSwitch"));
        assertEquals(3, batch.detectState);
        batch.findViewById(R.id.click).performClick(); // the scan icon asks before going to the QR screen
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(batch.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));

        // the cabinet ends the run on the waiting screen; the operator opens the results
        BatchWaitingActivity waiting = Robolectric.buildActivity(BatchWaitingActivity.class,
                new Intent().putExtra("key_result_type", 102)).setup().get();
        waiting.findViewById(R.id.btn_result).performClick();
        Intent toResult = shadowOf(waiting).getNextStartedActivity();
        assertEquals(BatchDetectResultActivity.class.getName(), toResult.getComponent().getClassName());
        BatchDetectResultActivity result = Robolectric.buildActivity(BatchDetectResultActivity.class, toResult).setup().get();
        AutoRunTest.waitFor(() -> result.adapter != null);
        assertEquals(1, result.adapter.abnormalCount); // the mobile network
    }

    @Test
    public void batchScreenOpenedAgainAsksForItsItemsPermissions() throws Exception {
        AutoRunTest.signIn("500102");
        List<DetectResultBean> items = ((MainModel) ModelProvider.getModel()).getBatchAutoDetectList();
        items.clear();
        DetectResultBean bluetooth = new DetectResultBean();
        bluetooth.setOperationId("bluetoothSwitch"); // the Bluetooth check asks for its permissions
        items.add(bluetooth);
        ActivityController<BatchAutoDetectActivity> first = Robolectric.buildActivity(BatchAutoDetectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(first.get()).clearNextStartedActivities();
        first.pause().stop().destroy();

        ActivityController<BatchAutoDetectActivity> second = Robolectric.buildActivity(BatchAutoDetectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent asked = shadowOf(second.get()).getNextStartedActivity();
        second.pause().stop().destroy();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked == null ? null : asked.getAction());
    }
}
