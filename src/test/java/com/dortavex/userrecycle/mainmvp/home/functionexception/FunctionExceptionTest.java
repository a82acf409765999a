package com.dortavex.userrecycle.mainmvp.home.functionexception;

import static org.junit.Assert.assertTrue;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The function-unavailable screen closes when the cabinet reports the item's result (event 44). */
@RunWith(RobolectricTestRunner.class)
public class FunctionExceptionTest {

    @Test
    public void cabinetResultClosesTheScreen() {
        MachineFunctionException screen = Robolectric.buildActivity(MachineFunctionException.class).setup().get();
        EventBus.getDefault().post(new EventCallback(44, "{\"data\":{\"nextDetectItemKey\":\"wifiSwitch\"}}"));
        assertTrue(screen.isFinishing());
    }
}
