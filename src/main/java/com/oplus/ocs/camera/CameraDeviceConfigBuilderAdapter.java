/*
 * Base for the version-specific builders: every method is an empty default and build() returns
 * null, so any call a subclass does not override does nothing.
 */
package com.oplus.ocs.camera;

import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * SdkCameraDeviceConfig.Builder适配器抽象类
 */
abstract class CameraDeviceConfigBuilderAdapter {
    /**
     * A subclass that does not override this makes CameraDeviceConfigAdapter.build() return null.
     */
    public Object build() {
        return null;
    }

    public void setMode(String mode) {
    }

    public <T> void setParameter(CameraParameter.ConfigureKey<T> key, T value) {
    }

    public void setPictureConfig(List<CameraDeviceConfig.PictureConfig> pictureCfgList) {
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void setPreviewConfig(List<CameraDeviceConfig.PreviewConfig> previewCfgList) {
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void setVideoConfig(CameraDeviceConfig.VideoConfig videoCfg) {
    }

    public void setVideoSize(Size size) {
    }

    public CameraDeviceConfigBuilderAdapter() {
    }
}
