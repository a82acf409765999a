/*
 * Sets up network quality monitoring once, from the start parameters plus the rsaPublicKey field,
 * which must be set beforehand. HostConfig holds static host state that goes into the config. Once
 * init succeeds, HostConfig is flagged enabled, so a later applyHost also pushes the host to the
 * running manager. Invalid parameters only log a warning and leave the plugin free to start again.
 */
package app.ha;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.networkmonitor.NetworkMonitorManager;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;

/**
 * 网络质量监控
 */
public final class NetworkMonitorPlugin implements Plugin {

    /**
     * Static state shared by every plugin instance. The host is read when the config is built, and
     * enabled records that the manager has been initialized.
     */
    public static final class HostConfig {

        public static boolean enabled;

        public static String host;

        public static void enable() {
            enabled = true;
        }

        /**
         * Always stores the fixed host. It calls changeHost only when enable has already run, so
         * calling it before start just primes the value that start reads.
         */
        public static void applyHost() {
            host = "adash-emas.cn-hangzhou.aliyuncs.com";
            if (enabled) {
                NetworkMonitorManager.getInstance().changeHost(host);
            }
        }
    }


    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String rsaPublicKey;

    @Override
    public void start(StartParams params) {

        Application application = params.application;
        Context context = params.context;

        String appId = params.appId;
        String appKey = params.appKey;
        String appVersion = params.appVersion;
        String channel = params.channel;
        String userNick = params.userNick;
        String appSecret = params.appSecret;

        // Either an application or a context is enough. Every other credential must be non-null,
        // and the key must be non-empty. When a check fails, the flag stays false.
        if ((application != null || context != null)
                && appId != null && appKey != null && appSecret != null
                && appVersion != null && !TextUtils.isEmpty(rsaPublicKey)) {
            if (this.initialized.compareAndSet(false, true)) {

                try {
                    // The config takes the application when present, otherwise the application
                    // of the context that passed the check.
                    NetworkMonitorManager.Config config = new NetworkMonitorManager.Config()
                            .context(application != null ? application : (Application) context.getApplicationContext())
                            .appId(appId)
                            .appKey(appKey)
                            .appSecret(appSecret)
                            .appVersion(appVersion)
                            .host(HostConfig.host)
                            .channel(channel)
                            .rsaPublicKey(rsaPublicKey)
                            .userNick(userNick);

                    // A failure here is swallowed on its own, so init still runs.
                    try {
                        config.setNoCollectionDataType(0);
                    } catch (Throwable e2) {
                        // 设置失败时忽略
                    }

                    NetworkMonitorManager.getInstance().init(config);
                    // Reached only if init returned normally, so a failed init never enables host
                    // changes.
                    HostConfig.enable();
                } catch (Throwable e) {
                    android.util.Log.w("AliHaAdapter", "init networkmonitor failed. ", e);
                }

            }
        } else {
            android.util.Log.w("AliHaAdapter", "param is unlegal, " +
                    "networkmonitor plugin start failure ");
        }
    }

    @Override
    public String getName() {
        return PluginType.networkmonitor.name();
    }

}
