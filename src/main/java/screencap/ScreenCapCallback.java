package screencap;

/**
 * Told the path of the file once DetectBotUtil.screencap has written the screen capture.
 */
public interface ScreenCapCallback {
    void onScreenCapSuccess(String path);
}
