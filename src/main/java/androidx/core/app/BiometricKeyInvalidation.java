package androidx.core.app;

import android.security.keystore.KeyGenParameterSpec;

/** Whether a new fingerprint enrolment invalidates the key (API 24 and up). */
public final class BiometricKeyInvalidation {

    private BiometricKeyInvalidation() {
    }

    public static void set(KeyGenParameterSpec.Builder builder, boolean invalidatedByBiometricEnrollment) {
        builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
    }
}
