package android.support.v4.media;

/** Logs a label followed by a value (as LabelLogger.log). */
public final class MediaDebugLogger {

    private MediaDebugLogger() {
    }

    public static void d(String label, String value) {
        LabelLogger.log(label, value);
    }
}
