package com.dortavex.userrecycle.camera.cabinet.utils;

import android.os.Build;

/**
 * 按厂商/型号判断机型
 */
public class DeviceUtil {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBlackSharkForXiaoMi() {
        return "blackshark".equalsIgnoreCase(Build.BRAND) || "blackshark".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
