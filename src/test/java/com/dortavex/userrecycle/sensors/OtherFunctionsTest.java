package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import java.util.ArrayList;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.cattomanual.CattoManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.mainmvp.home.flashlightdetect.FlashlightDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.maintain.MaintainActivity;
import com.dortavex.userrecycle.mainmvp.home.maintainmanual.MaintainManualActivity;
import com.dortavex.userrecycle.mainmvp.home.otherfunction.OtherFunctionActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Maintenance, other functions, card tray and the cabinet's torch check. */
@RunWith(RobolectricTestRunner.class)
public class OtherFunctionsTest extends Rig {

    @After
    public void closeManualRun() {
        ManualRunTest.closeManualRun();
    }

    @Test
    public void maintenanceAnswersSubmittedNormal() throws Exception {
        signIn();
        Intent auto = new Intent(app, MaintainActivity.class).putExtra("MaintainActivity_key", item(child("batteryHealth", 31, 32)));
        MaintainActivity shown = start(MaintainActivity.class, auto);
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv)).getAdapter().getItemCount());
        Intent intent = new Intent(app, MaintainManualActivity.class).putExtra("MaintainManualActivity_key_2", 1)
                .putExtra("MaintainManualActivity_key", item(child("batteryHealth", 31, 32)));
        MaintainManualActivity screen = start(MaintainManualActivity.class, intent);
        screen.findViewById(R.id.rl_bottom).performClick();
        for (int i = 0; i < 100 && events.stream().noneMatch(e -> e.getId() == 173); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(1, posted(173)[0]);
    }

    @Test
    public void otherFunctionFaultChosenIsSubmittedAbnormal() throws Exception {
        signIn();
        Intent intent = new Intent(app, OtherFunctionActivity.class).putExtra("OtherFunctionActivity_key_2", 1)
                .putExtra("OtherFunctionActivity_key", item(child("otherFunctionSwitch", 31, 32)));
        OtherFunctionActivity screen = start(OtherFunctionActivity.class, intent);
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "option 32", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        screen.findViewById(R.id.rl_bottom).performClick();
        assertEquals(0, posted(259)[0]);
    }

    @Test
    public void cardTrayWithNormalOptionIsSubmittedNormal() throws Exception {
        signIn();
        Intent intent = new Intent(app, CattoManualActivity.class).putExtra("CattoManualActivity_KEY_2", 1)
                .putExtra("CattoManualActivity_KEY", item());
        CattoManualActivity screen = start(CattoManualActivity.class, intent);
        screen.findViewById(R.id.rl_bottom).performClick();
        posted(139);
    }

    @Test
    public void cardTrayFaultsChosenOnTheManualRunAreUploadedOnce() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.item("cardHolderSwitch", 1101, 1102, 1103));
        CattoManualActivity screen = start(CattoManualActivity.class, ManualRunTest.tapRow(manual, 0));
        for (String fault : new String[]{"option 1102", "option 1103"}) {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, fault, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            idle(100);
        }
        screen.findViewById(R.id.rl_bottom).performClick();
        assertEquals("1102,1103,", ManualRunTest.uploaded("cardHolderSwitch"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

    @Test
    public void torchLitByTheCabinetScreenIsUploadedNormal() throws Exception {
        signIn("flashlightSwitch");
        backCameraWithFlash();
        start(FlashlightDetectActivity.class, null);
        assertEquals("11", uploaded("flashlightSwitch"));
        assertEquals("正常", posted(111)[0]);
    }

    @Test
    public void operatorSwitchesTheCabinetScreensTorchOff() {
        CameraManager cameras = backCameraWithFlash();
        FlashlightDetectActivity screen = start(FlashlightDetectActivity.class, null);
        screen.findViewById(R.id.tv_pass).performClick();
        idle(100);
        screen.findViewById(R.id.ll_start).performClick();
        idle(100);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    private CameraManager backCameraWithFlash() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }
}
