/*
 * Shows the Bluetooth devices found by a discovery scan in a simple text list. initData binds an
 * ArrayAdapter to the devices list and restarts discovery when an adapter exists and is enabled.
 * The receiver is registered in onResume and unregistered in onPause. While registered, each found
 * device is appended to the list and the view is refreshed. DiscoveryHandler, once given a
 * message, asks the user to enable Bluetooth if it is off, logs the bonded devices and reschedules
 * itself; onPause removes its pending messages.
 */
package com.dortavex.userrecycle.mainmvp.home.bluetoothlist;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class BlueToothListActivity extends XActivity {

    public BluetoothAdapter bluetoothAdapter;
    public ArrayAdapter<String> adapter;
    /**
     * Backs the adapter directly, so an add followed by notifyDataSetChanged is all it takes to
     * show a new row.
     */
    public ArrayList devices;
    public DiscoveryHandler discoveryHandler;

    @Override
    public final void initData(Bundle savedInstanceState) {
        ListView listView = findViewById(R.id.device_list);
        devices = new ArrayList();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, devices);
        listView.setAdapter(adapter);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is null on hardware without Bluetooth; then no scan starts and the
        // list stays empty.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                // A scan already in progress is cancelled so that startDiscovery begins a fresh
                // one instead of joining the old one.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                Logger.d("--startDiscovery---");
                bluetoothAdapter.startDiscovery();
            }
        }

        discoveryHandler = new DiscoveryHandler();

    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d("BlueToothListActivity--action=" + action);
            // Only found devices change the list; the bond-state and adapter-state actions
            // registered in onResume are just logged.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Logger.d("BlueToothListActivity--onReceive--");
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                //设备蓝牙名称和地址
                String mac = device.getName() + " - " + device.getAddress();
                // A device with no name shows as "null - <address>" through string concatenation,
                // and a device reported twice is listed twice because nothing checks for
                // duplicates.
                devices.add(mac);
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public final int getLayoutId() {
        return R.layout.activity_blue_tooth_list;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume, so devices found while the screen is paused are
        // not added.
        unregisterReceiver(receiver);
        if (discoveryHandler != null) {
            discoveryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }


    public final class DiscoveryHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When Bluetooth is off this launches the system enable prompt, but it still reads the
            // bonded devices in the same pass without waiting for an answer.
            if (!bluetoothAdapter.isEnabled()) {
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(enabler);
            }
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            Logger.d("BlueToothListActivity--deviceSize=" + devices.size());
            Iterator<BluetoothDevice> iterator = devices.iterator();
            while (iterator.hasNext()) {
                BluetoothDevice device = iterator.next();
                System.out.println(device.getAddress());
                Logger.d("BlueToothListActivity--device=" + device);
            }
            // Re-arms the loop every 4000 ms, and it keeps going until onPause clears the queue.
            sendEmptyMessageDelayed(0, 4000);

        }
    }
}
