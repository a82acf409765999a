// Stands in for the Oplus OCS camera SDK's CameraDeviceInfoAdapter: the device-info queries each SDK version implements.
package com.oplus.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

abstract class CameraDeviceInfoAdapter {
    public abstract <T> T get(CameraCharacteristics.Key<T> key);

    public abstract List<Size> getSupportPreviewSize(int surfaceType);

    public abstract List<Size> getSupportPictureSize();

    public abstract List<Size> getSupportVideoSize(Map<String, String> parameters);

    public abstract <T> List<T> getConfigureParameterRange(CameraParameter.ConfigureKey<T> key);
}
