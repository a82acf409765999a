package logging;

import android.util.Log;

/**
 * The app's log under the tag "AppLog"; the message is a format string for args when args are
 * given.
 */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
    public static final String TAG = "AppLog";

    public void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
