// Stands in for the Oplus OCS camera SDK's CameraDevice: an opened camera, forwarding to the adapter of the SDK version in use.
package com.oplus.ocs.camera;

import android.os.Handler;
import android.view.Surface;

import java.util.Map;

public class CameraDevice {
    private final CameraDeviceAdapter mAdapter;

    CameraDevice(CameraDeviceAdapter adapter) {
        mAdapter = adapter;
    }

    public CameraDeviceConfig.Builder createCameraDeviceConfig() {
        return new CameraDeviceConfig.Builder();
    }

    public CameraDeviceInfo getCameraDeviceInfo(String mode, String cameraType) {
        CameraDeviceInfoAdapter info = mAdapter.getCameraDeviceInfo(mode, cameraType);
        return info == null ? null : new CameraDeviceInfo(info);
    }

    public void configure(CameraDeviceConfig config) {
        mAdapter.configure(config);
    }

    public void startPreview(Map<String, Surface> surfaceMap, CameraPreviewCallback callback, Handler handler) {
        mAdapter.startPreview(surfaceMap, callback, handler);
    }

    public void stopPreview() {
        mAdapter.stopPreview();
    }

    public Surface getVideoSurface() {
        return mAdapter.getVideoSurface();
    }

    public void startRecording(CameraRecordingCallback callback, Handler handler) {
        mAdapter.startRecording(callback, handler);
    }

    public void stopRecording() {
        mAdapter.stopRecording();
    }

    public void takePicture(CameraPictureCallback callback, Handler handler) {
        mAdapter.takePicture(callback, handler);
    }

    public void close(boolean force) {
        mAdapter.close(force);
    }
}
