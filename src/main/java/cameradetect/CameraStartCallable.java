package cameradetect;

import android.text.TextUtils;

import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;

import java.util.concurrent.Callable;

/**
 * Reports the start event that matches the screen's switch type and detect type, as onNewIntent
 * does for a reused screen; the cabinet answers with the item list that starts the walk.
 */
public final class CameraStartCallable implements Callable<Boolean> {
    public final CameraDetAllActivity activity;

    public CameraStartCallable(CameraDetAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean call() {
        String switchType = activity.switchType;
        int detectType = activity.detectType;
        if (TextUtils.isEmpty(switchType)) {
            return false;
        }
        if (detectType == 2 && switchType.equalsIgnoreCase("front")) {
            activity.reportFrontCamera();
        } else if (detectType == 2 && switchType.equalsIgnoreCase("back")) {
            activity.reportRearCamera();
        } else if (detectType == 3 && switchType.equalsIgnoreCase("front")) {
            activity.reportFrontCameraOther();
        } else if (detectType == 3 && switchType.equalsIgnoreCase("back")) {
            activity.reportRearCameraOther();
        } else {
            return false;
        }
        return true;
    }
}
