// Stands in for the Oplus OCS camera SDK's CameraDeviceInfoAdapterV1: device info of the older ColorOS (com.coloros) SDK.
package com.oplus.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

class CameraDeviceInfoAdapterV1 extends CameraDeviceInfoAdapter {
    private final com.coloros.ocs.camera.CameraDeviceInfo mInfo;

    CameraDeviceInfoAdapterV1(com.coloros.ocs.camera.CameraDeviceInfo info) {
        mInfo = info;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return mInfo == null ? null : mInfo.get(key);
    }

    @Override
    public List<Size> getSupportPreviewSize(int surfaceType) {
        return mInfo == null ? null : mInfo.getSupportPreviewSize(surfaceType);
    }

    @Override
    public List<Size> getSupportPictureSize() {
        return mInfo == null ? null : mInfo.getSupportPictureSize();
    }

    @Override
    public List<Size> getSupportVideoSize(Map<String, String> parameters) {
        return mInfo == null ? null : mInfo.getSupportVideoSize(convertKeys(parameters));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getConfigureParameterRange(CameraParameter.ConfigureKey<T> key) {
        return mInfo == null ? null : (List<T>) mInfo.getConfigureParameterRange(Util.convertParameterKeyToV1(key.getKeyName()));
    }

    private static Map<String, String> convertKeys(Map<String, String> parameters) {
        if (parameters == null) {
            return null;
        }
        Map<String, String> converted = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            converted.put(Util.convertParameterKeyToV1(entry.getKey()), entry.getValue());
        }
        return converted;
    }
}
