package com.dortavex.userrecycle.camera;

import static com.dortavex.userrecycle.camera.CameraJobsTest.item;
import static com.dortavex.userrecycle.camera.CameraJobsTest.signIn;
import static com.dortavex.userrecycle.camera.CameraJobsTest.uploaded;
import static com.dortavex.userrecycle.camera.CameraJobsTest.waitForUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.otherappearance.OtherAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.otherappearancemanual.OtherAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearance.ScreenAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.screenappearancemanual.ScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual.SecondScreenAppearanceManualActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance.ShellAppearanceActivity;
import com.dortavex.userrecycle.mainmvp.home.shellappearance2.ShellAppearanceActivity2;
import com.dortavex.userrecycle.mainmvp.home.shellappearancemanual.ShellAppearanceManualActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.time.Duration;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/**
 * The appearance checklists, each opened as the detect helpers open it (item under "_key", the manual
 * list's 1 under "_key_2"): the automatic screen submits its preset normal options, the manual one
 * the damage the operator taps; the event posted and the option ids uploaded are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAppearanceTest {
    private final CameraJobsTest.Catcher events = new CameraJobsTest.Catcher();

    @Before
    public void setUp() throws Exception {
        signIn();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        BackendServer.stop();
    }

    /** Opens the screen on one item; then taps the options named (as the operator) and the submit view. */
    private static void run(Class<? extends Activity> screen, String key, int submit, String... taps) throws Exception {
        String name = screen.getSimpleName();
        Intent i = new Intent(UserRecycleApplication.instance, screen)
                .putExtra(name + "_key", item(key)).putExtra(name + "_key_2", 1);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        for (String tap : taps) {
            find(a.getWindow().getDecorView(), tap).performClick();
        }
        a.findViewById(submit).performClick();
        waitForUpload(a);
    }

    /** The view under v that shows text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++) {
            View found = find(((ViewGroup) v).getChildAt(n), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void screenAutomaticPassesAndManualRecordsTheDamageTapped() throws Exception {
        run(ScreenAppearanceActivity.class, "screenCrush", R.id.rl_bottom);
        assertEquals("11", uploaded("screenCrush"));
        run(ScreenAppearanceManualActivity.class, "screenCrush", R.id.rl_bottom, "破损");
        assertEquals("12,", uploaded("screenCrush"));
        assertEquals(Arrays.asList(161, 160), events.ids);
    }

    @Test
    public void manualScreenChecklistClosesOnItsCloseButton() {
        Intent i = new Intent(UserRecycleApplication.instance, ScreenAppearanceManualActivity.class)
                .putExtra("ScreenAppearanceManualActivity_key", item("screenCrush"));
        Activity a = Robolectric.buildActivity(ScreenAppearanceManualActivity.class, i).setup().get();
        a.findViewById(R.id.ll_left).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList(145), events.ids);
    }

    @Test
    public void secondScreenPasses() throws Exception {
        run(SecondScreenAppearanceManualActivity.class, "secondaryScreenCrackSwitch", R.id.mRlBottom);
        assertEquals("11", uploaded("secondaryScreenCrackSwitch"));
        assertEquals(Arrays.asList(256), events.ids);
    }

    @Test
    public void shellAutomaticPassesAndManualRecordsTheDamageTapped() throws Exception {
        run(ShellAppearanceActivity.class, "backboardCrush", R.id.rl_bottom);
        run(ShellAppearanceActivity2.class, "backboardCrush", R.id.tv_submit);
        assertEquals("11", uploaded("backboardCrush"));
        run(ShellAppearanceManualActivity.class, "backboardCrush", R.id.rl_bottom, "破损");
        assertEquals("12,", uploaded("backboardCrush"));
        assertEquals(Arrays.asList(169, 273, 168), events.ids);
    }

    @Test
    public void shellManualBatchUploadClearsItsPendingMark() throws Exception {
        Intent i = new Intent(UserRecycleApplication.instance, ShellAppearanceManualActivity.class)
                .putExtra("ShellAppearanceManualActivity_key", item("backboardCrush"))
                .putExtra("ShellAppearanceManualActivity_key_2", 3);
        Activity a = Robolectric.buildActivity(ShellAppearanceManualActivity.class, i).setup().get();
        find(a.getWindow().getDecorView(), "破损").performClick();
        a.findViewById(R.id.rl_bottom).performClick();
        waitForUpload(a);
        assertEquals("12,", uploaded("backboardCrush"));
        assertNull(((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult2().get("appearanceRecognitionSwitch"));
    }

    @Test
    public void otherAutomaticPassesAndManualRecordsTheDamageTapped() throws Exception {
        run(OtherAppearanceActivity.class, "flashLamp", R.id.tv_submit);
        assertEquals("11", uploaded("flashLamp"));
        run(OtherAppearanceManualActivity.class, "flashLamp", R.id.rl_bottom, "破损");
        assertEquals("12,", uploaded("flashLamp"));
        assertEquals(Arrays.asList(271, 172), events.ids);
    }
}
