/*
 * Runs a manual proximity-sensor check. A sensor listener rounds each reading and, from the
 * result, acquires or releases a proximity screen-off wake lock and posts numbered messages to a
 * static handler. The handler reports the outcome as event 112 with "正常" or "不正常" and then closes
 * or hands off the screen after 500 ms. A 5 second abnormal timeout is armed when the lock is
 * acquired, and a success message cancels it by clearing the whole queue. Buttons let the user
 * close the screen, mark the check abnormal or dial the emergency number, and each exit path calls
 * stopProximityDetect or releaseWakeLock.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.media.TagLogHelper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.FinishScreenTask;
import androidx.fragment.app.ListLogHelper;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.BatchDetectStartTask;
import callbacks.PhonePermissionCallback;
import events.EventDispatcher;
import permission.PermissionHelper;
import tasks.DelayedFinishCallback;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.callphone.PhoneSignalDetector;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.ProximityDialog;
import com.dortavex.userrecycle.R;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class ProximityManualDetectActivity extends XActivity {

    /**
     * Static so the sensor listener and click code reach the handler through the class; initData
     * points it at the newest instance's handler.
     */
    public static ProximityHandler handler;
    /**
     * This instance's own handler, kept so onDestroy can tell whether the static field still
     * refers to it.
     */
    private ProximityHandler ownHandler;

    @BindView(R.id.iv_detection)
    ImageView mIvDetection;
    @BindView(R.id.iv_left_sign)
    ImageView mIvLeftSign;
    @BindView(R.id.iv_right_sign)
    ImageView mIvRightSign;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_hint2)
    TextView mTvHint2;
    @BindView(R.id.tv_hint3)
    TextView mTvHint3;
    @BindView(R.id.tv_hint4)
    TextView mTvHint4;
    @BindView(R.id.tv_abnormal2)
    TextView mTvAbnormal2;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.tv_abnormal)
    TextView mTvAbnormal;
    @BindView(R.id.rl_abnormal)
    RelativeLayout mRlAbnormal;
    @BindView(R.id.rl_buttom)
    RelativeLayout mRlButtom;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Created in initData; wakeLockHeld is set just before an acquire and cleared before a
     * release.
     */
    public PowerManager.WakeLock wakeLock = null;
    public boolean wakeLockHeld = false;
    public SensorEventListener sensorListener;
    /**
     * Both sensor fields are nulled by stopProximityDetect, so unregistering happens at most once.
     */
    public SensorManager sensorManager;


    public ProximityDialog dialog;
    /**
     * Set only by a reading that rounds to 1, 5 or 8; while it is false, every reading of 0 takes
     * the early-return branch in the listener.
     */
    public boolean sensorReported = false;//是否已经收到传感器信息

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public final void initData(Bundle savedInstanceState) {
        mIvClose.setBackgroundResource(2131231111);
        mTvTitle.setText(2131886227);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // While held, a proximity screen-off wake lock turns the screen off whenever the sensor
        // reports something near.
        wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "hahaha");
        // Both fields get the same new handler, which holds this activity only weakly.
        handler = ownHandler = new ProximityHandler(this);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Readings are ignored while the activity is not resumed, so the screen is not
                // switched off from the background.
                if (!resumed) {
                    TagLogHelper.log(logTag, "--APP退居到后台，不进行息屏操作");
                    return;
                }
                float value = event.values[0];
                // Math.round maps 4.6 to 5 and 0.4 to 0, so the branches below test whole numbers.
                int data = Math.round(value);
                Logger.d(logTag + ",onSensorChanged,values[0]==" + event.values[0] + ",data==" + data);
                // 1, 5 and 8 are tested first, so the range branch below only sees 0, 2, 3 and 4;
                // for example 7.8 rounds to 8 and lands here.
                if (data == 5 || data == 8 || data == 1) {
                    // A lock still held on this reading arms the 5 second abnormal timeout
                    // (message 4), unless a later message 1 clears it.
                    if (wakeLock.isHeld()) {
                        TagLogHelper.log(logTag, "--执行代码1");
                        // 保持息屏，5秒内未恢复则按异常处理
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(4, 5000L);
                        }
                    } else {
                        // With reference counting off, this single release cancels the lock
                        // however many acquires came before.
                        wakeLock.setReferenceCounted(false);
                        wakeLock.release();
                        released = true;
                        wakeLockHeld = false;
                        TagLogHelper.log(logTag, "--执行代码2");
                        // Only for this one device name does this reading count as an immediate
                        // success.
                        if (!TextUtils.isEmpty(Constants.phoneName) && Constants.phoneName.equals("VIVO iQOO 7 5G")) {
                            if (handler != null) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                    sensorReported = true;
                } else if (data <= 5 && data >= 0) {
                    TagLogHelper.log(logTag, "--执行代码4");
                    // Before any 1, 5 or 8 reading, a 0 only releases the lock when it is not held
                    // and returns without reporting success, except for one device name.
                    if (!sensorReported && data == 0) {
                        // 第一次获取到为0
                        if (wakeLock.isHeld()) {
                            TagLogHelper.log(logTag, "--执行代码5");
                        } else {
                            TagLogHelper.log(logTag, "--执行代码6");
                            //取消息屏
                            wakeLock.setReferenceCounted(false);
                            wakeLock.release();
                            wakeLockHeld = false;
                            released = true;
                            if (!TextUtils.isEmpty(Constants.phoneName) && Constants.phoneName.equals("ASUS Rog 游戏手机5s 5G")) {
                                if (handler != null) {
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                        return;
                    } else {
                        if (wakeLock.isHeld()) {
                            TagLogHelper.log(logTag, "--执行代码7");
                        } else {
                            // The flag is set before the acquire so that releaseWakeLock will
                            // later release this lock, and acquiredForDetect records that the
                            // check acquired it.
                            wakeLockHeld = true;
                            //息屏
                            wakeLock.acquire();
                            acquiredForDetect = true;
                            TagLogHelper.log(logTag, "--执行代码8");
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(4, 5000L);
                            }
                        }
                    }
                    // Reached for 2, 3 and 4, and for 0 after a 1, 5 or 8 reading; the handler's
                    // message 1 removes the timeout queued just above before it reports success.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // Readings above 5, other than 8, are only logged.
                    TagLogHelper.log(logTag, "--执行代码3");
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Stays registered until stopProximityDetect unregisters it.
        sensorManager.registerListener(sensorListener, proximitySensor, 2);
        // Layout tweaks run only when a phone name is known; with an empty name none of them
        // apply.
        if (!TextUtils.isEmpty(Constants.phoneName)) {
            // For this device the image shrinks by 50 px each way and moves up 20, the hint moves
            // up 13 and the texts get smaller, all through the layout params.
            if (Constants.phoneName.equals("HUAWEI 畅享10e")) {
                //图片再缩小一点
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) mIv.getLayoutParams();
                ivParams.width = ivParams.width - 50;
                ivParams.height = ivParams.height - 50;
                ivParams.topMargin = ivParams.topMargin - 20;
                mIv.setLayoutParams(ivParams);
                LinearLayout.LayoutParams tvHintParams = (LinearLayout.LayoutParams) mTvHint.getLayoutParams();
                tvHintParams.topMargin = tvHintParams.topMargin - 13;
                mTvHint.setLayoutParams(tvHintParams);
                mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.8f);
                mTvHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mTvHint3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mTvHint4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mTvAbnormal2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                LinearLayout.LayoutParams iv2Params = (LinearLayout.LayoutParams) mIv2.getLayoutParams();
                iv2Params.rightMargin = iv2Params.rightMargin - 5;
                mIv2.setLayoutParams(iv2Params);
            } else {
                // 以下机型直接缩小提示文字，其余机型在布局完成后再检查提示文字
                if (Constants.phoneName.equals("REALME X7 Pro 至尊版 5G")
                        || Constants.phoneName.equals("LIANTONG 优畅享20 5G")
                        || Constants.phoneName.equals("HUAWEI 畅享10")
                        || Constants.phoneName.equals("HONOR 畅玩9A")
                        || Constants.phoneName.equals("HONOR 30 5G")
                        || Constants.phoneName.equals("VIVO Z3")
                        || Constants.phoneName.equals("HONOR 畅玩40 Plus 5G")
                        || Constants.phoneName.equals("HONOR_Play7T 5G")
                        || Constants.phoneName.equals("HONOR 畅玩30 Plus 5G")
                        || Constants.phoneName.equals("HONOR Play5T")
                        || Constants.phoneName.equals("TIANYI1HAO2022 天翼1号 2022 5G")) {
                        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.8f);
                        mTvHint2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        mTvHint3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        mTvHint4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行到这里咯");
                }else{
                        // Other named devices post HintLayoutChecker to the hint view, so it runs
                        // after the current setup instead of right away.
                        mTvHint.post(new HintLayoutChecker(this));
                }
            }
        }
        // Posted for every device, including when no phone name is set.
        mLine.post(new HintMarginRunnable(this));
    }

    /**
     * Handles the numbered messages: 1 success, 2 a repeating one second tick, 3 re-enable the
     * dial button, 4 abnormal, 5 show the return dialog; every other value does nothing.
     */
    public static final class ProximityHandler extends Handler {
        public static final int DEFAULT_WHAT = 0;
        /**
         * Weak, so queued messages do not keep a closed activity alive; get() may then return
         * null.
         */
        public final WeakReference<ProximityManualDetectActivity> activityRef;

        public ProximityHandler(ProximityManualDetectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProximityManualDetectActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    //检测正常
                    removeCallbacksAndMessages(null);
                    // When the activity is not resumed, success is retried every second until it
                    // is.
                    if (activity.resumed) {
                        activity.stopProximityDetect();
                        try {
                            if (null != activity.wakeLock) {
                                activity.wakeLock.release();
                            }
                        } catch (Exception e) {

                        }
                        //发送检测正常事件
                        EventCallback eventCallback = new EventCallback(112, "正常");
                        EventDispatcher.getDefault().post(eventCallback);
                        Logger.d("ProximityManualDetectActivity--检测正常--");
                        // The screen closes 500 ms after the event, through the static handler.
                        handler.postDelayed(new DelayedFinishCallback(activity, 1), 500L);
                        activity.releaseWakeLock();
                    } else {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;

                case 2:
                    if (activity != null) {
                        if (handler != null) {
                            // Re-sends itself every second for as long as the activity can still
                            // be reached.
                            handler.sendEmptyMessageDelayed(2, 1000L);
                        }
                    }
                    break;

                case 3:
                    //恢复拨号按钮可用
                    if (activity != null) {
                        // Arrives 3 seconds after a tap on the dial button.
                        activity.mRlAbnormal.setEnabled(true);
                    }
                    break;

                case 4:
                    //检测异常
                    removeCallbacksAndMessages(null);
                    if (activity.resumed) {
                        //发送检测异常事件
                        EventCallback eventCallback = new EventCallback(112, "不正常");
                        EventDispatcher.getDefault().post(eventCallback);
                        // BatchDetectStartTask runs 500 ms later with argument 0; when the
                        // activity is not resumed, this message is retried every second instead.
                        handler.postDelayed(new BatchDetectStartTask(activity, 0), 500L);
                        activity.releaseWakeLock();
                    } else {
                        sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                case 5:
                    if (activity != null) {
                        // The dialog is built once and then reused, and show is skipped while it
                        // is already up, so repeated resumes do not stack dialogs.
                        if (activity.dialog == null) {
                            activity.dialog = new ProximityDialog(activity);
                            activity.dialog.listener = () -> {

                            };
                        }
                        if (!activity.dialog.isShowing()) {
                            activity.dialog.show();
                        }
                    }
                    break;
                case 6:
                default:
                    break;
            }
        }
    }

    /**
     * Shared by the four debounced listeners from the view binding; branches that leave the screen
     * disable the tapped view first, so a second tap cannot repeat the exit.
     */
    @OnClick({R.id.finish, R.id.iv_close, R.id.tv_abnormal, R.id.rl_abnormal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // 返回处理
                Logger.d("点击标题返回按钮");
                // During a batch detection the exit dialog decides what happens and its callback
                // re-enables this view; otherwise detection stops and sendCloseEvent(true) runs.
                if (BatchDetectHelper.isInBatchDetect()) {
                    BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> {
                        view.setEnabled(true);
                    });
                } else {
                    view.setEnabled(false);
                    stopProximityDetect();
                    sendCloseEvent(true);
                }

                break;
            case R.id.tv_abnormal:
                // 检测异常后处理
                view.setEnabled(false);
                stopProximityDetect();
                EventCallback event = new EventCallback(112, "不正常");
                EventDispatcher.getDefault().post(event);
                // Unlike the finish button, the screen closes through FinishScreenTask after 500
                // ms instead of right away.
                handler.postDelayed(new FinishScreenTask(this, 3), 500L);
                releaseWakeLock();
                break;
            case R.id.finish:
                view.setEnabled(false);
                stopProximityDetect();
                // Reports the same abnormal result as tv_abnormal, but finishes at once.
                EventCallback eventCallback = new EventCallback(112, "不正常");
                EventDispatcher.getDefault().post(eventCallback);
                finish();
                releaseWakeLock();
                break;

            case R.id.rl_abnormal:
                // 拨打紧急电话处理
                Logger.d("点击去拨号");
                if (handler != null) {
                    // 3秒后恢复拨号按钮可用
                    handler.sendEmptyMessageDelayed(3, 3000L);
                }
                // Dialing goes ahead directly only when both permissions are granted; otherwise a
                // READ_PHONE_STATE request goes to PhonePermissionCallback and the button is
                // re-enabled right away.
                if (!PermissionHelper.isGranted(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)) {
                    PermissionHelper permissionRequest = new PermissionHelper(this);
                    permissionRequest.addPermission(Manifest.permission.READ_PHONE_STATE);
                    permissionRequest.request(new PhonePermissionCallback(this));
                    mRlAbnormal.setEnabled(true);
                }else{
                    dialEmergency();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {

    }

    /**
     * 拨打紧急电话的方法
     */
    public final void dialEmergency() {
        // A SIM counts as present unless its state is absent or unknown; without a
        // TelephonyManager the flag stays false.
        boolean hasSim1 = false;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            int state = telephonyManager.getSimState();
            hasSim1 = (state != TelephonyManager.SIM_STATE_ABSENT) && (state != TelephonyManager.SIM_STATE_UNKNOWN);
        }
        Logger.d(logTag + " hasSim1:" + hasSim1);
        // With no SIM, ACTION_DIAL only opens the dialer with 112 filled in; with a SIM, the
        // number goes to PhoneSignalDetector.makeCall.
        if (!hasSim1) {
            Uri uri = Uri.parse("tel:112");
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else {
            PhoneSignalDetector detector = PhoneSignalDetector.getInstance();
            detector.makeCall(this, "112");
        }
    }

    /**
     * Releases the wake lock first, then unregisters; nulling the manager and listener means later
     * calls only release the lock.
     */
    public final void stopProximityDetect() {
        releaseWakeLock();
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            sensorListener = null;
            DetectBotUtil.log(logTag, "---release--解除距离传感器感应");
        }
    }

    /**
     * Set when the sensor listener releases the lock; together with acquiredForDetect it can make
     * releaseWakeLock skip.
     */
    public boolean released = false;
    public boolean acquiredForDetect = false;

    /**
     * Releases only when wakeLockHeld is true and released and acquiredForDetect are not both set.
     * Example: right after an acquire (held true, acquiredForDetect true, released false) the lock
     * is released and held turns false, so a second call does nothing. Any exception from release
     * is ignored.
     */
    public final void releaseWakeLock() {
        if ((!released || !acquiredForDetect) && wakeLockHeld) {
            // Cleared before the release, so the flag is false even if the release inside the try
            // fails.
            wakeLockHeld = false;
            try {
                if (null != wakeLock) {
                    wakeLock.setReferenceCounted(false);
                    wakeLock.release();
                    DetectBotUtil.log(logTag, "---release--释放电源锁");
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558530;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 通用的返回键点击处理
        if (keyCode == 4) {
            if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            } else {
                stopProximityDetect();
                sendCloseEvent(true);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlButtom);
        // Message 5, sent after 200 ms, shows the dialog once the page has been in the background.
        if (wasStopped) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(5, 200);
            }
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        releaseWakeLock();
        // The shown code never resets this, so every later resume schedules the dialog.
        wasStopped = true;
    }

    //页面是否进入过后台，返回时弹出提示框
    public boolean wasStopped = false;

    @Override
    public final void onDestroy() {
        // Stops the sensor, then drops this instance's queued messages; the static handler is
        // cleared only while it still refers to this instance's handler, so a newer instance keeps
        // its own.
        super.onDestroy();
        stopProximityDetect();
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        // The dialog's listener is cleared, and the dialog is dismissed and dropped, so it is not
        // left showing after destroy.
        if (dialog != null) {
            dialog.listener = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }


}
