package hadebug;

/**
 * The monitoring's debug switch.
 */
public final class DebugSwitch {
    public static volatile boolean debug;

    public static void setDebug(boolean debug) {
        DebugSwitch.debug = debug;
    }
}
