// Stands in for the ColorOS OCS camera SDK's CameraFlashCallbackAdapter (v1): flash state events.
package com.coloros.ocs.camera.callback;

public abstract class CameraFlashCallbackAdapter {
    public void onFlashStateChanged(int state) {
    }
}
