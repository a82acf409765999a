/*
 * Runnable that either starts one microphone detection recording or, for any code but 0, tells a
 * video renderer event dispatcher that rendering was enabled with the given decoder counters. Code
 * 0 prepares a new WAV file, points the activity's recorder at it, updates the UI, then records in
 * a mode picked from the microphone name. The result arrives later in a MicrophoneResultHandler.
 */
package audio.detect;

import android.os.Build;
import android.widget.Toast;

import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.tools.AudioRecorder;
import com.dortavex.userrecycle.utils.Constants;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uitask.UiTaskRunnable;

public final class DispatchRunnable implements Runnable {


    public final int type;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                AudioSourcePlayActivity activity = (AudioSourcePlayActivity) target;
                String name = (String) arg;
                // With no detection items it only shows a toast and logs, so no file is made and
                // no recording starts.
                if (activity.detectItemList == null || activity.detectItemList.size() == 0) {
                    Toast.makeText(activity.currentActivity, "录音检测列表项为空，请检查检测列表项！", Toast.LENGTH_SHORT).show();
                    Logger.d("AudioSourcePlay检测列表为空");
                    return;
                }

                Logger.d("AudioSourcePlay开始检测" + name);
                long currentTimeMillis = System.currentTimeMillis();
                // The name is the 14-digit local timestamp, an underscore, the device brand and
                // .wav, so two starts in the same second give the same name.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String date = formatter.format(new Date(currentTimeMillis));
                String AudioName = date + "_" + Build.BRAND;
                AudioName = AudioName + ".wav";
                File file = new File(Constants.PATH_AUDIO_WAV_FILE, AudioName);

                // A failed create is only logged; recording still goes ahead with this path.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                        Logger.d("AudioSourcePlayinitWavFile:" + file);
                    } catch (IOException e) {
                        Logger.d("AudioSourcePlay创建录音文件失败:" + file);
                    }
                }

                // The path is set before startRecording so the recording lands in this file.
                activity.audioRecorder.setFilePath(file);
                activity.runOnUiThread(new UiTaskRunnable(1, activity, name));
                AudioRecorder audioRecorder = activity.audioRecorder;
                // Mode by name: front gives 6, bottom 1, back 5; any other name keeps 0.
                int detectMode = 0;
                switch (name) {
                    case "microphoneFrontSwitch":
                        detectMode = 6;
                        break;
                    case "microphoneBottomSwitch":
                        detectMode = 1;
                        break;
                    case "microphoneBackSwitch":
                        detectMode = 5;
                        break;
                }
                // The handler gets the same activity, file and name, so the finished recording can
                // be uploaded and reported under that name.
                audioRecorder.startRecording(0, detectMode, new androidx.constraintlayout.core.state.MicrophoneRecordingLogListener(1), new MicrophoneResultHandler(activity, file, name), Integer.MAX_VALUE, 2, 3);
                return;

            default:
                ((VideoRendererEventListener.EventDispatcher) target).enabled((DecoderCounters) arg);
                return;
        }
    }
}
