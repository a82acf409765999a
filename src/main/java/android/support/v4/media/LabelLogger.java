package android.support.v4.media;

import com.orhanobut.logger.Logger;

/** Logs a label followed by a value. */
public final class LabelLogger {

    private LabelLogger() {
    }

    public static void log(String label, String value) {
        Logger.d(label + value);
    }
}
