/*
 * Reports the result of permission request 1000 to HomeActivity. A denial reports false and
 * rechecks accessibility if it is enabled, then refreshes permission state. A full grant reports
 * true, then counts it and rechecks.
 */
package com.dortavex.userrecycle.mainmvp.home

import permission.PermissionResultListener
import com.dortavex.autodetect.core.api.AccessibilityApi

/** 请求码1000的权限申请结果回调 */
class HomePermission1000Callback(private val activity: HomeActivity) : PermissionResultListener {

    override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
        // Any exception is swallowed, so a failure in one call skips the rest silently.
        try {
            activity.onPermissionResult(1000, false, doNotAskAgain)
            if (AccessibilityApi.AccessibilityState.isEnabled) {
                activity.checkAccessibility()
            }
            activity.refreshPermissionState()
        }catch (e:Exception){

        }
    }

    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
        if (all) {
            activity.onPermissionResult(1000, true, false)
            activity.permissionCount++
            activity.checkAccessibility()
        }
    }
}
