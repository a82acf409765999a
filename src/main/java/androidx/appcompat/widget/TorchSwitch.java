package androidx.appcompat.widget;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** Turns the torch of the first camera on or off. */
public final class TorchSwitch {

    private TorchSwitch() {
    }

    public static void setTorch(CameraManager cameraManager, boolean on) throws CameraAccessException {
        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
    }
}
