package cameradetect;

import com.dortavex.userrecycle.camera.cabinet.controller.CameraChecker;
import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the given capture checkers in a new check task of the screen.
 */
public final class CameraCaptureDelayCallable implements Callable<Boolean> {
    public final CameraDetAllActivity activity;
    public final List<CameraChecker> checkers;

    public CameraCaptureDelayCallable(CameraDetAllActivity activity, List<CameraChecker> checkers) {
        this.activity = activity;
        this.checkers = checkers;
    }

    @Override
    public final Boolean call() {
        activity.new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
        return true;
    }
}
