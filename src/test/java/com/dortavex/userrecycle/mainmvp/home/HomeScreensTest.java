package com.dortavex.userrecycle.mainmvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.reponse.UpgradeBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.UpgradeDialog;
import com.dortavex.userrecycle.utils.permiss.PermissUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The screens directly in mainmvp/home: Face ID prompt, torch (Main2) and the permission checklist. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        // a tapped view's debounce holds every later tap until the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        BackendServer.stop();
    }

    @Test
    public void faceIdConfirmTellsTheRunAndCloses() {
        EventBus.getDefault().register(this);
        FaceIdActivity screen = Robolectric.buildActivity(FaceIdActivity.class).setup().get();
        screen.findViewById(R.id.ll_confirm).performClick();
        assertEquals(195, (int) events.get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void torchStartsOnAndATapTurnsItOff() {
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertTrue(shadowOf(screen.camera).isPreviewing());
        Main2Activity.switchImage.performClick();
        assertFalse(screen.flashOn);
        assertTrue(shadowOf(screen.camera).isReleased());
    }

    @Test
    public void upgradeOfferWithoutTheForcedKeyCanBeCancelled() {
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UpgradeBean bean = UserRecycleApplication.gson.fromJson(
                "{\"versionNumber\":\"2.0.0\",\"realNumber\":2,\"url\":\"http://127.0.0.1/app.apk\",\"notes\":\"new\"}",
                UpgradeBean.class);
        screen.onUpgradeSuccess(bean);
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialog dialog = (UpgradeDialog) screen.getSupportFragmentManager().findFragmentByTag(UpgradeDialog.class.getName());
        assertTrue(dialog.getArguments().getBoolean("key_cancel_able"));
    }

    @Test
    public void startOpensLoginOnceEveryPermissionIsGranted() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(screen.mStart.isEnabled());
        shadowOf(UserRecycleApplication.instance).grantPermissions(PermissUtil.PERMISSIONS_STORAGE);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        screen.mStart.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
