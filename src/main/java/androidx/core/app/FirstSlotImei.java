package androidx.core.app;

import android.telephony.TelephonyManager;

/** The IMEI of the first slot. */
public final class FirstSlotImei {

    private FirstSlotImei() {
    }

    public static String get(TelephonyManager manager) {
        return manager.getImei(0);
    }
}
