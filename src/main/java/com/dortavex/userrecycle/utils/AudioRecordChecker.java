/*
 * Measures microphone levels on a background AudioRecord thread and reports a verdict through a
 * listener. CheckAR runs a quick microphone check: it reports normal after ten readings, or
 * abnormal if two seconds pass first. CheckIt starts a phone vibration alongside a noise recording
 * and sorts levels by their time after the vibration start. After eight seconds it compares the
 * mean level during the vibration with the mean after it. isGetVoiceRun allows one recording at a
 * time per instance, and stopThread ends whatever is running; the level lists, vibration start
 * time and last result are static and shared by all instances.
 */
package com.dortavex.userrecycle.utils;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.content.ContextCompat;

import microphone.MicrophoneCheckCallback;
import microphone.MicrophoneDetectResultListener2;

import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import listener.DetectListener;

public class AudioRecordChecker {
    /**
     * Receives CheckAR's result; each report casts it to MicrophoneCheckCallback.
     */
    private MicrophoneDetectResultListener2 microphoneManualDetectResultListener;
    /**
     * Receives CheckIt's result when the eight-second noise recording ends.
     */
    private DetectListener vibrationDetectResultListener;
    Context mContext;
    /**
     * Loop flag for both recording threads, and the guard that makes a second start return while
     * one is running; volatile so a change from stopThread is seen by the running loop.
     */
    volatile boolean isGetVoiceRun;
    AudioRecord mAudioRecord;
    private int BUFFER_SIZE;
    /**
     * Minimum buffer in bytes for 44.1 kHz 16-bit PCM; getMinBufferSize returns a negative error
     * code for an unsupported format, which is why both recorders fall back to 1024.
     */
    private int BUFFER_SIZE2 = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,AudioFormat.ENCODING_PCM_16BIT);;
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not shift the 2000 ms and 8000 ms
     * limits.
     */
    private long mStartCheckTime;
    private long mStopCheckTime;
    /**
     * Source for CheckAR only; getNoiseLevel always records from MIC.
     */
    private int microphoneType = MediaRecorder.AudioSource.DEFAULT;

    private static final String TAG = "AudioRecordChecker--";
    static final int SAMPLE_RATE_IN_HZ = 44100;
    /**
     * In CheckIt, levels recorded while the phone vibrates; in CheckAR, every reading.
     */
    private static List<Float> valList = new ArrayList<Float>();
    /**
     * Levels recorded after the vibration window in CheckIt.
     */
    private static List<Float> valListUn = new ArrayList<Float>();


    private static final int RESULT_UNKNOW = -1;
    private static final int RESULT_NORMAL = 0;
    private static final int RESULT_ABNORMAL = 1;
    private static int arResult = RESULT_UNKNOW;

    /**
     * Total length of a CheckIt recording, 8000 ms.
     */
    private static long checkTime = 8 * 1000;

    /**
     * Limit for CheckAR to collect its ten readings, 2000 ms.
     */
    private static long checkTime_Min = 2 * 1000;
    /**
     * elapsedRealtime when the vibration thread started its pattern; 0 until a vibration has
     * started.
     */
    private static long bTime = 0;
    /**
     * The pattern waits delayTime and then vibrates for shakeTime, so the vibration runs from 3000
     * to 5000 ms after bTime.
     */
    private static long delayTime = 3 * 1000;
    private static long shakeTime = 2 * 1000;

    /**
     * Normal when the mean during the vibration is higher than the mean after it, e.g. 45.20
     * against 38.00 gives 0. An empty list has mean 0/0 = NaN, and a comparison with NaN is false,
     * so an empty list on either side gives RESULT_ABNORMAL.
     */
    private static int calculatedData() {
        double alpha = getValmean(valList);
        double beta = getValmean(valListUn);
        Logger.d(TAG + "," + "alpha:" + alpha + ", beta:" + beta);

        return alpha > beta ? RESULT_NORMAL : RESULT_ABNORMAL;
    }

    /**
     * Six decimals with a sign for non-negative values too: 1.5f gives "+1.500000", -2f gives
     * "-2.000000".
     */
    private static String signedNumber(float f) {
        StringBuilder sb = new StringBuilder(f >= 0 ? "+" : "");
        sb.append(String.format("%.6f", f));
        return sb.toString();
    }

    /**
     * Population standard deviation, dividing by the count: for 1 and 3 the mean is 2, the
     * variance 1 and the result 1.0.
     */
    private static double getStdDeviation(List<Float> input) {
        int l = input.size();
        float sum = 0, sd = 0;
        for (int i = 0; i < l; i++) {
            sum += input.get(i);
        }
        float mean = sum / (float)l;
        for (int i = 0; i < l; i++) {
            sd += Math.pow(input.get(i) - mean, 2);
        }

        double d = Math.sqrt(sd / l);
        Logger.d(TAG + "," + String.format("%s, %06d, %s, %f, %f", signedNumber(sum), l, signedNumber(mean), sd / l, d));
        return d;
    }

    /**
     * Computes the same statistics as getStdDeviation for the log line, but returns the arithmetic
     * mean.
     */
    private static double getValmean(List<Float> input) {
        int l = input.size();
        float sum = 0, sd = 0;
        for (int i = 0; i < l; i++) {
            sum += input.get(i);
        }
        float mean = sum / (float)l;
        for (int i = 0; i < l; i++) {
            sd += Math.pow(input.get(i) - mean, 2);
        }

        double d = Math.sqrt(sd / l);
        Logger.d(TAG + "," + "getValmean=" + String.format("%s, %06d, %s, %f, %f", signedNumber(sum), l, signedNumber(mean), sd / l, d));
        return mean;
    }

    /**
     * Each loop compares itself with these fields, so clearing or replacing one makes the old loop
     * exit after its current buffer.
     */
    private volatile Thread noiseThread;
    private volatile Thread volThread;
    Thread vibrateThread;

    /**
     * Monitor used only for the 100 ms pause between CheckAR readings.
     */
    Object mLock = new Object();

    public AudioRecordChecker(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The start time is set before getVol, so the 2000 ms limit counts from this call.
     */
    public void CheckAR(MicrophoneDetectResultListener2 microphoneManualDetectResultListener, int microphoneType) {
        Logger.d(TAG + "CheckAR now");
        this.microphoneManualDetectResultListener = microphoneManualDetectResultListener;
        mStartCheckTime = SystemClock.elapsedRealtime();
        this.microphoneType = microphoneType;
        getVol();
    }

    /**
     * A vibration already in progress is not restarted; the start time is taken before recording,
     * so the 8000 ms limit counts from here.
     */
    public void CheckIt(DetectListener vibrationDetectResultListener) {
        Logger.d(TAG + "," +"CheckIt now");
        this.vibrationDetectResultListener = vibrationDetectResultListener;
        mStartCheckTime = SystemClock.elapsedRealtime();
        if (vibrateThread == null || !vibrateThread.isAlive()) {
            vibrateThread = new Thread(new vibratorThread());
            vibrateThread.start();
        }
        getNoiseLevel();
    }

    public void getNoiseLevel() {
        // A busy or unpermitted start returns without telling the listener.
        if (isGetVoiceRun) {
            Log.e(TAG, "还在录着呢");
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e("sound", "no permission");
            return;
        }
        int BUFFER_SIZE;
        if (BUFFER_SIZE2 <= 0) {
            BUFFER_SIZE = 1024;
        } else {
            BUFFER_SIZE = BUFFER_SIZE2;
        }
        final int finalBUFFER_SIZE = BUFFER_SIZE;
        this.BUFFER_SIZE = BUFFER_SIZE;
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        final AudioRecord recorder = mAudioRecord;
        isGetVoiceRun = true;
        // Each run starts with an empty vibration-window list.
        valList.clear();

        // Each recording gets its own thread; an earlier one leaves its loop once it is no longer
        // the current noise thread.
        noiseThread = null;
        if (noiseThread == null) {
            noiseThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // startRecording throws IllegalStateException on an uninitialised
                        // recorder; the flag is cleared only if this thread is still current, so a
                        // newer run's flag stays set.
                        recorder.startRecording();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        if (noiseThread == Thread.currentThread()) {
                            isGetVoiceRun = false;
                        }
                        recorder.release();
                        return;
                    }
                    short[] buffer = new short[finalBUFFER_SIZE];
                    while (isGetVoiceRun && noiseThread == Thread.currentThread()){
                        //r是实际读取的数据长度，一般而言r会小于buffersize
                        int r = recorder.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        // 将 buffer 内容取出，进行平方和运算
                        for (int i = 0; i < buffer.length; i++) {
                            // Each product is at most 32768 squared, which fits in an int; the
                            // total builds up in a long.
                            v += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据总长度，得到音量大小。
                        double mean = v / (double) r;
                        // Mean square in decibels: if every sample read has magnitude 100, the
                        // mean is 10000 and 10·log10 gives 40.00.
                        double volume = 10 * Math.log10(mean);
                        float volFloat= 0.0f;
                        try {
                            // A silent buffer gives -Infinity, and a read returning 0 or an error
                            // code gives Infinity or NaN; BigDecimal rejects these with
                            // NumberFormatException, so volFloat stays 0.0.
                            BigDecimal bigDecimal = new BigDecimal(volume);
                            volFloat = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Readings 3000 to 5000 ms after bTime go to the vibration list and later
                        // ones to the after list; earlier readings and those exactly on a boundary
                        // are only logged.
                        long delta = SystemClock.elapsedRealtime() - bTime;
                        boolean Low = false;
                        if(delta > delayTime && delta < (shakeTime + delayTime)){
                            Low=true;
                        }
                        Logger.d(TAG + "," + "分贝值:" + volFloat + ",\t" + (Low ? 1 : 0));
                        if(Low){
                            valList.add(volFloat);
                        } else if(delta > shakeTime + delayTime){
                            valListUn.add(volFloat);
                        }


                        try {
                            mStopCheckTime = SystemClock.elapsedRealtime();
                            // The flag is cleared before the verdict is computed, so the loop ends
                            // even if the listener call throws and skips the break.
                            if ((mStopCheckTime - mStartCheckTime) >= (checkTime)) {
                                Logger.d(TAG + "," + "time out: " + checkTime + "ms");
                                isGetVoiceRun = false;
                                arResult = calculatedData();
                                valList.clear();
                                vibrationDetectResultListener.detectResult(arResult);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The thread that used the recorder releases it; mAudioRecord is cleared only
                    // if a newer run has not replaced it.
                    recorder.stop();
                    recorder.release();
                    if (mAudioRecord == recorder) {
                        mAudioRecord = null;
                    }
                }
            });
            noiseThread.start();
        }
    }

    public void getVol() {
        // Unlike getNoiseLevel, a busy or unpermitted start is reported to the listener as
        // RESULT_UNKNOW (-1).
        if (isGetVoiceRun) {
            Logger.d(TAG + "还在录着呢");
            arResult = RESULT_UNKNOW;
            ((MicrophoneCheckCallback) microphoneManualDetectResultListener).onDetectResult(arResult);
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.d("soundno permission");
            arResult = RESULT_UNKNOW;
            ((MicrophoneCheckCallback) microphoneManualDetectResultListener).onDetectResult(arResult);
            return;
        }

        int BUFFER_SIZE;
        if (BUFFER_SIZE2 <= 0) {
            BUFFER_SIZE = 1024;
        } else {
            BUFFER_SIZE = BUFFER_SIZE2;
        }
        final int finalBUFFER_SIZE = BUFFER_SIZE;
        this.BUFFER_SIZE = BUFFER_SIZE;
        mAudioRecord = new AudioRecord(microphoneType, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        final AudioRecord recorder = mAudioRecord;
        isGetVoiceRun = true;
        valList.clear();

        // As in getNoiseLevel, the new thread becomes current and any earlier loop stops at its
        // next check.
        volThread = null;
        if (volThread == null) {
            volThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    recorder.startRecording();
                    short[] buffer = new short[finalBUFFER_SIZE];
                    while (isGetVoiceRun && volThread == Thread.currentThread()){
                        //r是实际读取的数据长度，一般而言r会小于buffersize
                        int r = recorder.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        // 将 buffer 内容取出，进行平方和运算
                        for (int i = 0; i < buffer.length; i++) {
                            v += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据总长度，得到音量大小。
                        double mean = v / (double) r;
                        double volume = 10 * Math.log10(mean);
                        float volFloat= 0.0f;
                        try {
                            BigDecimal bigDecimal = new BigDecimal(volume);
                            volFloat = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("volThread,BigDecimal,Exception==" + e.getStackTrace());
                        }

                        Logger.d(TAG + "分贝值:" + volFloat);
                        // valList is static and is cleared when a check starts, so only this
                        // check's readings count toward the 10.
                        valList.add(volFloat);

                        // Nothing notifies mLock, so each wait lasts 100 ms unless stopThread
                        // interrupts it; that ends the check with a RESULT_UNKNOW report.
                        synchronized (mLock) {
                            try {
                                mLock.wait(100);
                                if(valList.size() >= 10) {//采集到 10 个以上数据，判断正常
                                    arResult = RESULT_NORMAL;
                                    // No break here: the cleared flag ends the loop at its next
                                    // check, after which the recorder is released.
                                    isGetVoiceRun = false;
                                    Logger.d(TAG + "vol size >= 10, arResult:" + arResult);
                                    ((MicrophoneCheckCallback) microphoneManualDetectResultListener).onDetectResult(arResult);
                                } else {
                                    // Measured from CheckAR's start, so creating and starting the
                                    // recorder counts toward the 2000 ms.
                                    mStopCheckTime = SystemClock.elapsedRealtime();
                                    long delta = mStopCheckTime - mStartCheckTime;
                                    Logger.d(TAG + "delta:" + delta);
                                    if (delta >= (checkTime_Min)) {//采集时间大于2秒，判断麦克未正常启动
                                        isGetVoiceRun = false;
                                        arResult = RESULT_ABNORMAL;
                                        Logger.d(TAG + "time out: " + checkTime_Min + "ms, arResult:" + arResult);
                                        ((MicrophoneCheckCallback) microphoneManualDetectResultListener).onDetectResult(arResult);
                                        break;
                                    }
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Logger.d("volThreadsynchronized,InterruptedException==" + e.getStackTrace());
                                arResult = RESULT_UNKNOW;
                                ((MicrophoneCheckCallback) microphoneManualDetectResultListener).onDetectResult(arResult);
                                break;
                            }
                        }
                    }
                    // 录制结束
                    recorder.stop();
                    recorder.release();
                    if (mAudioRecord == recorder) {
                        mAudioRecord = null;
                    }
                }
            });
            volThread.start();
        }
    }

    /**
     * Plays one pattern, a 3000 ms pause and then 2000 ms of vibration, and records its start in
     * bTime for the noise windows; the private constructor lets only the enclosing class create
     * it.
     */
    public class vibratorThread implements Runnable {

        private vibratorThread() {
        }

        @Override
        public void run() {
            Context context = mContext;
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
                // Without a vibrator bTime is not set, so the noise loop measures against its
                // older value or 0.
                if (!vibrator.hasVibrator()) {
                    Logger.d(TAG + "," + "no has Vibrator");
                    return;
                } else {
                    Logger.d(TAG + "," + "has Vibrator");
                }

                // Set just before vibrate is called, so the pattern's 3000 ms pause starts at
                // about this time.
                bTime = SystemClock.elapsedRealtime();
                Logger.d(TAG + "," + "start vibrator: " + bTime);
                {
                    long milliseconds = delayTime;
                    long[] pattern = {milliseconds, shakeTime};
                    // API 26 and later take a VibrationEffect with alarm usage attributes, older
                    // versions the raw pattern; -1 plays it once.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build();

                        if (vibrator.hasAmplitudeControl()) {
                            Logger.d(TAG + "," + "AmplitudeControl");
                        } else {
                            Logger.d(TAG + "," + "not AmplitudeControl");
                        }
                        VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, -1);
                        vibrator.vibrate(vibrationEffect, audioAttributes);
                    }  else {
                        vibrator.vibrate(pattern, -1);
                    }
                }
            } catch (Exception e) {
                // Any exception is only logged, and the noise recording goes on without a
                // vibration.
                Logger.d(TAG + "," + "vibrator failed");
            }

        }
    }

    public void stopThread() {
        // Clearing the flag first makes every loop exit; each thread then stops and releases its
        // own recorder.
        isGetVoiceRun = false;
        if(vibrateThread != null) {
            if(vibrateThread.isAlive()) {
                vibrateThread.interrupt();
            }
            vibrateThread = null;
        }
        if(noiseThread != null) {
            if(noiseThread.isAlive()) {
                noiseThread.interrupt();
            }
            noiseThread = null;
        }
        if(volThread != null) {
            if(volThread.isAlive()) {
                volThread.interrupt();
            }
            volThread = null;
        }
    }

}
