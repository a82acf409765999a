package com.dortavex.userrecycle.camera;

import static com.dortavex.userrecycle.camera.CameraJobsTest.item;
import static com.dortavex.userrecycle.camera.CameraJobsTest.signIn;
import static com.dortavex.userrecycle.camera.CameraJobsTest.uploaded;
import static com.dortavex.userrecycle.camera.CameraJobsTest.waitForUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;


import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectChooseActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.ConfirmDialog;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.cameradetallmanual.CameraDetallManualActivity;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectErrorListener;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.PrimaryCameraActivity;
import com.dortavex.userrecycle.mainmvp.home.cameraselect.CameraSelectActivity;
import com.dortavex.userrecycle.mainmvp.home.camerashooting.CameraShootingActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import stub.server.BackendServer;

/** The camera screens the detect helpers open, answered by the operator's buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    private final CameraJobsTest.Catcher events = new CameraJobsTest.Catcher();
    private final UserRecycleApplication app = UserRecycleApplication.instance;

    @Before
    public void setUp() throws Exception {
        signIn();
        EventBus.getDefault().register(events);
        // the run's option list, as the app caches it when the run starts: each camera's normal option 11, abnormal 12
        String options = "{\"key\":\"%s\",\"data\":[{\"optionId\":11,\"isNormal\":1},{\"optionId\":12,\"isNormal\":0}]}";
        SpUtil.put(app, "bot_all_list", "[{\"data\":[" + String.format(options, "frontCameraSwitch") + ","
                + String.format(options, "rearCameraSwitch") + "]}]");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        BackendServer.stop();
    }

    @Test
    public void cameraSelectionRecordsTheDamageTapped() throws Exception {
        CameraSelectActivity a = Robolectric.buildActivity(CameraSelectActivity.class,
                new Intent(app, CameraSelectActivity.class).putExtra("CameraSelectActivity_key", item("frontCameraSwitch"))).setup().get();
        CameraAppearanceTest.find(a.getWindow().getDecorView(), "破损").performClick();
        a.findViewById(2131362677).performClick();
        waitForUpload(a);
        assertEquals(Arrays.asList(177), events.ids);
        assertEquals("12,", uploaded("frontCameraSwitch"));
    }

    @Test
    public void cameraSelectionWithAFrontCameraFaultPreselectsOnlyTheDamage() throws Exception {
        DetectResultBean bean = item("frontCameraSwitch");
        // the damage option comes before the normal one
        java.util.Collections.reverse(bean.getChild().get(0).getData());
        CameraSelectActivity a = Robolectric.buildActivity(CameraSelectActivity.class, new Intent(app, CameraSelectActivity.class)
                .putExtra("CameraSelectActivity_key", bean).putExtra("frontCameraState", true)).setup().get();
        a.findViewById(2131362677).performClick();
        waitForUpload(a);
        assertEquals(Arrays.asList(177), events.ids);
        assertEquals("12,", uploaded("frontCameraSwitch"));
    }

    @Test
    public void primaryCameraBlurredOnTheManualRunIsUploadedAbnormal() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("rearPrimaryCameraSwitch", 41, 42));
        PrimaryCameraActivity camera = Robolectric.buildActivity(PrimaryCameraActivity.class, ManualRunTest.tapRow(manual, 0)).setup().get();
        CameraAppearanceTest.find(camera.getWindow().getDecorView(), "画面模糊").performClick();
        waitForUpload(camera);
        assertEquals("42", ManualRunTest.uploaded("rearPrimaryCameraSwitch"));
        assertEquals("不正常", ManualRunTest.status(0));
        ManualRunTest.closeManualRun();
    }

    @Test
    public void frontAndRearCamerasOnTheManualRunOpenTheirManualChecks() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102",
                ManualRunTest.checklist("frontCameraDetection", ManualRunTest.question("frontCameraSwitch", 11, 12)),
                ManualRunTest.checklist("rearCameraDetection", ManualRunTest.question("rearCameraSwitch", 21, 22)));
        CameraDetectFrontManualActivity front = Robolectric.buildActivity(CameraDetectFrontManualActivity.class,
                ManualRunTest.tapRow(manual, 0)).setup().get();
        // this host has no camera to take the photo: the screen goes on as its capture callback does
        front.openChooseActivity();
        CameraDetectChooseActivity choose = Robolectric.buildActivity(CameraDetectChooseActivity.class,
                Shadows.shadowOf(front).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btn_normal).performClick();
        waitForUpload(choose);
        assertEquals("11", ManualRunTest.uploaded("frontCameraSwitch"));
        assertEquals("正常", ManualRunTest.status(0));
        // the rear camera's check asks the operator to take the photo with the phone's camera app
        ManualRunTest.tapRow(manual, 1);
        ((ConfirmDialog) manual.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()))
                .requireView().findViewById(R.id.right_button).performClick();
        Intent capture = Shadows.shadowOf(manual).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes its photo to the file behind the app's file provider
        try (OutputStream photo = new FileOutputStream(new File(app.getExternalCacheDir(), "output_image.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        Shadows.shadowOf(manual).receiveResult(capture, Activity.RESULT_OK, null);
        choose = Robolectric.buildActivity(CameraDetectChooseActivity.class, Shadows.shadowOf(manual).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btn_normal).performClick();
        waitForUpload(choose);
        assertEquals("21", ManualRunTest.uploaded("rearCameraSwitch"));
        assertEquals("正常", ManualRunTest.status(1));
        ManualRunTest.closeManualRun();
    }

    @Test
    public void rearCameraIsTitledRearAndOneThatCannotOpenIsUploadedAbnormal() throws Exception {
        CameraDetallManualActivity a = Robolectric.buildActivity(CameraDetallManualActivity.class,
                new Intent(app, CameraDetallManualActivity.class).putExtra("CameraDetallManualActivity_key", item("rearCameraSwitch"))).setup().get();
        assertEquals(app.getString(R.string.txt_camera_rear_title), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        new CameraDetectErrorListener(a).onError(-100, "no camera");
        waitForUpload(a);
        assertTrue(a.isFinishing());
        assertEquals("12", uploaded("rearCameraSwitch"));
    }

    @Test
    public void shootingChecklistKeepsTheOptionTapped() {
        CameraShootingActivity a = Robolectric.buildActivity(CameraShootingActivity.class).setup().get();
        CameraAppearanceTest.find(a.getWindow().getDecorView(), a.getString(com.dortavex.userrecycle.R.string.lens_to_be_cleaned)).performClick();
        assertTrue(((CameraShootBean) a.cameraShootList.get(0)).getContent().get(1).isSelect());
    }

    @Test
    public void cabinetsFrontCameraCheckOnAPhoneWithoutOneIsUploadedAbnormal() throws Exception {
        CameraCharacteristics rear = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(rear).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        Shadows.shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", rear);
        ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(
                new java.util.ArrayList<>(Arrays.asList(new AppKeyFuctionDetectItem("mainSwitch", "拍照"))));
        CameraDetAllActivity a = Robolectric.buildActivity(CameraDetAllActivity.class, new Intent(app, CameraDetAllActivity.class)
                .putExtra("camera_switch_type", "front").putExtra("camera_detect_type", 2).putExtra("CameraDetAllActivity_key", "k1")).setup().get();
        EventBus.getDefault().post(new EventCallback(48));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        for (int n = 0; n < 100 && BackendServer.order("500101").getAsJsonObject("results").get("frontCameraSwitch") == null; n++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12", uploaded("frontCameraSwitch"));
        a.finish();
    }
}
