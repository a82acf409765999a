package microphone;

/**
 * What AudioRecordChecker.CheckAR takes; the listener must also be a MicrophoneCheckCallback,
 * which receives the result.
 */
public interface MicrophoneDetectResultListener2 {
}
