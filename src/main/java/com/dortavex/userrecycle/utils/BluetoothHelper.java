/*
 * Checks Bluetooth for a host Activity and reports through EventBus. The constructor registers a
 * broadcast receiver with the activity. detectBluetooth posts EventCallback(25) when the adapter
 * is on; when it is off, it posts 207 and asks the user to enable it. startBluetooth begins
 * discovery, and the receiver keeps up to five found devices and posts 25 on the first one after
 * detectBluetooth. clearData unregisters the receiver; resetReqActivity moves the registration to
 * another activity.
 */
package com.dortavex.userrecycle.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BluetoothHelper {
    /**
     * Static, so shared by all instances; set when a device is found during detection.
     */
    private static boolean mIsNormal;

    private Activity mContext;
    private BluetoothAdapter bluetoothAdapter;
    private List<String> deviceList;
    /**
     * Cleared by the receiver on the first found device, so each detectBluetooth call yields at
     * most one event from the receiver.
     */
    private boolean mIsDetectBluetooth=false;

    public BluetoothHelper(Activity context){
        this.mContext = context;
        deviceList = new ArrayList<String>();
        context.registerReceiver(broadcastReceiver, getIntentFilter());
    }

    private IntentFilter getIntentFilter(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    private void startDiscovery() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            // Without BLUETOOTH_SCAN the permission is requested under code 1 and no discovery
            // starts on this call.
            ActivityCompat.requestPermissions(mContext, new String[]{
                    Manifest.permission.BLUETOOTH_SCAN
            }, 1);
        } else {
            // A running discovery is cancelled first so the scan starts over.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            Logger.d("--startDiscovery---");
            bluetoothAdapter.startDiscovery();
        }
    }


    public void clearData(){
        // The first call nulls both fields, so a second call does not unregister again.
        if (mContext!=null&&broadcastReceiver!=null){
            mContext.unregisterReceiver(broadcastReceiver);
            mContext = null;
            broadcastReceiver=null;
        }
        if (deviceList!=null){
            deviceList.clear();
        }
    }

    public void detectBluetooth() {
        setDetectBluetooth(true);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter at all, no event is posted.
        if (bluetoothAdapter!=null&&bluetoothAdapter.isEnabled()){
            EventCallback event = new EventCallback(25);
           EventBus.getDefault().post(event);
        } else {
            if (bluetoothAdapter!=null&&!bluetoothAdapter.isEnabled()){
                EventCallback event207 = new EventCallback(207);
                EventBus.getDefault().post(event207);
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The user's answer reaches the activity's onActivityResult under request code
                // 121.
                mContext.startActivityForResult(intent,121);
            }
        }
    }

    public void resetReqActivity(Activity activity){
        // clearData() drops the receiver, keep it so it can be registered again
        BroadcastReceiver receiver = broadcastReceiver;
        clearData();
        broadcastReceiver = receiver;
        mContext = activity;
        deviceList = new ArrayList<String>();
        // The same receiver object is registered with the new activity, alongside a fresh device
        // list.
        mContext.registerReceiver(broadcastReceiver, getIntentFilter());
    }

    public void setDetectBluetooth(boolean detectBluetooth) {
        mIsDetectBluetooth = detectBluetooth;
    }

    public void startBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Does nothing when there is no adapter or it is off.
        if (bluetoothAdapter!=null&&bluetoothAdapter.isEnabled()){
            startDiscovery();
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only found devices are handled; bond and adapter-state broadcasts arrive but are
            // ignored.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String name = device.getName();
                String str = name + " - " + device.getAddress();
                // Entries are "name - address"; a device with no name gives "null - address".
                if (deviceList!=null&&deviceList.size()<5){
                    deviceList.add(str);
                }
                if (deviceList.size() >= 1) {
                    if (mIsDetectBluetooth){
                        mIsDetectBluetooth=false;
                        for (int i=0 ;i<deviceList.size();i++){

                            Logger.d("--BluetoothHelper---"+"deviceName="+name);


                        }
                        mIsNormal=true;
                        EventCallback event = new EventCallback(25);
                        EventBus.getDefault().post(event);
                    }
                }


            }
        }
    };
}
