package androidx.activity;

/** Logs the builder's text followed by a value (as e_2.e). */
public final class LogHelper {

    private LogHelper() {
    }

    public static void e(StringBuilder builder, Object value) {
        e_2.e(builder, value);
    }
}
