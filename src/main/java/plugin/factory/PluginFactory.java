/*
 * Creates a new plugin instance for the given plugin type on every call. A type without a case
 * gives null and logs a warning, so callers must check for null.
 */
package plugin.factory;

import android.util.Log;

import app.ha.ApmPlugin;
import app.ha.CrashReporterPlugin;
import app.ha.MotuWatchPlugin;
import app.ha.NetworkMonitorPlugin;
import app.ha.OlympicPlugin;
import app.ha.TlogPlugin;
import app.ha.UtPlugin;

import ha.PluginType;

import plugin.Plugin;

public final class PluginFactory {

  public static Plugin createPlugin(PluginType pluginType) {
    Plugin plugin;
    // A null type throws NullPointerException at this switch.
    switch (pluginType) {
      case tlog:
        plugin = new TlogPlugin();
        break;
      case ut:
        plugin = new UtPlugin();
        break;
      case watch:
        plugin = new MotuWatchPlugin();
        break;
      case apm:
        plugin = new ApmPlugin();
        break;
      case olympic:
        plugin = new OlympicPlugin();
        break;
      case networkmonitor:
        plugin = new NetworkMonitorPlugin();
        break;
      case crashreporter:
        plugin = new CrashReporterPlugin();
        break;
      default:
        plugin = null;
        Log.w("AliHaAdapter", "plugin not exist! ");
        break;
    }
    return plugin;
  }
}
