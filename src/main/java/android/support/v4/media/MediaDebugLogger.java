package android.support.v4.media;

/** Logs a label followed by a value (as k_2.d). */
public final class MediaDebugLogger {

    private MediaDebugLogger() {
    }

    public static void d(String label, String value) {
        k_2.d(label, value);
    }
}
