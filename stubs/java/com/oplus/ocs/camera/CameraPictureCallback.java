// Stands in for the Oplus OCS camera SDK's CameraPictureCallback: shutter, metadata, image and failure of a still capture.
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

public abstract class CameraPictureCallback {
    public void onCaptureShutter(long timestamp) {
    }

    public void onCaptureMetaReceived(CameraPictureResult result) {
    }

    public void onCaptureFailed(CameraPictureResult result) {
    }

    public void onImageReceived(CameraPictureImage image) {
    }

    public static class CameraPictureResult {
        private final CameraPictureResultAdapter mAdapter;

        public CameraPictureResult(CameraPictureResultAdapter adapter) {
            mAdapter = adapter;
        }

        public <T> T get(CaptureResult.Key<T> key) {
            return mAdapter.get(key);
        }

        public CaptureFailure getCaptureFailure() {
            return mAdapter.getCaptureFailure();
        }
    }

    public static class CameraPictureImage {
        private final CameraImageAdapter mAdapter;

        public CameraPictureImage(CameraImageAdapter adapter) {
            mAdapter = adapter;
        }

        public byte[] getImage() {
            return mAdapter.getImage();
        }

        public int getOrientation() {
            return mAdapter.getOrientation();
        }
    }
}
