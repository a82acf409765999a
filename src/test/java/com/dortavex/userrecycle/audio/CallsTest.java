package com.dortavex.userrecycle.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.camera.CameraAppearanceTest;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallFunctionManualActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallPhoneActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;
import com.dortavex.userrecycle.mainmvp.home.callphone3.ManualCallPhoneActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import stub.server.BackendServer;

/** The call function: a test call is placed on the SIM, and the operator's or the check's verdict recorded. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private DetectRun run;

    @After
    public void tearDown() {
        // ButterKnife's click debounce lets the next tap through once the main looper runs
        DetectRun.idle(10);
        if (run != null) {
            run.close();
        }
        ManualRunTest.closeManualRun();
        BackendServer.stop();
    }

    /** A phone with a SIM in (or not) that may place calls. */
    private static void sim(int state) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimState(state);
    }

    private static void assertCallPlaced(Activity screen) {
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }

    @Test
    public void callPlacedThenFaultReportedIsUploadedAbnormal() throws Exception {
        run = new DetectRun("callFunctionSwitch");
        sim(TelephonyManager.SIM_STATE_READY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualCallPhoneActivity.class)
                .putExtra("ManualCallPhoneActivity_KEY2", run.bean);
        ManualCallPhoneActivity screen = Robolectric.buildActivity(ManualCallPhoneActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_call_phone).performClick();
        assertCallPlaced(screen);
        DetectRun.idle(10);
        screen.findViewById(R.id.tv_abnormal).performClick();
        assertEquals("不正常", run.bean.getDetectStatu());
        assertEquals(12, run.uploaded("callFunctionSwitch").getAsInt());
    }

    @Test
    public void operatorReportsAFaultOnceTheCallHungUp() throws Exception {
        sim(TelephonyManager.SIM_STATE_READY);
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("callFunctionSwitch", 11, 12, 13));
        ManualCallPhoneActivity screen = Robolectric.buildActivity(ManualCallPhoneActivity.class, ManualRunTest.tapRow(manual, 0)).setup().get();
        screen.findViewById(R.id.tv_call_phone).performClick();
        assertCallPlaced(screen);
        // the call is answered, then hung up
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        Intent confirm = shadowOf(manual).getNextStartedActivity();
        assertEquals(CallFunctionManualActivity.class.getName(), confirm.getComponent().getClassName());
        CallFunctionManualActivity verdict = Robolectric.buildActivity(CallFunctionManualActivity.class, confirm).setup().get();
        // the operator picks the fault "option 13" (single choice: Normal is unticked) and submits
        CameraAppearanceTest.find(verdict.getWindow().getDecorView(), "option 13").performClick();
        verdict.findViewById(R.id.tvSubmit).performClick();
        assertEquals("不正常", ManualRunTest.status(0));
        // the screen uploads its choice as "13,", the run's helper as "13"
        assertEquals("13", ManualRunTest.uploaded("callFunctionSwitch").replace(",", ""));
    }

    @Test
    public void noSimCardFailsTheCabinetsCallCheck() throws Exception {
        run = new DetectRun("callFunctionSwitch");
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "[{\"data\":[{\"key\":\"callFunctionSwitch\","
                + "\"data\":[{\"optionId\":11,\"isNormal\":1},{\"optionId\":12,\"isNormal\":0}]}]}]");
        sim(TelephonyManager.SIM_STATE_ABSENT);
        Intent started = run.start();
        assertEquals(CallPhoneActivity2.class.getName(), started.getComponent().getClassName());
        CallPhoneActivity2 screen = Robolectric.buildActivity(CallPhoneActivity2.class, started).setup().get();
        EventBus.getDefault().post(new EventCallback(193));
        assertEquals(12, run.uploaded("callFunctionSwitch").getAsInt());
        // closing after the failure's upload leaves the screen
        DetectRun.idle(10);
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answeredSettingsCallIsAnnounced() throws Exception {
        run = new DetectRun("callFunctionSwitch");
        sim(TelephonyManager.SIM_STATE_READY);
        ForegroundService service = Robolectric.setupService(ForegroundService.class);
        CallPhoneActivity screen = Robolectric.buildActivity(CallPhoneActivity.class).setup().get();
        screen.findViewById(R.id.gotoCall).performClick();
        assertCallPlaced(screen);
        shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        DetectRun.idle(2500);
        assertEquals(2999, shadowOf(service).getLastForegroundNotificationId());
    }
}
