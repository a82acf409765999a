package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomePresenter;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.server.BackendServer;

/** An automatic run over the two-item order 500102 (mobile network, Wi-Fi), from the home screen to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class AutoRunTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    static void signIn(String order) throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        SpUtil.put(UserRecycleApplication.instance, "order_no", order);
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode(order);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static String uploaded(String key) {
        return String.valueOf(BackendServer.order("500102").getAsJsonObject("results").get(key));
    }

    /** Starts the run from the home screen; the mobile network item fails and the Wi-Fi item waits. */
    private static DetectActivity startRunUpToWifi() throws Exception {
        signIn("500102");
        ResponseAndroidDeviceInfo device = new ResponseAndroidDeviceInfo();
        device.setPreManualMachineDetection(1);
        ((MainModel) ModelProvider.getModel()).setResponseAndroidDeviceInfo(device);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        ((MainHomePresenter) home.getPresenter()).getClassificationSwitchStyle();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent toRun = shadowOf(home).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), toRun.getComponent().getClassName());

        DetectActivity run = Robolectric.buildActivity(DetectActivity.class, toRun).setup().get();
        assertEquals(2, run.mainModel.getListSize());
        // item 1, mobile network: the phone has no SIM card, so it fails; item 2, Wi-Fi, waits for the network
        run.findViewById(R.id.tv_start_or_continue).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("不正常", run.mainModel.getList().get(0).getDetectStatu());
        return run;
    }

    private static void sendWifiConnected(DetectActivity run) {
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        run.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
    }

    @Test
    public void twoItemsPassTheirChecksUploadAndShowOnTheResultScreen() throws Exception {
        DetectActivity run = startRunUpToWifi();
        sendWifiConnected(run);
        waitFor(() -> run.viewState == 3 && !"null".equals(uploaded("wifiSwitch")) && !"null".equals(uploaded("mobileNetworkSwitch")));
        assertEquals(3, run.viewState);
        assertEquals("8", uploaded("mobileNetworkSwitch"));
        assertEquals("9", uploaded("wifiSwitch"));

        run.findViewById(R.id.tv_h_int1).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(run).getNextStartedActivity().getComponent().getClassName());
        MachineDetectResultActivity result = Robolectric.buildActivity(MachineDetectResultActivity.class).setup().get();
        waitFor(() -> result.adapter != null);
        assertEquals(1, result.adapter.abnormalCount); // the mobile network
    }

    @Test
    public void connectivityChangeBeforeTheWifiEventLeavesWifiToBeDecidedByIt() throws Exception {
        DetectActivity run = startRunUpToWifi();
        run.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        sendWifiConnected(run);
        waitFor(() -> !"null".equals(uploaded("wifiSwitch")));
        assertEquals("9", uploaded("wifiSwitch"));
    }
}
