package audiocheck;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.microphonemanualdetect.MicrophoneManualDetectActivity;
import com.dortavex.userrecycle.utils.Constants;

import microphone.MicrophoneDetectResultListener2;

import org.greenrobot.eventbus.EventBus;

/**
 * The front microphone result of MicrophoneManualDetectActivity: posted as event 184 (normal) or
 * 185 (abnormal), after which the screen closes. -1 (no permission, checker busy or stopped) posts
 * nothing: the check did not run.
 */
public final class MicrophoneCheckCallback implements MicrophoneDetectResultListener2, microphone.MicrophoneCheckCallback {
    public final MicrophoneManualDetectActivity activity;

    public MicrophoneCheckCallback(MicrophoneManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDetectResult(int result) {
        int id = result == 0 ? Constants.MICROPHONE_DETECT_ACTIVITY_SUCCESS_ID
                : Constants.MICROPHONE_DETECT_ACTIVITY_FAIL_ID;
        // The checker reports from its own thread.
        activity.runOnUiThread(() -> {
            if (result != -1) {
                EventBus.getDefault().post(new EventCallback(id));
            }
            activity.finish();
        });
    }
}
