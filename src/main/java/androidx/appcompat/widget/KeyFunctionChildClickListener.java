package androidx.appcompat.widget;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether the app may read the phone state (0 = granted, as PackageManager). */
public final class KeyFunctionChildClickListener {

    private KeyFunctionChildClickListener() {
    }

    public static int checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
    }
}
