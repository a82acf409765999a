package android.support.v4.media;

import com.orhanobut.logger.Logger;

/** Log and text helpers. */
public final class f_2 {

    private f_2() {
    }

    /** The builder with value and end appended, as text. */
    public static String c(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Logs tag followed by message. */
    public static void f(String tag, String message) {
        Logger.d(tag + message);
    }
}
