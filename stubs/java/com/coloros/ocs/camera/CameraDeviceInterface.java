// Stands in for the ColorOS OCS camera SDK's CameraDeviceInterface (v1): the operations of an opened camera device.
package com.coloros.ocs.camera;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import com.coloros.ocs.camera.callback.CameraFlashCallbackAdapter;
import com.coloros.ocs.camera.callback.CameraPictureCallbackAdapter;
import com.coloros.ocs.camera.callback.CameraPreviewCallbackAdapter;
import com.coloros.ocs.camera.callback.CameraRecordingCallbackAdapter;
import com.coloros.ocs.camera.parameter.SdkCameraDeviceConfig;

import java.util.Map;

public interface CameraDeviceInterface {
    void abortCaptures();

    void close(boolean force);

    void closeSession();

    void configure(SdkCameraDeviceConfig config);

    Surface getVideoSurface();

    void pauseRecording();

    void resumeRecording();

    void registerFlashCallback(CameraFlashCallbackAdapter callback, Handler handler);

    void setParameter(String key, Object value);

    void setParameter(String cameraId, String key, Object value);

    <T> void setParameter(CaptureRequest.Key<T> key, T value);

    <T> void setParameter(String cameraId, CaptureRequest.Key<T> key, T value);

    void startPreview(Map<String, Surface> surfaceMap, CameraPreviewCallbackAdapter callback, Handler handler);

    void startRecording(CameraRecordingCallbackAdapter callback, Handler handler);

    void stopPreview();

    void stopPreview(boolean force);

    void stopRecording();

    void takePicture(CameraPictureCallbackAdapter callback, Handler handler);

    CameraDeviceInfo getCameraDeviceInfo(String cameraId, String physicalCamId);
}
