package com.dortavex.userrecycle.tools;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.media.KeyguardServiceGetter;
import android.widget.Toast;

import androidx.core.app.BiometricKeyInvalidation;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.views.TipDialog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one fingerprint check and reports the outcome as event 17 on the bus: parameter 1 for a
 * failed or unavailable check, 2 for a pass. The cancel error that follows
 * cancelCancellationSignal is ignored.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDetect extends FingerprintManager.AuthenticationCallback {
    private Context mContext;
    private TipDialog mDialog;
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    private FingerprintManager.CryptoObject mCryptoObject;
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;
    public static String DEFAULT_KEY_NAME = "default_key";
    /**
     * Counts failed attempts across callbacks. It is reset when the fourth failure or an error
     * ends the check, so attempts in a later run start from whatever count was left over.
     */
    private int mDetectNumber = 0;
    private int mIndex = 0;

    public FingerprintDetect(Context context) {
        mContext = context;
        mFingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    private void dissmissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // A cancel requested by this class also arrives here; it needs no further outcome.
        if (mContext == null || mCancellationSignal == null) {
            return;
        }
        // An error ends authentication, so the dialog closes and the fail event is sent at once,
        // then the counter starts again at zero.
        mDetectNumber = 0;
        dissmissDialog();
        sendEvent(17, 1);
        Toast.makeText(mContext, "指纹验证失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // Failures one to three only update the prompt; the fourth cancels authentication,
        // reports failure and resets the count.
        mDetectNumber++;
        if (mDetectNumber <= 3) {
            mDialog.cancelText.setText("请重新检测指纹");
        } else {
            mDetectNumber = 0;
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
            dissmissDialog();
            sendEvent(17, 1);
        }
        Toast.makeText(mContext, "指纹验证失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Toast.makeText(mContext, "指纹验证通过", Toast.LENGTH_SHORT).show();
        dissmissDialog();
        // A single match ends the check at once, whatever the failure count is.
        sendEvent(17, 2);
    }

    /**
     * Releases the session. It nulls mContext and mFingerprintManager, so a later
     * detectFingerprint or callback on this instance would fail with a null dereference; create a
     * new instance instead.
     */
    public void cancelCancellationSignal() {
        if (mFingerprintManager != null) {
            mFingerprintManager = null;
        }
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
        mContext = null;
    }

    /**
     * Checks that the device has a secure lock screen and enrolled fingerprints, then starts
     * authentication. Every early exit sends event 17 with 1, so the listener always gets an
     * outcome.
     */
    public void detectFingerprint() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }
        try {
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }
        Cipher cipher;
        Cipher defaultCipher;
        try {
            // Only defaultCipher is passed on. Its AES/CBC/PKCS7 transformation must match the
            // block mode and padding the key is generated with in createKey, or initCipher fails.
            defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
        KeyguardManager keyguardManager = (KeyguardManager) KeyguardServiceGetter.get(mContext);
        FingerprintManager fingerprintManager = mContext.getSystemService(FingerprintManager.class);
        // Below API 24 the check is treated as unavailable and reported as a failure.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!keyguardManager.isKeyguardSecure()) {
                // Show a message that the user hasn't set up a lock screen.
                Toast.makeText(mContext, "指纹已坏或没有设置指纹", Toast.LENGTH_LONG).show();
                sendEvent(17, 1);
                return;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                // This happens when no fingerprints are registered.
                Toast.makeText(mContext, "指纹已坏或没有设置指纹", Toast.LENGTH_LONG).show();
                sendEvent(17, 1);
                return;
            }
            // Index 0 is passed as showDialog's mIndex parameter, which hides the field of the
            // same name.
            showDialog(defaultCipher, DEFAULT_KEY_NAME, 0);
        } else {
            Toast.makeText(mContext, "无指纹", Toast.LENGTH_LONG).show();
            sendEvent(17, 1);
        }
    }

    /**
     * Generates a new AES key under keyName each time, replacing any earlier key with that alias.
     * Generation failures are swallowed, so the caller finds out only when initCipher returns
     * false.
     */
    public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        try {
            mKeyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Only applied on API level 24 and above.
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above, the key is invalidated when the enrolled biometrics change,
                // according to the flag.
                BiometricKeyInvalidation.set(builder, invalidatedByBiometricEnrollment);
            }
            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
        }
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the {@link #createKey(String, boolean)}
     * method.
     *
     * @return {@code true} if initialization is successful, {@code false} otherwise.
     */
    private boolean initCipher(Cipher cipher, String keyName) {
        // If the key could not be created or has been invalidated, getKey or init throws and this
        // returns false. The dialog then closes and the fail event is sent.
        try {
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            return false;
        }
    }

    /**
     * The key is created before the cipher is initialised because initCipher reads it from the
     * store. The crypto object and signal are kept from the first call, so a second call reuses
     * the first cipher and a signal that may already be cancelled.
     */
    private void showDialog(Cipher cipher, String keyName, int mIndex) {
        // 生成密钥并保存到密钥库
        createKey(keyName, true);
        if (mDialog == null) {
            mDialog = new TipDialog(mContext);
        }
        mDialog.show();
        mDialog.cancelText.setText("请开始检测指纹");
        boolean result = initCipher(cipher, keyName);
        if (result) {
            mDialog.cancelText.setText("请开始检测指纹");
        } else {
            mDialog.cancelText.setText("请重新检测指纹");
            dissmissDialog();
            sendEvent(17, 1);
            return;
        }
        if (mCryptoObject == null) {
            mCryptoObject = new FingerprintManager.CryptoObject(cipher);
        }
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }
        // 开启指纹识别监听
        try {
            // Any failure to start listening closes the dialog and sends the fail event.
            mFingerprintManager.authenticate(mCryptoObject, mCancellationSignal,
                    0 /* flags */, this, null);
        } catch (Exception e) {
            dissmissDialog();
            sendEvent(17, 1);
        }
    }

    /**
     * Wraps the id and parameters in an EventCallback and posts it through EventBus.getDefault().post.
     */
    private void sendEvent(int id, Object... params) {
        EventCallback eventCallback = new EventCallback(id, params);
        EventBus.getDefault().post(eventCallback);
    }

    private void setResult(String finger_print_result) {
    }

    public void setBean(DetectResultBean detectResultBean) {
    }
}
