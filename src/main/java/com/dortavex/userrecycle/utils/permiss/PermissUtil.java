package com.dortavex.userrecycle.utils.permiss;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortavex.userrecycle.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the permission screen lists, and the checks and requests around them.
 * Bluetooth is listed under its label, because before Android 12 it is a switch, not a runtime
 * permission.
 */
public class PermissUtil {
    public static final int REQUEST_CODE_BLUETOOTH = 1001;

    /**
     * The listed entries (permission names; the bluetooth entry is its label) and, at the same
     * index, the names shown. Filled by filtrationPermissions.
     */
    public static String[] PERMISSIONS_STORAGE = new String[0];
    public static String[] PERMISSIONS_NAME = new String[0];

    /**
     * Fills the lists with the permissions this Android version asks for.
     */
    public static void filtrationPermissions(Context context) {
        List<String> permissions = new ArrayList<>();
        List<String> names = new ArrayList<>();
        add(permissions, names, Manifest.permission.CAMERA, "相机");
        add(permissions, names, Manifest.permission.RECORD_AUDIO, "麦克风");
        add(permissions, names, Manifest.permission.READ_PHONE_STATE, "电话状态");
        add(permissions, names, Manifest.permission.CALL_PHONE, "拨打电话");
        add(permissions, names, Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            add(permissions, names, Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        } else {
            add(permissions, names, Manifest.permission.POST_NOTIFICATIONS, "通知");
        }
        add(permissions, names, context.getString(R.string.privacy_bluebooth_default), "蓝牙");
        PERMISSIONS_STORAGE = permissions.toArray(new String[0]);
        PERMISSIONS_NAME = names.toArray(new String[0]);
    }

    private static void add(List<String> permissions, List<String> names, String permission, String name) {
        permissions.add(permission);
        names.add(name);
    }

    public static boolean hasSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 12 asks for the bluetooth permissions; before that asks the user to switch
     * bluetooth on.
     */
    public static void requestBlueboothPermissions(Activity activity, String extra) {
        Logger.d("PermissUtil--requestBlueboothPermissions--" + extra);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE_BLUETOOTH);
        } else {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_CODE_BLUETOOTH);
        }
    }
}
