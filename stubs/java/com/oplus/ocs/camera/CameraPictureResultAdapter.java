// Stands in for the Oplus OCS camera SDK's CameraPictureResultAdapter: a capture result as each SDK version reports it.
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

abstract class CameraPictureResultAdapter {
    public abstract <T> T get(CaptureResult.Key<T> key);

    public abstract CaptureFailure getCaptureFailure();
}
