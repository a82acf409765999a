package listener;

/**
 * Result of a recording check (AudioRecorder's vibration detection): 0 normal, 1 abnormal,
 * -1 unknown, -4 read timeout.
 */
public interface DetectListener {
    void detectResult(int result);
}
