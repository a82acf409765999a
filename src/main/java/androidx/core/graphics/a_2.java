package androidx.core.graphics;

import com.orhanobut.logger.Logger;

/** Logs the builder's text followed by value. */
public final class a_2 {

    private a_2() {
    }

    public static void c(StringBuilder builder, String value) {
        builder.append(value);
        Logger.d(builder.toString());
    }
}
