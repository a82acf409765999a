// Stands in for the Oplus OCS camera SDK's CameraFlashCallbackAdapterV1: passes ColorOS (v1) flash events to a CameraFlashCallback.
package com.oplus.ocs.camera;

import com.coloros.ocs.camera.callback.CameraFlashCallbackAdapter;

class CameraFlashCallbackAdapterV1 extends CameraFlashCallbackAdapter {
    private final CameraFlashCallback mCallback;

    CameraFlashCallbackAdapterV1(CameraFlashCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onFlashStateChanged(int state) {
        if (mCallback != null) {
            mCallback.onFlashStateChanged(state);
        }
    }
}
