package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect.VibrationManualDetectActivity;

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

/** The manual vibration screen reports the operator's verdict to the detect run (135 / 136). */
@RunWith(RobolectricTestRunner.class)
public class VibrationManualTest {
    public final List<EventCallback> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
    }

    private Object[] posted(int id) {
        for (EventCallback event : events) {
            if (event.getId() == id) {
                return event.getMessage();
            }
        }
        throw new AssertionError("no event " + id + " in " + events.size());
    }

    private static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        return option;
    }

    private VibrationManualDetectActivity start(List<ResponseOptionDBean> options) {
        EventBusUtil.register(this);
        DetectResultBean bean = new DetectResultBean();
        bean.setData(options);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VibrationManualDetectActivity.class)
                .putExtra(VibrationManualDetectActivity.class.getSimpleName(), bean);
        return Robolectric.buildActivity(VibrationManualDetectActivity.class, intent).setup().get();
    }

    @Test
    public void confirmReportsTheNormalOption() {
        VibrationManualDetectActivity activity = start(Arrays.asList(option(5, 1), option(7, 0)));
        activity.findViewById(R.id.tv_confirm).performClick();
        assertArrayEquals(new Object[]{1, "5"}, posted(135));
    }

    @Test
    public void chosenFaultsAreReportedAbnormal() {
        VibrationManualDetectActivity activity = start(Arrays.asList(option(5, 1), option(7, 0), option(9, 0)));
        new MultiChooseCallback(activity, 2).onEnsure(Arrays.asList(option(7, 0), option(9, 0)));
        assertArrayEquals(new Object[]{0, "7,9"}, posted(136));
    }
}
