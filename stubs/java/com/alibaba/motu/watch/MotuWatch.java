// Stand-in for Alibaba Motu's MotuWatch (Alibaba APM, not on Maven Central): remembers that the
// watch was enabled and for which app version.
package com.alibaba.motu.watch;

import android.content.Context;

public class MotuWatch {

    private static final MotuWatch INSTANCE = new MotuWatch();
    private boolean enabled;
    private String appVersion;

    public static MotuWatch getInstance() {
        return INSTANCE;
    }

    public void enableWatch(Context context, String appVersion, boolean debug) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.appVersion = appVersion;
        this.enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
