package app.ha;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;

/**
 * 用户行为埋点 (user tracking): this build has no SDK for it, so starting it only checks the
 * parameters and marks it started once.
 */
public final class UtPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public void start(StartParams params) {
        if (params.context == null || params.appKey == null) {
            Log.e("AliHaAdapter", "param is unlegal, ut plugin start failure ");
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            Log.i("AliHaAdapter", "ut plugin started, appKey is " + params.appKey);
        }
    }

    @Override
    public String getName() {
        return PluginType.ut.name();
    }
}
