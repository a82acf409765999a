package androidx.appcompat.view;

import android.content.Context;

/** The keyguard service of a context. */
public final class KeyguardServiceLookup {

    private KeyguardServiceLookup() {
    }

    public static Object get(Context context) {
        return context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
