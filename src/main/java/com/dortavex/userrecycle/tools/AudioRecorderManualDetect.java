/*
 * Holds a Handler and a runnable that drives the device vibrator, plus a helper that names a WAV
 * file after the current time and the device brand in the app's external music directory. The
 * vibration runnable is posted to mHandler, and onDestory drops anything still queued there, so
 * the owner should call it when it goes away.
 */
package com.dortavex.userrecycle.tools;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.orhanobut.logger.Logger;

import listener.DetectListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorderManualDetect {

    private final String TAG = "MicroPhoneManualDetect--";
    /**
     * Bound at construction to the looper of the creating thread; vibratorRunnable runs on that
     * thread.
     */
    private Handler mHandler = new Handler();

    /**
     * 生成以时间和品牌命名的wav文件
     * @return
     */
    private File initWavFile()  {
        // Produces names of the form yyyyMMddHHmmss_<Build.BRAND>.wav; the File is only named
        // here, never created.
        SimpleDateFormat sbFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
        long mmm = System.currentTimeMillis();
        Date date = new Date(mmm);
        String dateStr = sbFormat1.format(date);
        dateStr += "_";
        dateStr += Build.BRAND;
        dateStr+= ".wav";
        File file = new File(UserRecycleApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC),dateStr);
        Logger.d(TAG+"initWavFile:" + file);
        return file;
    }

    /**
     * Removes a vibration that was posted but has not run yet; a vibration that has already
     * started is not cancelled here.
     */
    public void onDestory(){
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startDetectMicrophone(int detectType,int autoStopped){
    }

    public void startDetectVibrator(int detectType, int autoStopped, DetectListener activity){

    }

    private Runnable vibratorRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Vibrator vibrator = (Vibrator) UserRecycleApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    Logger.d(TAG+"Vibrator is available");
                } else {
                    Logger.d(TAG+"Vibrator is not available");
                }
                // Alternating timings in milliseconds: wait 1000, vibrate 1000, wait 1000, vibrate
                // 1000, wait 1000.
                long[] mVibratePattern = {1000, 1000, 1000, 1000, 1000};

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)// 告知系统负责的媒体类型
                            .setUsage(AudioAttributes.USAGE_ALARM)                    //告知系统为什么播放
                            .build();

                    if (vibrator.hasAmplitudeControl()){
                        Logger.d(TAG+"Vibrator has AmplitudeControl");
                    }else{
                        Logger.d(TAG+"Vibrator not AmplitudeControl");
                    }
                    // 开启震动
                    vibrator.vibrate(VibrationEffect.createWaveform(mVibratePattern, 0),audioAttributes);
                } else {
                    vibrator.vibrate(mVibratePattern, -1);
                }
            }catch (Exception e){
                Logger.d(TAG+"Vibrator exception");
            }
        }
    };
    private void startVibrator() {
        Logger.d(TAG+"startVibrator==");
        mHandler.post(vibratorRunnable);
    }


}
