package com.dortavex.userrecycle.mainmvp.home.systemsituation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.devicesinfo.DevicesInfoTest;
import com.dortavex.userrecycle.mainmvp.home.login.LoginTest;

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

import stub.server.BackendServer;

/** System situation in a manual run: the chosen options are reported to the run and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class SystemSituationTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BackendServer.stop();
    }

    @Test
    public void normalBootIsReportedAndUploaded() throws Exception {
        DevicesInfoTest.signIn();
        EventBus.getDefault().register(this);
        DetectResultChildBean boot = new DetectResultChildBean();
        boot.setKey("bootStatusSwitch");
        boot.setQuestionName("开机状态");
        ResponseOptionDBean normal = new ResponseOptionDBean();
        normal.setOptionId(31);
        normal.setIsNormal(1);
        normal.setOptionName("正常开机");
        boot.setData(new ArrayList<>(Arrays.asList(normal)));
        DetectResultBean item = new DetectResultBean();
        item.setTitle("系统情况");
        item.setChild(new ArrayList<>(Arrays.asList(boot)));
        // as the run helper opens it from a manual run (mode 1)
        SystemSituationActivity screen = Robolectric.buildActivity(SystemSituationActivity.class,
                new Intent(UserRecycleApplication.instance, SystemSituationActivity.class)
                        .putExtra("SystemSituationActivity_key", item)
                        .putExtra("SystemSituationActivity_key_2", 1)).setup().get();
        screen.findViewById(R.id.rl_bottom).performClick();
        LoginTest.waitFor(() -> BackendServer.order("500101").getAsJsonObject("results").has("bootStatusSwitch"));
        assertEquals("31", BackendServer.order("500101").getAsJsonObject("results").get("bootStatusSwitch").getAsString());
        assertEquals(260, (int) events.get(0));
    }
}
