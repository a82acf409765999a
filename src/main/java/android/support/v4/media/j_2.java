package android.support.v4.media;

import android.content.Context;

/** The keyguard service of a context. */
public final class j_2 {

    private j_2() {
    }

    public static Object f(Context context) {
        return context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
