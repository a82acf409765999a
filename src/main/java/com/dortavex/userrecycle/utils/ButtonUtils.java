/*
 * Filters repeated clicks, keeping the time and id of the last accepted click in static fields
 * shared by every caller.
 */
package com.dortavex.userrecycle.utils;

import android.util.Log;

/**
 * Desc:防止按钮重复点击
 */
public class ButtonUtils {
    public static final long DIFF_2 = 200L;
    public static final long DIFF_4 = 700L;
    public static final long DIFF_5 = 300L;
    /**
     * Not final, so changing it affects every call that uses the default interval.
     */
    public static long DIFF = 50L;
    public static long DIFF_3 = 1000L;
    public static final long DIFF_6 = 2000L;

    private static long lastClickTime;//最后一次点击时间
    private static int lastButtonId = -1;//最后一次点击的按钮ID

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断点击事件是否过快
     * @param buttonId 按钮ID
     * @param diff 判定为重复点击的时间间隔（毫秒）
     * @return 是否点击过快
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Too fast only for the same id within diff ms of an earlier click: with DIFF 50, id 5 at
        // 1000 and again at 1030 gives true, at 1060 false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        // A rejected click leaves the reference time alone, so fast repeats are measured from the
        // last accepted one.
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
