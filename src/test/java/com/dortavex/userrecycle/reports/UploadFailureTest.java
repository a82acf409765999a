package com.dortavex.userrecycle.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.deliverystorage.DeliveryStorageActivity;
import com.dortavex.userrecycle.mainmvp.home.detectinterrupt.DetectInterruptActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.uploadfail.UploadFailActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ToastHintDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

/** Uploads that failed during a run: retried from the storage, failure and interrupt screens. */
@RunWith(RobolectricTestRunner.class)
public class UploadFailureTest {

    /** Signs in at the backend stand-in as operator 1001 on order 500101. */
    static void signIn() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
        SpUtil.put(UserRecycleApplication.instance, "order_no", "500101");
    }

    /** Runs the main looper (and its delayed messages) until the activity starts another of the app's screens. */
    static String nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the app does (intent may be null); closeAll() ends it after the test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Ends the screens a test opened (their receivers, bus subscriptions, handlers) and the backend. */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        BackendServer.stop();
    }

    static void pendingUpload() {
        UploadResultBean wifi = new UploadResultBean();
        wifi.setResult(1);
        wifi.setTag("test");
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch", wifi);
    }

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    @After
    public void tearDown() {
        closeAll();
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().clear();
    }

    @Test
    public void storageScreenOpensTheFailureScreenWhenTheRetryFails() throws Exception {
        pendingUpload();
        BackendServer.stop();
        DeliveryStorageActivity storage = open(DeliveryStorageActivity.class, null);
        assertEquals(UploadFailActivity.class.getName(), nextScreen(storage));
        assertEquals(1, ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().size());
    }

    @Test
    public void failureScreenRetriesACameraThatCouldNotOpenThenGoesOnToTheResults() throws Exception {
        // the cabinet run's option list: the rear camera's abnormal option is 4
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "[{\"data\":[{\"key\":\"rearCameraSwitch\",\"data\":"
                + "[{\"optionId\":3,\"isNormal\":1},{\"optionId\":4,\"isNormal\":0}]}]}]");
        CameraDetAllActivity camera = open(CameraDetAllActivity.class, new Intent(UserRecycleApplication.instance, CameraDetAllActivity.class)
                .putExtra("camera_switch_type", "back").putExtra("camera_detect_type", 2).putExtra("CameraDetAllActivity_key", "rearCameraSwitch"));
        UploadFailActivity fail = open(UploadFailActivity.class, null);
        BackendServer.stop();
        // the rear main camera does not open while the backend cannot be reached
        camera.uploadCameraOpenFailure("mainSwitch", "rearCameraMainSwitch", false);
        fail.findViewById(R.id.btn_uploadFail).performClick();
        for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof ToastHintDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(fail.getString(R.string.main_upload_fail_hint_2), ((ToastHintDialog) ShadowDialog.getLatestDialog()).message);

        signIn();
        fail.findViewById(R.id.btn_uploadFail).performClick();
        assertEquals(MachineDetectResultActivity.class.getName(), nextScreen(fail));
        assertTrue(((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().isEmpty());
        assertEquals("4", BackendServer.order("500101").getAsJsonObject("results").get("rearCameraMainSwitch").getAsString());
    }

    @Test
    public void interruptScreenShowsTheReasonAndUploadLeadsToTheResults() throws Exception {
        Intent intent = new Intent(UserRecycleApplication.instance, DetectInterruptActivity.class)
                .putExtra("exceptionOut", "ExceptionOutEmergencyEvent");
        DetectInterruptActivity interrupt = open(DetectInterruptActivity.class, intent);
        assertEquals(interrupt.getString(R.string.interrupt_reason_2),
                ((android.widget.TextView) interrupt.findViewById(R.id.tv_reason)).getText().toString());
        interrupt.findViewById(R.id.btn_upload).performClick();
        assertEquals(MachineDetectResultActivity.class.getName(), nextScreen(interrupt));
    }
}
