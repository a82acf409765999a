// Stands in for the Oplus OCS camera SDK's CameraDeviceAdapter: the device operations each SDK version implements.
package com.oplus.ocs.camera;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.view.Surface;

import java.util.Map;

abstract class CameraDeviceAdapter {
    public abstract void abortCaptures();

    public abstract void close(boolean force);

    public abstract void close(boolean force, boolean flag);

    public abstract void closeSession();

    public abstract void configure(CameraDeviceConfig config);

    public abstract Surface getVideoSurface();

    public abstract void pauseRecording();

    public abstract void registerFlashCallback(CameraFlashCallback callback, Handler handler);

    public abstract void resumeRecording();

    public abstract void setParameter(String key, Object value);

    public abstract void setParameter(String cameraId, String key, Object value);

    public abstract <T> void setParameter(CaptureRequest.Key<T> key, T value);

    public abstract <T> void setParameter(String cameraId, CaptureRequest.Key<T> key, T value);

    public abstract void startPreview(Map<String, Surface> surfaceMap, CameraPreviewCallback callback, Handler handler);

    public abstract void startRecording(CameraRecordingCallback callback, Handler handler);

    public abstract void stopPreview();

    public abstract void stopPreview(boolean force);

    public abstract void stopRecording();

    public abstract void takePicture(CameraPictureCallback callback, Handler handler);

    public abstract CameraDeviceInfoAdapter getCameraDeviceInfo(String cameraId, String physicalCamId);

    public abstract Bitmap processBitmap(Bitmap bitmap, CaptureResult captureResult, int mode, int outputWidth, int outputHeight);

    public abstract void updateThumbnailMap(long position);
}
