package com.dortavex.userrecycle.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.headphones.HeadphonesActivity;
import com.dortavex.userrecycle.mainmvp.home.headphonesmanual.HeadphonesManualActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The headphone jack: a plugged headset plays the tone; the operator's verdict is the item's result. */
@RunWith(RobolectricTestRunner.class)
public class HeadphonesTest {
    private DetectRun run;

    @After
    public void tearDown() {
        run.close();
    }

    /** The system's headset broadcast, handed to the screen's receiver. */
    private static void headset(BroadcastReceiver receiver, int state) {
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", state));
    }

    @Test
    public void toneHeardOnTheManualScreenIsUploadedNormal() throws Exception {
        run = new DetectRun("headphoneJackSwitch");
        HeadphonesManualActivity screen = Robolectric.buildActivity(HeadphonesManualActivity.class).setup().get();
        headset((BroadcastReceiver) screen.headsetReceiver, 1);
        assertTrue(screen.mediaPlayer.isPlaying());
        headset((BroadcastReceiver) screen.headsetReceiver, 0);
        assertNull(screen.mediaPlayer);
        screen.findViewById(R.id.tv_cancel).performClick();
        assertEquals("正常", run.bean.getDetectStatu());
        assertEquals(11, run.uploaded("headphoneJackSwitch").getAsInt());
    }

    @Test
    public void leavingTheAutomaticScreenIsAbnormal() throws Exception {
        run = new DetectRun("headphoneJackSwitch");
        Intent started = run.start();
        assertEquals(HeadphonesActivity.class.getName(), started.getComponent().getClassName());
        HeadphonesActivity screen = Robolectric.buildActivity(HeadphonesActivity.class, started).setup().get();
        headset(screen.headsetReceiver, 1);
        assertTrue(screen.mediaPlayer.isPlaying());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertFalse(audio.isSpeakerphoneOn());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("不正常", run.bean.getDetectStatu());
        assertTrue(screen.isFinishing());
    }
}
