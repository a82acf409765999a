/*
 * Records 44.1 kHz 16-bit mono PCM on a background thread until the requested detect time passes
 * or recording stops. It writes the capture as a WAV file to the path given to setFilePath, runs
 * AudioRecognize on that file, and sends one integer result to the microphone listener when
 * detectType is 0, or to the vibration listener for any other value. startRecording runs the read
 * loop in an anonymous thread, while micStartRecording runs the same steps through T and detect.
 * Both paths share audioRecord, isRecording, isCancel and mainHandler; on mainHandler a 5-second
 * watchdog reports -4 if the first read does not return. For detectType 1, a non-zero recognizer
 * result is decided again by an amplitude check on the raw bytes.
 */
package com.dortavex.userrecycle.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dortavex.detect_audio.AudioRecognize;
import com.dortavex.detect_audio.DortavexAR;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.orhanobut.logger.Logger;

import listener.DetectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description: 开始录音
 */
public class AudioRecorder {
    /**
     * Size in bytes of both the AudioRecord buffer and each read chunk. It is recomputed on every
     * start call.
     */
    private int miniBufferSize;// 缓存区

    /**
     * Set true only after AudioRecord.startRecording succeeds and cleared only inside
     * stopRecording. The read loops exit as soon as they see it false.
     */
    private volatile boolean isRecording = false; // 是否正在录音，（这里设置为volatile，让这个变量在CPU运算中一直可用）
    /**
     * Checked once the read loop ends: when true, no file is written and no listener is called.
     */
    private volatile boolean isCancel = false; // 是否取消录音

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;//单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int RECORD_BUFFER_SIZE = 5 * 44100;
    /**
     * Result codes sent to listeners: 0 and 1 come from the recognizer or amplitudeCalculate, and
     * -4 from the watchdog. Permission and init failures send the literal -1.
     */
    private static final int RESULT_NORMAL = 0;
    private static final int RESULT_ABNORMAL = 1;
    private static final int RESULT_UNKNOW = -1;
    private static final int RESULT_READ_TIMEOUT = -4;

    private String TAG = "AudioRecognize";
    /**
     * File used to store captured record data
     */
    private File file;
    private AudioRecord audioRecord;
    private Thread mAudioRecorderThread;

    /**
     * Static, so every AudioRecorder instance writes the same last result.
     */
    private static  int arResult=-1;
    private DetectListener mVibrationDetectResultListener;
    private MicrophoneDetectResultListener microphoneDetectResultListener;

    private int mDetectType = 0;
    private final int MICROPHONE_TYPE = 0;
    private final int VIBRATE_TYPE = 1;
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that first calls a start method; watchdog lambdas run on that thread.
     */
    private MainHandler mainHandler;

    /**
     * 设置文件路径
     *
     * @param path 文件路径
     */
    public void setFilePath(File path) {
        // Read only when a capture finishes (file.toString()), so it must be set before the detect
        // time elapses.
        this.file = path;
    }

    /**
     * 开始录音
     * @param detectType 检测的类型，0表示麦克风检测，1表示马达检测
     * @param audioSource 录音途径
     * @param vibrationDetectResultListener 震动检测结果管理者
     * @param microphoneDetectResultListener 麦克风检测结果处理者
     * @param detectTime 检测时间
     * @param detectType0 其他类型
     * @param detectItem 检测项目
     */
    public void startRecording(int detectType, int audioSource, DetectListener vibrationDetectResultListener, MicrophoneDetectResultListener microphoneDetectResultListener,
                               int detectTime, int detectType0,int detectItem) {

        // Both listeners are stored, but only the one selected by detectType is ever called.
        mVibrationDetectResultListener = vibrationDetectResultListener;
        this.microphoneDetectResultListener = microphoneDetectResultListener;
        this.mDetectType = detectType;

        Logger.d(TAG+",startRecording,detectType=="+detectType+",microphoneType=="+audioSource+",otherType=="+detectType0);
        // 获取音频录制最小缓存区
        miniBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        // getMinBufferSize returns a negative error code when the parameters are unsupported; 1024
        // bytes is then used instead.
        if (miniBufferSize <= 0) {
            miniBufferSize = 1024;// 最少1024
        }
        // Without RECORD_AUDIO the result -1 is delivered synchronously on the caller's thread,
        // before any AudioRecord or handler is created.
        if (ContextCompat.checkSelfPermission(UserRecycleApplication.instance, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG+",Error: permission failed==");
            arResult=-1;
            if (detectType == 0) {
                microphoneDetectResultListener.detectResult(arResult);
            } else {
                mVibrationDetectResultListener.detectResult(arResult);
            }
            return;
        }

        //保证只创建一次
        if (mainHandler == null) {
            mainHandler = new MainHandler();
        }
        // 根据录音参数构造AudioRecorder实例
        if (audioRecord == null) {
            // stopRecording releases and nulls audioRecord, so each session after a completed one
            // builds a new instance; audioSource only takes effect here.
            audioRecord = new AudioRecord(audioSource, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, miniBufferSize);
        }
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.startRecording();
            isRecording = true;
            // Reset so that a cancel from an earlier session does not suppress this session's
            // result.
            isCancel = false;

            mAudioRecorderThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Grows by one boxed Byte per byte read; each second of capture adds 44100
                    // samples × 2 bytes = 88200 entries.
                    List<Byte> data = new ArrayList<Byte>();
                    int size = 0;// 读取到的字节数
                    byte[] buffer = new byte[miniBufferSize];// 数据缓存区
                    // detectTime is in milliseconds, measured from when this thread starts, not
                    // from the start call.
                    long detectTimeout = System.currentTimeMillis() + detectTime;
                    Logger.d(TAG+"执行开始时间999" );
                    AtomicBoolean timeoutArrived = new AtomicBoolean(false);

                    // Watchdog: unless removed within 5000 ms, it marks the timeout, reports -4
                    // and stops recording. It guards only the first read, because the first read
                    // that returns removes it and it is never posted again.
                    mainHandler.postDelayed(() -> {
                        timeoutArrived.set(true);
                        if (detectType == 0) {
                            AudioRecorder.this.microphoneDetectResultListener.detectResult(-4);
                        } else {
                            mVibrationDetectResultListener.detectResult(-4);
                        }
                        Logger.d(TAG + "录音超时2秒，提前返回了");
                        stopRecording();
                    }, 5 * 1000);

                    while ((System.currentTimeMillis() < detectTimeout) && isRecording) {
                        // 从MIC保存数据到缓存区
                        AudioRecord record = audioRecord;
                        if (record == null) {
                            break;
                        }
                        size = record.read(buffer, 0, miniBufferSize);
                        // Removes every pending callback and message on mainHandler, which
                        // includes the watchdog.
                        mainHandler.removeCallbacksAndMessages(null);
                        // The watchdog already reported -4 and stopped recording, so the thread
                        // exits here to avoid a second result.
                        if (timeoutArrived.get()){
                            return;
                        }

                        // read returns a negative error code on failure; only a positive count is
                        // appended.
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                data.add(buffer[i]);
                            }
                        }
                    }
                    Logger.d(TAG+"执行结束时间999" );
                    // Safe to call even after a stop from another thread, because stopRecording
                    // only acts while isRecording is true.
                    stopRecording();
                    if (isCancel){
                        Logger.d("取消检测返回-1");
                        return;
                    }

                    int vSize = data.size();
                    // 保存录音到文件
                    byte[] bt = new byte[vSize];
                    for (int i = 0; i < bt.length; i++) {
                        bt[i] = data.get(i);
                    }
                    // Writes a WavHeader followed by the raw PCM bytes to file, the same file that
                    // AudioRecognize reads next.
                    saveWavFile(file.toString(), bt, SAMPLE_RATE, 2);

                    // 调用录音识别的核心算法
                    DortavexAR dortavexAR = new AudioRecognize(file.toString(), detectType, detectType0, detectItem)
                            .doDetectRecognize();

                    arResult = dortavexAR.result;
                    String msg = dortavexAR.getAllInfo();

                    Logger.d(TAG+",msg: "+msg);

                    // For vibration detection, any recognizer result other than 0 is replaced by
                    // amplitudeCalculate's 0 or 1.
                    if (detectType == 1) {
                        if (arResult != RESULT_NORMAL) {
                            arResult = analysingData(bt);
                        }
                    }

                    // The listener is called on this recording thread, not on the caller's thread.
                    if (detectType == 0) {
                        AudioRecorder.this.microphoneDetectResultListener.detectResult(arResult);
                    } else {
                        mVibrationDetectResultListener.detectResult(arResult);
                    }
                }
            });
            mAudioRecorderThread.start();
        } else {
            //AudioRecord未成功初始化
            Logger.d(TAG + ",Error: AudioRecord initialized failed, " + audioRecord.getState());
            // A failed initialization leaves audioRecord non-null, so the next call reuses the
            // same uninitialized instance.
            arResult = -1;
            if (detectType == 0) {
                microphoneDetectResultListener.detectResult(arResult);
            } else {
                mVibrationDetectResultListener.detectResult(arResult);
            }
        }
    }


    /**
     * 开始录音
     * @param detectType 检测的类型，0表示麦克风检测，1表示马达检测
     * @param microphoneType 录音途径
     * @param vibrationDetectResultListener 马达检测结果管理者
     * @param microphoneDetectResultListener 麦克风检测结果管理者
     */
    public void micStartRecording(int detectType, int microphoneType, DetectListener vibrationDetectResultListener, MicrophoneDetectResultListener microphoneDetectResultListener,
                                  int detectTime, int detectType0,int detectItem) {

        // Same checks as startRecording, but here the handler is created before the permission
        // check, and reading happens in T through detect.
        mVibrationDetectResultListener = vibrationDetectResultListener;
        this.microphoneDetectResultListener = microphoneDetectResultListener;

        mDetectType = detectType;

        Logger.d(TAG+",micStartRecording,detectType=="+detectType+",microphoneType=="+microphoneType+",otherType=="+detectType0);
        if (mainHandler == null) {
            mainHandler = new MainHandler();
        }
        // 获取音频录制最小缓存区
        miniBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        if (miniBufferSize <= 0) {
            miniBufferSize = 1024;// 最少1024
        }


        if (ContextCompat.checkSelfPermission(UserRecycleApplication.instance, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG+",Error: permission failed==");
            arResult=-1;
            if (detectType == 0) {
                microphoneDetectResultListener.detectResult(arResult);
            } else {
                mVibrationDetectResultListener.detectResult(arResult);
            }
            return;
        }

        // 根据录音参数构造AudioRecorder实例
        if (audioRecord == null) {
            audioRecord = new AudioRecord(microphoneType, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, miniBufferSize);
        }
        // 开始录制
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.startRecording();
            isRecording = true;
            isCancel = false;
            // recordThread is cleared only by stopRecording2 or cancelRecord, so one of them must
            // run before a later call can start a new reader thread.
            if (recordThread == null) {
                recordThread = new T(
                        detectType,
                        detectTime,
                        detectType0,
                        detectItem);
                recordThread.start();
            }
        } else {
            //AudioRecord未成功初始化
            Logger.d(TAG + ",Error: AudioRecord initialized failed, " + audioRecord.getState());
            arResult = -1;
            if (detectType == 0) {
                microphoneDetectResultListener.detectResult(arResult);
            } else {
                mVibrationDetectResultListener.detectResult(arResult);
            }
        }
    }

    /**
     * Interrupts the startRecording reader thread if it is still alive, then drops the reference.
     */
    public void stopAudioRecorderThread (){
        if (mAudioRecorderThread != null) {
            //Check to see if the background thread is still alive
            if (mAudioRecorderThread.isAlive()) {
                mAudioRecorderThread.interrupt();
            }
            mAudioRecorderThread = null;
        }
    }

    /**
     * 仅取消当前录音,不处理任何事
     */
    public void stopCurrentRecording() {
        // Stops and releases the AudioRecord, which also ends the read loop.
        stopRecording();
    }

    /**
     * 停止录制
     */
    public synchronized void stopRecording() {
        // Guarded by isRecording so stop/release runs once.
        if (isRecording) {
            // stop comes before release; after release the instance is unusable, which is why the
            // field is then nulled. The method is synchronized because the watchdog thread and the
            // reader thread can both call it.
            audioRecord.stop();
            audioRecord.release();// 释放资源
            isRecording = false;
            audioRecord = null;
            if (mainHandler != null) {
                // Also cancels a watchdog that has not fired yet.
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Stops capture without setting isCancel, so a running detect still saves and reports what was
     * captured. It then interrupts T and clears recordThread.
     */
    public void stopRecording2() {
        stopRecording();

        if (recordThread != null) {
            //Check to see if the background thread is still alive
            if (recordThread.isAlive()) {
                recordThread.interrupt();
            }
            recordThread = null;
        }
    }

    /**
     * 取消录制
     */
    public void cancelRecord() {
        //设置录音状态为false
        isCancel = true;
        // isCancel is set before stopping so the reader thread sees it as soon as its loop ends,
        // and skips saving and reporting.
        stopRecording();
        if (recordThread != null) {
            //Check to see if the background thread is still alive
            if (recordThread.isAlive()) {
                recordThread.interrupt();
            }
            recordThread = null;
        }
    }

    /**
     * 将录音数据保存为wav音频文件
     *
     * @param path 保存路径
     * @param data 需要保存的录音数据
     */
    private void saveWavFile(String path, byte[] data, int sampleRateInHz, int channelCount) {
        // Creates missing parent directories and the file, then writes the header and the data. An
        // IOException is only printed, and the caller goes on to recognition regardless.
        FileOutputStream fos = null;
        try {
            Logger.d(TAG+"正在保存文件,Wav File: " + path);
            File wavFile = new File(path);
            File parent = wavFile.getParentFile();
            if (!parent.exists())
                parent.mkdirs();
            if (!wavFile.exists()) {
                wavFile.createNewFile();
            }
            fos = new FileOutputStream(path);
            WavHeader wavHeader = new WavHeader(data.length, sampleRateInHz, channelCount);
            fos.write(wavHeader.getHeader());
            fos.write(data);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pipeline: bytes to samples in [-1, 1], then 2048-sample frames every 512 samples, then the
     * five-section amplitude rule.
     */
    private int analysingData(byte[] audioBuffer) {

        double[] normalizedData = null;
        int windowSize = 2048;
        int hopSize = 512;
        //分析数据。
        normalizedData = normalizeAudioData(audioBuffer);
        Logger.d(TAG + ",vibrate redetect, normalizeData: " + normalizedData.length);

        double[][] frames = frameData(normalizedData, windowSize, hopSize);
        Logger.d(TAG + ",frameData: " + frames.length);

        int ret = amplitudeCalculate(frames);
        Logger.d(TAG + ",ret: " + ret);
        return ret;
    }

    private double[][] frameData(double[] data, int windowSize, int hopSize) {
        // Example: 5 s of audio is 220500 samples, so ceil((220500 - 2048) / 512) = ceil(426.66) =
        // 427 frames. The last frame starts at 218112 and ends at 220160, within the data.
        int numFrames = (int) Math.ceil((double) (data.length - windowSize) / hopSize);
        double[][] frames = new double[numFrames][];
        for (int i = 0; i < numFrames; i++) {
            int start = i * hopSize;
            frames[i] = new double[windowSize];
            System.arraycopy(data, start, frames[i], 0, windowSize);
        }
        return frames;
    }

    private int amplitudeCalculate(double[][] frames) {
        //将帧分为5段，第2段和第4段的振幅总和都大于第3段时返回0，否则返回1
        int N = 5;
        // Example: 427 frames give 85 frames per section. With fewer than 5 frames this is 0,
        // every sum stays 0 and the result is 1.
        int samplesPerSection = frames.length / N;
        Logger.d(TAG + ",frameSize: " + samplesPerSection + ", N: " + N);
        double[] sectionSums = new double[N];

        for (int i = 0; i < N; i++) {
            // 计算每个部分的起始和结束索引
            int start = i * (samplesPerSection + 1);
            int end = Math.min(start + samplesPerSection, frames.length); // 确保不超过数组长度
            sectionSums[i] = 0.0;
            // 相加每个部分的样本值
            for (int j = start; j < end; j++) {
                for (int k = 0; k < frames[j].length; k++) {
                    sectionSums[i] += Math.abs(frames[j][k]);
                }
            }
            Logger.d(TAG + ",[" + start + ", " + end + "), amplitude count: " + sectionSums[i]);
        }

        // Both comparisons are strict, so a tie with section 2 yields 1.
        if (sectionSums[1] > sectionSums[2] && sectionSums[3] > sectionSums[2]) {
            return 0;
        } else {
            return 1;
        }
    }

    private double[] normalizeAudioData(byte[] data) {
        double[] normalizedData = new double[data.length / 2];
        for (int i = 0; i < normalizedData.length; i++) {
            // 每两个字节表示一个短整型采样点
            int sample = (data[2 * i] & 0xFF) | (data[2 * i + 1] << 8);
            normalizedData[i] = (double) sample / Short.MAX_VALUE; // 归一化到[-1.0, 1.0]
        }
        return normalizedData;
    }

    /**
     * The watchdog below as a static entry, run by DispatchRunnable (mode 0).
     */
    public static void detectTimeout(AudioRecorder recorder, AtomicBoolean timeoutArrived, int detectType) {
        recorder.handleDetectTimeout(timeoutArrived, detectType);
    }

    /**
     * Sets the flag first, so that when the blocked read finally returns, detect sees it and exits
     * without reporting a second result.
     */
    private void handleDetectTimeout(AtomicBoolean timeoutArrived, int detectType) {
        timeoutArrived.set(true);
        if (detectType == 0) {
            microphoneDetectResultListener.detectResult(RESULT_READ_TIMEOUT);
        } else {
            mVibrationDetectResultListener.detectResult(RESULT_READ_TIMEOUT);
        }
        Logger.d(TAG + "录音超时2秒，提前返回了");
        stopRecording();
    }

    /**
     * The same capture, save, recognize and report steps as the startRecording thread, run on T.
     * It reports through the same listeners and static arResult.
     */
    private void detect(int detectType, int detectTime, int detectType0,int detectItem) {
        List<Byte> data = new ArrayList<Byte>();
        int size = 0;// 读取到的字节数
        byte[] buffer = new byte[miniBufferSize];// 数据缓存区

        long detectTimeout = System.currentTimeMillis() + detectTime;
        if (mainHandler == null) {
            mainHandler = new MainHandler();
        }

        AtomicBoolean timeoutArrived = new AtomicBoolean(false);

        // 5秒内读取没有返回时按超时处理并释放资源
        mainHandler.postDelayed(() -> handleDetectTimeout(timeoutArrived, detectType),
                5 * 1000);
        // Ends when detectTime elapses, when stopRecording or cancelRecord clears isRecording, or
        // when audioRecord has been nulled.
        while ((System.currentTimeMillis() < detectTimeout) && isRecording) {
            // 从MIC保存数据到缓存区
            AudioRecord record = audioRecord;
            if (record == null) {
                break;
            }
            size = record.read(buffer, 0, miniBufferSize);
            mainHandler.removeCallbacksAndMessages(null);
            if (timeoutArrived.get()) {
                return;
            }

            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    data.add(buffer[i]);
                }
            }
        }
        stopRecording();
        if (isCancel){
            Logger.d("取消检测返回-2");
            return;
        }

        int vSize = data.size();
        // 保存录音到文件
        byte[] bt = new byte[vSize];
        for (int i = 0; i < bt.length; i++) {
            bt[i] = data.get(i);
        }
        saveWavFile(file.toString(), bt, SAMPLE_RATE, 2);

        // 调用录音识别的核心算法
        DortavexAR dortavexAR = new AudioRecognize(file.toString(), detectType, detectType0,detectItem)
                .doDetectRecognize();

        arResult = dortavexAR.result;
        String msg = dortavexAR.getAllInfo();

        Logger.d(TAG + ",msg: " + msg);

        if (detectType == 1) {
            if (arResult != RESULT_NORMAL) {
                arResult = analysingData(bt);
            }
        }

        if (detectType == 0) {
            microphoneDetectResultListener.detectResult(arResult);
        } else {
            mVibrationDetectResultListener.detectResult(arResult);
        }
    }


    /**
     * Adds no behaviour to Handler; it is used only for postDelayed and
     * removeCallbacksAndMessages.
     */
    public class MainHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    private T recordThread = null;

    /**
     * Carries the start parameters to detect so that the capture runs off the caller's thread.
     */
    public class T extends Thread {
        private int detectType;
        private int time;
        private int otherType;
        private int detect_item;

        public T(
                int detectType,
                int time,
                int otherType,
                int detect_item) {
            this.detectType = detectType;
            this.time = time;
            this.otherType = otherType;
            this.detect_item = detect_item;
        }

        @Override
        public void run() {
            // This Thread has no Runnable, so super.run() does nothing and detect does the work.
            super.run();
            detect(detectType, time, otherType, detect_item);
        }
    }

}
