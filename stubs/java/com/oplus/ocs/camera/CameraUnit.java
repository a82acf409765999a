// Stands in for the Oplus OCS camera SDK's CameraUnit: entry point that hands out the camera client.
package com.oplus.ocs.camera;

import android.content.Context;

public class CameraUnit {
    public static CameraUnitClient getCameraClient(Context context) {
        return new CameraUnitClient(context);
    }
}
