package ha;

import android.app.Application;
import android.content.Context;

/**
 * What the Application hands to the monitoring start-up: keys, version, channel and user.
 */
public final class AdapterConfig {
    public Application application;
    public Context context;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public String rsaPublicKey;
    /**
     * true on AliyunOS, where the app id gets the "@aliyunos" suffix.
     */
    public boolean aliyunos;
}
