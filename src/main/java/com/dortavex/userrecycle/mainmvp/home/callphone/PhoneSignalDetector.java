package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortavex.userrecycle.utils.Constants;
import com.orhanobut.logger.Logger;

/**
 * Watches the phone's network service and signal while a call screen is open (startListening /
 * stopListening), tells whether a test call can be placed, places it and reports its call states.
 */
public final class PhoneSignalDetector {

    /**
     * Call states of the test call, TelephonyManager.CALL_STATE_*.
     */
    public interface CallCallback {
        void onCallState(int state);
    }

    private static volatile PhoneSignalDetector instance;

    /** Why the last check failed, shown to the operator. */
    public String lastMessage = "";

    private TelephonyManager telephonyManager;
    private PhoneStateListener listener;
    private ServiceState serviceState;
    private SignalStrength signalStrength;
    private CallCallback callCallback;

    public static PhoneSignalDetector getInstance() {
        if (instance == null) {
            synchronized (PhoneSignalDetector.class) {
                if (instance == null) {
                    instance = new PhoneSignalDetector();
                }
            }
        }
        return instance;
    }

    public void startListening(Context context) {
        stopListening();
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        listener = new StateListener();
        try {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE
                    | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            Logger.d("PhoneSignalDetector--listen: " + e.getMessage());
        }
    }

    public void stopListening() {
        if (telephonyManager != null && listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = null;
        serviceState = null;
        signalStrength = null;
        callCallback = null;
    }

    /**
     * False, with lastMessage set, when the network reports no service or no signal; states not
     * reported yet do not count against it.
     */
    public boolean checkSignalValid(Context context) {
        if (serviceState != null && serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
            lastMessage = serviceState.getState() == ServiceState.STATE_POWER_OFF ? "飞行模式或无线电已关闭" : "无服务";
            return false;
        }
        if (signalStrength != null && signalStrength.getLevel() == 0) {
            lastMessage = "无信号";
            return false;
        }
        lastMessage = "";
        return true;
    }

    public boolean isSimReady(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Places the test call to Constants.sNumberToDial (114 when none is set) and reports the call
     * states to callback until stopListening.
     */
    public void startDetection(Context context, CallCallback callback) {
        if (listener == null) {
            startListening(context);
        }
        callCallback = callback;
        String number = TextUtils.isEmpty(Constants.sNumberToDial) ? "114" : Constants.sNumberToDial;
        makeCall(context, number);
    }

    public void makeCall(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            lastMessage = "没有拨打电话权限";
            Logger.d("PhoneSignalDetector--makeCall: " + e.getMessage());
        }
    }

    /**
     * Created on the calling (main) thread, whose looper delivers the states.
     */
    private final class StateListener extends PhoneStateListener {
        @Override
        public void onServiceStateChanged(ServiceState state) {
            serviceState = state;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength strength) {
            signalStrength = strength;
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // The idle state reported on registration is not a state of the test call.
            if (callCallback != null && state != TelephonyManager.CALL_STATE_IDLE) {
                callCallback.onCallState(state);
            }
        }
    }
}
