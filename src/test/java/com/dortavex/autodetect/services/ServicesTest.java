package com.dortavex.autodetect.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityEvent;

import com.dortavex.autodetect.core.api.AccessibilityApi;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.NettyServiceEvent;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.CabinetPeerStandIn;

/** The services under the host, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    public final List<Object> handedOn = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onNettyEvent(NettyServiceEvent<?> event) {
        handedOn.add(event.getCode() + ":" + event.getData());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void foregroundServiceConnectsToCabinetAndHandsOnItsMessages() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            NettyTcpServer.port = s.getLocalPort();
        }
        EventBusUtil.register(this);
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        ForegroundService service = controller.get();
        try {
            service.startNettyServer();
            CabinetPeerStandIn.start("127.0.0.1", NettyTcpServer.port);
            waitFor(CabinetPeerStandIn::clientConnected);
            assertTrue(ForegroundService.RunningState.isRunning());
            assertEquals("127.0.0.1", Constants.BOT_MAIN_HOST);
            assertEquals(CabinetPeerStandIn.MACHINE_NO, service.getMachineId());

            Thread.sleep(200);
            DetectBotUtil.upload("{\"event\":\"DetectListSuccessEvent\",\"data\":{\"operationKey\":\"machineDetectRecordNo\"}}", getClass());
            waitFor(() -> handedOn.stream().anyMatch(e -> e.toString().startsWith("CODE_MESSAGE_RESPONSE")));
            assertTrue(CabinetPeerStandIn.received().get(0).contains("DetectListSuccessEvent"));
            assertTrue(handedOn.toString(), handedOn.stream().anyMatch(e -> e.toString().contains("AppMachineDetectRecordNoEvent")));
        } finally {
            service.disconnectNetty();
            CabinetPeerStandIn.stop();
            controller.destroy();
            EventBusUtil.unregister(this);
        }
    }

    @Test
    public void accessibilityServiceReportsThePageInFront() {
        ServiceController<AutoDetectAccessibilityService> controller =
                Robolectric.buildService(AutoDetectAccessibilityService.class).create();
        AutoDetectAccessibilityService service = controller.get();
        assertSame(service, AccessibilityApi.service);
        assertTrue(AccessibilityApi.AccessibilityState.isEnabled());

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.dialer");
        event.setClassName("com.android.dialer.main.MainActivity");
        service.onAccessibilityEvent(event);
        assertEquals("com.android.dialer", service.getCurrentScope().getPackageName());

        controller.destroy();
        assertNull(AccessibilityApi.service);
    }
}
