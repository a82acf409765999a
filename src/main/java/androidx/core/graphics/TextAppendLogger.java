package androidx.core.graphics;

import com.orhanobut.logger.Logger;

/** Logs the builder's text followed by value. */
public final class TextAppendLogger {

    private TextAppendLogger() {
    }

    public static void appendAndLog(StringBuilder builder, String value) {
        builder.append(value);
        Logger.d(builder.toString());
    }
}
