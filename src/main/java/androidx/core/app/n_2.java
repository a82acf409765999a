package androidx.core.app;

import android.telephony.TelephonyManager;

/** The IMEI of the second slot. */
public final class n_2 {

    private n_2() {
    }

    public static String h(TelephonyManager manager) {
        return manager.getImei(1);
    }
}
