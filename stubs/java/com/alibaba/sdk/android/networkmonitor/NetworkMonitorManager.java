// Stand-in for Alibaba's NetworkMonitorManager (Alibaba APM, not on Maven Central): keeps the
// configuration and the report host; it reports nothing.
package com.alibaba.sdk.android.networkmonitor;

import android.app.Application;

public class NetworkMonitorManager {

    private static final NetworkMonitorManager INSTANCE = new NetworkMonitorManager();
    private Config config;
    private String host;

    public static NetworkMonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(Config config) {
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("config or its context is null");
        }
        this.config = config;
        this.host = config.host;
    }

    public void changeHost(String host) {
        this.host = host;
    }

    public Config getConfig() {
        return config;
    }

    public String getHost() {
        return host;
    }

    public static class Config {
        public Application context;
        public String appId;
        public String appKey;
        public String appSecret;
        public String appVersion;
        public String host;
        public String channel;
        public String rsaPublicKey;
        public String userNick;
        public int noCollectionDataType;

        public Config context(Application context) {
            this.context = context;
            return this;
        }

        public Config appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Config appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Config appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Config appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Config host(String host) {
            this.host = host;
            return this;
        }

        public Config channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Config rsaPublicKey(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
            return this;
        }

        public Config userNick(String userNick) {
            this.userNick = userNick;
            return this;
        }

        public void setNoCollectionDataType(int type) {
            this.noCollectionDataType = type;
        }
    }
}
