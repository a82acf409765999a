package hamanager;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import plugin.Plugin;
import plugin.StartParams;

/**
 * Keeps the monitoring plugins in the order they were added and starts them.
 */
public final class PluginManager {
    public final List<Plugin> plugins = new ArrayList<>();

    public static final class Holder {
        public static final PluginManager INSTANCE = new PluginManager();
    }

    public void addPlugin(Plugin plugin) {
        if (plugin != null && !plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }

    public static void startPlugin(StartParams params, Plugin plugin) {
        if (plugin == null) {
            return;
        }
        plugin.start(params);
        Log.i("AliHaAdapter", "plugin started: " + plugin.getName());
    }
}
