package androidx.core.app;

import android.telephony.TelephonyManager;

/** The IMEI of the second slot. */
public final class SecondSlotImei {

    private SecondSlotImei() {
    }

    public static String get(TelephonyManager manager) {
        return manager.getImei(1);
    }
}
