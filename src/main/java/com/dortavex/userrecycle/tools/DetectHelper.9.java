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
import android.os.Parcelable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.mainmvp.home.callphone.CallFunctionManualActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.orhanobut.logger.Logger;
import java.io.Serializable;

public class DetectHelper implements Serializable {

    private XActivity activity;
    private DetectHelperHandler mHandler;
    private String mKey;


    //蓝牙辅助类
    private BluetoothHelper mBluetoothHelper;

    /**
     * 接收电量变化广播
     */
    private BatteryChangedReceiver mBatteryChangedReceiver;
    private boolean mIsCharge;

    private DetectResultBean mBean;
    private boolean isReceiveMachineDetectRecord;

    private boolean mIsManualOperation;

    //光线传感器检测
    private float mFirstLightValue;
    private float mTwoLightValue;
    private boolean mIsLightDetect;
    private boolean mIsFirstDetectLight;

    //通话检测
    private boolean mIsPhone;
    private boolean mIsStartCallFunctionManualActivity;

    public DetectResultBean obtainBean() {
        return mBean;
    }

    /**
     * Starts the item named by the bean's operation id. It does nothing until obtainBean's source
     * bean is set. mKey keeps the id of the item in progress, and the charge flag is cleared so
     * each run starts uncharged.
     */
    private void detection() {

        if(mBean != null){
            String operationId = mBean.getOperationId();
            android.support.v4.media.k_2.d("DetectHelper---detection--operationId=",operationId);
            mKey = operationId;
            mIsCharge = false;
            jumpDetectItem(operationId);
        }

    }


    /**
     * Dispatches detection steps by message code. Most failure branches upload through
     * uploadDetectResult6 when mIsManualOperation is set, and through the machine or other upload
     * methods otherwise.
     */
    public class DetectHelperHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    detection();
                    break;

                case 20:
                    playMusic(1);
                    break;

                case 21:
                    playMusic(2);
                    break;
                case 9:
                    // Bluetooth failure: the record flag is cleared and the helper's bluetooth
                    // state is reset before the failure is saved and uploaded.
                    isReceiveMachineDetectRecord = false;

                    Logger.d("DetectHelper--蓝牙异常90");

                    if(mBluetoothHelper != null){
                        mBluetoothHelper.setDetectBluetooth(false);
                    }
                    saveDetectResult(0,null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("bluetoothSwitch",-1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"bluetoothSwitch");
                    }else {
                        uploadMachineDetectResult(0,"bluetoothSwitch");
                    }
                    break;
                case 5:
                    detectBluetooth();
                    break;
                case 6:
                    setBeanResultAndSendMessage("不正常");
                    break;
                case 8:
                    setBeanResultAndSendMessage("不正常");
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"gpsSwitch");
                    }else {
                        uploadDetectResult5(0,"gpsSwitch");
                    }
                    break;
                case 23:
                      // Reaching this code counts the wifi item as passed. Bluetooth is then
                      // checked, and the battery receiver is registered so the charge test starts
                      // right after.
                      uploadMachineDetectResult(1,"wifiSwitch");
                    detectBluetooth();
                    //注册广播,接收充电中和 充电断开动作
                    if (mBatteryChangedReceiver == null) {
                        mBatteryChangedReceiver = new BatteryChangedReceiver();
                    }
                    if (activity != null) {
                        activity.registerReceiver(mBatteryChangedReceiver,getFilter());
                    }
                    break;
                case 25:
                    if ((activity != null && mBatteryChangedReceiver != null)) {
                        // isFinished is set before unregistering, so a broadcast that is already
                        // being delivered is ignored instead of scheduling another result.
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }

                     // This clears the 30-second code 24 that an earlier disconnect or
                     // non-charging broadcast may have queued. Without it, a passed charge test
                     // could later be overwritten by a failure upload.
                     if(mHandler != null) {
                         mHandler.removeCallbacksAndMessages(null);
                     }

                      uploadMachineDetectResult(1,"wiredCharging");
                    break;

                case 24:
                    if ((activity != null && mBatteryChangedReceiver != null)) {
                        mBatteryChangedReceiver.isFinished = true;
                        activity.unregisterReceiver(mBatteryChangedReceiver);
                        mBatteryChangedReceiver = null;
                    }

                       // On the failure path the queue is also emptied. A second delayed 24 then
                       // cannot upload the same failure twice.
                       if(mHandler != null)
                          mHandler.removeCallbacksAndMessages(null);
                          uploadMachineDetectResult(0,"wiredCharging");
                    break;

                case 26:

                    Logger.d("执行这里了吗--890");
                    // Polls every 500 ms until the activity reports resumed. Only then does it
                    // clear every queued message and schedule code 20 a second later, so the sound
                    // is never started on a paused screen.
                    if(activity != null && activity.resumed) {
                        Logger.d("执行这里了吗--891");
                        removeCallbacksAndMessages(null);
                        sendHandleMessage(20,null,1000);
                    }else {
                        //如果activity没有执行到resume,就先等待
                        sendHandleMessage(26,null,500);
                    }
                break;

                case 4:
                    Logger.d("Constants.CALL_STATE_OFFHOOK_NOT==");
                    // Clearing mIsPhone also makes both phone listeners ignore later call-state
                    // changes for this test.
                    mIsPhone = false;
                    setBeanResultAndSendMessage("不正常");
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"callFunctionSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("callFunctionSwitch",bean);
                        uploadDetectResult(0,"callFunctionSwitch");
                    }
                    break;

                case 27:

                    // msg.obj must be a boxed Integer, or the cast throws. 0 means the item
                    // passed, and any other value means it failed.
                    if((int)msg.obj == 0){
                        saveDetectResult(1,null);
                        setBeanResultAndSendMessage("正常");
                    }else {
                        saveDetectResult(0,null);
                        setBeanResultAndSendMessage("不正常");
                    }

                    break;

            }
        }
    }


    /**
     * 接收电量变化广播
     */
    public class BatteryChangedReceiver extends BroadcastReceiver {

        boolean isFinished = false;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int batteryChargeState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            Logger.d("DetectHelper----status==" + status + ",level==" + level + ",batteryChargeState==" + batteryChargeState + " isFinished:" + isFinished);
            //已处理完成后忽略后续广播
            if(isFinished)
            return;

            // A disconnect, or any status other than charging, does not fail the test at once. It
            // schedules code 24 after 30 seconds, which gives the user time to plug in. A later
            // wired-charging broadcast sends 25, and 25 cancels that pending failure.
            if(action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                Logger.d("DetectHelper--处理充电断开事件");
                sendHandleMessage(24,null,30000);
            }else {
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    // 是否充电过充电状态下：USB or AC charging
                    if (batteryChargeState != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        Logger.d("DetectHelper--充电发生改变");
                        // The flag is set here as well, before code 25 is handled. Broadcasts that
                        // arrive in between are then dropped.
                        isFinished = true;
                        mHandler.sendEmptyMessage(25);
                    }
                }else {
                    Logger.d("DetectHelper--非有线充电");
                    sendHandleMessage(24,null,30000);
                }
            }
        }
    }


    public class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on its first broadcast, so only the first wifi event
            // decides the result.
            if (activity != null) {
                activity.unregisterReceiver(this);//取消注册
            }
            //监听wifi的连接状态即是否连上了一个有效无线路由
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // 获取联网状态的NetWorkInfo对象
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                //获取的State对象则代表着连接成功与否等状态
                NetworkInfo.State state = networkInfo.getState();
                // Only a CONNECTED network state passes. DISCONNECTED and every other state,
                // including connecting, record a failure.
                if (state.equals(NetworkInfo.State.CONNECTED)) {
                    saveDetectResult(1, null);
                    setBeanResultAndSendMessage("正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(1,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(1);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(1,"wifiSwitch");
                    }
                } else if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                    saveDetectResult(0, null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(0,"wifiSwitch");
                    }
                } else {
                    saveDetectResult(0, null);
                    setBeanResultAndSendMessage("不正常");
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                    if(mIsManualOperation){
                        uploadDetectResult6(0,"wifiSwitch");
                    }else {
                        UploadResultBean bean = new UploadResultBean();
                        bean.setStatus(-1);
                        bean.setResult(0);
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                        uploadDetectResult(0,"wifiSwitch");
                    }

                }
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                android.support.v4.media.a_2.c("WIFI状态wifiState:", wifiState);
                // Only ENABLED passes. DISABLING, DISABLED and UNKNOWN fail. ENABLING reaches
                // default and records nothing.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:{
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }

                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLED:
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED: {
                        saveDetectResult(1, null);
                        setBeanResultAndSendMessage("正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(1,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(1);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(1,"wifiSwitch");
                        }
                        break;
                    }
                    case WifiManager.WIFI_STATE_UNKNOWN: {
                        saveDetectResult(0, null);
                        setBeanResultAndSendMessage("不正常");
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                        if(mIsManualOperation){
                            uploadDetectResult6(0,"wifiSwitch");
                        }else {
                            UploadResultBean bean = new UploadResultBean();
                            bean.setStatus(-1);
                            bean.setResult(0);
                            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                            uploadDetectResult(0,"wifiSwitch");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }else {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("wifiSwitch", -1);
                setBeanResultAndSendMessage("不正常");
                if(mIsManualOperation){
                    uploadDetectResult6(0,"wifiSwitch");
                }else {
                    UploadResultBean bean = new UploadResultBean();
                    bean.setStatus(-1);
                    bean.setResult(0);
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4("wifiSwitch",bean);
                    uploadDetectResult(0,"wifiSwitch");
                }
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


    //监听光线传感器变化
    public class LightEvent implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first reading seeds both values, so it can never count as a change.
            if (mIsFirstDetectLight) {
                mIsFirstDetectLight = false;
                mFirstLightValue = event.values[0];
                mTwoLightValue = event.values[0];
            } else {
                mFirstLightValue = event.values[0];
                // Once two consecutive readings differ, mIsLightDetect latches true. Nothing in
                // this listener resets it.
                if (!mIsLightDetect) {
                    //灯光开闭过，
                    if (mFirstLightValue != mTwoLightValue) {
                        mIsLightDetect = true;
                    }
                }
                mTwoLightValue = mFirstLightValue;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }

    public class DortavexPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            // Call events are ignored unless a call test is active.
            if(!mIsPhone){
                return;
            }
            DetectBotUtil.log("公共测试", "是否监听到拨打电话--");

            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if(activity != null) {
                    Toast.makeText(activity, activity.getString(R.string.call_phone_test), Toast.LENGTH_SHORT).show();
                }
                DetectBotUtil.log("公共测试", "电话振铃");

            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                DetectBotUtil.log("公共测试", "电话接通");

            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                DetectBotUtil.log("公共测试", "电话挂断");

                // The flag lets the manual call screen start only once per test, although the
                // phone may report IDLE several times.
                if(mIsStartCallFunctionManualActivity){
                    return;
                }
                mIsStartCallFunctionManualActivity = true;
                Intent intent = new Intent(activity, CallFunctionManualActivity.class);
                intent.putExtra("CallFunctionManualActivity_key", mBean);
                // Extra value 1 marks a manual-detect caller and 2 a machine-list caller. Other
                // activities send no second extra.
                if(activity instanceof ManualDetectActivity){
                    intent.putExtra("CallFunctionManualActivity_key_2",1);
                }else if(activity instanceof MachineDetectListTotalityActivity){
                    intent.putExtra("CallFunctionManualActivity_key_2",2);
                }
                activity.startActivity(intent);
            }

        }

    }

    public class PhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver only logs the call state. The result is decided by
            // DortavexPhoneStateListener.
            if(!mIsPhone){
                return;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Logger.d("DetectHelper---通话状态--=" + telephonyManager.getCallState());
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger.d("DetectHelper---电话响铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.d("DetectHelper---电话接通");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.d("DetectHelper---电话挂断");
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

}
