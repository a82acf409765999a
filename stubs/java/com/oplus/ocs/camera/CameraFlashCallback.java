// Stands in for the Oplus OCS camera SDK's CameraFlashCallback: flash state of a camera device.
package com.oplus.ocs.camera;

public abstract class CameraFlashCallback {
    public void onFlashStateChanged(int state) {
    }
}
