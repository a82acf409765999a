package android.support.v4.media;

import android.content.Context;

/** The keyguard service of a context. */
public final class KeyguardServiceGetter {

    private KeyguardServiceGetter() {
    }

    public static Object get(Context context) {
        return context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
