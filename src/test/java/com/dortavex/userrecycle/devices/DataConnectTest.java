package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.dataconnect.DataConnectActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import multichoose.MultiChooseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mobile data check reports the operator's verdict: normal (178) or the chosen faults (179). */
@RunWith(RobolectricTestRunner.class)
public class DataConnectTest {
    public final List<EventCallback> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        return option;
    }

    private Object[] posted(int id) {
        for (EventCallback event : events) {
            if (event.getId() == id) {
                return event.getMessage();
            }
        }
        throw new AssertionError("no event " + id);
    }

    private DataConnectActivity start() {
        EventBusUtil.register(this);
        DetectResultBean bean = new DetectResultBean();
        bean.setData(Arrays.asList(option(3, 1), option(4, 0)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataConnectActivity.class)
                .putExtra("DataConnectActivity", bean);
        return Robolectric.buildActivity(DataConnectActivity.class, intent).setup().get();
    }

    @Test
    public void dataWorksIsNormal() {
        DataConnectActivity activity = start();
        activity.findViewById(2131363018).performClick();
        assertArrayEquals(new Object[]{0, "3"}, posted(178));
    }

    @Test
    public void chosenFaultIsAbnormal() {
        DataConnectActivity activity = start();
        new MultiChooseCallback(activity, 0).onEnsure(Arrays.asList(option(4, 0)));
        assertArrayEquals(new Object[]{0, "4"}, posted(179));
    }
}
