package androidx.fragment.app;

/** Logs tag followed by message (as a_2.d). */
public final class LogMessageHelper {

    private LogMessageHelper() {
    }

    public static void d(StringBuilder builder, String tag, String message) {
        a_2.d(builder, tag, message);
    }

    public static void appendAndLog(StringBuilder builder, String tag, String message) {
        a_2.d(builder, tag, message);
    }
}
