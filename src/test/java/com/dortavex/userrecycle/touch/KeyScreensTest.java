package com.dortavex.userrecycle.touch;

import static com.dortavex.userrecycle.touch.Bench.*;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.Keyfunction.KeyFunctionActivity;
import com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine.KeyFunctionMachineActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.volumeupdetect.VolumeUpDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key screens: a pressed key counts as working, one never pressed as faulty. */
@RunWith(RobolectricTestRunner.class)
public class KeyScreensTest {
    private final Bench bench = new Bench();

    @After
    public void tearDown() {
        bench.close();
        ManualRunTest.closeManualRun();
    }

    private static void press(android.app.Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void pressedVolumeUpKeyIsReportedWorking() {
        DetectResultBean bean = item();
        bean.setChild(Collections.singletonList(child("volumeUpButtonSwitch", option(5, 1), option(7, 0))));
        KeyFunctionActivity screen = start(KeyFunctionActivity.class, intent(KeyFunctionActivity.class)
                .putExtra("KeyFunctionActivity_key", bean).putExtra("KeyFunctionActivity_key2", 1));
        press(screen, KeyEvent.KEYCODE_VOLUME_UP);
        idle(100);
        screen.findViewById(R.id.tv_submit).performClick();
        idle(200);
        assertEquals("5", ((Map<?, ?>) bench.posted(144)[0]).get("volumeUpButtonSwitch"));
    }

    @Test
    public void volumeDownKeyNeverPressedIsRecordedFaulty() {
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "[{\"data\":["
                + "{\"key\":\"volumeUpButtonSwitch\",\"data\":[{\"optionId\":3,\"isNormal\":1},{\"optionId\":4,\"isNormal\":0}]},"
                + "{\"key\":\"volumeDownButtonSwitch\",\"data\":[{\"optionId\":8,\"isNormal\":1},{\"optionId\":9,\"isNormal\":0}]}]}]");
        VolumeUpDetectActivity screen = start(VolumeUpDetectActivity.class, intent(VolumeUpDetectActivity.class)
                .putExtra("VolumeUpDetectActivity_KEY", item()).putExtra("VolumeUpDetectActivity_KEY2", "keyFunctions"));
        press(screen, KeyEvent.KEYCODE_VOLUME_UP);
        screen.findViewById(R.id.iv_close).performClick();
        idle(200);
        RequestUploadDetectResult recorded = ((MainModel) ModelProvider.getModel())
                .getSavaDetectItemsUploadResult4().get("keyFunctions").getRequestUploadDetectResult();
        assertEquals(Arrays.asList("3", "9"),
                Arrays.asList(recorded.getVolumeUpButtonSwitch(), recorded.getVolumeDownButtonSwitch()));
    }

    @Test
    public void bothVolumeKeysPressedOnTheManualRunPassTheItemTapped() throws Exception {
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102",
                ManualRunTest.item("volumeUpButtonSwitch", 3, 4), ManualRunTest.item("volumeDownButtonSwitch", 8, 9));
        VolumeUpDetectActivity screen = start(VolumeUpDetectActivity.class, ManualRunTest.tapRow(manual, 0));
        press(screen, KeyEvent.KEYCODE_VOLUME_UP);
        press(screen, KeyEvent.KEYCODE_VOLUME_DOWN);
        screen.findViewById(R.id.iv_close).performClick();
        assertEquals("正常", ManualRunTest.status(0));
        assertEquals("3", ManualRunTest.uploaded("volumeUpButtonSwitch"));
    }

    @Test
    public void volumeDownOnlyPhoneRecordsItsKey() {
        String groups = "[{\"data\":[{\"key\":\"volumeDownButtonSwitch\",\"data\":[{\"optionId\":8,\"isNormal\":1},{\"optionId\":9,\"isNormal\":0}]}]}]";
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", groups);
        ((MainModel) ModelProvider.getModel()).setKeyType(
                new Gson().fromJson(groups, new TypeToken<List<ResponseOptionQCDBean>>() { }.getType()), "test");
        VolumeUpDetectActivity screen = start(VolumeUpDetectActivity.class, intent(VolumeUpDetectActivity.class)
                .putExtra("VolumeUpDetectActivity_KEY", item()).putExtra("VolumeUpDetectActivity_KEY2", "keyFunctions"));
        press(screen, KeyEvent.KEYCODE_VOLUME_DOWN);
        screen.findViewById(R.id.iv_close).performClick();
        idle(200);
        assertEquals("8", ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get("keyFunctions")
                .getRequestUploadDetectResult().getVolumeDownButtonSwitch());
    }

    @Test
    public void keyResilienceVerdictIsUploaded() throws Exception {
        signIn();
        DetectResultBean bean = item();
        bean.setChild(Collections.singletonList(child("volumeUpButtonResilienceSwitch", option(21, 1), option(22, 0))));
        KeyFunctionMachineActivity screen = start(KeyFunctionMachineActivity.class, intent(KeyFunctionMachineActivity.class)
                .putExtra("KeyFunctionMachineActivity_key", bean).putExtra("KeyFunctionMachineActivity_key_2", 1));
        screen.findViewById(R.id.buttonRl).performClick();
        assertEquals(1, bench.posted(279)[0]);
        assertEquals("21", uploaded("volumeUpButtonResilienceSwitch"));
    }
}
