package plugin;

import android.app.Application;
import android.content.Context;

/**
 * What each monitoring plugin is started with.
 */
public final class StartParams {
    public Application application;
    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
}
