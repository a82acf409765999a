package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.light.FlashlightActivity;
import com.dortavex.userrecycle.mainmvp.home.FlashlightManualDetectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The manual torch check: the operator switches the torch and says it lit (118) or not (119). */
@RunWith(RobolectricTestRunner.class)
public class FlashlightManualTest {
    public final List<Integer> events = new ArrayList<>();
    private CameraManager cameras;

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private FlashlightManualDetectActivity start() {
        EventBusUtil.register(this);
        cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        return Robolectric.buildActivity(FlashlightManualDetectActivity.class).setup().get();
    }

    @Test
    public void torchLitIsNormal() {
        FlashlightManualDetectActivity activity = start();
        // the screen lights the torch as it opens
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        activity.findViewById(R.id.ll_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(118), events);
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void torchNotLitIsAbnormal() {
        FlashlightManualDetectActivity activity = start();
        activity.findViewById(R.id.ll_confirm).performClick();
        assertEquals(List.of(119), events);
    }

    @Test
    public void flashlightPageButtonLightsTheTorch() {
        EventBusUtil.register(this);
        FlashlightActivity screen = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        screen.findViewById(R.id.button_roundstyleButton).performClick();
        assertTrue(screen.controller.flashOn);
        assertEquals(List.of(248), events);
    }
}
