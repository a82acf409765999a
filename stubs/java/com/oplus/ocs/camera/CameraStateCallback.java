// Stands in for the Oplus OCS camera SDK's CameraStateCallback: open, close and error events of a camera device.
package com.oplus.ocs.camera;

public abstract class CameraStateCallback {
    public void onCameraOpened(CameraDevice cameraDevice) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraErrorResult cameraErrorResult) {
    }

    public void onSessionConfigureFail(CameraErrorResult cameraErrorResult) {
    }

    public static class CameraErrorResult {
        private final int mErrorCode;
        private final String mErrorInfo;

        public CameraErrorResult(int errorCode, String errorInfo) {
            mErrorCode = errorCode;
            mErrorInfo = errorInfo;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorInfo() {
            return mErrorInfo;
        }
    }
}
