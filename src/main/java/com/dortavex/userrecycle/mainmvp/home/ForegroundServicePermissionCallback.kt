/*
 * Reports the result of permission request 1010 to HomeActivity and then drives the accessibility
 * check. A denial reports false with the do-not-ask-again flag and rechecks accessibility only
 * when it is already enabled. A full grant may restart ForegroundService, counts the grant,
 * reports true and always rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import android.content.Intent
import android.os.Build
import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi
import com.dortavex.autodetect.services.ForegroundService

/** 请求码1010（前台服务）的权限申请结果回调 */
class ForegroundServicePermissionCallback(private val activity: HomeActivity) :
    PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        activity.onPermissionResult(
            1010,
            false,
            doNotAskAgain
        )
        if (AccessibilityApi.AccessibilityState.isEnabled) {
            activity.checkAccessibility()
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // On API 33 and later the service is stopped and started again as a foreground
            // service, then promoted with notification id 1999; this step is skipped when instance
            // is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.stopService(Intent(activity, ForegroundService::class.java))
                activity.startForegroundService(
                        Intent(
                        activity,
                        ForegroundService::class.java
                    )
                )
                ForegroundService.instance?.let {
                    it.startForeground(1999, it.buildNotification("检测辅助功能"))
                }
            }
            // A partial grant (all false) does nothing at all, so permissionCount counts only
            // fully granted requests.
            activity.permissionCount++
            activity.onPermissionResult(1010, true, false)

            activity.checkAccessibility()
        }
    }
}
