package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** A problem report with a picked photo reaches the backend stand-in with its kind, text and the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemCommitTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void reportIsSentWithKindTextAndPhoto() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        int before = BackendServer.logs().size();
        ProblemCommitActivity screen = Robolectric.buildActivity(ProblemCommitActivity.class).setup().get();
        screen.findViewById(R.id.rl_option).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et)).setText("扫码后没有反应");
        // the user picks a photo from the phone's gallery, whose media store names its file
        screen.findViewById(R.id.rl_upload1).performClick();
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        File png = new File(screen.queryImagePath(picked, null));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_commit).performClick();

        LoginTest.waitFor(() -> BackendServer.logs().size() > before);
        JsonObject sent = BackendServer.logs().get(BackendServer.logs().size() - 1);
        assertEquals("/detect/appQuestionRecord/add", sent.get("route").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("扫码后没有反应", sent.get("content").getAsString());
        assertArrayEquals(Files.readAllBytes(png.toPath()), BackendServer.file(sent.get("imageKeys").getAsString()));
    }
}
