/*
 * Starts a watch monitor at most once per plugin instance, using the context and app version from
 * the start parameters. After a successful first call, later calls do nothing. A call with missing
 * parameters only logs and leaves the plugin able to start later.
 */
package app.ha;

import android.content.Context;

import com.alibaba.motu.watch.MotuWatch;

import java.util.concurrent.atomic.AtomicBoolean;

import ha.PluginType;
import plugin.Plugin;
import plugin.StartParams;
import watch.WatchState;

public final class MotuWatchPlugin implements Plugin {

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    // 必须保证启动多次也不会初始化多次
    @Override
    public void start(StartParams params) {

        String appVersion = params.appVersion;
        Context context = params.context;

        // Returning here happens before the flag is touched, so a later call with complete
        // parameters can still initialize.
        if (context == null || appVersion == null) {
            android.util.Log.e("AliHaAdapter", "param is unlegal, " +
                    "watch plugin start failure ");
            return;
        }

        // Only the first caller that flips the flag from false to true enters, even when calls
        // race across threads.
        if (this.initialized.compareAndSet(false, true)) {

            try {
                MotuWatch.getInstance().enableWatch(context, appVersion, false);
            } catch (Exception e) {
                android.util.Log.e("AliHaAdapter", "param is unlegal, " +
                        "watch plugin start failure ", e);
            }

            // This runs outside the try block, so it is reached even when enableWatch throws.
            WatchState.enable();
        }
    }

    @Override
    public String getName() {
        return PluginType.watch.name();
    }

}
