package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.callphone3.ManualCallPhoneActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manual call check: the call worked (198) or the operator reports it failed (199). */
@RunWith(RobolectricTestRunner.class)
public class CallManualTest {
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
        option.setOptionName(isNormal == 1 ? "正常" : "无法拨通");
        return option;
    }

    private ManualCallPhoneActivity start() {
        EventBusUtil.register(this);
        DetectResultBean bean = new DetectResultBean();
        bean.setData(new ArrayList<>(Arrays.asList(option(1, 1), option(2, 0))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualCallPhoneActivity.class)
                .putExtra("ManualCallPhoneActivity_KEY2", bean);
        return Robolectric.buildActivity(ManualCallPhoneActivity.class, intent).setup().get();
    }

    private EventCallback posted(int id) {
        for (EventCallback event : events) {
            if (event.getId() == id) {
                return event;
            }
        }
        throw new AssertionError("no event " + id);
    }

    @Test
    public void callWorkedIsNormal() {
        ManualCallPhoneActivity activity = start();
        activity.onClick(activity.findViewById(R.id.tv_skip));
        posted(198);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callFailedIsAbnormal() {
        ManualCallPhoneActivity activity = start();
        activity.onClick(activity.findViewById(R.id.tv_abnormal));
        List<?> options = (List<?>) posted(199).getMessage()[0];
        assertEquals(2, options.size());
    }
}
