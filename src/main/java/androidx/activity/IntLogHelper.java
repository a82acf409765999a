package androidx.activity;

/** Logs the builder's text followed by a number (as e_2.e). */
public final class IntLogHelper {

    private IntLogHelper() {
    }

    public static void log(StringBuilder builder, int value) {
        e_2.e(builder, value);
    }
}
