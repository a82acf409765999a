package ha;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The monitoring start-up's shared state: the chosen plugins, the debug switch, whether the
 * lifecycle callbacks are registered, and the config the plugins started with.
 */
public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ArrayList<PluginType> plugins = new ArrayList<>();
    public boolean debug;
    public AdapterConfig config;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public void onStarted(AdapterConfig config) {
        this.config = config;
        Log.i("AliHaAdapter", "plugins started: " + plugins);
    }
}
