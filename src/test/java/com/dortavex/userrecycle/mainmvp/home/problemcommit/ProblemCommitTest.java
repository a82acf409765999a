package com.dortavex.userrecycle.mainmvp.home.problemcommit;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.BackendServer;

/** A problem report without photos reaches the backend stand-in with its kind and text. */
@RunWith(RobolectricTestRunner.class)
public class ProblemCommitTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void reportIsSentWithKindAndText() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        int before = BackendServer.logs().size();
        ProblemCommitActivity screen = Robolectric.buildActivity(ProblemCommitActivity.class).setup().get();
        screen.findViewById(R.id.rl_option).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et)).setText("扫码后没有反应");
        screen.findViewById(R.id.tv_commit).performClick();

        LoginTest.waitFor(() -> BackendServer.logs().size() > before);
        JsonObject sent = BackendServer.logs().get(BackendServer.logs().size() - 1);
        assertEquals("/detect/appQuestionRecord/add", sent.get("route").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("扫码后没有反应", sent.get("content").getAsString());
    }
}
