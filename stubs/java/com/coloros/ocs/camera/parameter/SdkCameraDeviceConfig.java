// Stands in for the ColorOS OCS camera SDK's SdkCameraDeviceConfig (v1): mode, parameters and streams to configure a camera session with.
package com.coloros.ocs.camera.parameter;

import android.util.Size;

import com.coloros.ocs.camera.surface.SurfaceWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SdkCameraDeviceConfig {
    private final String mModeName;
    private final Map<String, Object> mParameters;
    private final List<SurfaceWrapper> mPreviewSurfaces;
    private final List<SurfaceWrapper> mPictureSurfaces;
    private final SurfaceWrapper mVideoSurface;
    private final Size mVideoSize;

    private SdkCameraDeviceConfig(Builder builder) {
        mModeName = builder.mModeName;
        mParameters = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mParameters));
        mPreviewSurfaces = Collections.unmodifiableList(new ArrayList<>(builder.mPreviewSurfaces));
        mPictureSurfaces = Collections.unmodifiableList(new ArrayList<>(builder.mPictureSurfaces));
        mVideoSurface = builder.mVideoSurface;
        mVideoSize = builder.mVideoSize;
    }

    public String getModeName() { return mModeName; }

    public Map<String, Object> getParameters() { return mParameters; }

    public List<SurfaceWrapper> getPreviewSurfaces() { return mPreviewSurfaces; }

    public List<SurfaceWrapper> getPictureSurfaces() { return mPictureSurfaces; }

    public SurfaceWrapper getVideoSurface() { return mVideoSurface; }

    public Size getVideoSize() { return mVideoSize; }

    public static class Builder {
        private String mModeName;
        private final Map<String, Object> mParameters = new LinkedHashMap<>();
        private List<SurfaceWrapper> mPreviewSurfaces = new ArrayList<>();
        private List<SurfaceWrapper> mPictureSurfaces = new ArrayList<>();
        private SurfaceWrapper mVideoSurface;
        private Size mVideoSize;

        public Builder setModeName(String modeName) {
            mModeName = modeName;
            return this;
        }

        public Builder setParameter(String key, Object value) {
            mParameters.put(key, value);
            return this;
        }

        public Builder setPreviewSurfaces(List<SurfaceWrapper> surfaces) {
            mPreviewSurfaces = surfaces;
            return this;
        }

        public Builder setPictureSurfaces(List<SurfaceWrapper> surfaces) {
            mPictureSurfaces = surfaces;
            return this;
        }

        public Builder setVideoSize(Size size) {
            mVideoSize = size;
            return this;
        }

        public SdkCameraDeviceConfig build() {
            return new SdkCameraDeviceConfig(this);
        }
    }
}
