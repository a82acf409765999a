// Stands in for the ColorOS OCS camera SDK's CameraRecordingCallbackAdapter (v1): recording state changes.
package com.coloros.ocs.camera.callback;

public abstract class CameraRecordingCallbackAdapter {
    public void onRecordingResult(int recordingState) {
    }
}
