package androidx.constraintlayout.core.state;

import com.orhanobut.logger.Logger;

import listener.DetectListener;

/**
 * The vibration listener of a microphone recording: the microphone result goes to the
 * recording's own listener, so this one only logs what the recorder reports.
 */
public final class BackMicrophoneLogListener implements DetectListener {

    public final int type;

    public BackMicrophoneLogListener(int type) {
        this.type = type;
    }

    @Override
    public void detectResult(int result) {
        Logger.d("AudioRecorder--detectResult,type=" + type + ",result=" + result);
    }
}
