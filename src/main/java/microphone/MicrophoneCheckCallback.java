package microphone;

/**
 * Result of AudioRecordChecker's microphone check: 0 normal, -1 unknown, other values abnormal.
 */
public interface MicrophoneCheckCallback {
    void onDetectResult(int result);
}
