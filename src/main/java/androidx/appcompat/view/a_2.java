package androidx.appcompat.view;

import android.content.Context;

/** The keyguard service of a context. */
public final class a_2 {

    private a_2() {
    }

    public static Object k(Context context) {
        return context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
