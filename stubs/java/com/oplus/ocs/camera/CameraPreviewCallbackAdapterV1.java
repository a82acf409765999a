// Stands in for the Oplus OCS camera SDK's CameraPreviewCallbackAdapterV1: passes ColorOS (v1) preview metadata to a CameraPreviewCallback.
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureResult;

import com.coloros.ocs.camera.callback.CameraPreviewCallbackAdapter;

class CameraPreviewCallbackAdapterV1 extends CameraPreviewCallbackAdapter {
    private final CameraPreviewCallback mCallback;

    CameraPreviewCallbackAdapterV1(CameraPreviewCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPreviewMetaReceived(CaptureResult result) {
        if (mCallback != null) {
            mCallback.onPreviewMetaReceived(new CameraPreviewCallback.CameraPreviewResult(result));
        }
    }
}
