package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.newmicrophone.NewMicrophoneManualDetectActivity;
import com.dortavex.userrecycle.runs.ManualRunTest;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import stub.server.BackendServer;

/**
 * The new microphone screen records each microphone, plays it back, and takes the operator's
 * verdict in the choose dialog, then goes on to the next microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMicrophoneTest {
    private ActivityController<NewMicrophoneManualDetectActivity> controller;

    @After
    public void tearDown() {
        // stops the recording of the next microphone
        controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        ManualRunTest.closeManualRun();
        BackendServer.stop();
    }

    /** The microphone hears a 1 kHz tone of the given amplitude (0 = silence), in real time. */
    private static void microphoneHears(double amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, 882) & ~1;
                for (int i = 0; i < n; i += 2, sample++) {
                    short v = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 1000 * sample / 44100.0));
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                return n;
            }
        });
    }

    private static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        option.setOptionName(isNormal == 1 ? "正常" : "无声音");
        return option;
    }

    private static DetectResultChildBean microphone(String key) {
        DetectResultChildBean child = new DetectResultChildBean();
        child.setKey(key);
        child.setQuestionName(key);
        child.setData(Arrays.asList(option(1, 1), option(2, 0)));
        return child;
    }

    /** Runs the screen until the choose dialog of the first microphone is up. */
    private static ChooseMultiResultDialog dialogAfterRecording(NewMicrophoneManualDetectActivity activity)
            throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
            Object dialog = activity.getSupportFragmentManager().findFragmentByTag(ChooseMultiResultDialog.class.getName());
            if (dialog != null) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                return (ChooseMultiResultDialog) dialog;
            }
        }
        return null;
    }

    private NewMicrophoneManualDetectActivity start(double amplitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphoneHears(amplitude);
        Constants.AUDIO_RECORD_DETECT_TIME = 300;
        DetectResultBean bean = new DetectResultBean();
        bean.setOperationId("microphoneCheck");
        bean.setChild(Arrays.asList(microphone("microphoneFrontSwitch"), microphone("microphoneBackSwitch")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMicrophoneManualDetectActivity.class)
                .putExtra("EXTRA_BEAN", bean);
        controller = Robolectric.buildActivity(NewMicrophoneManualDetectActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void eachMicrophonesVerdictIsUploadedAndTheItemHandedBackToTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphoneHears(0.3);
        Constants.AUDIO_RECORD_DETECT_TIME = 300;
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102", ManualRunTest.checklist("microphoneCheck",
                ManualRunTest.question("microphoneFrontSwitch", 41, 42), ManualRunTest.question("microphoneBackSwitch", 43, 44)));
        controller = Robolectric.buildActivity(NewMicrophoneManualDetectActivity.class, ManualRunTest.tapRow(manual, 0)).setup();
        NewMicrophoneManualDetectActivity activity = controller.get();
        // the front microphone heard the tone: the operator confirms the preselected "正常"
        ChooseMultiResultDialog dialog = dialogAfterRecording(activity);
        assertTrue(activity.detectResultBean.getChild().get(0).isNormalResult());
        dialog.getView().findViewById(R.id.subtitle_text).performClick();
        assertEquals("microphoneBackSwitch", activity.key);
        // the back one: the operator names its fault
        dialog = dialogAfterRecording(activity);
        dialog.getListener().onEnsure(Collections.singletonList(option(44, 0)));
        assertEquals("41", ManualRunTest.uploaded("microphoneFrontSwitch"));
        assertEquals("44", ManualRunTest.uploaded("microphoneBackSwitch"));
        assertNotNull(ManualRunTest.uploaded("microphoneBackPath"));
        assertEquals("不正常", ManualRunTest.status(0));
    }

    @Test
    public void silentMicrophoneIsJudgedAbnormal() throws Exception {
        NewMicrophoneManualDetectActivity activity = start(0);
        ChooseMultiResultDialog dialog = dialogAfterRecording(activity);
        assertNotNull(dialog);
        DetectResultChildBean front = activity.detectResultBean.getChild().get(0);
        assertFalse(front.isNormalResult());
        dialog.getListener().onEnsure(Collections.singletonList(option(2, 0)));
        assertFalse(front.isNormalResult());
    }
}
