// Stands in for the Oplus OCS camera SDK's CameraParameter: the named configuration keys.
package com.oplus.ocs.camera;

import android.util.Range;

public class CameraParameter {
    public static final ConfigureKey<String> VIDEO_STABILIZATION_MODE = new ConfigureKey<>("com.oplus.video.stabilization.mode");
    public static final ConfigureKey<String> VIDEO_FPS = new ConfigureKey<>("com.oplus.video.fps");
    public static final ConfigureKey<Range<Integer>> VIDEO_DYNAMIC_FPS = new ConfigureKey<>("com.oplus.video.dynamic.fps");

    public static class ConfigureKey<T> {
        private final String mKeyName;

        public ConfigureKey(String keyName) {
            mKeyName = keyName;
        }

        public String getKeyName() {
            return mKeyName;
        }
    }
}
