package app.ha;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import hasend.SendService;
import plugin.Plugin;
import plugin.StartParams;

/**
 * 崩溃上报：sets up the send service that the other plugins report through (the Application
 * does this by hand when this plugin is not chosen).
 */
public final class CrashReporterPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public void start(StartParams params) {
        Context context = params.context;
        if (context == null || params.appKey == null || params.appVersion == null) {
            Log.e("AliHaAdapter", "param is unlegal, crashreporter plugin start failure ");
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            SendService sendService = SendService.INSTANCE;
            sendService.context = context;
            sendService.appId = params.appId;
            sendService.appKey = params.appKey;
            sendService.appSecret = params.appSecret;
            sendService.appVersion = params.appVersion;
            sendService.channel = params.channel;
            sendService.userNick = params.userNick;
            Log.i("AliHaAdapter", "init send service success, appId is " + params.appId);
        }
    }

    @Override
    public String getName() {
        return PluginType.crashreporter.name();
    }
}
