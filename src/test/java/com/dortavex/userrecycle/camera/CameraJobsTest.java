package com.dortavex.userrecycle.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.SizeF;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectErrorListener;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetectFrontManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance2.ScreenAppearanceActivity2;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.tools.helper.CameraActHelper;
import com.dortavex.userrecycle.utils.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import stub.server.BackendServer;

/** The camera jobs: choosing the wide-angle lens, the operator's photo result, a camera that fails. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private final Context app = UserRecycleApplication.instance;

    public static class Catcher {
        public final List<Integer> ids = new ArrayList<>();
        public final List<Object> firstValues = new ArrayList<>();

        @Subscribe
        public void on(EventCallback e) {
            ids.add(e.getId());
            firstValues.add(e.getMessage() == null || e.getMessage().length == 0 ? null : e.getMessage()[0]);
        }
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static CameraCharacteristics lens(int facing, float focal, float w, float h) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{focal});
        s.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(w, h));
        return c;
    }

    @Test
    public void wideAngleLensIsTheBackLensWithAFieldOfViewOver90() {
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cm).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK, 5.6f, 6.4f, 4.8f));
        shadowOf(cm).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT, 2.0f, 4.8f, 3.6f));
        shadowOf(cm).addCamera("2", lens(CameraCharacteristics.LENS_FACING_BACK, 2.2f, 4.8f, 3.6f));
        assertEquals(2, CameraActHelper.findPhysicalUltraCameraId(app, Arrays.asList(0, 1, 2)));
        assertEquals(-1, CameraActHelper.findPhysicalUltraCameraId(app, Arrays.asList(0, 1)));
    }

    /** Signs in at the backend stand-in and opens order 500101. */
    static void signIn() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
    }

    /** A check item whose question (key) has a normal option (id 11, chosen) and a damage option (id 12). */
    static DetectResultBean item(String key) {
        ResponseOptionDBean normal = new ResponseOptionDBean();
        normal.setOptionId(11);
        normal.setOptionName("正常");
        normal.setIsNormal(1);
        ResponseOptionDBean damage = new ResponseOptionDBean();
        damage.setOptionId(12);
        damage.setOptionName("破损");
        DetectResultChildBean child = new DetectResultChildBean();
        child.setKey(key);
        child.setData(new ArrayList<>(Arrays.asList(normal, damage)));
        DetectResultBean bean = new DetectResultBean();
        bean.setTitle(key);
        bean.setChild(new ArrayList<>(Arrays.asList(child)));
        return bean;
    }

    static void waitForUpload(android.app.Activity a) throws InterruptedException {
        for (int n = 0; n < 100 && (!a.isFinishing() || n < 20); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String uploaded(String key) {
        return BackendServer.order("500101").getAsJsonObject("results").get(key).getAsString();
    }

    @Test
    public void screenAppearanceChecklistIsRecordedAndUploaded() throws Exception {
        signIn();
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        Intent i = new Intent(UserRecycleApplication.instance, ScreenAppearanceActivity2.class)
                .putExtra("ScreenAppearanceActivity2_key", item("screenCrush"));
        ScreenAppearanceActivity2 a = Robolectric.buildActivity(ScreenAppearanceActivity2.class, i).setup().get();

        a.findViewById(R.id.tv_submit).performClick();
        waitForUpload(a);
        EventBus.getDefault().unregister(catcher);
        assertTrue(catcher.ids.contains(275));
        assertEquals("11", uploaded("screenCrush"));
    }

    @Test
    public void frontCameraThatCannotOpenIsRecordedAbnormal() {
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        CameraDetectFrontManualActivity a = Robolectric.buildActivity(CameraDetectFrontManualActivity.class,
                new Intent(app, CameraDetectFrontManualActivity.class)).setup().get();

        new CameraDetectErrorListener(a).onError(-100, "no camera");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.isFinishing());
        assertTrue(catcher.ids.contains(CameraDetectFrontManualActivity.EVENT_ABNORMAL));
        EventBus.getDefault().unregister(catcher);
    }
}
