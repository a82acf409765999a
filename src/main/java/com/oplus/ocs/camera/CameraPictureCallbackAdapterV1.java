/*
 * Bridges picture-capture events from the CameraPictureCallbackAdapter base class into a
 * caller-supplied CameraPictureCallback. Each override first lets the base class handle the event.
 * Then, if a callback was given, it wraps the incoming result or image in a V1 adapter, places
 * that inside the public CameraPictureResult or CameraPictureImage wrapper, and forwards it. A
 * null result or image is passed on as null rather than wrapped.
 */
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.callback.CameraPictureCallbackAdapter;
import com.coloros.ocs.camera.util.CameraImage;

class CameraPictureCallbackAdapterV1 extends CameraPictureCallbackAdapter {
    /**
     * May be null; every forwarding method checks it, so with no callback this adapter only runs
     * the base-class handling.
     */
    private CameraPictureCallback mCameraPictureCallback;

    /**
     * Presents a PictureResult through the CameraPictureResultAdapter contract by delegating each
     * call to the stored reference, with nothing cached.
     */
    public static final class CameraPictureResultV1 extends CameraPictureResultAdapter {
        private CameraPictureCallbackAdapter.PictureResult mPictureResult;

        public CameraPictureResultV1(@NonNull CameraPictureCallbackAdapter.PictureResult pictureResult) {
            this.mPictureResult = pictureResult;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public <T> T get(CaptureResult.Key<T> key) {
            // Unchecked cast: the key's type parameter is taken to match whatever the
            // PictureResult returns for that key.
            return (T) mPictureResult.get(key);
        }

        @Override
        public CaptureFailure getCaptureFailure() {
            return mPictureResult.getCaptureFailure();
        }
    }

    /**
     * Delegates every image property to the wrapped CameraImage, so each value is read from it at
     * call time.
     */
    public static final class CameraPictureImageV1 extends CameraImageAdapter {
        private CameraImage mCameraImage;

        public CameraPictureImageV1(CameraImage image) {
            this.mCameraImage = image;
        }

        @Override
        public String getCameraType() {
            return mCameraImage.getCameraType();
        }

        @Override
        public int getFormat() {
            return mCameraImage.getFormat();
        }

        @Override
        public int getHeight() {
            return mCameraImage.getHeight();
        }

        @Override
        public byte[] getImage() {
            return mCameraImage.getImage();
        }

        @Override
        public int getOrientation() {
            return mCameraImage.getOrientation();
        }

        @Override
        public int getScanline() {
            return mCameraImage.getScanline();
        }

        @Override
        public int getStride() {
            return mCameraImage.getStride();
        }

        @Override
        public long getTimestamp() {
            return mCameraImage.getTimestamp();
        }

        @Override
        public int getWidth() {
            return mCameraImage.getWidth();
        }

        @Override
        public boolean isHeifProcessInAps() {
            return mCameraImage.isHeifProcessInAps();
        }
    }

    public CameraPictureCallbackAdapterV1(CameraPictureCallback pictureCallback) {
        this.mCameraPictureCallback = pictureCallback;
    }

    @Override
    public void onCaptureCompleted(CaptureRequest request, PictureResult result) {
        // In each override, the base-class handling runs before the client callback.
        super.onCaptureCompleted(request, result);
        if (mCameraPictureCallback != null) {
            // There are two layers of wrapping: the V1 class does the delegation, and the outer
            // CameraPictureResult is the type the callback accepts.
            mCameraPictureCallback.onCaptureMetaReceived(result != null ? new CameraPictureCallback.CameraPictureResult(
                    new CameraPictureResultV1(result)) : null);
        }
    }

    @Override
    public void onCaptureFailed(CaptureRequest request, PictureResult result) {
        super.onCaptureFailed(request, result);
        if (mCameraPictureCallback != null) {
            // A failure is wrapped the same way as a completion, so the callback can read both
            // metadata and getCaptureFailure from it.
            mCameraPictureCallback.onCaptureFailed(result != null ? new CameraPictureCallback.CameraPictureResult(
                    new CameraPictureResultV1(result)) : null);
        }
    }

    @Override
    public void onCaptureStarted(CaptureRequest request, long timeStamp) {
        super.onCaptureStarted(request, timeStamp);
        if (mCameraPictureCallback != null) {
            // The start of capture is reported to the callback as the shutter moment, carrying
            // only the timestamp; the request argument is not passed on.
            mCameraPictureCallback.onCaptureShutter(timeStamp);
        }
    }

    @Override
    public void onImageReceived(CameraImage image) {
        super.onImageReceived(image);
        if (mCameraPictureCallback != null) {
            // An image is wrapped the same way as a result; a null image reaches the callback as
            // null.
            mCameraPictureCallback.onImageReceived(image != null ? new CameraPictureCallback.CameraPictureImage(
                    new CameraPictureImageV1(image)) : null);
        }
    }
}
