// Stands in for the ColorOS OCS camera SDK's CameraPictureCallbackAdapter (v1): events of a still capture.
package com.coloros.ocs.camera.callback;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.coloros.ocs.camera.util.CameraImage;

public abstract class CameraPictureCallbackAdapter {
    public void onCaptureStarted(CaptureRequest request, long timeStamp) {
    }

    public void onCaptureCompleted(CaptureRequest request, PictureResult result) {
    }

    public void onCaptureFailed(CaptureRequest request, PictureResult result) {
    }

    public void onImageReceived(CameraImage image) {
    }

    /** A finished capture's result, or the failure when it did not finish. */
    public static class PictureResult {
        private final CaptureResult mResult;
        private final CaptureFailure mFailure;

        public PictureResult(CaptureResult result, CaptureFailure failure) {
            mResult = result;
            mFailure = failure;
        }

        public Object get(CaptureResult.Key<?> key) {
            return mResult == null ? null : mResult.get(key);
        }

        public CaptureFailure getCaptureFailure() {
            return mFailure;
        }
    }
}
