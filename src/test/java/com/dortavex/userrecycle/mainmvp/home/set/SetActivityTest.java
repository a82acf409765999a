package com.dortavex.userrecycle.mainmvp.home.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;
import com.dortavex.userrecycle.mainmvp.home.problemcommit.ProblemCommitActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.FileManager;
import com.dortavex.userrecycle.utils.SpUtil;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The settings screen: the signed-in user, the problem report it opens, and the log upload. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheUserAndOpensTheProblemReport() {
        SpUtil.put(UserRecycleApplication.instance, "userName", "inspector01");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        collect(set.findViewById(R.id.rv_1), texts);
        assertTrue(texts.toString(), texts.contains("inspector01"));

        ViewGroup feedback = set.findViewById(R.id.rv_2);
        // the row of the only feedback item (mRlParent, id 2131362692)
        feedback.getChildAt(0).findViewById(2131362692).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProblemCommitActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logRowUploadsTodaysLog() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        File log = new File(Constants.PATH_LOG, "92902000531_" + FileManager.getTodayDate() + ".txt");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "login ok".getBytes());
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ViewGroup about = set.findViewById(R.id.rv_3);
        // the third row of "about" is the log row; its upload word is mTvLogUpload (id 2131363008)
        about.getChildAt(2).findViewById(2131363008).performClick();
        LoginTest.waitFor(() -> !BackendServer.logs().isEmpty());
        JsonObject sent = BackendServer.logs().get(0);
        assertEquals("/detect/logs/add", sent.get("route").getAsString());
        assertEquals(4, sent.get("machinesSource").getAsInt());
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
