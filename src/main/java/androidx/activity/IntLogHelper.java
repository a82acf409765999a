package androidx.activity;

/** Logs the builder's text followed by a number (as TextColorLogHelper.appendAndLog). */
public final class IntLogHelper {

    private IntLogHelper() {
    }

    public static void log(StringBuilder builder, int value) {
        TextColorLogHelper.appendAndLog(builder, value);
    }
}
