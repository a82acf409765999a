package android.support.v4.media;

import com.orhanobut.logger.Logger;

/** Log and text helpers for a text followed by a number. */
public final class NumberLogHelper {

    private NumberLogHelper() {
    }

    /** A builder holding text, value and then more. */
    public static StringBuilder builder(String text, int value, String more) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(value);
        builder.append(more);
        return builder;
    }

    /** Logs text followed by value. */
    public static void log(String text, int value) {
        Logger.d(text + value);
    }
}
