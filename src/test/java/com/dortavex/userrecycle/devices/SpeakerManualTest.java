package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;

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
import org.robolectric.shadows.ShadowLooper;

/** The manual speaker check: the operator hears the tone (146) or picks what is wrong (147). */
@RunWith(RobolectricTestRunner.class)
public class SpeakerManualTest {
    public final List<EventCallback> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
        // taps are debounced until the main looper runs again
        ShadowLooper.idleMainLooper();
    }

    private static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        option.setOptionName(isNormal == 1 ? "正常" : "无声音");
        return option;
    }

    private SpeakerPlayAudioManualActivity start() {
        EventBusUtil.register(this);
        DetectResultBean bean = new DetectResultBean();
        bean.setData(new ArrayList<>(Arrays.asList(option(1, 1), option(2, 0))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakerPlayAudioManualActivity.class)
                .putExtra("SpeakerPlayAudioManualActivity_KEY", true)
                .putExtra("SpeakerPlayAudioManualActivity_KEY2", bean);
        return Robolectric.buildActivity(SpeakerPlayAudioManualActivity.class, intent).setup().get();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (EventCallback event : events) {
            ids.add(event.getId());
        }
        return ids;
    }

    @Test
    public void toneHeardIsNormal() {
        SpeakerPlayAudioManualActivity activity = start();
        activity.findViewById(R.id.btn_third).performClick();
        assertTrue(ids().contains(146));
    }

    @Test
    public void chosenFaultIsAbnormal() {
        SpeakerPlayAudioManualActivity activity = start();
        activity.findViewById(R.id.btn_second).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.selectDialog.isShowing());
        // the operator confirms the dialog with its abnormal option ticked
        activity.selectDialog.findViewById(R.id.tv_ok).performClick();
        EventCallback abnormal = null;
        for (EventCallback event : events) {
            if (event.getId() == 147) {
                abnormal = event;
            }
        }
        List<?> chosen = (List<?>) abnormal.getMessage()[0];
        assertEquals(2, ((ResponseOptionDBean) chosen.get(chosen.size() - 1)).getOptionId());
    }
}
