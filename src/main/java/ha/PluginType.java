package ha;

/**
 * The monitoring plugins the Application can start.
 */
public enum PluginType {
    ut, tlog, watch, apm, networkmonitor, olympic, crashreporter
}
