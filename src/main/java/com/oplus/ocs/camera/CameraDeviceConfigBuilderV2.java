/*
 * Maps this package's camera config objects onto the com.oplus common SDK builder and passes
 * parameter key names unchanged. Picture, preview and video configs are each wrapped as
 * SurfaceWrapper objects and handed to one builder instance shared by all setters; build() then
 * produces the SdkCameraDeviceConfig. Unlike V1, it also sets a video surface.
 */
package com.oplus.ocs.camera;

import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.oplus.ocs.camera.common.parameter.SdkCameraDeviceConfig;
import com.oplus.ocs.camera.common.surface.SurfaceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * SdkCameraDeviceConfig.Builder适配器的v2实现
 */
class CameraDeviceConfigBuilderV2 extends CameraDeviceConfigBuilderAdapter {
    private SdkCameraDeviceConfig.Builder mCameraDeviceConfigBuilder;

    public CameraDeviceConfigBuilderV2() {
        mCameraDeviceConfigBuilder = null;
        mCameraDeviceConfigBuilder = new SdkCameraDeviceConfig.Builder();
    }

    @Override
    public Object build() {
        return mCameraDeviceConfigBuilder.build();
    }

    @Override
    public void setMode(String mode) {
        mCameraDeviceConfigBuilder.setModeName(mode);
    }

    /**
     * 设置参数
     *
     * @param key   键
     * @param value 值
     * @param <T>   值所擦除的类型
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public <T> void setParameter(CameraParameter.ConfigureKey<T> key, T value) {
        // The parameter is stored first, so the fps entry below is added next to it rather than in
        // its place.
        mCameraDeviceConfigBuilder.setParameter(key.getKeyName(), value);

        // 设置动态帧率时, 同时按帧率上限设置固定帧率参数: 上限大于30时使用video_60fps, 否则使用video_30fps
        if (CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName().equals(key.getKeyName())) {
            @SuppressWarnings("unchecked")
            Range<Integer> range = (Range<Integer>) value;
            String fpsValue;
            if (30 < range.getUpper()) {
                fpsValue = "video_60fps";
            } else {
                fpsValue = "video_30fps";
            }
            mCameraDeviceConfigBuilder.setParameter(CameraParameter.VIDEO_FPS.getKeyName(), fpsValue);
        }
    }

    @Override
    public void setPictureConfig(List<CameraDeviceConfig.PictureConfig> pictureCfgList) {
        List<SurfaceWrapper> pictureSurfaces = new ArrayList<>();
        // Each picture config becomes a wrapper with a null Surface; a null list throws
        // NullPointerException, and an empty list sends an empty surface list.
        for (CameraDeviceConfig.PictureConfig pictureCfg : pictureCfgList) {
            SurfaceWrapper surfaceWrapper = new SurfaceWrapper(null,
                    pictureCfg.getCameraType(),
                    pictureCfg.getPictureSize(),
                    pictureCfg.getPictureFormat(),
                    3);
            pictureSurfaces.add(surfaceWrapper);
        }

        mCameraDeviceConfigBuilder.setPictureSurfaces(pictureSurfaces);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void setPreviewConfig(List<CameraDeviceConfig.PreviewConfig> previewCfgList) {
        List<SurfaceWrapper> previewSurfaces = new ArrayList<>();
        for (CameraDeviceConfig.PreviewConfig previewCfg : previewCfgList) {
            // Unlike picture wrappers, preview wrappers keep the caller's Surface and surface
            // type.
            SurfaceWrapper surfaceWrapper = new SurfaceWrapper(previewCfg.getPreviewSurface(),
                    previewCfg.getCameraType(),
                    previewCfg.getPreviewSize(),
                    previewCfg.getFormat(),
                    previewCfg.getSurfaceType());
            previewSurfaces.add(surfaceWrapper);
        }

        mCameraDeviceConfigBuilder.setPreviewSurfaces(previewSurfaces);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void setVideoConfig(CameraDeviceConfig.VideoConfig videoCfg) {
        // A null video config leaves the builder unchanged; otherwise the wrapper takes surface,
        // camera type and size from the config, and its last two arguments are constants.
        if (videoCfg != null) {
            SurfaceWrapper surfaceWrapper = new SurfaceWrapper(videoCfg.getVideoSurface(),
                    videoCfg.getCameraType(),
                    videoCfg.getVideoSize(),
                    0,
                    4);
            mCameraDeviceConfigBuilder.setVideoSurface(surfaceWrapper);
        }
    }

    @Override
    public void setVideoSize(Size size) {
        mCameraDeviceConfigBuilder.setVideoSize(size);
    }
}
