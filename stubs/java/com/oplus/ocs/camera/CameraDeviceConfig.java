// Stands in for the Oplus OCS camera SDK's CameraDeviceConfig: a built configuration (the SDK version's own config object) and its builder.
package com.oplus.ocs.camera;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import java.util.List;

public class CameraDeviceConfig {
    private final Object mConfig;

    CameraDeviceConfig(Object config) {
        mConfig = config;
    }

    /** The SdkCameraDeviceConfig of the SDK version in use. */
    public Object getConfig() {
        return mConfig;
    }

    public static class Builder {
        private final CameraDeviceConfigAdapter mAdapter = new CameraDeviceConfigAdapter();

        public Builder setMode(String mode) {
            mAdapter.setMode(mode);
            return this;
        }

        public <T> Builder setParameter(CameraParameter.ConfigureKey<T> key, T value) {
            mAdapter.setParameter(key, value);
            return this;
        }

        public Builder setPreviewConfig(List<PreviewConfig> previewConfigs) {
            mAdapter.setPreviewConfig(previewConfigs);
            return this;
        }

        public Builder setPictureConfig(List<PictureConfig> pictureConfigs) {
            mAdapter.setPictureConfig(pictureConfigs);
            return this;
        }

        public Builder setVideoSize(Size size) {
            mAdapter.setVideoSize(size);
            return this;
        }

        public CameraDeviceConfig build() {
            return new CameraDeviceConfig(mAdapter.build());
        }
    }

    public static class PreviewConfig {
        private final String mCameraType;
        private final Size mPreviewSize;
        private final int mSurfaceType;

        public PreviewConfig(String cameraType, Size previewSize, int surfaceType) {
            mCameraType = cameraType;
            mPreviewSize = previewSize;
            mSurfaceType = surfaceType;
        }

        public String getCameraType() {
            return mCameraType;
        }

        public Size getPreviewSize() {
            return mPreviewSize;
        }

        public int getSurfaceType() {
            return mSurfaceType;
        }

        /** The preview surfaces are handed over at startPreview, not here. */
        public Surface getPreviewSurface() {
            return null;
        }

        public int getFormat() {
            return ImageFormat.PRIVATE;
        }
    }

    public static class PictureConfig {
        private final String mCameraType;
        private final Size mPictureSize;
        private final int mPictureFormat;

        public PictureConfig(String cameraType, Size pictureSize, int pictureFormat) {
            mCameraType = cameraType;
            mPictureSize = pictureSize;
            mPictureFormat = pictureFormat;
        }

        public String getCameraType() {
            return mCameraType;
        }

        public Size getPictureSize() {
            return mPictureSize;
        }

        public int getPictureFormat() {
            return mPictureFormat;
        }
    }

    public static class VideoConfig {
        private final Surface mVideoSurface;
        private final String mCameraType;
        private final Size mVideoSize;

        public VideoConfig(Surface videoSurface, String cameraType, Size videoSize) {
            mVideoSurface = videoSurface;
            mCameraType = cameraType;
            mVideoSize = videoSize;
        }

        public Surface getVideoSurface() {
            return mVideoSurface;
        }

        public String getCameraType() {
            return mCameraType;
        }

        public Size getVideoSize() {
            return mVideoSize;
        }
    }
}
