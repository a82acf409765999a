package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;

import com.dortavex.userrecycle.tools.AudioRecorder;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** A microphone check records through AudioRecorder and judges the WAV with libdetect_audio. */
@RunWith(RobolectricTestRunner.class)
public class MicrophoneRecordingTest {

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

    private static int record(double amplitude) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphoneHears(amplitude);
        BlockingQueue<Integer> results = new ArrayBlockingQueue<>(2);
        AudioRecorder recorder = new AudioRecorder();
        recorder.setFilePath(File.createTempFile("mic", ".wav"));
        recorder.micStartRecording(0, MediaRecorder.AudioSource.MIC, null, results::add, 500, 0, 1);
        Integer result = results.poll(10, TimeUnit.SECONDS);
        ShadowAudioRecord.clearSource();
        return result;
    }

    @Test
    public void soundRecordedIsNormal() throws Exception {
        assertEquals(0, record(0.3));
    }

    @Test
    public void silenceRecordedIsAbnormal() throws Exception {
        assertEquals(1, record(0));
    }
}
