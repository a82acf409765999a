// Stands in for the ColorOS OCS camera SDK's CameraDeviceInfo (v1): characteristics and supported sizes of a camera in one mode.
package com.coloros.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

public interface CameraDeviceInfo {
    <T> T get(CameraCharacteristics.Key<T> key);

    List<Size> getSupportPreviewSize(int surfaceType);

    List<Size> getSupportPictureSize();

    List<Size> getSupportVideoSize(Map<String, String> parameters);

    List<?> getConfigureParameterRange(String key);
}
