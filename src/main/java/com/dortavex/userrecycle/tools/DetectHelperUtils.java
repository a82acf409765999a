/*
 * Static helpers for audio detection. One creates an empty WAV file, named after the current time
 * and device brand, under Constants.PATH_AUDIO_WAV_FILE. The other reports whether
 * Constants.phoneName is in a fixed list of models that need a different audio source.
 */
package com.dortavex.userrecycle.tools;

import android.os.Build;
import android.text.TextUtils;

import com.dortavex.userrecycle.utils.Constants;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description : 音频检测的一些Utils
 */
public class DetectHelperUtils {

    private static final String TAG = "MicrophoneDetectHelper";


    /**
     * 生成以时间和品牌命名的wav文件
     *
     * @return
     */
    public static File initWavFile() {
        SimpleDateFormat sbFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
        long mmm = System.currentTimeMillis();
        Date date = new Date(mmm);
        String dateStr = sbFormat1.format(date);
        dateStr += "_";
        dateStr += Build.BRAND;
        dateStr += ".wav";
        File file = new File(Constants.PATH_AUDIO_WAV_FILE, dateStr);
        // The directory is not created here, so a missing parent makes createNewFile throw; that
        // is only logged, and the File is returned either way.
        if (!file.exists()) {
            try {
                file.createNewFile();
                Logger.d(TAG + "initWavFile:" + file);
            } catch (IOException e) {
                //创建文件失败
                Logger.d(TAG + "创建录音文件失败:" + file);
            }
        }
        return file;
    }


    /**
     * 需要根据手机进行音频源类的区分
     *
     * @return FALSE 表示正常
     */
    public static boolean isNotSupportAudioSource() {
        boolean isNotSupportAudioSource = false;
        // A null or empty phoneName yields false; otherwise the name must equal a listed model
        // exactly, including case.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            isNotSupportAudioSource = (Constants.phoneName.equals("OPPO Reno3 Pro 5G")
                    || Constants.phoneName.equals("HUAWEI Mate 30 5G")
                    || Constants.phoneName.equals("HUAWEI P30 Pro")
                    || Constants.phoneName.equals("OPPO A93s 5G"));
        }
        return isNotSupportAudioSource;
    }

}
