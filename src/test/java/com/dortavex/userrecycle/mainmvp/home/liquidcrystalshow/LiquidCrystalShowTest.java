package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The display check: the operator's choice is reported as pass (165) or fail (166). */
@RunWith(RobolectricTestRunner.class)
public class LiquidCrystalShowTest {
    private static final String ITEM = "{\"title\":\"显示\",\"child\":[{\"key\":\"liquidCrystalRecognitionSwitch\","
            + "\"questionName\":\"屏幕显示\",\"data\":[{\"optionId\":1,\"optionName\":\"正常\",\"isNormal\":1},"
            + "{\"optionId\":2,\"optionName\":\"坏点\",\"isNormal\":0}]}]}";

    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private LiquidCrystalShowActivity open() {
        Intent intent = new Intent().putExtra("LiquidCrystalShowActivity_key", new Gson().fromJson(ITEM, DetectResultBean.class));
        return Robolectric.buildActivity(LiquidCrystalShowActivity.class, intent).setup().get();
    }

    @Test
    public void normalChoicePasses() {
        LiquidCrystalShowActivity screen = open();
        screen.findViewById(R.id.rl_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(165, (int) events.get(0));
    }

    @Test
    public void deadPixelFails() {
        LiquidCrystalShowActivity screen = open();
        List<CameraShootBean.CameraShootBean2> options = screen.cameraShootBeans.get(0).getContent();
        options.get(0).setSelect(false);
        options.get(1).setSelect(true);
        screen.findViewById(R.id.rl_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(166, (int) events.get(0));
    }
}
