package androidx.appcompat.widget;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** Turns the torch of the first camera on or off. */
public final class o_2 {

    private o_2() {
    }

    public static void f(CameraManager cameraManager, boolean on) throws CameraAccessException {
        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
    }
}
