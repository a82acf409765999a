/*
 * A screen for testing a voice call. onStart starts PhoneSignalDetector listening, and on Android
 * P and later it requests READ_PHONE_STATE; once that is granted, the request for
 * ANSWER_PHONE_CALLS follows. The call and send buttons check the signal, then the SIM, and then
 * start detection with a callback. An off-hook state sends message 2 to the static CallHandler two
 * seconds later, which shows a connected toast and promotes the foreground service; any other
 * state shows a not-connected toast. onDestroy clears the handler and stops listening, while close
 * and back finish with result 1.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.autodetect.services.ForegroundService;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class CallPhoneActivity extends XActivity {

    /**
     * Static so the detector callback can reach it. It is set in initData and nulled in onDestroy,
     * which is why the callback checks it for null.
     */
    public static CallHandler callHandler;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_phone;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(R.drawable.icon_all_back_);
        mTvTitle.setText(R.string.audio_call);
        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        // The weak reference lets case 1 reach the activity without the handler holding it alive.
        callHandler = new CallHandler(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        
        
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as when the request is cancelled, does nothing. Only a grant for
        // request 1000 chains the request for ANSWER_PHONE_CALLS, and the result for 1001 matches
        // no branch.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 1000) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .ANSWER_PHONE_CALLS}, 1001);
                }
            }
        }
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @OnClick({2131362932, R.id.gotoCall, R.id.gotoSender})
    public void onClick(View view) {
        switch (view.getId()) {
            // The view with id 2131362932 closes the screen with result 1, the same way back does.
            case 2131362932:
                setResult(1);
                finish();
                break;
            case R.id.gotoCall:
            case R.id.gotoSender:
                PhoneSignalDetector phoneSignalDetector = PhoneSignalDetector.getInstance();
                // The signal check comes first; on failure the toast shows the detector's
                // lastMessage.
                boolean isOk = phoneSignalDetector.checkSignalValid(this);
                if (!isOk) {
                    String showMsg =  "电话通讯功能异常:" + PhoneSignalDetector.getInstance().lastMessage;
                    Toast.makeText(CallPhoneActivity.this, showMsg, Toast.LENGTH_LONG).show();
                    Logger.d(logTag + ",电话通讯功能异常: " + PhoneSignalDetector.getInstance().lastMessage);
                } else {
                    //判断当前手机模块是否开启
                    boolean simReady = PhoneSignalDetector.getInstance().isSimReady(this);
                    // Runs only once the signal passes, and returning here keeps detection from
                    // starting without a SIM.
                    if (!simReady) {
                        String showMsg =  "请插入手机卡后测试拨打电话";
                        Toast.makeText(CallPhoneActivity.this, showMsg, Toast.LENGTH_LONG).show();
                        Logger.d(logTag + ",请插入手机卡后测试拨打电话: " );
                        return;
                    }
                    Logger.d(logTag + ",电话拨打中: " );
                    PhoneSignalDetector.getInstance().startDetection(CallPhoneActivity.this, new
                            PhoneSignalDetector.CallCallback() {

                        @Override
                        public final void onCallState(int state) {
                            Logger.d(logTag + ",state==" + state);
                            // Only OFFHOOK counts as connected. It is sent as message 2 after 2000
                            // ms, with the state in arg1.
                            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                                Message message = Message.obtain();
                                message.what = 2;
                                message.arg1 = state;
                                // After onDestroy the field is null and the message is dropped.
                                if (callHandler != null) {
                                    callHandler.sendMessageDelayed(message, 2000);
                                }
                            } else {
                                // runOnUiThread puts the toast on the main thread no matter which
                                // thread calls back.
                                CallPhoneActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        Toast.makeText(getApplicationContext(), "电话未接通",
                                                Toast.LENGTH_LONG).show();
                                    }
                                });
                                Logger.d(logTag + ",电话未接通: " );
                            }
                        }
                    });
                }
                break;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps a delayed message 2 from firing after destroy, and
        // nulling the static field drops its reference.
        if (callHandler != null) {
            callHandler.removeCallbacksAndMessages(null);
            callHandler = null;
        }
        PhoneSignalDetector.getInstance().stopListening();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(1);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        PhoneSignalDetector.getInstance().startListening(this);
        // Only on API 28 and later; request code 1000 is what onRequestPermissionsResult chains
        // from.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(currentActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
        }
    }

    public final class CallHandler extends Handler {
        public final WeakReference<CallPhoneActivity> activityRef;

        public CallHandler(CallPhoneActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                // Values other than 1 and 2 are ignored.
                default:
                    break;
                case 1:
                    // Message 1 finishes the activity with result 1, like back.
                    CallPhoneActivity activity = activityRef.get();
                    activity.setResult(1);
                    activity.finish();
                    break;

                case 2:
                    // arg1 is not read; reaching this branch already means the call went off-hook.
                    Logger.d(logTag + ",电话已接通: " );
                    Toast.makeText(getApplicationContext(), "电话已接通",
                            Toast.LENGTH_LONG).show();
                    // Uses the service's static instance to move it to the foreground with a
                    // notification that says the call is connected.
                    ForegroundService instance = ForegroundService.instance;
                    instance.startForeground(2999, instance.buildNotification("电话已接通！"));
                    break;
            }
        }
    }
}
