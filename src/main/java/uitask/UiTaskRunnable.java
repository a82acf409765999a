package uitask;

import android.widget.Toast;

import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.orhanobut.logger.Logger;

/**
 * Runs on the UI thread of AudioSourcePlayActivity when a recording starts (type 1): tells the
 * operator which microphone is being recorded.
 */
public final class UiTaskRunnable implements Runnable {
    public final int type;
    public final AudioSourcePlayActivity activity;
    public final String key;

    public UiTaskRunnable(int type, AudioSourcePlayActivity activity, String key) {
        this.type = type;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        String name;
        switch (key) {
            case "microphoneFrontSwitch":
                name = "前置麦克风";
                break;
            case "microphoneBackSwitch":
                name = "后置麦克风";
                break;
            default:
                name = "底部麦克风";
                break;
        }
        Logger.d("AudioSourcePlay开始录音:" + key);
        Toast.makeText(activity, name + "开始录音", Toast.LENGTH_SHORT).show();
    }
}
