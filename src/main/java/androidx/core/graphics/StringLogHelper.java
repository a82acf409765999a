package androidx.core.graphics;

/** Logs the builder's text followed by a value (as a_2.c). */
public final class StringLogHelper {

    private StringLogHelper() {
    }

    public static void log(StringBuilder builder, String value) {
        a_2.c(builder, value);
    }
}
