package com.dortavex.userrecycle.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallFunctionManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.BatchDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;
import java.io.Serializable;

/**
 * Holds one device-check session: handler messages, broadcast receivers and sensor listeners all
 * read and write the shared flags below, so they must all run on the handler's thread.
 */
public class BatchDetectHelper implements Serializable {

    private XActivity activity;

    /*Bean实体类*/
    private DetectResultBean mBean;

    private BluetoothHelper mBluetoothHelper;

    // 标识 光传感器 是否获取过一次光照值（两个值同时赋值为光照值，之后每次获取时，判断两个值是否一致，不一致则表明光传感器正常）
    private float mFirstLightValue = 0, mTwoLightValue = 0;
    // 光传感器检测项是否检测到光照值发生变化
    private boolean mIsLightDetect = false, mIsFirstDetectLight = true;
    // 标识是否在拨打电话
    private boolean mIsPhone = false;
    private BatchDetectHelperHandler mHandler;
    // 标识手动检测 弹窗电话功能检测界面 是否启动
    private boolean mIsStartCallFunctionManualActivity = false;
    private BatteryChangedReceiver mBatteryChangedReceiver;

    /**
     * Dispatches check steps by message code. Codes 24 and 25 both end the wired-charging check
     * and clear every pending message, so any step queued elsewhere is dropped once charging
     * resolves.
     */
    public class BatchDetectHelperHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    detection();
                    break;
                case 101:
                    Logger.d("WHAT_SKIP_WAITING_ACT==");
                    startWaitingAct((Integer) msg.obj);
                    break;
                case 4:
                    Logger.d("Constants.CALL_STATE_OFFHOOK_NOT==");
                    // Clears the calling flag before the failure upload so the phone-state
                    // listener stops reacting to later call-state changes.
                    mIsPhone = false;
                    // 电话 no pass
                    uploadDetectResultBatch(0, "callFunctionSwitch");
                    break;
                case 5:
                    detectBluetooth();
                    break;
                case 8:
                    uploadDetectResultBatch(0, "callFunctionSwitch");
                    break;
                case 9:
                    // 设置蓝牙 no pass
                    if (mBluetoothHelper != null) {
                        mBluetoothHelper.setDetectBluetooth(false);
                    }
                    Logger.d("设置蓝牙异常");
                    saveDetectResult(0, null);
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch", -1);
                    uploadDetectResultBatch(0, "bluetoothSwitch");
                    break;
                case 20:
                    playMusic(1);
                    break;
                case 21:
                    playMusic(2);
                    break;
                case 23:
                    // A Wi-Fi pass here also starts the Bluetooth check and the wired-charging
                    // listener, so the three checks overlap from this point.
                    uploadDetectResultBatch(1, "wifiSwitch");
                    detectBluetooth();
                    // 开始监听有线充电
                    if (mBatteryChangedReceiver == null) {
                        mBatteryChangedReceiver = new BatteryChangedReceiver();
                    }
                    if (activity != null) {
                        activity.registerReceiver(mBatteryChangedReceiver, getFilter());
                    }
                    break;
                case 24:
                    // 有线充电 no pass
                    if (activity != null && mBatteryChangedReceiver != null) {
                        // Set before unregistering so any broadcast already in flight is ignored
                        // by the receiver's early return.
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }
                    if (mHandler != null) {
                        // Drops the delayed 24 messages the battery receiver may have queued, so a
                        // later failure cannot overwrite this result.
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    Logger.d("充电异常哦");
                    saveDetectResult(0, null);
                    uploadDetectResultBatch(0, "wiredCharging");
                    break;
                case 25:
                    // 有线充电 通过
                    if (activity != null && mBatteryChangedReceiver != null) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    saveDetectResult(1, null);
                    uploadDetectResultBatch(1, "wiredCharging");
                    break;
                default:
                    break;
            }
        }
    }

    public class DetectBotHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 释放广播
            if (activity != null) {
                activity.unregisterReceiver(this);
            }

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The parcelable extra is cast and used without a null check. A broadcast without
                // it would throw here.
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    saveDetectResult(1, null);
                    // 无线网 通过
                    uploadDetectResultBatch(1, "wifiSwitch");
                } else if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    // wifi错误状态
                    // 设置无线网 no pass
                    saveDetectResult(0, null);
                    // 无线网 no pass
                    uploadDetectResultBatch(0, "wifiSwitch");
                } else {
                    // wifi错误状态
                    // 设置无线网 no pass
                    saveDetectResult(0, null);
                    // 无线网 no pass
                    uploadDetectResultBatch(0, "wifiSwitch");
                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // -1 is not a Wi-Fi state constant, so a missing extra matches no case and
                // produces no result at all.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                Logger.d("WIFI状态wifiState:" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:  // WIFI网卡正在关闭
                    case WifiManager.WIFI_STATE_DISABLED: {  // WIFI网卡不可用
                        // wifi错误状态
                        saveDetectResult(0, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 no pass
                        uploadDetectResultBatch(0, "wifiSwitch");
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLED: {   // WIFI网卡可用
                        // 设置无线网 通过
                        saveDetectResult(1, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 通过
                        uploadDetectResultBatch(1, "wifiSwitch");
                        break;
                    }
                    // A transitional state. No result is recorded, but the receiver has already
                    // unregistered itself, so the final ENABLED state is not delivered to it.
                    case WifiManager.WIFI_STATE_ENABLING:  // WIFI网卡正在打开
                        break;  // 此时无用处
                    case WifiManager.WIFI_STATE_UNKNOWN:  // WIFI网卡状态不可知
                        // wifi错误状态
                        saveDetectResult(0, null);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                        // 无线网 no pass
                        uploadDetectResultBatch(0, "wifiSwitch");
                        break;
                }
            } else {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);

                // 无线网 no pass
                uploadDetectResultBatch(0, "wifiSwitch");
            }
        }

    }

    public class ScreenStatusReceiver extends BroadcastReceiver {

        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }

    /**
     * Decides the wired-charging check from battery broadcasts. Failures are posted with a 3000 ms
     * delay, and a pass is sent at once with isFinished set. A later pass or finish can still
     * cancel a pending failure through removeCallbacksAndMessages.
     */
    public class BatteryChangedReceiver extends BroadcastReceiver {

        /**
         * 检测的结果 是否已经有了处理结果
         */
        boolean isFinished = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int batteryChargeState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            Logger.d("BatchDetectHelper----status==" + status + ",level==" + intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + ",batteryChargeState==" + batteryChargeState + " isFinished:" + isFinished);
            // Once a result exists, every further broadcast is ignored, even though the receiver
            // may still be registered.
            if (isFinished) {
                return;
            }
            if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) { // 本广播用于 直接 拔掉充电器
                Logger.d("BatchDetectHelper--处理充电断开事件");
                // Posted with a delay rather than failing at once, so a charging broadcast that
                // arrives in the meantime can still lead to a pass, which clears this message.
                sendHandleMessage(24, null, 3000L);
            } else if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                Logger.d("BatchDetectHelper--非有线充电");
                sendHandleMessage(24, null, 3000L);
            } else if (batteryChargeState != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                Logger.d("BatchDetectHelper--充电发生改变");
                isFinished = true;
                // Posts to mHandler, which is not created in this class. If it is null this line
                // throws.
                mHandler.sendEmptyMessage(25);
            }
        }

    }

    public class PhoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while a call test is running. Otherwise call-state broadcasts are ignored.
            if (!mIsPhone) return;
            // 获取手机拨打电话的状态
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Logger.d("BatchDetectHelper---通话状态--=" + manager.getCallState());
            switch (manager.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE: // 空闲状态
                    Logger.d("BatchDetectHelper---电话挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 响铃
                    Logger.d("BatchDetectHelper---电话响铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接听或呼叫
                    Logger.d("BatchDetectHelper---电话接通");
                    break;
            }
        }

    }

    /**
     * 光线传感器
     */
    public class LightEvent implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first reading seeds both values. A pass needs a later reading that differs from
            // the one before it.
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            } else {
                mFirstLightValue = event.values[0];
                // 光照值发生变化，光传感器正常
                if (!mIsLightDetect && mFirstLightValue != mTwoLightValue) {
                    mIsLightDetect = true;
                }
                // Compares consecutive readings, not each reading against the first one.
                mTwoLightValue = mFirstLightValue;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public interface OnExitBatchCallback {
        /**
         * 不检测、退出整个流程
         */
        void onExit();
    }

    public interface OnBatchDetectStatusChangeCallback {

        /**
         * 当前检测项数据报障、当前流程全部检测完毕
         */
        void onDetectFinish(DetectResultBean mResultBean, int mIntentCode);
    }


    /**
     * Drives the call test. Only the change back to IDLE after a call opens the manual call
     * screen, and only once per session.
     */
    public class DortavexPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            if (!mIsPhone) {
                return;
            }

            DetectBotUtil.log("公共测试", "是否监听到拨打电话--");
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    //电话等待接听
                    if (activity != null) {
                        Toast.makeText(activity, activity.getString(R.string.phone_activity), Toast.LENGTH_SHORT).show();
                    }
                    DetectBotUtil.log("公共测试", "电话振铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 电话接听
                    DetectBotUtil.log("公共测试", "电话接通");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    //电话挂机
                    DetectBotUtil.log("公共测试", "电话挂断");
                    // Blocks a second launch when IDLE repeats. Nothing here resets the flag.
                    if (mIsStartCallFunctionManualActivity) {
                        return;
                    }
                    // 需要避免 重复执行动作，所以进行了标志
                    mIsStartCallFunctionManualActivity = true;
                    Intent activityIntent = new Intent(activity, CallFunctionManualActivity.class);
                    activityIntent.putExtra("CallFunctionManualActivity_key", mBean);

                    // 判断 此activity是否属于 非主线检测的 测试项
                    if (activity instanceof ManualDetectActivity) {
                        activityIntent.putExtra("CallFunctionManualActivity_key_2", 1);
                    } else if (activity instanceof BatchDetectListTotalityActivity) {
                        activityIntent.putExtra("CallFunctionManualActivity_key_2", 2);
                    }
                    // activity is dereferenced without the null check used in the RINGING branch
                    // above.
                    activity.startActivity(activityIntent);
                    break;
            }
        }
    }

}
