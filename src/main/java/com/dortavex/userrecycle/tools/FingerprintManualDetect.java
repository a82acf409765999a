/*
 * Runs a fingerprint check against a cipher bound to an Android KeyStore AES key and reports
 * results by posting EventCallback events on EventBus: 156 on success, 157 on failure or when the
 * user backs out, and 232 before the hint dialog for an unsecured lock screen or no enrolled
 * fingerprints. detectFingerprint sets up the keystore, generator and ciphers and checks the
 * device, then showDialog creates the key, initialises the cipher and starts listening with this
 * object as callback. The prompt dialog is opened separately by showD, which reads the cipher
 * outcome that showDialog stored. onDestroy closes every dialog and cancels any listening.
 */
package com.dortavex.userrecycle.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import androidx.core.app.BiometricKeyInvalidation;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.views.CallbackDialog;
import com.dortavex.userrecycle.views.FingerprintHintDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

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

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintManualDetect extends FingerprintManager.AuthenticationCallback {
    private Context mContext;
    private CallbackDialog mDialog;
    private FingerprintHintDialog mFingerprintHintDialog;
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    private FingerprintManager.CryptoObject mCryptoObject;
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;
    public static String DEFAULT_KEY_NAME = "default_key";
    /**
     * Counts failures and errors together across callbacks; only a count above 10000 takes the
     * reset branch.
     */
    private int mDetectNumber = 0;
    private int mIndex = 0;
    /**
     * Holds the result of the most recent initCipher call, so showD can choose its prompt text; it
     * is true before any check runs.
     */
    private boolean mInitCipher=true;

    public FingerprintManualDetect(Context context) {
        mContext = context;
        // Below API 23 the manager stays null.
        if (Build.VERSION.SDK_INT >= 23) {
            mFingerprintManager = context.getSystemService(FingerprintManager.class);
        }
    }

    private void dissmissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // Shares the counter with onAuthenticationFailed, so errors and failures add up toward the
        // same 10000 limit.
        mDetectNumber++;
        if (mDetectNumber <= 10000) {
            if (mDialog != null) {
                mDialog.cancelText.setText("请重新检测指纹");
            }
        } else {
            mDetectNumber = 0;
            dissmissDialog();
        }
        // Whichever branch ran, the dialog is then closed and event 157 posted, so each error ends
        // the visible check.
        dissmissDialog();
        Logger.d("FingerprintManualDetect---onAuthenticationError");
        // 验证失败了
        sendEvent(157);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // With three failures and no errors the count is 3: the text changes and nothing is
        // posted; event 157 comes only on the 10001st combined call, which also resets the count
        // to 0.
        mDetectNumber++;
        if (mDetectNumber <= 10000) {
            if (mDialog != null) {
                mDialog.cancelText.setText("请重新检测指纹");
            }
        } else {
            mDetectNumber = 0;
            dissmissDialog();
            // 验证失败了
            sendEvent(157);
        }
        Logger.d("FingerprintManualDetect---onAuthenticationFailed");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        dissmissDialog();
        // 验证成功了
        sendEvent(156);
    }

    public void cancelCancellationSignal() {
        // The reference is kept after cancelling; only onResume and onDestroy clear it, and
        // showDialog builds a new signal only when the field is null.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
    }

    public void detectFingerprint() {
        try {
            // Missing keystore, generator or cipher support is not reported as an event but thrown
            // as a RuntimeException to the caller.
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
            defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
        // Both services are taken from the application instance, not mContext; if either is null
        // its check is skipped and detection goes on to showDialog.
        KeyguardManager keyguardManager = (KeyguardManager)
                android.support.v4.media.KeyguardServiceGetter.get(UserRecycleApplication.instance);
        FingerprintManager fingerprintManager = UserRecycleApplication.instance.getSystemService(FingerprintManager.class);
        // Devices below API 23 get a toast and event 157 without any key or dialog work.
        if (Build.VERSION.SDK_INT >= 23) {
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                // The user hasn't set up a lock screen.
                showDialog5();
                return;
            }
            if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                // This happens when no fingerprints are registered.
                showDialog5();
                return;
            }
            showDialog(defaultCipher, DEFAULT_KEY_NAME, 0);
        } else {
            Toast.makeText(mContext, "无指纹", Toast.LENGTH_LONG).show();
            sendEvent(157);
        }
    }


    public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        // Any checked failure here is swallowed; the missing or unusable key then shows up as a
        // false result from initCipher.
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
                // showDialog always passes true here.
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
        try {
            // A KeyPermanentlyInvalidatedException, for example after a new enrolment, is an
            // InvalidKeyException and so lands in the false branch.
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            return false;
        }
    }

    private void showDialog(Cipher cipher, String keyName, int mIndex) {
        // 生成密钥并保存到密钥库
        createKey(keyName, true);
        // A false result is only recorded for showD; authentication is still started with the
        // cipher as it is.
        boolean result = initCipher(cipher, keyName);
        if (result) {
            mInitCipher = true;
        } else {
            mInitCipher = false;
        }
        // A new CryptoObject is made on every call, so it always wraps the cipher passed in this
        // time.
        mCryptoObject = new FingerprintManager.CryptoObject(cipher);
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }
        // 开启指纹识别监听
        try {
            // With a null handler the callbacks arrive on the main thread; if starting fails the
            // exception is dropped and no event is posted.
            mFingerprintManager.authenticate(mCryptoObject, mCancellationSignal,
                    0 /* flags */, this, null);
        } catch (Exception e) {
        }
    }

    private void sendEvent(int id, Object... params) {
        // Calls that pass only an id send an empty parameter array.
        EventCallback eventCallback = new EventCallback(id, params);
        EventBus.getDefault().post(eventCallback);
    }

    private void setResult(String finger_print_result) {
    }

    public void onResume() {
        // Drops the signal without cancelling it, so the next showDialog call starts with a fresh
        // one.
        mCancellationSignal = null;
    }

    public void onDestroy() {
        // Each dialog is dismissed and its field cleared, so later calls to showD, showHintDialog
        // or showDialog5 build new instances.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (mHintDialog != null && mHintDialog.isShowing()) {
            mHintDialog.dismiss();
        }
        mHintDialog = null;
        if (mFingerprintHintDialog != null && mFingerprintHintDialog.isShowing()) {
            mFingerprintHintDialog.dismiss();
        }
        mFingerprintHintDialog = null;
        // Cleared so that showDialog5 builds a fresh callback on its next use.
        mCallback = null;
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }


    public void setBean(DetectResultBean detectResultBean) {
    }

    public void showD() {
        if (mDialog == null) {
            mDialog = new CallbackDialog(mContext);
            // Closing through this callback posts event 157.
            mDialog.callback = new CallbackDialog.DialogCallback() {
                @Override
                public void callback() {
                    sendEvent(157);
                }
            };
        }
        mDialog.show();
        mDialog.cancelText.setText("请开始检测指纹");
        // The text set just above is replaced here, depending on whether the last initCipher call
        // succeeded.
        if (mInitCipher) {
            mDialog.cancelText.setText("请开始检测指纹");
        } else {
            mDialog.cancelText.setText("请重新检测指纹");
        }
    }

    private void showDialog5() {
        //没有指纹
        EventCallback eventCallback = new EventCallback(232);
        EventBus.getDefault().post(eventCallback);
        if (mCallback == null) {
            // The commit path casts mContext to Activity, so this class must be built with an
            // Activity context for that button to work.
            mCallback = new FingerprintHintDialog.Callback() {
                @Override
                public void cancel() {
                    sendEvent(157);
                }

                @Override
                public void commit() {
                    ((Activity) mContext).startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            };
        }
        // The dialog keeps the callback it was given when created; later calls reuse both.
        if (mFingerprintHintDialog == null) {
            mFingerprintHintDialog = new FingerprintHintDialog(mContext);
            mFingerprintHintDialog.callback = mCallback;
        }
        if (!mFingerprintHintDialog.isShowing()) {
            mFingerprintHintDialog.show();
        }
    }

    private FingerprintHintDialog.Callback mCallback;
    private ToastHintDialog mHintDialog;

    public void showHintDialog(String hintMessage, boolean fullScreen) {
        if (mHintDialog == null) {
            mHintDialog = new ToastHintDialog(mContext);
        }
        // Message and full-screen flag are updated on every call, but show runs only when the
        // dialog is not already visible, so a visible dialog keeps its current display.
        mHintDialog.message = hintMessage;
        mHintDialog.useImmersionBar = fullScreen;
        if (!mHintDialog.isShowing()) {
            mHintDialog.show();
        }
    }

    public void dismissHintDialog() {
        if (mHintDialog != null && mHintDialog.isShowing()) {
            mHintDialog.dismiss();
        }
        // Clearing the field means the next showHintDialog builds a new dialog.
        mHintDialog = null;
    }
}
