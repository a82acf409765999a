// Stands in for the Oplus OCS camera SDK's CameraPreviewCallback: metadata of preview frames.
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureResult;

public abstract class CameraPreviewCallback {
    public void onPreviewMetaReceived(CameraPreviewResult result) {
    }

    public static class CameraPreviewResult {
        private final CaptureResult mResult;

        public CameraPreviewResult(CaptureResult result) {
            mResult = result;
        }

        public <T> T get(CaptureResult.Key<T> key) {
            return mResult == null ? null : mResult.get(key);
        }
    }
}
