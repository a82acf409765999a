package com.dortavex.userrecycle.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceTypeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.AppearanceWaitingActivity;
import com.dortavex.userrecycle.mainmvp.home.photo.MultiPhotosActivity;
import com.dortavex.userrecycle.mainmvp.home.photo.PhotoActivity;
import com.dortavex.userrecycle.tools.PhotoDetectHelper;
import com.dortavex.userrecycle.utils.BitmapUtils;
import com.dortavex.userrecycle.views.PhotoView;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The photo viewers, on image files the test writes; the appearance photo box, on the cabinet's messages. */
@RunWith(RobolectricTestRunner.class)
public class CameraPhotoTest {
    private final UserRecycleApplication app = UserRecycleApplication.instance;

    private String photo(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void photoScreenShowsTheFileNamed() throws Exception {
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(app, PhotoActivity.class).putExtra("PhotoActivity_key", photo("a.png"))).setup().get();
        PhotoView view = a.findViewById(R.id.photoView);
        for (int n = 0; n < 60 && view.getDrawable() == null; n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void photoWhoseFileCannotBeReadIsKeptUnrotated() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        assertEquals(bitmap, BitmapUtils.rotateIfRequired(new File(app.getCacheDir(), "missing.jpg").getPath(), bitmap));
    }

    @Test
    public void multiPhotoScreenCountsThePages() throws Exception {
        String paths = "[\"" + photo("a.png") + "\",\"" + photo("b.png") + "\"]";
        MultiPhotosActivity a = Robolectric.buildActivity(MultiPhotosActivity.class, new Intent(app, MultiPhotosActivity.class)
                .putExtra("extra_paths", paths).putExtra("extra_title", "外观").putExtra("extra_content", "照片")).setup().get();
        ((ViewPager2) a.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("外观(2)", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("照片(2/2)", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void photoBoxFailureAndProgressOpenTheWaitingScreen() {
        AppearanceDetectActivity box = Robolectric.buildActivity(AppearanceDetectActivity.class).setup().get();
        PhotoDetectHelper.getInstance().init(box);
        PhotoDetectHelper.getInstance().onMessageResponseClient("{\"event\":\"photoDetectFailEvent\",\"data\":{}}", 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(AppearanceWaitingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("key_result_type", 0));
        // progress opens it as in progress
        PhotoDetectHelper.getInstance().onMessageResponseClient("{\"event\":\"photoDetectingEvent\",\"data\":{}}", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(102, shadowOf(box).getNextStartedActivity().getIntExtra("key_result_type", 0));
    }

    @Test
    public void appearanceCheckScreenLightsForTheResolutionCheckAndGoesDarkOnTheCabinetsWord() {
        AppearanceTypeDetectActivity a = Robolectric.buildActivity(AppearanceTypeDetectActivity.class,
                new Intent(app, AppearanceTypeDetectActivity.class).putExtra("AppearanceTypeDetectActivityKey", CameraJobsTest.item("x"))
                        .putExtra("extra_detect_id", "screenRepairResolutionSwitch")).setup().get();
        assertEquals(0.8f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        EventBus.getDefault().post(new EventCallback(60));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, a.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
