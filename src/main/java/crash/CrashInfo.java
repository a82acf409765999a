package crash;

/**
 * What the crash reports carry about the app.
 */
public final class CrashInfo {
    public static final String appVersion = "2.1.12";
}
