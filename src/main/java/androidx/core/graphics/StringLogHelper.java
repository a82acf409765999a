package androidx.core.graphics;

/** Logs the builder's text followed by a value (as TextAppendLogger.appendAndLog). */
public final class StringLogHelper {

    private StringLogHelper() {
    }

    public static void log(StringBuilder builder, String value) {
        TextAppendLogger.appendAndLog(builder, value);
    }
}
