// Stands in for the Oplus OCS camera SDK's CameraRecordingCallback: state changes of a video recording (1 started … 4 stopped).
package com.oplus.ocs.camera;

public abstract class CameraRecordingCallback {
    public void onRecordingResult(CameraRecordingResult recordingResult) {
    }

    public static class CameraRecordingResult {
        private final int mRecordingState;

        public CameraRecordingResult(int recordingState) {
            mRecordingState = recordingState;
        }

        public int getRecordingState() {
            return mRecordingState;
        }
    }
}
