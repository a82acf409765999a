package com.dortavex.userrecycle.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.gyroscopedetect.GyroscopeDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.lightdetect.LightDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.Constants;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DetectHelper runs an order's items one after the other, each on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class DetectHelperTest {

    private static DetectResultBean item(String operationId) {
        DetectResultBean bean = new DetectResultBean();
        bean.setOperationId(operationId);
        return bean;
    }

    private static String startedScreen(AirecognitionActivity host, DetectHelper helper, int index) {
        helper.detection(index, "自动检测");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent started = shadowOf(host).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void goesFromTheFirstItemToTheSecond() {
        Constants.DETECT_TYPE = "3";
        List<DetectResultBean> items = ((MainModel) ModelProvider.getModel()).getDetectTotalList();
        items.clear();
        items.add(item("gyroscopeSensorSwitch"));
        items.add(item("lightSensorSwitch"));
        AirecognitionActivity host = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        DetectHelper helper = new DetectHelper(host);

        assertEquals(GyroscopeDetectActivity.class.getName(), startedScreen(host, helper, 0));
        assertEquals(LightDetectActivity.class.getName(), startedScreen(host, helper, 1));
    }
}
