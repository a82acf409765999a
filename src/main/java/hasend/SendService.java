package hasend;

import android.content.Context;

/**
 * Where the monitoring reports are sent from: the app's identity for the report server.
 * state 0 means ready.
 */
public final class SendService {
    public static final SendService INSTANCE = new SendService();

    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public int state = -1;
}
