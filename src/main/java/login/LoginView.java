package login;

import android.telephony.TelephonyManager;

import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.mainmvp.home.callphone2.CallPhoneActivity2;

/**
 * Call state of the test call placed by CallPhoneActivity2 (type 0): off-hook means the call went
 * through and is reported as such; any other state is reported as a failed call.
 */
public final class LoginView implements PhoneSignalDetector.CallCallback {
    public final CallPhoneActivity2 activity;
    public final int type;

    public LoginView(CallPhoneActivity2 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCallState(int state) {
        // The state may arrive off the main thread.
        activity.runOnUiThread(() -> {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                activity.reportCallSuccess();
            } else {
                activity.reportCallFailure();
            }
        });
    }
}
