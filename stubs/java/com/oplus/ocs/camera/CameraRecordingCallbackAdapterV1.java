// Stands in for the Oplus OCS camera SDK's CameraRecordingCallbackAdapterV1: passes ColorOS (v1) recording states to a CameraRecordingCallback.
package com.oplus.ocs.camera;

import com.coloros.ocs.camera.callback.CameraRecordingCallbackAdapter;

class CameraRecordingCallbackAdapterV1 extends CameraRecordingCallbackAdapter {
    private final CameraRecordingCallback mCallback;

    CameraRecordingCallbackAdapterV1(CameraRecordingCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onRecordingResult(int recordingState) {
        if (mCallback != null) {
            mCallback.onRecordingResult(new CameraRecordingCallback.CameraRecordingResult(recordingState));
        }
    }
}
