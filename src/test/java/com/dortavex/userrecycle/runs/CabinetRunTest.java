package com.dortavex.userrecycle.runs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.mainmvp.home.HeadphonePlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;
import com.dortavex.userrecycle.mainmvp.home.customdetect.CustomDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.BatchWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintdetect.FingerprintDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.BatchDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectresult.MachineDetectResultActivity;
import com.dortavex.userrecycle.mainmvp.home.maintainmanual.MaintainManualActivity;
import com.dortavex.userrecycle.mainmvp.home.mainhome.MainHomeActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearancemanual.OtherAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.qrcode.QRCodeBatchActivity;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.NewQualityReportActivity;
import com.dortavex.userrecycle.mainmvp.home.volumeupdetect.VolumeUpDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import stub.device.AndroidKeyStoreStandIn;
import stub.server.BackendServer;
import stub.server.CabinetPeerStandIn;

/** Runs in the cabinet: home screen, the QR screen the cabinet scans, the cabinet's items, the results (the automatic run and the batch run). */
@RunWith(RobolectricTestRunner.class)
public class CabinetRunTest {
    private final UserRecycleApplication app = UserRecycleApplication.instance;
    private Activity front;
    private long clock = System.nanoTime();
    /** The screens a test opened, closed after it so that none of them takes the next test's messages. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        opened.stream().filter(c -> !c.get().isDestroyed()).forEach(ActivityController::destroy);
        ((MainModel) ModelProvider.getModel()).clearData(); // the order's session ends, as clearing the phone's data ends it
        CabinetPeerStandIn.stop();
        if (ForegroundService.instance != null) {
            ForegroundService.instance.disconnectNetty();
        }
        BackendServer.stop();
    }

    /** Runs the main looper as the phone does, opening each of the app's screens an intent starts (the next ones stay queued once one is done) and destroying each that finished, until the one in front is done (for two minutes at most). */
    private Activity host(Predicate<Activity> done) throws Exception {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end && (front == null || !done.test(front)); ) {
            Thread.sleep(20);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock)); // the phone's time passes as the cabinet's does
            clock = now;
            opened.stream().filter(c -> c.get().isFinishing() && !c.get().isDestroyed()).forEach(ActivityController::destroy);
            for (Intent next; (front == null || !done.test(front)) && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    opened.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                    front = opened.get(opened.size() - 1).get();
                }
            }
        }
        return front;
    }

    private String result(String order, String key) {
        return String.valueOf(BackendServer.order(order).getAsJsonObject("results").get(key));
    }

    /** Signed in with the order, the user taps the home screen's row (107 machine detection, 101 integrated detection, 103 photo box); the cabinet scans the QR screen's code. */
    private void scanAtTheCabinet(String order, int row) throws Exception {
        AutoRunTest.signIn(order);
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
        device.setPhotoBoxDetectionSwitch(1);
        ((MainModel) ModelProvider.getModel()).setResponseAndroidDeviceInfo(device);

        opened.add(Robolectric.buildActivity(MainHomeActivity.class).setup());
        MainHomeActivity home = (MainHomeActivity) opened.get(0).get();
        front = home;
        host(a -> home.menuAdapter.list.contains(row));
        RecyclerView menu = home.findViewById(R.id.rv_detection_menu);
        menu.findViewHolderForAdapterPosition(home.menuAdapter.list.indexOf(row)).itemView.performClick();
        Activity qr = host(a -> (a instanceof QRCodeActivity || a instanceof QRCodeBatchActivity || a instanceof QRCodeAppearanceActivity)
                && NettyTcpServer.getInstance().isServerStart());
        // the cabinet scans the screen's code: the phone's address, the app's port, the order
        CabinetPeerStandIn.scan(new Gson().toJson(qr instanceof QRCodeActivity ? ((QRCodeActivity) qr).qrCodeBean
                : qr instanceof QRCodeBatchActivity ? ((QRCodeBatchActivity) qr).batchBean : ((QRCodeAppearanceActivity) qr).qrCodeBean));
    }

    @Test
    public void theCabinetRunsEachItemOfTheOrderToTheResultScreen() throws Exception {
        // the microphone hears the cabinet's 1 kHz tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    short v = (short) (10000 * Math.sin(2 * Math.PI * 1000 * sample / 44100.0));
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                LockSupport.parkNanos(size * 11_338L); // in real time: 44.1 kHz, 16 bits
                return size & ~1;
            }
        });
        scanAtTheCabinet("500101", 107);
        MachineDetectResultActivity result = (MachineDetectResultActivity) host(a -> a instanceof MachineDetectResultActivity
                && ((MachineDetectResultActivity) a).adapter != null);
        // each item's screen reported to the cabinet once (the camera also when its shots were done)
        assertEquals("[AppTouch, AppRearCamera, AppRearCamera, AppMicrophone, AppMicStartEvent]", CabinetPeerStandIn.received().stream()
                .map(m -> new Gson().fromJson(m, JsonObject.class).get("event").getAsString()).collect(Collectors.toList()).toString());
        // nobody swiped the touch screen, the host has no rear camera, its microphone recorded the tone (AudioRecorder: 0)
        assertEquals("2", result("500101", "touchFunctionSwitch"));
        assertEquals("4", result("500101", "rearCameraMainSwitch"));
        assertEquals("0", result("500101", "microphoneBottomResult"));
        // the result screen lists each item tested, the camera and the microphone by their parts' results: the microphone normal
        assertEquals("[Touch screen 异常, Rear camera 异常, Microphone 正常]", result.adapter.detectFunctionList.get(0).getGroupVOList().get(0)
                .getItemVOList().stream().map(i -> i.getName() + " " + i.getOptionName()).collect(Collectors.toList()).toString());
        assertEquals(2, result.adapter.abnormalCount);
    }

    @Test
    public void theCabinetRunsTheBatchAfterThePhonesOwnItemsToTheBatchResultScreen() throws Exception {
        // the earpiece's tone, which loops: longer than the run, since the host's player schedules each
        // loop twice, so that a run slowed by a busy machine does not drown the looper in their events
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        scanAtTheCabinet("500105", 101);
        // the phone checks its own item (no SIM card: no mobile network); then the cabinet hands it the touch screen
        Activity touch = host(FullPathTouchManualActivity.class::isInstance);
        touch.findViewById(R.id.btn_start).performClick();
        View eraser = touch.findViewById(R.id.te_back);
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 400, 0));
        ArrayList<View> normal = new ArrayList<>();
        touch.getWindow().getDecorView().findViewsWithText(normal, "正常", View.FIND_VIEWS_WITH_TEXT);
        normal.get(0).performClick();
        // then the earpiece, which the operator hears as normal
        host(HeadphonePlayAudioManualActivity.class::isInstance).findViewById(R.id.tv_exit).performClick();
        BatchDetectResultActivity result = (BatchDetectResultActivity) host(a -> a instanceof BatchDetectResultActivity
                && ((BatchDetectResultActivity) a).adapter != null);
        // between the cabinet's items the phone showed the waiting screen
        assertTrue(opened.stream().anyMatch(c -> c.get() instanceof BatchWaitingActivity));
        assertEquals(1, result.adapter.abnormalCount); // the mobile network
        assertEquals("40", result("500105", "mobileNetworkSwitch"));
        assertEquals("41", result("500105", "touchFunctionSwitch"));
        assertEquals("43", result("500105", "earpieceSwitch"));
    }

    /** Opens the checklist screen next in front, taps an option of one of its questions if asked, then its submit. */
    private void answer(Class<? extends Activity> screen, int submit, int question, int option) throws Exception {
        Activity checklist = host(screen::isInstance);
        if (question >= 0) {
            RecyclerView questions = checklist.findViewById(R.id.rv);
            questions.measure(0, 0);
            questions.layout(0, 0, 1080, 1920);
            RecyclerView options = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rv);
            options.measure(0, 0);
            options.layout(0, 0, 1080, 1920);
            options.findViewHolderForAdapterPosition(option).itemView.findViewById(2131362912).performClick();
        }
        checklist.findViewById(submit).performClick();
    }

    @Test
    public void afterTheCabinetTheOperatorAnswersTheOrdersChecklistsOnThePhone() throws Exception {
        scanAtTheCabinet("500103", 107);
        // the cabinet has none of this order's items: its run ends, and the result screen lists them as not detected
        MachineDetectResultActivity result = (MachineDetectResultActivity) host(a -> a instanceof MachineDetectResultActivity
                && ((MachineDetectResultActivity) a).adapter != null);
        result.findViewById(R.id.tv_not_detect_result).performClick();
        MachineDetectListTotalityActivity list = (MachineDetectListTotalityActivity) host(a -> a instanceof MachineDetectListTotalityActivity);
        assertEquals(3, list.totalAdapter.getItemCount());
        list.findViewById(R.id.tv_start_or_continue).performClick();
        // each checklist opens in turn on the phone; the operator marks the flash cracked and submits each
        answer(OtherAppearanceManualActivity.class, R.id.rl_bottom, 1, 1);
        answer(MaintainManualActivity.class, R.id.rl_bottom, -1, 0);
        answer(CustomDetectActivity.class, 2131362677, -1, 0); // the bottom bar its binding wires
        JsonObject results = BackendServer.order("500103").getAsJsonObject("results");
        host(a -> results.has("customQuestionList") && list.detectItemMap.size() == 3);
        assertEquals("11", results.get("rearCamera").getAsString());
        assertEquals("14,", results.get("flashLamp").getAsString()); // the abnormal choice, as the app uploads one
        assertEquals("15", results.get("batteryRepair").getAsString());
        assertEquals(17, results.getAsJsonArray("customQuestionList").get(0).getAsJsonObject()
                .getAsJsonArray("customOptionList").get(0).getAsJsonObject().get("customOptionId").getAsInt());
        assertEquals(3, list.detectItemMap.size()); // the list counts each item done
    }

    @Test
    public void theCabinetJudgesWhatThePhoneShowsAndPlaysAndTheRunReachesTheReport() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the speaker's and earpiece's tones
        // the phone: a SIM to call on, an enrolled finger and the key store its fingerprint screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        Security.addProvider(new AndroidKeyStoreStandIn());
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingers = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingers.setDefaultFingerprints(1);
        scanAtTheCabinet("500104", 107);
        // passes on every screen: the call goes through, the operator presses both volume keys, the finger is accepted
        MachineDetectResultActivity result = (MachineDetectResultActivity) host(a -> {
            if (a instanceof CallPhoneActivity2) {
                phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            } else if (a instanceof VolumeUpDetectActivity && !((VolumeUpDetectActivity) a).volumeDownPressed) {
                a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
                a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            }
            if (a instanceof FingerprintDetectActivity && !a.isDestroyed() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_subtitle) != null
                    && "请开始检测指纹".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_subtitle)).getText().toString())) {
                fingers.authenticationSucceeds();
            }
            return a instanceof MachineDetectResultActivity && ((MachineDetectResultActivity) a).adapter != null;
        });
        // the cabinet's verdicts, as the app told it: called, showed the display's screens, headphones, played the speaker and
        // earpiece; compass and 3D touch screens tell it nothing
        assertEquals("19 25 28 30 33 35 37", String.join(" ", result("500104", "callFunctionSwitch"), result("500104", "liquidCrystalRecognitionSwitch"),
                result("500104", "compassSensorAutoSwitch"), result("500104", "touch3dResult"), result("500104", "headphoneJackSwitch"),
                result("500104", "speakerSwitch"), result("500104", "earpieceSwitch")));
        result.findViewById(R.id.tv_not_detect_result).performClick();
        MachineDetectListTotalityActivity list = (MachineDetectListTotalityActivity) host(MachineDetectListTotalityActivity.class::isInstance);
        list.findViewById(R.id.btn_finish).performClick();
        assertTrue(host(NewQualityReportActivity.class::isInstance) instanceof NewQualityReportActivity);
    }

    @Test
    public void thePhotoBoxLeavesItsChoicesAndPhotosForTheResultScreen() throws Exception {
        scanAtTheCabinet("500103", 103);
        AppearanceDetectResultActivity result = (AppearanceDetectResultActivity) host(a -> a instanceof AppearanceDetectResultActivity
                && ((AppearanceDetectResultActivity) a).cardDataList != null);
        assertEquals(result.getString(R.string.outsiderecord) + ((MainModel) ModelProvider.getModel()).getAppearanceDetectRecordNo(),
                ((TextView) result.findViewById(R.id.x7f0a04e6)).getText().toString());
        // a photo of each screen the phone showed; the order's appearance questions with the box's choices
        assertEquals(4, ((RecyclerView) result.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("Other appearance: Rear camera lens Intact, Flash Intact", result.cardDataList.get(0).title + ": "
                + result.cardDataList.get(0).childData.stream().map(c -> c.title + " " + c.result).collect(Collectors.joining(", ")));
        result.findViewById(R.id.x7f0a00b0).performClick(); // edit
        assertTrue(result.cardDataList.get(0).isEdit);
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.x7f0a00ae).performClick(); // cancel
        assertFalse(result.cardDataList.get(0).isEdit);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        // edit again: the card opened, the first row's pencil, its other option chosen in the dialog; confirm sends it
        result.findViewById(R.id.x7f0a00b0).performClick();
        result.findViewById(R.id.ll_item).performClick();
        result.findViewById(R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_options);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        result.findViewById(R.id.x7f0a047a).performClick(); // confirm
        assertEquals(View.GONE, result.findViewById(R.id.x7f0a02b6).getVisibility()); // edit mode left
        // the backend's answer shown in place of the edited row: the new option, no longer marked changed
        host(a -> !result.cardDataList.get(0).childData.get(0).isChanged);
        assertFalse(result.cardDataList.get(0).childData.get(0).isChanged);
        assertEquals("Other appearance: Rear camera lens Cracked, Flash Intact", result.cardDataList.get(0).title + ": "
                + result.cardDataList.get(0).childData.stream().map(c -> c.title + " " + c.result).collect(Collectors.joining(", ")));
    }
}
