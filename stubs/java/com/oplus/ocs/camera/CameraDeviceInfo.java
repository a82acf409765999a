// Stands in for the Oplus OCS camera SDK's CameraDeviceInfo: what a camera supports in one mode, read through the SDK version's adapter.
package com.oplus.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

public class CameraDeviceInfo {
    private final CameraDeviceInfoAdapter mAdapter;

    CameraDeviceInfo(CameraDeviceInfoAdapter adapter) {
        mAdapter = adapter;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return mAdapter.get(key);
    }

    public List<Size> getSupportPreviewSize(int surfaceType) {
        return mAdapter.getSupportPreviewSize(surfaceType);
    }

    public List<Size> getSupportPictureSize() {
        return mAdapter.getSupportPictureSize();
    }

    public List<Size> getSupportVideoSize(Map<String, String> parameters) {
        return mAdapter.getSupportVideoSize(parameters);
    }

    public <T> List<T> getConfigureParameterRange(CameraParameter.ConfigureKey<T> key) {
        return mAdapter.getConfigureParameterRange(key);
    }
}
