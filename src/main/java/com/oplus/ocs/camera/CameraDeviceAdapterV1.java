/*
 * Adapts the version-one camera device interface to the CameraDeviceAdapter contract by forwarding
 * each call to the wrapped interface. Every forwarding method first checks that interface for
 * null, so an adapter built around null turns commands into no-ops and getters into null returns.
 * Caller callbacks are wrapped in matching V1 callback adapters before forwarding. String
 * parameter keys are translated with Util.convertParameterKeyToV1, while typed CaptureRequest keys
 * pass through unchanged. The two deprecated methods are not supported and always throw.
 */
package com.oplus.ocs.camera;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.CameraDeviceInterface;
import com.coloros.ocs.camera.parameter.SdkCameraDeviceConfig;

import java.util.Map;

class CameraDeviceAdapterV1 extends CameraDeviceAdapter {
    /**
     * Set only by the constructor and possibly null, so each method below checks it before use.
     */
    private CameraDeviceInterface mCameraDeviceInterface = null;

    public CameraDeviceAdapterV1(CameraDeviceInterface cameraDeviceInterface) {
        mCameraDeviceInterface = cameraDeviceInterface;
    }

    @Override
    public void abortCaptures() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.abortCaptures();
        }
    }

    @Override
    public void close(boolean force) {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.close(force);
        }
    }

    @Override
    public void closeSession() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.closeSession();
        }
    }

    @Override
    public void configure(@NonNull CameraDeviceConfig config) {
        // The call is dropped silently when the wrapped object is not an SdkCameraDeviceConfig,
        // and for any config when no interface is wrapped.
        if (mCameraDeviceInterface != null && config.getConfig() instanceof SdkCameraDeviceConfig) {
            mCameraDeviceInterface.configure((SdkCameraDeviceConfig)config.getConfig());
        }
    }

    @Override
    public Surface getVideoSurface() {
        if (mCameraDeviceInterface != null) {
            return mCameraDeviceInterface.getVideoSurface();
        }
        return null;
    }

    @Override
    public void pauseRecording() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.pauseRecording();
        }
    }

    @Override
    public void registerFlashCallback(@NonNull CameraFlashCallback callback, @Nullable Handler handler) {
        if (mCameraDeviceInterface != null) {
            // The callback is wrapped in a CameraFlashCallbackAdapterV1 so the V1 interface can
            // call it, and the handler is forwarded as given, even when null.
            mCameraDeviceInterface.registerFlashCallback(new CameraFlashCallbackAdapterV1(callback), handler);
        }
    }

    @Override
    public void resumeRecording() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.resumeRecording();
        }
    }

    @Override
    public void setParameter(@NonNull String key, Object value) {
        if (mCameraDeviceInterface != null) {
            // String keys are translated with Util.convertParameterKeyToV1 before forwarding,
            // unlike the CaptureRequest.Key overloads, which pass their key as is.
            mCameraDeviceInterface.setParameter(Util.convertParameterKeyToV1(key), value);
        }
    }

    @Override
    public void startPreview(Map<String, Surface> surfaceMap, CameraPreviewCallback callback, Handler handler) {
        if (mCameraDeviceInterface != null) {
            // The surface map is forwarded as is, and only the preview callback is wrapped for the
            // V1 interface.
            mCameraDeviceInterface.startPreview(surfaceMap, new CameraPreviewCallbackAdapterV1(callback), handler);
        }
    }

    @Override
    public void startRecording(CameraRecordingCallback callback, Handler handler) {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.startRecording(new CameraRecordingCallbackAdapterV1(callback), handler);
        }
    }

    @Override
    public void stopPreview() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.stopPreview();
        }
    }

    @Override
    public void stopRecording() {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.stopRecording();
        }
    }

    @Override
    public void takePicture(CameraPictureCallback callback, Handler handler) {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.takePicture(new CameraPictureCallbackAdapterV1(callback), handler);
        }
    }

    @Override
    public void close(boolean force, boolean flag) {
        // The second flag is ignored, so this behaves exactly like close(force).
        close(force);
    }

    @Override
    public void setParameter(String cameraId, @NonNull String key, Object value) {
        if (mCameraDeviceInterface != null) {
            // Uses the same key translation as the two-argument form, with the camera id forwarded
            // unchanged.
            mCameraDeviceInterface.setParameter(cameraId, Util.convertParameterKeyToV1(key), value);
        }
    }

    @Override
    public void stopPreview(boolean force) {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.stopPreview(force);
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public <T> void setParameter(@NonNull CaptureRequest.Key<T> key, T value) {
        if (mCameraDeviceInterface != null) {
            // Typed keys need no translation and go to the V1 interface directly.
            mCameraDeviceInterface.setParameter(key, value);
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public <T> void setParameter(String cameraId, @NonNull CaptureRequest.Key<T> key, T value) {
        if (mCameraDeviceInterface != null) {
            mCameraDeviceInterface.setParameter(cameraId, key, value);
        }
    }

    @Override
    public CameraDeviceInfoAdapter getCameraDeviceInfo(String cameraId, String physicalCamId) {
        if (mCameraDeviceInterface != null) {
            // The V1 device info is wrapped in a new CameraDeviceInfoAdapterV1, so null is
            // returned only when no interface is wrapped.
            return new CameraDeviceInfoAdapterV1(mCameraDeviceInterface.getCameraDeviceInfo(cameraId, physicalCamId));
        }
        return null;
    }
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Deprecated
    @Override
    public Bitmap processBitmap(Bitmap bitmap, CaptureResult captureResult, int mode, int outputWidth, int outputHeight) {
        // Always throws, whatever the arguments and whether or not an interface is wrapped.
        throw new RuntimeException("Interface don't support! ");
    }

    @Deprecated
    @Override
    public void updateThumbnailMap(long position) {
        // Unsupported like processBitmap, so any call throws a RuntimeException.
        throw new RuntimeException("Interface don't support! ");
    }
}
