package app.ha;

import android.content.Context;
import android.util.Log;

import com.taobao.tao.log.TLogInitializer;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;

/**
 * 远程日志：starts TLog once for this app (its key and version); the RSA key and the level are set
 * by the Application.
 */
public final class TlogPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public void start(StartParams params) {
        Context context = params.context;
        if (context == null || params.appKey == null || params.appVersion == null) {
            Log.e("AliHaAdapter", "param is unlegal, tlog plugin start failure ");
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            TLogInitializer.getInstance().init(context, params.appKey, params.appVersion);
        }
    }

    @Override
    public String getName() {
        return PluginType.tlog.name();
    }
}
