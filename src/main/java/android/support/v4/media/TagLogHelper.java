package android.support.v4.media;

import com.orhanobut.logger.Logger;

/** Log and text helpers. */
public final class TagLogHelper {

    private TagLogHelper() {
    }

    /** The builder with value and end appended, as text. */
    public static String appendToString(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Logs tag followed by message. */
    public static void log(String tag, String message) {
        Logger.d(tag + message);
    }
}
