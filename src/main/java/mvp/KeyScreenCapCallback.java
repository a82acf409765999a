package mvp;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;

import org.greenrobot.eventbus.EventBus;

import screencap.ScreenCapCallback;

/**
 * Answers a key check's screen capture: uploads the check's result (1 normal, 0 not) under its key
 * and posts it as the event id with the file's path and the key it was taken for.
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
        RequestUploadDetectResultHelper.requestUploadDetectResult(resultId, "KeyScreenCapCallback", key, null);
        EventBus.getDefault().post(new EventCallback(resultId, path, key));
    }
}
