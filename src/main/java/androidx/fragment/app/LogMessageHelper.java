package androidx.fragment.app;

/** Logs tag followed by message (as ListLogHelper.appendAndLog). */
public final class LogMessageHelper {

    private LogMessageHelper() {
    }

    public static void d(StringBuilder builder, String tag, String message) {
        ListLogHelper.appendAndLog(builder, tag, message);
    }

    public static void appendAndLog(StringBuilder builder, String tag, String message) {
        ListLogHelper.appendAndLog(builder, tag, message);
    }
}
