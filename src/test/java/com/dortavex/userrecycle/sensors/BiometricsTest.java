package com.dortavex.userrecycle.sensors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.mainmvp.home.facerecognition.FaceRecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintdetect.FingerprintDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.fingerprintmanualdetect.FingerprintManualDetectActivity;

import java.security.Provider;
import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Fingerprint (automatic 17: 2 passed / 1 failed, manual 182/183) and face recognition screens. */
@RunWith(RobolectricTestRunner.class)
public class BiometricsTest extends Rig {

    @Test
    public void acceptedFingerPassesTheAutomaticCheck() {
        // the host's key store under the name the check asks for
        Security.addProvider(new Provider("AndroidKeyStore", "1", "host key store") {{
            put("KeyStore.AndroidKeyStore", "org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi$Std");
            put("KeyGenerator.AES", "org.bouncycastle.jcajce.provider.symmetric.AES$KeyGen");
        }});
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setDefaultFingerprints(1);
        start(FingerprintDetectActivity.class, null);
        idle(1000);
        fingerprints.authenticationSucceeds();
        idle(100);
        assertArrayEquals(new Object[]{2}, posted(17));
    }

    @Test
    public void operatorReportingAFaultFailsTheManualCheck() {
        FingerprintManualDetectActivity screen = start(FingerprintManualDetectActivity.class, null);
        screen.onClick(screen.findViewById(R.id.rl_error));
        idle(200);
        posted(183);
    }

    @Test
    public void closingFaceRecognitionEndsTheItem() {
        FaceRecognitionActivity screen = start(FaceRecognitionActivity.class, null);
        screen.onClick(screen.findViewById(R.id.title_iv_close));
        idle(600);
        posted(145);
        assertTrue(screen.isFinishing());
    }
}
