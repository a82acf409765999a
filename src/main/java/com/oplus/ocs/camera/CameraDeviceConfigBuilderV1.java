/*
 * Maps this package's camera config objects onto the com.coloros SDK builder: parameter keys are
 * renamed to their V1 names, picture and preview configs become SurfaceWrapper lists, and build()
 * produces the final SdkCameraDeviceConfig. All setters share and mutate one builder instance, so
 * a repeated setter call sends new values to that same builder. setVideoConfig is not overridden
 * here, so it falls back to the base no-op.
 */
package com.oplus.ocs.camera;

import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.parameter.SdkCameraDeviceConfig;
import com.coloros.ocs.camera.surface.SurfaceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * SdkCameraDeviceConfig.Builder适配器的v1实现
 */
class CameraDeviceConfigBuilderV1 extends CameraDeviceConfigBuilderAdapter {
    private SdkCameraDeviceConfig.Builder mCameraDeviceConfigBuilder;

    public CameraDeviceConfigBuilderV1() {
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
     * 设置参数, 键会先转换为v1的键名
     *
     * @param key   键
     * @param value 值
     * @param <T>   值所擦除的类型
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public <T> void setParameter(CameraParameter.ConfigureKey<T> key, T value) {
        // The key is converted before use, so the builder receives the V1 spelling rather than
        // getKeyName() as is.
        String keyString = Util.convertParameterKeyToV1(key.getKeyName());
        mCameraDeviceConfigBuilder.setParameter(keyString, value);

        // 设置动态帧率时, 同时按帧率上限设置固定帧率参数: 上限大于30时使用video_60fps, 否则使用video_30fps
        if (CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName().equals(keyString)) {
            // Unchecked cast: a value that is not a Range throws ClassCastException here, after
            // the parameter above has already been set. Example: Range(24, 30) gives video_30fps
            // because the test is strict; Range(30, 60) gives video_60fps.
            Range<Integer> range = (Range<Integer>) value;
            String fpsValue;
            if (30 < range.getUpper()) {
                fpsValue = "video_60fps";
            } else {
                fpsValue = "video_30fps";
            }
            // The fps key goes through the same V1 conversion as the main key.
            mCameraDeviceConfigBuilder.setParameter(Util.convertParameterKeyToV1(CameraParameter.VIDEO_FPS.getKeyName()), fpsValue);
        }
    }

    @Override
    public void setPictureConfig(List<CameraDeviceConfig.PictureConfig> pictureCfgList) {
        List<SurfaceWrapper> pictureSurfaces = new ArrayList<>();
        // A null list throws NullPointerException; an empty list passes an empty surface list to
        // the builder. Picture entries carry no Surface, only camera type, size and format.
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
    public void setVideoSize(Size size) {
        mCameraDeviceConfigBuilder.setVideoSize(size);
    }
}
