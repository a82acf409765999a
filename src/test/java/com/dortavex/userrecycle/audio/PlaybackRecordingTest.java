package com.dortavex.userrecycle.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.HeadphonePlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.mainmvp.home.audioplay.VideoPlayActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2.SpeakerPlayAudioManualActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio.HeadphonePlayAudioActivity;
import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2.HeadphonePlayAudioActivity2;
import com.dortavex.userrecycle.mainmvp.home.recordmanual.RecordManualActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.runs.ManualRunTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collections;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.BackendServer;

/** Earpiece and loudspeaker playback, the microphone recordings, and the result video. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRecordingTest {
    private DetectRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.close();
        }
        ShadowAudioRecord.clearSource();
        ManualRunTest.closeManualRun();
        BackendServer.stop();
    }

    /** Sixteen-bit mono samples of a 1 kHz tone at 44.1 kHz (0 amplitude: silence). */
    private static byte[] tone(int samples, double amplitude) {
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short v = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 1000 * i / 44100.0));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return pcm;
    }

    private static AudioManager audio() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    @Test
    public void earpieceFaultChosenByTheOperatorIsUploaded() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ManualDetectActivity manual = ManualRunTest.startManualRun("500102",
                ManualRunTest.item("earpieceSwitch", 21, 22), ManualRunTest.item("speakerSwitch", 23, 24));
        HeadphonePlayAudioManualActivity screen = Robolectric.buildActivity(HeadphonePlayAudioManualActivity.class,
                ManualRunTest.tapRow(manual, 0)).setup().get();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio().getMode());
        // the operator's finger on "Abnormal" (the speaker screen's button lies on the same spot)
        View abnormal = screen.findViewById(R.id.x7f0a0465);
        int[] at = new int[2];
        abnormal.getLocationInWindow(at);
        float x = at[0] + abnormal.getWidth() / 2f;
        float y = at[1] + abnormal.getHeight() / 2f;
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        DetectRun.idle(10);
        // the operator confirms the fault the dialog offers
        screen.abnormalDialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("22", ManualRunTest.uploaded("earpieceSwitch"));
        assertEquals("不正常", ManualRunTest.status(0));
        // the list takes the next row
        assertEquals(SpeakerPlayAudioManualActivity.class.getName(), ManualRunTest.tapRow(manual, 1).getComponent().getClassName());
    }

    @Test
    public void theCabinetPlaysTheEarpieceThenTheLoudspeaker() throws Exception {
        run = new DetectRun("earpieceSwitch");
        Intent started = run.start();
        Robolectric.buildActivity(HeadphonePlayAudioActivity.class, started).setup();
        EventBus.getDefault().post(new EventCallback(40, "{\"data\":{\"nextDetectItemKey\":\"speakerSwitch\"}}"));
        started = run.next();
        assertEquals(HeadphonePlayAudioActivity2.class.getName(), started.getComponent().getClassName());
        HeadphonePlayAudioActivity2 speaker = Robolectric.buildActivity(HeadphonePlayAudioActivity2.class, started).setup().get();
        EventBus.getDefault().post(new EventCallback(41));
        assertTrue(speaker.mediaPlayer.isPlaying());
        assertTrue(audio().isSpeakerphoneOn());
        EventBus.getDefault().post(new EventCallback(42, "{\"data\":{\"nextDetectItemKey\":\"earpieceSwitch\"}}"));
        assertNull(speaker.mediaPlayer);
        assertEquals(HeadphonePlayAudioActivity.class.getName(), run.next().getComponent().getClassName());
    }

    @Test
    public void recordingListenedToIsUploadedNormal() throws Exception {
        run = new DetectRun("microphoneBottomSwitch");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordManualActivity.class)
                .putExtra("RecordManualActivity_KEY2", run.bean);
        RecordManualActivity screen = Robolectric.buildActivity(RecordManualActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_start_record).performClick();
        // what the microphone recorded: half a second of tone
        AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(tone(22050, 0.3)), format, 22050),
                AudioFileFormat.Type.WAVE, new File(screen.recordHelper.filePath));
        DetectRun.idle(4000);
        assertTrue(screen.recordHelper.player.isPlaying());
        screen.findViewById(R.id.tv_listen_con).performClick();
        assertEquals("正常", run.bean.getDetectStatu());
        assertEquals(11, run.uploaded("microphoneBottomSwitch").getAsInt());
        assertNotNull(run.uploaded("microphoneBottomSwitchUrl"));
    }

    @Test
    public void theCabinetsMicrophoneRecordingIsJudgedAndUploaded() throws Exception {
        run = new DetectRun("microphoneFrontSwitch");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone hears a tone, in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, 882) & ~1;
                System.arraycopy(tone(n / 2, 0.3), 0, data, offset, n);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                return n;
            }
        });
        ((MainModel) ModelProvider.getModel()).setAppKeyFuctionDetectItemList(Collections.singletonList(new AppKeyFuctionDetectItem("microphoneFrontSwitch", "前置麦克风")));
        Intent started = run.start();
        assertEquals(AudioSourcePlayActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(AudioSourcePlayActivity.class, started).setup();
        EventBus.getDefault().post(new EventCallback(36, "{}", "AppRecordMicFrontEvent"));
        DetectRun.idle(10);
        Thread.sleep(1000);
        EventBus.getDefault().post(new EventCallback(267));
        assertEquals(0, run.uploaded("microphoneFrontResult").getAsInt());
        assertNotNull(run.uploaded("microphoneFrontPath"));
    }

    @Test
    public void theResultVideoPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("extra_video_path", "/sdcard/detect/video.mp4");
        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        DetectRun.idle(10);
        assertEquals("/sdcard/detect/video.mp4", screen.videoPlayer.getUrl());
        assertTrue(screen.videoPlayer.isPlaying());
    }
}
