package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import stub.server.BackendServer;
import stub.server.CabinetPeerStandIn;

/** An automatic run in the cabinet: home screen, the QR screen the cabinet scans, the cabinet's items, the results. */
@RunWith(RobolectricTestRunner.class)
public class CabinetRunTest {
    private final UserRecycleApplication app = UserRecycleApplication.instance;
    private Activity front;

    @After
    public void tearDown() {
        CabinetPeerStandIn.stop();
        if (ForegroundService.instance != null) {
            ForegroundService.instance.disconnectNetty();
        }
        BackendServer.stop();
    }

    /** Runs the main looper as the phone does, opening each of the app's screens an intent starts, until the one in front is done. */
    private Activity host(Predicate<Activity> done) throws Exception {
        for (int i = 0; i < 1500 && (front == null || !done.test(front)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
            }
        }
        return front;
    }

    private String result(String key) {
        return String.valueOf(BackendServer.order("500101").getAsJsonObject("results").get(key));
    }

    @Test
    public void theCabinetRunsEachItemOfTheOrderToTheResultScreen() throws Exception {
        AutoRunTest.signIn("500101");
        // until seed.json has it so: the order's items under the keys the app's screens report, in the cabinet's group
        String[] keys = {"touchFunctionSwitch", "rearCameraSwitch", "microphoneSwitch"};
        for (int i = 0; i < 3; i++) {
            JsonObject item = BackendServer.order("500101").getAsJsonArray("items").get(i).getAsJsonObject();
            item.addProperty("key", keys[i]);
            item.addProperty("isMachinesDetect", 0);
        }
        // the phone: permissions, its Wi-Fi address, the service the app started, a free port for the app's server
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Robolectric.buildService(ForegroundService.class, shadowOf(app).getNextStartedService()).create();
        try (ServerSocket free = new ServerSocket(0)) {
            NettyTcpServer.port = free.getLocalPort();
        }
        ResponseAndroidDeviceInfo device = new ResponseAndroidDeviceInfo();
        device.setMachineDetectionSwitch(1);
        ((MainModel) ModelProvider.getModel()).setResponseAndroidDeviceInfo(device);

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        front = home;
        host(a -> home.menuAdapter.list.contains(107));
        RecyclerView menu = home.findViewById(R.id.rv_detection_menu);
        menu.findViewHolderForAdapterPosition(home.menuAdapter.list.indexOf(107)).itemView.performClick();
        QRCodeActivity qr = (QRCodeActivity) host(a -> a instanceof QRCodeActivity && NettyTcpServer.getInstance().isServerStart());
        // the cabinet scans the screen's code: the phone's address, the app's port, the order
        CabinetPeerStandIn.scan(new Gson().toJson(qr.qrCodeBean));

        assertTrue(host(a -> a instanceof MachineDetectResultActivity) instanceof MachineDetectResultActivity);
        // each item's screen reported to the cabinet once (the camera also when its shots were done)
        assertEquals("[AppTouch, AppRearCamera, AppRearCamera, AppMicrophone, AppMicStartEvent]", CabinetPeerStandIn.received().stream()
                .map(m -> new Gson().fromJson(m, JsonObject.class).get("event").getAsString()).collect(Collectors.toList()).toString());
        // nobody swiped the touch screen, the host has no rear camera, its microphone recorded
        assertEquals("2", result("touchFunctionSwitch"));
        assertEquals("4", result("rearCameraMainSwitch"));
        assertEquals("1", result("microphoneBottomResult"));
    }
}
