/*
 * Picks a version-specific builder once, at construction, and forwards every call to it, so
 * callers set mode, parameters and surfaces through one interface whichever SDK package backs it.
 * Setters are meant to run before build(), which returns the finished config as an Object.
 */
package com.oplus.ocs.camera;

import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * CameraDeviceConfigAdapter根据SDK版本选择不同的SdkCameraDeviceConfig.Builder适配器,
 * 提供统一的接口
 */
class CameraDeviceConfigAdapter {
    /**
     * 按SDK版本选择的Builder适配器
     */
    private CameraDeviceConfigBuilderAdapter mBuilderAdapter;

    /**
     * 初始化适配器
     */
    public CameraDeviceConfigAdapter() {
        mBuilderAdapter = null;
        // Util.isOldSdk() fixes the builder for the life of this adapter; later calls never
        // recheck it.
        if (Util.isOldSdk()) {
            mBuilderAdapter = new CameraDeviceConfigBuilderV1();
        } else {
            mBuilderAdapter = new CameraDeviceConfigBuilderV2();
        }
    }

    /**
     * Returned as Object because the V1 and V2 builders produce config types from different SDK
     * packages.
     */
    public Object build() {
        return mBuilderAdapter.build();
    }

    public void setMode(String mode) {
        mBuilderAdapter.setMode(mode);
    }

    public <T> void setParameter(CameraParameter.ConfigureKey<T> key, T value) {
        mBuilderAdapter.setParameter(key, value);
    }

    public void setPictureConfig(List<CameraDeviceConfig.PictureConfig> pictureCfgList) {
        mBuilderAdapter.setPictureConfig(pictureCfgList);
    }

    @RequiresApi(api = 8)
    public void setPreviewConfig(List<CameraDeviceConfig.PreviewConfig> previewCfgList) {
        mBuilderAdapter.setPreviewConfig(previewCfgList);
    }

    @RequiresApi(api = 8)
    public void setVideoConfig(CameraDeviceConfig.VideoConfig videoCfg) {
        mBuilderAdapter.setVideoConfig(videoCfg);
    }

    public void setVideoSize(Size size) {
        mBuilderAdapter.setVideoSize(size);
    }
}
