package androidx.core.app;

import android.telephony.TelephonyManager;

/** The IMEI of the first slot. */
public final class m_2 {

    private m_2() {
    }

    public static String h(TelephonyManager manager) {
        return manager.getImei(0);
    }
}
