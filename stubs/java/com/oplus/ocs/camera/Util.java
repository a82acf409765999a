// Stands in for the Oplus OCS camera SDK's Util: which SDK generation the device runs, and the v1 names of parameter keys.
package com.oplus.ocs.camera;

import android.os.Build;

class Util {
    private static final String V2_PREFIX = "com.oplus.";
    private static final String V1_PREFIX = "com.coloros.";

    /** The ColorOS (com.coloros) camera service came before Android 11; later ones are Oplus (v2). */
    public static boolean isOldSdk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /** "com.oplus.video.fps" is "com.coloros.video.fps" in v1; other keys are unchanged. */
    public static String convertParameterKeyToV1(String key) {
        if (key != null && key.startsWith(V2_PREFIX)) {
            return V1_PREFIX + key.substring(V2_PREFIX.length());
        }
        return key;
    }
}
