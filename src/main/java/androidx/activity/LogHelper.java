package androidx.activity;

/** Logs the builder's text followed by a value (as TextColorLogHelper.appendAndLog). */
public final class LogHelper {

    private LogHelper() {
    }

    public static void e(StringBuilder builder, Object value) {
        TextColorLogHelper.appendAndLog(builder, value);
    }
}
