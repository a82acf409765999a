/*
 * Reports whether the device keyguard is secured, using the application instance so callers need
 * no Context.
 */
package com.dortavex.userrecycle.tools;

import android.app.KeyguardManager;
import android.content.Context;

import com.dortavex.userrecycle.UserRecycleApplication;

public class Tool {
    //是否设置了锁屏密码
    public static boolean isLockScreenPasswordEnabled() {
        boolean enabled = false;
        KeyguardManager keyguardManager = (KeyguardManager) UserRecycleApplication.instance.getSystemService(Context.KEYGUARD_SERVICE);
        // If KeyguardManager is unavailable, the result stays false.
        if (null != keyguardManager) {
            enabled = keyguardManager.isKeyguardSecure();
        }
        return enabled;
    }

}
