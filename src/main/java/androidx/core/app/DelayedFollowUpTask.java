package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ScreenCapCallback;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;

/**
 * The delayed follow-ups of several screens; type chooses the step:
 * 1 and 5 close the screen after its result was posted, 2 ends the recorder thread after a
 * recording was stopped, 4 lets the touch screen save its next pick, 7 leaves the splash for the
 * login screen.
 */
public final class DelayedFollowUpTask implements Runnable {

    public final Object target;
    public final int type;

    public DelayedFollowUpTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ((AudioSourcePlayActivity) target).audioRecorder.stopAudioRecorderThread();
                break;
            case 4:
                ((ScreenCapCallback) target).activity.isSaving = false;
                break;
            case 7:
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, LoginActivity.class));
                splash.finish();
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
