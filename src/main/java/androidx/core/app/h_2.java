package androidx.core.app;

import android.security.keystore.KeyGenParameterSpec;

/** Whether a new fingerprint enrolment invalidates the key (API 24 and up). */
public final class h_2 {

    private h_2() {
    }

    public static void f(KeyGenParameterSpec.Builder builder, boolean invalidatedByBiometricEnrollment) {
        builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
    }
}
