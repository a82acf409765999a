package mvp;

import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

import screencap.ScreenCapCallback;

/**
 * Answers a key check's screen capture: posts the reply event id with the file's path and the key
 * it was taken for.
 */
public final class KeyScreenCapCallback implements ScreenCapCallback {
    public final int resultId;
    public final String key;

    public KeyScreenCapCallback(int resultId, String key) {
        this.resultId = resultId;
        this.key = key;
    }

    @Override
    public final void onScreenCapSuccess(String path) {
        EventBus.getDefault().post(new EventCallback(resultId, path, key));
    }
}
