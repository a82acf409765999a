package com.dortavex.userrecycle.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.displaydetect2.DisplayDetectActivity2;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A batch run starts its items' screens one after the other. */
@RunWith(RobolectricTestRunner.class)
public class BatchDetectHelperTest {

    private static String startedScreen(AirecognitionActivity host, BatchDetectHelper helper, int index) {
        helper.batchDetection(index, "自动检测");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsEachBatchItemInTurn() {
        List<DetectResultBean> items = ((MainModel) ModelProvider.getModel()).getBatchAutoDetectList();
        items.clear();
        for (String key : new String[]{"liquidCrystalRecognitionSpecialSwitch", "physicalKeyResilienceSwitch"}) {
            DetectResultBean bean = new DetectResultBean();
            bean.setOperationId(key);
            items.add(bean);
        }
        AirecognitionActivity host = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        BatchDetectHelper helper = BatchDetectHelper.getInstance();
        helper.init(host);

        assertEquals(DisplayDetectActivity2.class.getName(), startedScreen(host, helper, 0));
        assertEquals(KeyFunctionMachineActivity.class.getName(), startedScreen(host, helper, 1));
    }

    @Test
    public void aCabinetMessageWithoutDataIsPassedOver() {
        AirecognitionActivity host = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        BatchDetectHelper helper = BatchDetectHelper.getInstance();
        helper.init(host);
        helper.onMessageResponseClient("{\"event\":\"AppDisconnect\"}", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
