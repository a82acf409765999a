package android.support.v4.media;

import com.orhanobut.logger.Logger;

/** Logs a label followed by a value. */
public final class k_2 {

    private k_2() {
    }

    public static void d(String label, String value) {
        Logger.d(label + value);
    }
}
