// Stand-in for Alibaba TLog's TLogInitializer (Alibaba APM, not on Maven Central): keeps the debug
// switch, the app it logs for, the RSA key for uploads and the log level the app sets.
package com.taobao.tao.log;

import android.content.Context;

public class TLogInitializer {

    private static final TLogInitializer INSTANCE = new TLogInitializer();
    private Context context;
    private String appKey;
    private String appVersion;
    private boolean debugMode;
    private String rsaPublishKey;
    private String logLevel;

    public static TLogInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String appVersion) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.appVersion = appVersion;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void changeRsaPublishKey(String rsaPublishKey) {
        this.rsaPublishKey = rsaPublishKey;
    }

    public void updateLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getRsaPublishKey() {
        return rsaPublishKey;
    }

    public String getLogLevel() {
        return logLevel;
    }
}
