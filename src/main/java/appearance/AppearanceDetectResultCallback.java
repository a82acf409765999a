package appearance;

import com.dortavex.userrecycle.mainmvp.home.appearancedetect.AppearanceDetectResultActivity;

import callback.AppearanceEditCallback;

/**
 * The result screen's edit callback, handed to its result view helper.
 */
public final class AppearanceDetectResultCallback extends AppearanceEditCallback {
    public AppearanceDetectResultCallback(AppearanceDetectResultActivity host) {
        super(host);
    }
}
