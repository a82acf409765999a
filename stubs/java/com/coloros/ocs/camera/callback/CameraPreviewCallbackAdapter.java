// Stands in for the ColorOS OCS camera SDK's CameraPreviewCallbackAdapter (v1): preview frame metadata.
package com.coloros.ocs.camera.callback;

import android.hardware.camera2.CaptureResult;

public abstract class CameraPreviewCallbackAdapter {
    public void onPreviewMetaReceived(CaptureResult result) {
    }
}
