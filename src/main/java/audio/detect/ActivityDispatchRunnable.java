/*
 * Runnable that performs one of three fixed actions, chosen by an integer code, and casts target
 * and arg to the types that action needs. Code 0 updates a microphone status on the audio
 * activity. Code 1 reports loaded DRM keys to a listener, using the dispatcher's window index and
 * media period. Any other code reports a prepared download helper to its callback.
 */
package audio.detect;

import com.dortavex.userrecycle.mainmvp.home.audioplay.AudioSourcePlayActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class ActivityDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object arg;

    public ActivityDispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:

                // A target or arg that does not match the code's expected types throws
                // ClassCastException here.
                AudioSourcePlayActivity activity = (AudioSourcePlayActivity) target;
                String name1 = (String) arg;
                activity.updateMicStatus(name1, false);
                return;

            case 1:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) target;
                ((DrmSessionEventListener) arg).onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;

            default:
                ((DownloadHelper.Callback) arg).onPrepared((DownloadHelper) target);
                return;
        }
    }
}
