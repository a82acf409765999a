package app.ha;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;

/**
 * 性能监控 (performance monitoring): this build has no SDK for it, so starting it only checks the
 * parameters and marks it started once.
 */
public final class ApmPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public void start(StartParams params) {
        if (params.context == null || params.appKey == null) {
            Log.e("AliHaAdapter", "param is unlegal, apm plugin start failure ");
            return;
        }
        if (this.initialized.compareAndSet(false, true)) {
            Log.i("AliHaAdapter", "apm plugin started, appKey is " + params.appKey);
        }
    }

    @Override
    public String getName() {
        return PluginType.apm.name();
    }
}
